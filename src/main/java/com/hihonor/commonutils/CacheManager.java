/*
 * Stores strings, JSON objects and Gson-serialized objects as files in a cache subdirectory, one
 * file per key. The static helpers getData and putData fetch a shared instance through
 * getInstance. forDirectory keeps these instances in a synchronized map, so each pair of canonical
 * directory path and process id gets one CacheManager. Each instance owns a FileCache that names
 * the files, records last use and evicts old files. putString writes a file and then asks
 * FileCache to trim, while getString touches the file before reading, so reads also count as use.
 */
package com.hihonor.commonutils;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheManager {
    private static final String logTag = "d";
    /**
     * Keyed by canonical directory path plus the process-id suffix; it is read and written only
     * inside the synchronized forDirectory.
     */
    private static Map instances = new HashMap();
    private FileCache fileCache;

    /**
     * Uses mkdir, so only the last directory level is created; a failure is only logged and the
     * FileCache is still built over the directory.
     */
    private CacheManager(File file, long j, int i) {
        try {
            if (!file.exists() && !file.mkdir()) {
                throw new IOException("can't make dirs in " + file.getCanonicalPath());
            }
        } catch (IOException unused) {
            LogUtils.error(logTag, "CacheManager IOException");
        }
        this.fileCache = new FileCache(file, j, i);
    }

    public static CacheManager getInstance(Context context) {
        return forCacheDir(context, "AudioAccessoryManager");
    }

    private static CacheManager forCacheDir(Context context, String str) {
        // Caps the cache at 50,000,000 bytes, with in effect no file-count cap since the count
        // limit is Integer.MAX_VALUE.
        return forDirectory(new File(context.getCacheDir(), str), 50000000L, Integer.MAX_VALUE);
    }

    // One instance per directory and process.
    private static synchronized CacheManager forDirectory(File file, long j, int i) {
        try {
            // A directory ending in AudioAccessoryManager in process 1234 gives a key ending in
            // AudioAccessoryManager_1234.
            String str = file.getCanonicalPath() + getProcessSuffix();
            CacheManager cacheManager = (CacheManager) instances.get(str);
            if (cacheManager == null) {
                cacheManager = new CacheManager(file, j, i);
                instances.put(file.getCanonicalPath() + getProcessSuffix(), cacheManager);
            }
            return cacheManager;
        } catch (IOException unused) {
            LogUtils.debug(logTag, "Get canonical path failed.");
            // getData and putData check for this null and then do nothing.
            return null;
        }
    }

    /**
     * Returns null when no instance is available, the key has no file, or the stored text fails to
     * parse as cls.
     */
    public static Object getData(String str, Class cls, Context context) {
        CacheManager companion = getInstance(context);
        Object obj = null;
        if (companion == null) {
            return null;
        }
        String str2 = companion.getString(str);
        if (str2 != null) {
            try {
                obj = GsonHelper.getInstance().fromJson(str2, cls);
                return obj;
            } catch (JsonSyntaxException unused) {
                LogUtils.error(logTag, "getData JsonSyntaxException");
            }
        }
        return obj;
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public static FileWriter newFileWriter(File file) throws IOException {
        // Throws before opening when the path is a directory or not writable, and creates missing
        // parent directories first.
        checkWritable(file);
        return new FileWriter(file);
    }

    private static void checkWritable(File file) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is directory");
            } else if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parentFile = file.getParentFile();
            // A failed mkdirs is accepted when the parent already exists as a directory, because
            // mkdirs returns false for existing directories.
            if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
                throw new IOException("Directory '" + parentFile + "' could not be created");
            }
        }
    }

    public static void putData(String str, Object obj, Context context) {
        // Null objects are skipped, so nothing is written or removed for them.
        if (obj != null) {
            String json = GsonHelper.getInstance().toJson(obj);
            CacheManager companion = getInstance(context);
            if (companion != null) {
                companion.putString(str, json);
            }
        }
    }

    public JSONObject getJson(String str) {
        if (StringUtils.isEmpty(str)) {
            LogUtils.debug(logTag, "Empty key value");
            return null;
        }
        // A missing file (null) and empty content both give null here.
        String string = getString(str);
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONObject(string);
        } catch (JSONException unused) {
            LogUtils.error(logTag, "get json JSONException");
            return null;
        }
    }

    public String getString(String str) {
        if (StringUtils.isEmpty(str)) {
            LogUtils.debug(logTag, "Empty key value");
            // An empty key gives an empty string while a missing file gives null, so callers must
            // handle both.
            return "";
        }
        // Touching first updates the file's timestamp and its last-use entry, so a read also
        // protects the key from eviction.
        File touchFile = this.fileCache.touchFile(str);
        if (!touchFile.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        String str2 = "";
        try {
            bufferedReader = new BufferedReader(new FileReader(touchFile));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined with no separator, so stored text "a\nb" reads back as "ab".
                str2 = str2 + readLine;
            }
            return str2;
        } catch (IOException unused) {
            LogUtils.error(logTag, "read IOException");
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                    LogUtils.error(logTag, "close IOException");
                }
            }
        }
    }

    public void putString(String str, String str2) {
        if (StringUtils.isEmpty(str)) {
            LogUtils.debug(logTag, "Empty key value");
            return;
        }
        // Key "abc" maps to file "96354", its String hash code; FileWriter overwrites existing
        // contents rather than appending.
        File file = this.fileCache.getFile(str);
        // close writer automatically.
        try (BufferedWriter bufferedWriter = new BufferedWriter(newFileWriter(file), 1024)) {
            bufferedWriter.write(str2);
        } catch (IOException unused) {
            LogUtils.error(logTag, "write IOException");
        } finally {
            // Runs even after a failed write, so the counters and last-use entry are updated for
            // the file in either case.
            this.fileCache.trimToLimit(file);
        }
    }

    public void putJson(String str, JSONObject jSONObject) {
        if (StringUtils.isEmpty(str)) {
            LogUtils.debug(logTag, "Empty key value");
        } else {
            // The JSON text is stored as-is and parsed back by getJson.
            putString(str, jSONObject.toString());
        }
    }

    public boolean remove(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Returns false when the key is empty or the file could not be deleted, which includes a
        // file that never existed.
        return this.fileCache.remove(str);
    }
}
