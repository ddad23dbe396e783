/*
 * Deletes file trees depth first and copies a single file through an 8 KB buffer, each reporting
 * success as a boolean.
 */
package com.didi.mait.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    //递归删除文件或目录
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so only readable
        // directories are descended. The children's results are ignored, and a child left behind
        // makes the final delete of its parent fail.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A path that is already gone counts as deleted.
        return !file.exists() || file.delete();
    }

    //复制文件
    public static boolean copy(String src, String dst) {
        File dstFile = new File(dst);
        dstFile.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            MaitLog.log("FileUtils", "copy failed: " + e);
            return false;
        }
    }
}
