/*
 * Stores string values by key in a private shared-preferences file and reads them back, giving an
 * empty string when a key is absent; clearSession wipes every key at once.
 */
package com.BrileNor.Support;

import android.content.Context;
import android.content.SharedPreferences;

public class Session_Maintance {
    public static final String MY_PREFERENCES = "KEY";

    public static void saveSession(String key, String value, Context context) {
        // All keys share the one file named "KEY".
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putString(key, value);
        // commit writes to disk before it returns and blocks the calling thread.
        edt.commit();
    }

    public static String getSession(String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // A missing key and a stored empty string both read as "", so callers cannot tell them
        // apart.
        return prefs.getString(key, "");
    }

    public static void clearSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.clear();
        edt.commit();
    }
}
