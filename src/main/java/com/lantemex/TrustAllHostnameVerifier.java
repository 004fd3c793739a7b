/*
 * Logs each hostname and session at warning level, then returns whatever the platform's default
 * HttpsURLConnection verifier decides.
 */
package com.lantemex;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllHostnameVerifier implements HostnameVerifier
{

	@Override
	public boolean verify(String hostname, SSLSession session)
	{
		Log.w("magus", "hostname:" + hostname);
		Log.w("magus", "SSLSession:" + session);
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
