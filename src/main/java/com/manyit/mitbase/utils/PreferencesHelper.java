/*
 * Wraps one private SharedPreferences file. put picks the editor method by the value's runtime
 * type and saves with apply; get picks the reader by the default value's type and returns the
 * default when the key is absent or holds another type. The typed String and boolean helpers write
 * through put and read directly, catching the same type mismatch.
 */
package com.manyit.mitbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Key-value store over the app's one SharedPreferences file, "okoil_prefs".
 */
public class PreferencesHelper {

    public static final String PREFERENCES_NAME = "okoil_prefs";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean, String, Integer, Long, Float or Set of Strings under its own type; null
     * removes the key, any other type is stored as its toString().
     */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // Copied into a new HashSet, so later changes to the caller's set do not reach what is
            // stored.
            editor.putStringSet(key, new HashSet<>((Set<String>) value));
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        editor.apply();
    }

    /**
     * Reads the key as the type of defaultValue. A stored Set comes back as a new HashSet, so the
     * caller may change it.
     */
    @SuppressWarnings("unchecked")
    public Object get(String key, Object defaultValue) {
        // Checked first, so an absent key returns defaultValue as given, even when it is null.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return preferences.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return preferences.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return preferences.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Set) {
                Set<String> set = preferences.getStringSet(key, (Set<String>) defaultValue);
                return set == null ? null : new HashSet<>(set);
            }
            // Any other default, including null or a String, returns the stored value whatever its
            // type; get(key, "") on a stored int gives an Integer.
            return preferences.getAll().get(key);
        } catch (ClassCastException e) {
            // stored under another type
            return defaultValue;
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        try {
            // Reading a key that holds another type throws ClassCastException, which is turned
            // into the default here.
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
