/*
 * Wraps the private preferences file sp_data. The runtime class of the value passed in picks which
 * typed putter or getter is used.
 */
package com.lansario.wz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写，按默认值或存入值的类型（Boolean、Long）存取
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Only Boolean and Long values are written. For any other type, including null, nothing is
        // put, yet apply still commits the empty edit.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // made right after already sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The caller must cast the returned Object. A key stored as a Long but read with a Boolean
        // default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or null, is returned as is, without the file being read.
        return defaultObject;
    }
}
