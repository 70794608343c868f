/*
 * Static helpers. getEmotionContent finds bracketed codes with a regex, looks each one up in
 * EmotionUtils.EMOTION_STATIC_MAP and covers the known ones with image spans. dp2px delegates to
 * the app-wide Utils.
 */
package com.rallefen.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat helpers: emotion text to images, and dp to pixels.
 */
public class Utils {

    /**
     * Replaces every known "[name]" in source with its emotion image, sized to the text of tv.
     */
    public static SpannableString getEmotionContent(Context context, TextView tv, String source) {
        // A null source yields an empty span.
        SpannableString span = new SpannableString(source == null ? "" : source);
        // The cast binds before the multiply: a text size of 41.5 px becomes 41, then 41 * 13 / 10
        // = 53 px per side.
        int size = (int) tv.getTextSize() * 13 / 10;
        // The pattern allows no inner brackets, so in "[[强]" only "[强]" matches; codes missing
        // from the map stay as text.
        Matcher m = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(span);
        while (m.find()) {
            Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(m.group());
            if (res != null) {
                Drawable d = context.getResources().getDrawable(res);
                d.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static int dp2px(Context context, float dp) {
        return com.rallefen.cxapp.utils.Utils.dp2px(context, dp);
    }
}
