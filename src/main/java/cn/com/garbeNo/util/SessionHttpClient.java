package cn.com.garbeNo.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Sends form-encoded POST requests that carry a session cookie and reads the replies.
 * openPostStream gets the cookie from fetchSessionId, which caches in the static sessionId the
 * first name=value pair of a Set-Cookie header. That header comes from a bare request to the same
 * URL, and every later request reuses the cached value. buildFormBody encrypts the parameter
 * values, requestString drains the returned stream into UTF-8 text, and failures are printed and
 * reported as null.
 */
public class SessionHttpClient {
	private static String TAG = "NetUtil";
	/**
	 * One value is shared by all callers and threads, and nothing in this class clears it once it
	 * is set.
	 */
	public static String sessionId;

	/**
	 * Returns the cached value without any network use when one exists. Otherwise it returns null
	 * for a null or malformed URL, or when the response has no Set-Cookie header.
	 */
	public static String fetchSessionId(String url) {
		String ret = null;
		if (!TextUtils.isEmpty(sessionId)){
			Logger.logDebug(TAG, "sessionid = " + sessionId);
			ret = sessionId;
		}else{
			if (url == null)
				return ret;
			URL www = null;
			try {
				www = new URL(url);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return ret;
			}
			HttpURLConnection rc = null;
			
			try {
				rc = (HttpURLConnection) www.openConnection();
				rc.setRequestMethod("POST");
				rc.setConnectTimeout(5 * 1000);
				// Reading a header makes the connection send the request, with no body written.
				String cookieval = rc.getHeaderField("set-cookie");
				if (cookieval != null) {
					Logger.logDebug(TAG, "cookieval = " + cookieval);
					// Keeps only the text before the first semicolon, so "sid=ab12; Path=/" gives
					// "sid=ab12".
					int semi = cookieval.indexOf(";");
					sessionId = semi >= 0 ? cookieval.substring(0, semi) : cookieval;
				}
				if (sessionId != null)
					Logger.logDebug(TAG, "sessionid = " + sessionId);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (rc != null)
					rc.disconnect();
			}
			ret = sessionId;
		}
		return ret;	
		
	}

	
	/**
	 * Drains the cookie-carrying POST response into a string, and returns null when no stream is
	 * returned or a read fails.
	 */
	public static String requestString(String url, Map<String, String> parMap) {
		String ret = null;
		InputStream is = openPostStream(url, parMap);
		if (is != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			byte[] buffer = new byte[1024];
			int len = 0;
			try {
				while ((len = is.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
			} catch (IOException e) {
				
				e.printStackTrace();
				return null;
				
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				ret = new String(baos.toByteArray(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	/**
	 * Produces key=value pairs joined by &, with every value encrypted under one fixed key, and a
	 * null or empty value is sent as "key=".
	 */
	private static String buildFormBody(Map<String, String> parMap) {
		StringBuilder sb = new StringBuilder();
		// 第一个参数没有前缀
		boolean first = true;

		Set<String> keyset = parMap.keySet(); // 取出map里的key
		Iterator<String> it = keyset.iterator();
		while (it.hasNext()) {
			// next()中放的是key
			String key = it.next();
			// 同样要是知道key的值，就可以用get方法获取
			String value = parMap.get(key);

			if (!first) {
				sb.append("&");
			}
			String enc = "XOR_KEY_PLACEHOLDER";
			sb.append(key).append("=")
					.append(HexXorCodec.encrypt(value, enc));
			first = false;
		}
		return sb.toString();

	}

	/**
	 * Returns the response stream only on HTTP 200, and the caller must close it. It returns null
	 * for a null or malformed URL, a failed open, any send error or any other status, and it
	 * disconnects in the last two cases.
	 */
	public static InputStream openPostStream(String url, Map<String, String> parMap) {
		InputStream is = null;
		if (url == null)
			return null;
		URL www = null;
		try {
			www = new URL(url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		}
		HttpURLConnection rc = null;
		try {
			rc = (HttpURLConnection) www.openConnection();
			// On the first call, this lookup makes its own request to the same URL before this
			// connection sends anything.
			String strcookie = fetchSessionId(url);
			rc.setRequestProperty("cookie", strcookie);
		} catch (IOException e2) {
			e2.printStackTrace();
			return null;
		}
		rc.setConnectTimeout(5 * 1000);
		try {
			rc.setRequestMethod("POST");
			rc.setRequestProperty("Content-Type",   "application/x-www-form-urlencoded"); 
			// 设置参数
			String body = buildFormBody(parMap);
			Logger.logDebug(TAG, "body = " + body);
			rc.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));
			rc.setDoOutput(true);
			// Closing the output stream marks the body complete before the status is read.
			OutputStream os = rc.getOutputStream();
			try {
				os.write(body.getBytes());
			} finally {
				os.close();
			}
			int responseCode = rc.getResponseCode();
			if (responseCode != 200) {
				rc.disconnect();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			rc.disconnect();
			return null;
		}

		if (rc != null) {
			try {
				is = (rc.getResponseCode() == HttpURLConnection.HTTP_OK ? rc.getInputStream() : null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return is;
	}

}
