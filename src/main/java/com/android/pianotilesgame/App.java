/*
 * Keeps the running Application in a static so any class can read and write the default
 * SharedPreferences without a Context.
 */
package com.android.pianotilesgame;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application. Its static accessors read and write the default preferences, the same ones
 * that hold the "music" switch: "fave<resourceId>", "best<resourceId>" and "stars<resourceId>".
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // preferences() needs this field set, so the static accessors work only after
        // Application.onCreate has run.
        instance = this;
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after this call sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
