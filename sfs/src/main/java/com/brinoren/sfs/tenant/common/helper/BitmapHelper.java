/*
 * Decodes a byte array into a bitmap scaled down by a power-of-two sample size. It first reads
 * only the image bounds, then computes the sample size from them, then decodes the pixels.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import timber.log.Timber;

public class BitmapHelper {
    /**
     * Doubles the sample size until both scaled sides are at most the requested size, so the
     * result is a power of two of at least 1. For example, 4000x3000 requested at 1000x1000 goes
     * 1, 2, 4 and returns 4, giving 1000x750.
     */
    static public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        Timber.d("calculateInSampleSize: in=%dx%d, req=%dx%d, inSampleSize=%d", width, height, reqWidth, reqHeight, inSampleSize);
        return inSampleSize;
    }
    
    static public Bitmap decodeSampleBitmapFromByteArray(byte[] data, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass fills outWidth and outHeight without allocating
        // pixels, and its return value is ignored.
        BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be reset before this call, or no bitmap is returned.
        return BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
    }
}
