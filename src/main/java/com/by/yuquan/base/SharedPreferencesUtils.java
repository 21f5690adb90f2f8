/*
 * Reads, writes and removes values in one private preferences file, choosing the typed call from
 * the value's class; each write batch is applied asynchronously.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and session, in one preferences file. A value is read back with the
 * type of its default.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) return sp(context).getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Boolean) return sp(context).getBoolean(key, (Boolean) defaultObject);
        // Any other default, a Long included, reads the key as a string; a key stored with a
        // different type makes the typed getter throw ClassCastException.
        return sp(context).getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Everything but Integer and Boolean is saved as its String.valueOf text, so get must be
        // given a string default to read it back.
        if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else editor.putString(key, String.valueOf(object));
        editor.apply();
    }

    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
