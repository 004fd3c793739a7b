/*
 * Static helpers for copying streams, reading settings from a bundled properties resource, finding
 * a storage path and logging. getProperty loads the resource once into the shared properties
 * field, and isQaMode, isLogEnabled and getStoragePath all read through it. Log calls go to the
 * Android log, and, when the log setting is true and external storage is mounted, they are also
 * queued on ImageLoader's executor as writer tasks that append to a file under getStoragePath.
 * readString and readBytes both go through copyStream, which closes the streams it is given.
 */
package com.lantemex;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class AppUtils
{

    /**
     * Loaded on first use by getProperty and kept afterwards; if loading fails it stays an empty,
     * non-null object, so later lookups return null instead of retrying.
     */
    private static Properties properties;

    public static String readString(InputStream in) throws IOException
    {
        // readBytes would return null for a null stream; here that case becomes an exception
        // instead.
        if (in == null) throw new IOException("不能将空的输入流转换为字符串");
        byte[] bytes = readBytes(in);
        // Decodes with the platform default charset; null here means copyStream reported failure.
        return bytes == null ? null : new String(bytes);
    }

    public static void logError(String message)
    {
        // The Android log entry is written on every call; the file entry is only queued, so it is
        // written later on a pool thread.
        Log.e("magus", message);
        if (isLogEnabled() && isExternalStorageMounted()) ImageLoader.executor.execute(new MessageLogWriter(message));
    }

    public static void logThrowable(Throwable throwable)
    {
        try
        {
            Log.w("magus", throwable);
            // Unlike logError, exceptions thrown while queuing the writer are caught here and sent
            // only to the Android log.
            if (isLogEnabled() && isExternalStorageMounted()) ImageLoader.executor.execute(new ThrowableLogWriter(throwable));
        }
        catch (Exception e)
        {
            Log.w("magus", e);
        }
    }

    public static boolean isQaMode()
    {
        String qaProperty = getProperty("qa");
        boolean qaMode = false;
        try
        {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing key
            // (null) or the empty string returned after a failed load both give false.
            qaMode = Boolean.parseBoolean(qaProperty);
        }
        catch (Exception e)
        {
            logThrowable(e);
        }
        return qaMode;
    }

    /**
     * Closes the streams it is given, on success as well as on failure, so callers must not use
     * them afterwards; returns true only after reading to the end of the input.
     */
    public static boolean copyStream(InputStream is, OutputStream os)
    {
        // With either stream null nothing is copied, but the non-null stream is still closed and
        // false is returned.
        if ((is == null) || (os == null))
        {
            try
            {
                if (os != null) os.flush();
                if (is != null) is.close();
                if (os != null) os.close();
            }
            catch (IOException e)
            {
                logThrowable(e);
            }

            return false;
        }

        try
        {
            // Each pass writes exactly the c bytes just read, so a short last read of, say, 100
            // bytes copies no stale data from the 3072-byte buffer.
            byte[] bytes = new byte[3072];
            int c;
            while ((c = is.read(bytes)) != -1)
            {
                os.write(bytes, 0, c);
            }

            // The finally block runs before this value reaches the caller, so a successful copy
            // also ends with flush and close.
            return true;
        }
        catch (IOException e)
        {
            logThrowable(e);
        }
        finally
        {

            try
            {
                os.flush();
                is.close();
                os.close();
            }
            catch (IOException e)
            {
                logThrowable(e);
            }
        }

        // Reached only when reading or writing threw an IOException.
        return false;
    }

    public static String getProperty(String key)
    {
        try
        {
            // The field is set before loading, so a nested call made while reporting a load
            // failure (logError reaching isLogEnabled and getProperty again) finds a non-null
            // object and does not load again.
            if (properties == null)
            {
                properties = new Properties();
                // Looked up as a classpath resource at an absolute path.
                InputStream in = AppUtils.class.getResourceAsStream("/assets/magus.properties");
                if (in == null) throw new IOException("未找到magus.properties配置文件");
                try
                {
                    properties.load(in);
                }
                finally
                {
                    in.close();
                }
            }

            // Returns null when the key is absent.
            return properties.getProperty(key);
        }
        catch (IOException e)
        {
            logError("从magus.properties配置文件中读取" + key + "属性失败,请检查该文件或属性是否已配置。");
            logThrowable(e);
        }
        // Only a failed load reaches this line, so in that case callers get an empty string rather
        // than null.
        return "";
    }

    public static boolean isLogEnabled()
    {
        String logProperty = getProperty("log");
        boolean logEnabled = false;
        try
        {
            logEnabled = Boolean.parseBoolean(logProperty);
        }
        catch (Exception e)
        {
            logError("从magus.properties配置文件中读取log属性失败,请检查该属性的配置。");
            logThrowable(e);
        }
        return logEnabled;
    }

    public static byte[] readBytes(InputStream in)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Null when the stream is null or copying threw an IOException.
        return copyStream(in, baos) ? baos.toByteArray() : null;
    }

    /**
     * 检测外部存储是否已经加载
     */
    public static boolean isExternalStorageMounted()
    {
        // Any exception from the state query is logged, and the method then reports storage as not
        // mounted.
        boolean mounted = false;
        try
        {
            mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
        catch (Exception e)
        {
            logThrowable(e);
        }
        return mounted;
    }

    /**
     * 获取存储目录路径
     */
    public static String getStoragePath()
    {
        String storagePath = null;
        File storageDirectory = Environment.getExternalStorageDirectory();
        // Uses the external storage directory when it exists, and otherwise the data directory.
        if ((storageDirectory != null) && (storageDirectory.exists()))
        {
            storagePath = storageDirectory.getPath();
        }
        else
        {
            if ((storageDirectory = Environment.getDataDirectory()) != null
                    && storageDirectory.exists())
            {
                storagePath = storageDirectory.getPath();
            }
        }
        // Appends the product setting as a subdirectory, e.g. root /x with product p gives /x/p;
        // the result is null when neither directory exists.
        return storagePath == null ? storagePath			: storagePath + "/" + getProperty("product");
    }
}
