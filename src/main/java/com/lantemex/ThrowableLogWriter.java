/*
 * Runnable queued by AppUtils.logThrowable that appends a stack trace, with no timestamp, to the
 * same product log file that MessageLogWriter writes.
 */
package com.lantemex;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

class ThrowableLogWriter implements Runnable
{

	private final Throwable throwable;

	ThrowableLogWriter(Throwable throwable)
	{
		this.throwable = throwable;
	}

	public void run()
	{
		try
		{
			File logDirectory = new File(AppUtils.getStoragePath());
			if (!logDirectory.exists()) logDirectory.mkdirs();
			File logFile = new File(AppUtils.getStoragePath(), AppUtils.getProperty("product") + "_log.txt");
			// Append mode keeps earlier entries; any failure here goes only to the Android log.
			FileOutputStream fos = new FileOutputStream(logFile, true);
			PrintStream ps = new PrintStream(fos);
			throwable.printStackTrace(ps);
			fos.close();
			ps.close();
		}
		catch (Exception e)
		{
			Log.w("magus", e);
		}

	}
}
