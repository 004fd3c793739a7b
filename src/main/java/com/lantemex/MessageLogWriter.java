/*
 * Runnable queued by AppUtils.logError that appends a timestamped message to the product log file
 * under AppUtils.getStoragePath, creating that directory first if it is missing.
 */
package com.lantemex;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

class MessageLogWriter implements Runnable
{
	private final String message;

	MessageLogWriter(String message)
	{
		this.message = message;
	}

	public void run()
	{
		try
		{
			File logDirectory = new File(AppUtils.getStoragePath());
			if (!logDirectory.exists()) logDirectory.mkdirs();
			File logFile = new File(AppUtils.getStoragePath(), AppUtils.getProperty("product") + "_log.txt");
			// Append mode keeps earlier entries; each run adds a timestamp line and then the
			// message line.
			FileWriter writer = new FileWriter(logFile, true);
			try
			{
			SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
			writer.write(df.format(new Date(System.currentTimeMillis())) + "\n" + message + "\n");
			writer.flush();
			}
			finally
			{
			writer.close();
			}
		}
		catch (Exception e)
		{
			// Failures, including a null storage path, are reported only to the Android log.
			Log.w("magus", e);
		}
	}
}
