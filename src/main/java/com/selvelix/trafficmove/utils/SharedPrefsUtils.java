/*
 * Reads and writes single values in the private "share_data" SharedPreferences file and picks the
 * typed getter or setter from the runtime type of the value given. Writes go through EditorCompat,
 * which calls Editor.apply when reflection finds it and Editor.commit otherwise.
 */
package com.selvelix.trafficmove.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * shared preference utils
 */
public class SharedPrefsUtils {

    /**
     * 保存注册信息
     */
    public static final String REG_STATUS = "reg_status";
    /**
     * 存储名字
     */
    private static final String PREFS_NAME = "share_data";

    /**
     * get the preference data
     *
     * @param context      content
     * @param key          key
     * @param defaultValue default value
     * @return data
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        // The default's runtime type picks the getter; for example, a default of 0 reads an int. A
        // null default or any other type returns null without reading. If the key holds a
        // different type, SharedPreferences throws ClassCastException.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (defaultValue instanceof String) {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return settings.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * save the preference data
     *
     * @param context content
     * @param key     key
     * @param value   data
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String type = "";
        // Values of unsupported types are stored as their toString text and null as an empty
        // string, so they can be read back only as String.
        if (value instanceof String) {
            type = (String) value;
            editor.putString(key, type);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            type = value == null ? "" : value.toString();
            editor.putString(key, type);
        }
        EditorCompat.apply(editor);
    }

    @SuppressWarnings({"all"})
    private static class EditorCompat {
        // Looked up once when the class loads.
        private static final Method APPLY_METHOD = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        // apply writes to disk in the background. When the method is missing or calling it throws,
        // the edit falls through to a synchronous commit.
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached only when apply was not found or calling it failed.
            editor.commit();
        }
    }
}
