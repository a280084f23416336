/*
 * Static helpers that read and write typed values in one private SharedPreferences file, named by
 * the most recent initialize call. Every accessor reopens the file through getSharedPreferences
 * using the shared static context and name. initialize must therefore run before any other call,
 * because until then context is null and any accessor throws NullPointerException. Each setter
 * writes synchronously with commit and ignores its boolean result.
 */
package com.brinoren.sfs.common.core.base;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreference {

    protected static Context context = null;
    protected static String preferenceName = "";

    /**
     * Overwrites the shared fields for every subclass at once, so a later call redirects all reads
     * and writes to another file.
     */
    public static void initialize(Context context, String preferenceName) {
        BasePreference.context = context;
        BasePreference.preferenceName = preferenceName;
    }

    protected static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    protected static String getString(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    protected static void setString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }


    protected static boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    protected static void setBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    protected static int getInt(String key, int defaultValue) {
    	return getSharedPreferences().getInt(key, defaultValue);
    }
    
    protected static void setInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }
    
    protected static long getLong(String key, long defaultValue) {
    	return getSharedPreferences().getLong(key, defaultValue);
    }

    protected static void setLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).commit();
    }
    
    protected static float getFloat(String key, float defaultValue) {
    	return getSharedPreferences().getFloat(key, defaultValue);
    }

    /**
     * Despite its name, this overload takes a float and stores it with putFloat, so values written
     * here must be read back with getFloat, not getLong.
     */
    protected static void setLong(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).commit();
    }
    
    /**
     * Deleting the key makes later getters return the default passed to them.
     */
    protected static void remove(String key) {
    	getSharedPreferences().edit().remove(key).commit();
    }
}
