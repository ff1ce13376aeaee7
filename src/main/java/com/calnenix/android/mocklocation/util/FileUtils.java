/*
 * Static helpers for Java serialization to and from a file path, a lowercase hex MD5 digest and a
 * file's name. The file helpers print errors instead of throwing them.
 */
package com.calnenix.android.mocklocation.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

public class FileUtils {

    /**
     * 小写十六进制的MD5
     */
    public static String md5(byte[] bytes) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // %02x keeps leading zeros, so each byte gives two characters and the digest gives
                // 32; a byte of -1 formats as ff, because %x on a Byte uses its unsigned value.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 序列化写入文件，失败时只打印异常
     */
    public static void writeObject(String path, Object object) {
        try {
            // Opening creates or truncates the file; if opening fails, there is nothing to close.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
            try {
                out.writeObject(object);
            } finally {
                // Closing in finally flushes and releases the file even when writeObject throws.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件反序列化，失败时返回null
     */
    public static Object readObject(String path) {
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
            try {
                // The caller casts the result; a missing file, bad data or an unknown class all
                // end as null.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFileName(File file) {
        return file.getName();
    }
}
