package com.wy.headlines.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide's image cache: its size as readable text, and emptying it.
 */
public class GlideCacheUtil {

    /**
     * Empties Glide's memory cache and its disk cache (the disk on a worker thread when called on
     * the main thread, as Glide requires).
     */
    public void clearImageAllCache(final Context context) {
        // Glide's clearMemory must run on the main thread, and clearDiskCache must not.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Size of Glide's disk cache, e.g. "1.25MB".
     */
    public String getCacheSize(Context context) {
        // Only Glide's default internal cache folder is measured; a cache placed elsewhere is not
        // counted.
        return formatSize(folderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    private long folderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or a missing folder, so that entry's own length is
        // used (0 when missing).
        if (files == null) return file.length();
        for (File f : files) size += folderSize(f);
        return size;
    }

    private String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Stops at TB. Example: 1310720 bytes is 1280 KB, then 1.25 MB, giving "1.25MB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
