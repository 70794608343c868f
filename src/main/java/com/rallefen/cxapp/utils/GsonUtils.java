package com.rallefen.cxapp.utils;

import com.google.gson.Gson;

/**
 * JSON to bean and back, with one shared Gson.
 */
public class GsonUtils {

    private static final Gson mGson = new Gson();

    /**
     * Throws Gson's JsonSyntaxException when the text is not JSON of that shape.
     */
    public static <T> T toObj(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return mGson.toJson(obj);
    }
}
