/*
 * Tracks a directory of cache files against a byte limit and a file-count limit, evicting the
 * least recently used files. Running totals live in atomic counters, and lastUsageDates maps each
 * known file to its last-use time. A background scan started by the constructor seeds both from
 * the files already on disk. CacheManager calls getFile or touchFile to locate a key's file,
 * trimToLimit after writing it, and remove to delete it.
 */
package com.hihonor.commonutils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {
    private final AtomicInteger cacheCount;
    private final AtomicLong cacheSize;
    /**
     * A synchronized map, so any iteration over it must hold its lock, as removeOldest does.
     */
    private final Map lastUsageDates = Collections.synchronizedMap(new HashMap());
    private final int countLimit;
    private final long sizeLimit;
    private File cacheDir;

    protected FileCache(File file, long j, int i) {
        this.cacheDir = file;
        this.sizeLimit = j;
        this.countLimit = i;
        this.cacheSize = new AtomicLong();
        this.cacheCount = new AtomicInteger();
        calculateCacheSizeAndCount();
    }

    // Scans the cache directory in the background.
    private void calculateCacheSizeAndCount() {
        // The counters omit existing files until this scan finishes. The scan then replaces what
        // they held when it listed the directory, keeping updates made after that.
        ThreadPoolHolder.getPool5().execute(new Runnable() {
            @Override
            public void run() {
                long sizeBefore = FileCache.this.cacheSize.get();
                int countBefore = FileCache.this.cacheCount.get();
                File[] listFiles = FileCache.this.cacheDir.listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    int i = 0;
                    int i2 = 0;
                    while (i < length) {
                        File file = listFiles[i];
                        i2 = (int) (((long) i2) + FileCache.this.getFileSize(file));
                        // Existing files enter the map with their on-disk modification time, so
                        // files left from earlier runs can be evicted.
                        FileCache.this.lastUsageDates.put(file, Long.valueOf(file.lastModified()));
                        i++;
                    }
                    // Example: counters read as 0, a put adds 100 during the scan, and the listed
                    // files total 600; adding 600 minus 0 leaves 700.
                    FileCache.this.cacheSize.addAndGet(i2 - sizeBefore);
                    FileCache.this.cacheCount.addAndGet(length - countBefore);
                }
            }
        });
    }

    private long getFileSize(File file) {
        return file.length();
    }

    // Deletes the least recently used file and returns its size.
    private long removeOldest() {
        // Returning 0 here also stops the size loop in trimToLimit.
        if (this.lastUsageDates.isEmpty()) {
            return 0;
        }
        File file = null;
        Set<Map.Entry> entrySet = this.lastUsageDates.entrySet();
        synchronized (this.lastUsageDates) {
            long j = 0;
            // A linear scan for the smallest timestamp; on a tie the first entry seen wins.
            for (Map.Entry entry : entrySet) {
                if (file == null) {
                    file = (File) entry.getKey();
                    j = ((Long) entry.getValue()).longValue();
                } else {
                    long longValue = ((Long) entry.getValue()).longValue();
                    if (longValue < j) {
                        file = (File) entry.getKey();
                        j = longValue;
                    }
                }
            }
        }
        if (file == null) {
            return 0;
        }
        // The size is read before deleting and returned even when deletion fails, but the map
        // entry is dropped only on success.
        long fileSize = getFileSize(file);
        if (file.delete()) {
            this.lastUsageDates.remove(file);
        }
        return fileSize;
    }

    protected File touchFile(String str) {
        File file = getFile(str);
        long currentTimeMillis = System.currentTimeMillis();
        // Setting the disk timestamp too keeps the file's age right for the scan made when a later
        // FileCache starts.
        file.setLastModified(currentTimeMillis);
        this.lastUsageDates.put(file, Long.valueOf(currentTimeMillis));
        return file;
    }

    protected File getFile(String str) {
        // The name is the decimal hash code, so keys with equal hash codes share one file; "abc"
        // becomes "96354".
        return new File(this.cacheDir, "" + str.hashCode());
    }

    // Evicts old files until the new file fits the count and size limits.
    protected void trimToLimit(File file) {
        if (file == null) {
            LogUtils.warn("CacheManagerUtils", "file is null.");
            return;
        }
        int i = this.cacheCount.get();
        while (true) {
            int i2 = this.countLimit;
            // Evicts while adding one more file would exceed countLimit, lowering the count by one
            // on each pass.
            if (i2 >= i + 1) {
                break;
            }
            this.cacheSize.addAndGet(-removeOldest());
            i = this.cacheCount.addAndGet(-1);
        }
        // The written file is counted once room has been made for it.
        this.cacheCount.addAndGet(1);
        long fileSize = getFileSize(file);
        long j = this.cacheSize.get();
        // Example: limit 50,000,000, cached 49,990,000 and a 20,000-byte file give 50,010,000, so
        // the oldest files go until the sum fits or nothing is left to remove.
        while (j + fileSize > this.sizeLimit) {
            long removed = removeOldest();
            if (removed == 0) {
                break;
            }
            j = this.cacheSize.addAndGet(-removed);
        }
        this.cacheSize.addAndGet(fileSize);
        // Stamping the file last gives it the newest time, making it the last candidate for later
        // evictions.
        long currentTimeMillis = System.currentTimeMillis();
        file.setLastModified(currentTimeMillis);
        this.lastUsageDates.put(file, Long.valueOf(currentTimeMillis));
    }

    protected boolean remove(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // touchFile is used only to resolve the file, and its new map entry is dropped again on
        // both paths.
        File file = touchFile(str);
        long fileSize = getFileSize(file);
        // A missing file makes delete fail, so removing an unknown key returns false and leaves
        // the counters unchanged.
        if (!file.delete()) {
            this.lastUsageDates.remove(file);
            return false;
        }
        this.lastUsageDates.remove(file);
        this.cacheSize.addAndGet(-fileSize);
        this.cacheCount.addAndGet(-1);
        return true;
    }
}
