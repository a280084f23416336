/*
 * Static helpers over the same named private preferences file as
 * com.evtato.common.core.BasePreference, so both classes see one store. Only String and boolean
 * access and removal are offered here.
 */
package com.evtato.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class BasePreference {

    protected static Context context;

    private static final String PREF_NAME = "BandaiChannel";

    protected static SharedPreferences getPreferences() {
        if (Build.VERSION.SDK_INT < 17) {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } else {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    protected static String getString(String key, String defaultValue) {
        // Unlike the common.core version, a stored empty string is returned as is, not replaced by
        // defaultValue.
        return getPreferences().getString(key, defaultValue);
    }

    protected static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    protected static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    protected static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    protected static void remove(String key) {
        getPreferences().edit().remove(key).commit();
    }
}
