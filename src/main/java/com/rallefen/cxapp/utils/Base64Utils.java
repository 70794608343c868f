/*
 * Converts a bitmap to a PNG Base64 string and decodes such a string back to a bitmap.
 */
package com.rallefen.cxapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Pictures to Base64 text (PNG) and back.
 */
public class Base64Utils {

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP gives one line with no breaks, safe to embed in a form field or JSON.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Returns null when the bytes are not an image. A malformed Base64 string throws in decode
        // first.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
