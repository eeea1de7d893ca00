/*
 * Extracts regular files from a ZIP archive into one flat directory, opening input and output
 * files only after checks. unzip opens the archive, checks each entry name with
 * sanitizeZipEntryName, skips directories and empty names, and hands the ZipInputStream, still
 * positioned on the entry, to extractEntry. extractEntry copies that entry's bytes into a file
 * named after the last path segment. IOExceptions from opening or reading are logged and end the
 * extraction. The IllegalStateExceptions for unsafe names or oversized entries are not caught and
 * reach the caller.
 */
package com.hihonor.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * ZIP文件工具类
 *
 */
public abstract class ZipFileUtils {
    private static FileInputStream openInputChecked(File file) throws IOException {

        // The checks run in order so each failure gets its own message: missing, a directory, then
        // unreadable.
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }
        if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is directory");
        }
        if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        }

        return new FileInputStream(file);
    }

    public static FileOutputStream openOutputStream(File file) throws IOException {
        return openOutputStreamChecked(file, false);
    }

    private static FileOutputStream openOutputStreamChecked(File file, boolean append) throws IOException {
        // An existing target must be a writable regular file; a missing one gets its parent
        // directories created.
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file.getName() + "' exists but is directory");
            }
            if (!file.canWrite()) {
                throw new IOException("File '" + file.getName() + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                // mkdirs returns false when the directory already exists, and the isDirectory
                // check keeps that case from failing.
                if (!parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("Directory '" + parent.getName() + "' could not be created");
                }
            }
        }

        // append is false when called from openOutputStream, so an existing file is truncated and
        // overwritten.
        return new FileOutputStream(file, append);
    }

    private static void extractEntry(File targetFile, ZipInputStream zipInputStream) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            if (!targetFile.exists() && targetFile.getParentFile() != null) {
                targetFile.getParentFile().mkdirs();
                targetFile.createNewFile();
            }
            fileOutputStream = openOutputStream(targetFile);
            byte[] bArr = new byte[1024];
            //结果数据读取完后会返回-1
            int count = zipInputStream.read(bArr);
            int allSize = 0;
            int maxWriteSize = 100 * 1024 * 1024;
            // read returns -1 at the end of the current entry, not at the end of the archive. The
            // cap is checked before each write of up to 1024 bytes, so the loop exits once more
            // than 104,857,088 bytes are written, having written at most 100 MiB plus 512 bytes.
            while ((allSize + 512) <= maxWriteSize && count != -1) {
                fileOutputStream.write(bArr, 0, count);
                allSize += count;
                count = zipInputStream.read(bArr);
            }
            // Any entry whose total passes 104,857,088 bytes ends here, even if the entry had just
            // finished. This exception is not an IOException, so it passes straight to the caller.
            if (allSize + 512 > maxWriteSize) {
                throw new IllegalStateException("File being unzipped is too big.");
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            LogUtils.error("ZipFileUtils", "read data IOException");
            // A failed copy deletes the partly written file before rethrowing, so unzip stops at
            // the first failure.
            targetFile.delete();
            throw e;
        } finally {
            try {
                if (fileOutputStream != null) {
                    // Only the output file is closed here; the ZipInputStream stays open for the
                    // next entry.
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                LogUtils.error("ZipFileUtils", "read data close io exception");
            }
        }
    }

    /**
     * 清理ZIP条目名称
     *
     * @param szName 原始条目名称
     * @param dir 目标目录
     * @return 清理后的条目名称
     * @throws IOException IO异常
     */
    public static String sanitizeZipEntryName(String szName, String dir) throws IOException {
        String name = szName;
        // A null name is returned as null without any check.
        if (szName == null) {
            LogUtils.debug(" sanitzeFileName : invalid param");
            return name;
        }
        // Any name containing ../ is refused outright, before the canonical-path test runs.
        if (szName.contains("../")) {
            throw new IllegalStateException("unsecurity zipfile!");
        }
        File file = new File(dir, szName);
        String newStr = file.getCanonicalPath();
        // Canonical paths resolve dot segments and symbolic links before the prefix test. A name
        // that passes is returned unchanged.
        if (!newStr.startsWith(new File(dir).getCanonicalPath())) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
        return name;
    }

    public static void unzip(File zipFile, String saveDir) {
        if (zipFile == null) {
            LogUtils.verbose("ZipFileUtils", "zipFile NULL");
            return;
        }
        ZipInputStream zipInputStream = null;
        try {
            // A missing, directory or unreadable archive is logged, and the call ends without
            // extracting anything.
            FileInputStream fileInputStream = openInputChecked(zipFile);
            zipInputStream = new ZipInputStream(fileInputStream);
        } catch (IOException e) {
            LogUtils.error("ZipFileUtils", "upzip file open IOException");
        }

        if (zipInputStream == null) {
            return;
        }
        try {
            String szName = "";
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // The name is checked relative to "." while the file itself is written under
                // saveDir.
                szName = sanitizeZipEntryName(szName, ".");
                if (zipEntry.isDirectory()) {
                    LogUtils.info("ZipFileUtils", "zipEntry.isDirectory()");
                    continue;
                } else {
                    if (StringUtils.isEmpty(szName)) {
                        LogUtils.info("ZipFileUtils", "szName isEmpty");
                        continue;
                    }
                    String separator = File.separator;
                    // File.separator is used as the split pattern; on Android it is "/", the same
                    // separator ZIP entry names use.
                    String[] nameArr = szName.split(separator);
                    if (nameArr.length < 1) {
                        LogUtils.info("ZipFileUtils", "nameArr.length < 1");
                        continue;
                    }
                    // Only the last segment is kept, so a/b/c.txt becomes saveDir/c.txt, and
                    // entries sharing a file name overwrite each other in archive order.
                    String fileSavePath = saveDir + separator + nameArr[nameArr.length - 1];
                    File file = new File(fileSavePath);
                    // extractEntry reads from the shared stream, and the next getNextEntry call
                    // skips whatever of the current entry was left unread.
                    extractEntry(file, zipInputStream);
                }
            }
        } catch (IOException e) {
            // An IOException from any entry stops the loop, and entries already extracted stay in
            // saveDir.
            LogUtils.error("ZipFileUtils", "upzip file IOException");
        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                LogUtils.error("ZipFileUtils", "upzip file close io exception");
            }
        }
    }

}
