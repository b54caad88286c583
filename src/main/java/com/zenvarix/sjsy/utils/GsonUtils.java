/*
 * One Gson instance shared by the app. parseList needs a full generic Type, such as one from
 * TypeToken, because at runtime List<T> alone does not say what T is.
 */
package com.zenvarix.sjsy.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    static final Gson GSON = new Gson();

    public static <T> List<T> parseList(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
