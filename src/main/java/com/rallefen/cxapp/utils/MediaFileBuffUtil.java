package com.rallefen.cxapp.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Tells video files from pictures by their extension.
 */
public class MediaFileBuffUtil {

    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "3gpp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "m4v", "webm", "mpeg", "mpg", "ts");

    public static boolean isVideoFileType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase());
    }
}
