/*
 * Computes the size of a file or a folder tree in bytes and scales it to a chosen unit.
 */
package com.rallefen.cxapp.utils;

import java.io.File;

/**
 * Size of a file or folder.
 */
public class FileSizeUtil {

    /**
     * The size of path (a folder counts all it holds) in the unit sizeType: 1 B, 2 KB, 3 MB, 4 GB.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = sizeOf(new File(path));
        // Divides by 1024 once per step above bytes. With sizeType 3 and 2097152 bytes that is two
        // divisions, giving 2.0. A sizeType of 1 or less leaves bytes.
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        return size;
    }

    static long sizeOf(File file) {
        // listFiles is null for a plain file, a missing path or an unreadable folder. length()
        // then gives the file's size, or 0 for the other two.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
