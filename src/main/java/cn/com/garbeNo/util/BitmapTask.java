/*
 * Base AsyncTask that fetches an image by POSTing to a URL through SessionHttpClient and decodes
 * the reply into a Bitmap. The first execute argument is the URL, and doInBackground loads it off
 * the main thread. onPreExecute calls the onStart hook, and onPostExecute passes the result, which
 * may be null, through deliverBitmap to the subclass's onBitmapReady.
 */
package cn.com.garbeNo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BitmapTask extends AsyncTask<String, Void, Bitmap> {
	protected static boolean downloadEnabled = true;

	/**
	 * Returns null when the URL is empty, when no response stream comes back, or when
	 * BitmapFactory cannot decode the bytes.
	 */
	protected Bitmap loadBitmap(String... arg0) {
		Bitmap bitmap = null;
		String url = arg0[0];
		if (TextUtils.isEmpty(url)) {
			Logger.logDebug("PicDowload", "要下载的图片URL为空，无法完成下载");
		} else {
			// The request always carries these two fixed form fields, and the form body builder
			// encrypts each value.
			Map<String, String> parMap = new HashMap<String, String>();
			parMap.put("abc", "abc");
			parMap.put("def", "def");
			InputStream is = SessionHttpClient.openPostStream(url, parMap);
			if (is != null) {
				try {
					bitmap = BitmapFactory.decodeStream(is);
				} finally {
					// The stream is closed even if decoding throws, and any failure to close it is
					// ignored.
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 在下载位图开始时调用
	 */
	protected void onStart() {
	};

	/**
	 * 当位图下载完成，被调用
	 * 
	 * @param bitmap
	 */
	protected abstract void onBitmapReady(Bitmap bitmap);

	/**
	 * 当位图下载完成，调用该方法来负责回调
	 * 
	 * @param bitmap
	 *            位图
	 */
	protected void deliverBitmap(Bitmap bitmap) {
		onBitmapReady(bitmap);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverBitmap(result);
	}

	@Override
	protected void onPreExecute() {
		onStart();
	}
}
