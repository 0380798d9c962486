/*
 * Static helpers for copying a file through a small buffer, recursively emptying a directory, and
 * mapping a file name's extension to a MIME type through Android's MimeTypeMap.
 */
package cn.obdatix.audioclip.ring;

import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 *
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";


    /**
     * 复制文件
     *
     * @param src 源文件
     * @param dst 目标文件
     * @return 是否复制成功
     */

    public static boolean copyFile(File src, File dst) {
        int BUFFER_SIZE = 5 * 1024;

        // Any IOException, including a missing source or a failing close, is printed and turns
        // into false. FileOutputStream creates dst or truncates it if it exists.
        try {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(new FileInputStream(src));
                out = new BufferedOutputStream(new FileOutputStream(dst));

                byte[] buffer = new byte[BUFFER_SIZE];
                int len = 0;
                // Each write uses the count actually read, so a final partial chunk is not padded.
                // For example, a 12 KB file takes reads of 5120, 5120 and 2048 bytes before -1.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * 删除目录下所有文件
     *
     * @param dir
     */
    public static void removeFolderDescents(File dir) {
        if (null == dir || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        // Recursion runs depth-first so a subdirectory is emptied before its own delete, since
        // File.delete cannot remove a non-empty directory. The directory passed in is kept, and
        // delete results are ignored.
        for (File file : files) {
            if (file.isDirectory()) {
                removeFolderDescents(file);
            }
            file.delete();
        }
    }
    /**
     * 获取文件扩展名
     *
     * @param name 文件名
     * @return 文件扩展名不含"."
     */
    public static String getExtension(String name) {
        if (null == name) {
            return "";
        }
        // The last dot wins, so "a.tar.gz" gives "gz". A name with no dot, or a null name, gives
        // "", and a trailing dot also gives "".
        int pos = name.lastIndexOf(".");
        if (pos == -1)
            return "";
        return name.substring(pos + 1);
    }


    /**
     * 获取文件mime类型
     *
     * @param name 文件名
     * @return 文件mime类型
     */
    public static String getMimeType(String name) {
        // MimeTypeMap returns null when the extension is empty or unknown, so callers must handle
        // null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(name));
    }

    /**
     * 获取文件mime类型
     *
     * @param file 文件
     * @return 文件mime类型
     */
    public static String getMimeType(File file) {
        // The file must be non-null because getName is called on it.
        return getMimeType(file.getName());
    }

}
