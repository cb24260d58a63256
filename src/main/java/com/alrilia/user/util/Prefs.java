/*
 * Stores a token and an flogin string in one private preferences file.
 */
package com.alrilia.user.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login state kept on the device; App gives it its context.
 */
public class Prefs {
    private static SharedPreferences sp;

    /**
     * Must run before any getter or saver, because sp stays null until then.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token has been saved.
        return sp.getString("token", "");
    }

    public static void saveToken(String token) {
        // apply writes in the background, so the call returns before the value reaches disk.
        sp.edit().putString("token", token).apply();
    }

    public static void saveFlogin(String flogin) {
        sp.edit().putString("flogin", flogin).apply();
    }
}
