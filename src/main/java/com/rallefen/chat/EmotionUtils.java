/*
 * Static table of emotion codes to drawable ids, filled once when the class loads. Being a
 * LinkedHashMap, its keys iterate in the order they are put below. Utils.getEmotionContent reads
 * it to swap codes for images.
 */
package com.rallefen.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emotions the chat and comment inputs offer: text code to image, in menu order.
 */
public class EmotionUtils {

    public static final Map<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();
    /** The same emotions, looked up when posts turn codes into images. */
    public static final Map<String, Integer> EMPTY_GIF_MAP = EMOTION_STATIC_MAP;

    static {
        EMOTION_STATIC_MAP.put("[微笑]", R.drawable.chat_emotion_smile);
        EMOTION_STATIC_MAP.put("[大笑]", R.drawable.chat_emotion_laugh);
        EMOTION_STATIC_MAP.put("[流泪]", R.drawable.chat_emotion_cry);
        EMOTION_STATIC_MAP.put("[发怒]", R.drawable.chat_emotion_angry);
        EMOTION_STATIC_MAP.put("[惊讶]", R.drawable.chat_emotion_surprise);
        EMOTION_STATIC_MAP.put("[害羞]", R.drawable.chat_emotion_shy);
        EMOTION_STATIC_MAP.put("[爱心]", R.drawable.chat_emotion_heart);
        EMOTION_STATIC_MAP.put("[强]", R.drawable.chat_emotion_good);
    }
}
