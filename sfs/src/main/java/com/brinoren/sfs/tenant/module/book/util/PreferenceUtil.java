/*
 * Keeps book-module values in one private shared preferences file: a single bitmap string under a
 * fixed key, and a read marker per book keyed by its contents id. Writes use apply, so they update
 * memory at once and reach disk in the background.
 */
package com.brinoren.sfs.tenant.module.book.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static final String KEY_BOOK_PREFERENCE = "KEY_BOOK_PREFERENCE";
    private static final String KEY_BITMAP_IMAGE = "KEY_BITMAP_IMAGE";

    private static SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_BOOK_PREFERENCE, Context.MODE_PRIVATE);

        return preferences;
    }

    static public void setBitmapString(String bitmapImage, Context context) {
        getPreferences(context).edit().putString(KEY_BITMAP_IMAGE, bitmapImage).apply();
    }

    static public String getBitmapString(Context context) {
        // Returns null until setBitmapString has stored a value.
        String bitmapImage = getPreferences(context).getString(KEY_BITMAP_IMAGE, null);
        return bitmapImage;
    }

    static public int getReadMarker(Context context, String contentsId) {
        // A book that was never saved returns 1, so callers get a starting value without a
        // separate existence check.
        int readMarker = getPreferences(context).getInt(contentsId, 1);
        return readMarker;
    }

    static public void setReadMarker(Context context, String contentsId, int readMarker) {
        getPreferences(context).edit().putInt(contentsId, readMarker).apply();
    }
}
