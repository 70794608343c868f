/* Stand-in for lcw ImagePicker, written from the app's calls. */
package com.lcw.library.imagepicker.utils;

/**
 * Stand-in for the lcw ImagePicker's media type check: tells a video file by its extension.
 */
public class MediaFileUtil {
    private static final String VIDEO_TYPES = ",mp4,m4v,3gp,3gpp,3g2,mkv,webm,ts,avi,flv,mov,wmv,mpg,mpeg,rmvb,";

    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains("," + path.substring(dot + 1).toLowerCase() + ",");
    }
}
