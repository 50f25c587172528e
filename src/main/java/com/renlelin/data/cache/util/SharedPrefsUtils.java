/*
 * Static helpers that read, write, remove and clear values in one app-private preferences file.
 * Every method that takes a Context opens that file through getDefaultPreferences, so they all
 * share the same keys. writeLongTo and getLongFrom instead act on whatever SharedPreferences
 * object the caller passes in. Writes go through apply(), which updates the in-memory copy at once
 * and saves to disk in the background, so a read straight after a write already sees the new
 * value.
 */
package com.renlelin.data.cache.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    /**
     * Every Context-based helper resolves the same file name in MODE_PRIVATE. Renaming it would
     * leave previously stored values unreachable.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences("com.renlelin.enbank", Context.MODE_PRIVATE);
    }

    public static void write(Context context, String key, String value) {
        SharedPreferences sharedPref = getDefaultPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // apply() returns before the disk write finishes and reports no failure to the caller.
        editor.apply();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPref = getDefaultPreferences(context);
        sharedPref.edit().putBoolean(key, value).apply();
    }

    public static void writeLong(Context context, String key, long value) {
        SharedPreferences sharedPref = getDefaultPreferences(context);
        sharedPref.edit().putLong(key, value).apply();
    }

    public static void writeInt(Context context, String key, int value) {
        getDefaultPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike the other writers, this one targets the caller's preferences object, which need not
     * be the default file.
     */
    public static void writeLongTo(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getDefaultPreferences(context).getInt(key, defaultValue);
    }

    public static long getLongFrom(SharedPreferences preferences, String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * The stored value is returned as is. An absent key yields the empty default given here rather
     * than null.
     */
    public static String get(Context context, String key) {
        return getDefaultPreferences(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getDefaultPreferences(context).getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getDefaultPreferences(context).getLong(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        SharedPreferences sharedPref = getDefaultPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Wipes every key in the shared default file, including keys written by unrelated callers.
     */
    public static void clearAll(Context context) {
        SharedPreferences sharedPref = getDefaultPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
    }
}
