/*
 * Sends form-encoded POST requests without a session cookie and reads the replies. requestString
 * calls openPostStream, which builds an encrypted body in buildFormBody, writes it, and returns
 * the response stream only for HTTP 200. requestString then drains that stream into a UTF-8
 * string, and a failure at any step yields null.
 */
package cn.com.garbeNo.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FormHttpClient {
	private static String TAG = "NetUtil";

	public static String lastResponse;

	/**
	 * Returns null when no stream could be opened or when a read fails, and the stream is closed
	 * in both the success and the read-failure case.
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
				// The whole body is buffered before decoding, so UTF-8 characters split across two
				// 1024-byte reads still decode correctly.
				ret = new String(baos.toByteArray(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	/***
	 * 生成传递的参数
	 * 
	 * @param parMap
	 */
	private static String buildFormBody(Map<String, String> parMap) {
		// Joins the pairs as key=value with & between them, in the map's iteration order, and an
		// empty map gives an empty body. Keys are sent as they are, and only values are encrypted.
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
			// encrypt returns "" for a null or empty value, so such a pair is sent as "key=".
			sb.append(key).append("=").append(HexXorCodec.encrypt(value, enc));
			first = false;
		}
		return sb.toString();

	}

	/**
	 * Returns null for a null or malformed URL, any exception while sending, or any status other
	 * than 200, and the caller must close a returned stream.
	 */
	public static InputStream openPostStream(String url,
			Map<String, String> parMap) {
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
			rc.setConnectTimeout(5 * 1000);
			rc.setRequestMethod("POST");
			rc.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			String body = buildFormBody(parMap);
			Logger.logDebug(TAG, "body = " + body);
			// The length is taken from the default-charset bytes, the same encoding used to write
			// the body below.
			rc.setRequestProperty("Content-Length", String.valueOf(body
					.getBytes().length));
			rc.setDoOutput(true);
			rc.getOutputStream().write(body.getBytes());

			// getResponseCode sends the request and blocks until the status line arrives.
			int responseCode = rc.getResponseCode();
			if (responseCode != 200)
				return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// By this point rc is non-null and the status was 200, so the response body stream is what
		// gets returned.
		if (rc != null) {
			try {
				is = (rc.getResponseCode() == HttpURLConnection.HTTP_OK ? rc
						.getInputStream() : null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return is;
	}

}
