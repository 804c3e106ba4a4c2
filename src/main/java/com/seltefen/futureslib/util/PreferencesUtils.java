/*
 * Reads and writes app settings in the private futures_settings SharedPreferences file. put picks
 * the typed setter from the runtime type of the value, and get picks the typed getter from the
 * type of the default. A key must therefore be read with a default of the same type it was written
 * with, or SharedPreferences throws ClassCastException.
 */
package com.seltefen.futureslib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. The type of the value (or of the default)
 * picks the typed put or get; callers cast what get returns.
 */
public class PreferencesUtils {
    private static final String FILE_NAME = "futures_settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString(); a null value stores a
            // null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get right after sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String default, any other non-primitive default, and null all fall through to
        // getString.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * True whatever type the stored value has.
     */
    public static boolean contains2(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
