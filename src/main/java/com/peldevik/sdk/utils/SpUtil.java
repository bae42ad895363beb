/*
 * Stores and reads single values in one private SharedPreferences file named by sharedPrefsName;
 * the Java type of the value, or of the default on reads, picks the typed accessor.
 */
package com.peldevik.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP工具类
 */
public final class SpUtil {
    /**
     * Public and mutable: changing it points later put and get calls at a different preferences
     * file.
     */
    public static String sharedPrefsName = "HBSDKData";

    //五类参数的处理，如果类型在范围内，就设置，否则什么都不干
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply runs even when no branch matched, e.g. for a Double; it updates memory at once and
        // writes to disk in the background, reporting no result.
        editor.apply();
    }

    //拿sharePreferences里面的value
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        // The default's type must match what was stored: after put(ctx, "n", 5), get(ctx, "n", 0)
        // returns 5, but get(ctx, "n", 0L) throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null or unsupported default returns null without reading.
            return null;
        }
    }
}
