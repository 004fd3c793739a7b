/*
 * Creates a shared six-thread pool, two caches and the storage path once, at class initialization;
 * the first access, such as a log write queued by AppUtils, triggers it.
 */
package com.lantemex;

import android.graphics.Bitmap;

import com.lantemex.cache.Cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader
{

    @SuppressWarnings("unused")
    private static String storagePath;

    private static Cache<Bitmap> bitmapCache;

    private static Cache<String> stringCache;

    protected static ExecutorService executor;

    static
    {
        executor = Executors.newFixedThreadPool(6);

        bitmapCache = new Cache<Bitmap>();

        stringCache = new Cache<String>();

        storagePath = AppUtils.getStoragePath();

    }
}
