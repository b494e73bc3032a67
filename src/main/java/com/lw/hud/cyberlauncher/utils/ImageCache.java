/*
 * Process-wide bitmap cache: a single lazily created instance holding an in-memory LruCache sized
 * to an eighth of the heap limit and measured in kilobytes. Every method that reads or changes the
 * cache synchronises on the instance. put and getBitmap ignore null keys.
 */
package com.lw.hud.cyberlauncher.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {

    private static ImageCache instance;
    private LruCache<String, Bitmap> memoryCache;

    private ImageCache() {
        init();
    }

    /**
     * The method is synchronized on the class, so two threads cannot both see null and create two
     * instances.
     */
    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    // a fresh memory cache of 1/8 of the app's memory (kilobytes)
    public synchronized void init() {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // LruCache evicts the least recently used entries once the summed sizeOf exceeds
        // cacheSize. For example, maxMemory 256 MB gives 32768 KB, and a 1080x1920 ARGB_8888
        // bitmap is 8,294,400 bytes, or 8100 KB, so about four fit.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Size is counted in whole kilobytes by integer division, so a bitmap under 1 KB
                // counts as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public synchronized void put(String key, Bitmap bitmap) {
        // A null key or bitmap is skipped silently instead of reaching LruCache.put, which rejects
        // nulls.
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public synchronized Bitmap getBitmap(String key) {
        if (key == null) {
            return null;
        }
        // A hit also marks the entry as most recently used, which delays its eviction.
        return memoryCache.get(key);
    }

    public synchronized void clearMemoryCache() {
        // This drops all entries but keeps the same cache and limit, whereas init replaces the
        // cache entirely.
        memoryCache.evictAll();
    }

    public void clearDiskCache() {
        // bitmaps are kept in memory only: nothing is written to disk
    }
}
