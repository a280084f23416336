/*
 * Helpers used by the book reader to read the screen orientation and to turn a page drawable into
 * a bitmap, optionally scaled to fit the screen.
 */
package com.brinoren.sfs.tenant.module.book.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Orientation checks and page bitmap sizing for the book reader.
 */
public class Util {

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait, so
     * this is always the exact opposite of isLandScape.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The drawable as a bitmap; with fitScreen it is scaled, keeping its aspect, to fit inside the screen.
     */
    public static Bitmap resizeBitmap(Context context, boolean fitScreen, Drawable drawable) {
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
        // failing on such a drawable.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap src;
        // A drawable that already holds a bitmap is used as is; any other drawable is drawn onto a
        // new ARGB_8888 bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            src = ((BitmapDrawable) drawable).getBitmap();
        } else {
            src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(src));
        }
        if (!fitScreen) {
            return src;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The smaller ratio makes the whole image fit. For example, on a 1080x1920 screen a
        // 2000x3000 image gets min(0.54, 0.64) = 0.54 and becomes 1080x1620. An image smaller than
        // the screen is scaled up in the same way.
        float scale = Math.min(dm.widthPixels / (float) src.getWidth(), dm.heightPixels / (float) src.getHeight());
        // A scale of 1 needs no new bitmap. A scale of 0 or less can only come from a zero screen
        // dimension, and then the source is returned unscaled.
        if (scale <= 0 || scale == 1f) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)), Math.max(1, Math.round(src.getHeight() * scale)), true);
    }
}
