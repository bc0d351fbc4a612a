package com.misaza.basefram.utils;

import com.google.gson.Gson;

/**
 * Objects to JSON text.
 */
public class JsonUtil {
    /**
     * One Gson is shared by all calls; Gson instances may be used from several threads. Gson
     * writes a null object as the text "null".
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
