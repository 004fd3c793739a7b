/*
 * Downloads a file over HTTP GET into the activity's private files directory and returns the saved
 * File, or null on any failure. Bytes received are reported to the ProgressDialog as they arrive,
 * and a finally block closes both streams through the null-tolerant helper and disconnects.
 */
package cn.com.garbeNo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {

	/**
	 * Any exception, such as a malformed URL or a failed read, makes the result null, and a partly
	 * written file can stay on disk.
	 */
	@SuppressLint({ "WorldWriteableFiles", "WorldReadableFiles" })
	public static File downloadApk(final String path, ProgressDialog pd,Activity activity) {
		File file = null;
		OutputStream outStream = null;
		HttpURLConnection conn = null;
		InputStream inStream = null;
		try {
			String filename = path.substring(path.lastIndexOf("/") + 1,
					path.length());
			file = new File(activity.getFilesDir().getAbsolutePath()
					+ "/" + filename);
			System.out.println("apk下载后的保存位置为： " + file.getAbsolutePath());
			// openFileOutput writes into getFilesDir() under the same name, so this stream and the
			// File above point at one file, and MODE_PRIVATE replaces any earlier copy.
			outStream = activity
					.openFileOutput(filename, Context.MODE_PRIVATE);

			URL url = new URL(path);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// Asking for an uncompressed body keeps the Content-Length read below in the same
			// units as the bytes counted in sum.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.setConnectTimeout(5 * 1000);

			pd.setMax(conn.getContentLength());
			inStream = conn.getInputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			int sum = 0;
			while ((len = inStream.read(buffer)) != -1) {
				// A 5 ms pause per chunk means a 1 MiB body read in 1024 full chunks spends about
				// 5 s sleeping.
				Thread.sleep(5);
				outStream.write(buffer, 0, len);
				sum += len;
				pd.setProgress(sum);
			}
			outStream.flush();
			outStream.close();
			// Passing false as the second argument makes the file readable by all users, not only
			// the owner.
			file.setReadable(true, false);
		} catch (Exception e) {
			file = null;
			e.printStackTrace();
		} finally {
			closeQuietly(outStream);
			closeQuietly(inStream);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return file;
	}

	/**
	 * Closes c when it is non-null and prints any IOException instead of throwing it, so cleanup
	 * in finally cannot replace the method's return value.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
