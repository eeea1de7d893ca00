/*
 * Collects file helpers for the app's private files directory and its bundled assets: recursive
 * deletion, reading a whole file or asset into one string, listing images, and a per-product menu
 * directory. getMenuFilePath builds on getFilesDirPath, and both create their directories on
 * demand. Both return an empty string when the application context is missing or the canonical
 * path cannot be resolved. The read helpers swallow I/O errors and return whatever text they had
 * already gathered.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public abstract class FileUtils {
    public static boolean fileExists(String filePath, String fileName) {
        return new File(filePath, fileName).exists();
    }

    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        // Children are removed first because a directory can only be deleted once it is empty. A
        // null listing still leads to one delete attempt on the directory itself.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    deleteFile(listFiles[i]);
                }
            }
            file.delete();
            return;
        }
        if (file.exists()) {
            file.delete();
        }
    }

    public static String readFileToString(String filePath) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(filePath)) {
            return sb.toString();
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(filePath));
            try {
                String readLine = bufferedReader.readLine();
                while (readLine != null) {
                    // Lines are joined with no separator, so a file holding "a" and "b" on two
                    // lines yields "ab".
                    sb.append(readLine);
                    readLine = bufferedReader.readLine();
                }
                bufferedReader.close();
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException | NullPointerException unused) {
            // An error partway through leaves the text read so far in the result, and an empty
            // path returns "" at once.
            LogUtils.error("ContentValues", "getFileStr error:");
        }
        return sb.toString();
    }

    public static String getMenuResourceName() {
        return new StringBuffer().append("menuResource").append(".zip").toString();
    }

    public static String getMenuFilePath(String productId) {
        StringBuffer append = new StringBuffer().append(getFilesDirPath());
        String str = File.separator;
        // Each product gets its own subdirectory, named by HashUtils.saltedSha256 of the product
        // id rather than by the id itself.
        File file = new File(append.append(str).append(HashUtils.saltedSha256(productId)).toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException unused) {
            LogUtils.error("ContentValues", "Failed to get canonical MenuFile path");
            return "";
        }
    }

    public static String getFilesDirPath() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return "";
        }
        File filesDir = context.getFilesDir();
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        try {
            return filesDir.getCanonicalPath();
        } catch (IOException unused) {
            LogUtils.error("ContentValues", "Failed to get canonical parent file path");
            return "";
        }
    }

    public static File[] listImageFiles(String productId) {
        // The argument is used as a directory path, and File.listFiles returns null when that path
        // is not a readable directory. Names match on a case-insensitive ending, so "A.PNG" and
        // "b.webp" are both listed.
        return new File(productId).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String str) {
                return file != null && str != null && (str.toLowerCase(Locale.ROOT).endsWith(".png") || str.toLowerCase(Locale.ROOT).endsWith(".jpg") || str.toLowerCase(Locale.ROOT).endsWith(".webp"));
            }
        });
    }

    public static String readJsonFromAssets(String fileName) {
        Context context = AppContext.getInstance().getContext();
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // Only IOException is caught, so a null application context reaches the caller as an
            // exception.
            inputStream = context.getAssets().open(fileName);
            // Decodes the asset as UTF-8 and, as readFileToString does, drops the line breaks
            // between lines.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
            inputStream.close();
        } catch (IOException unused) {
            LogUtils.error("ContentValues", "readJsonFileFromAssets, IOException");
        } finally {
            // Streams are closed quietly here whether reading succeeded or not
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException unused2) {
                LogUtils.error("ContentValues", "readJsonFileFromAssets close io exception");
            }
        }
        return sb.toString();
    }
}
