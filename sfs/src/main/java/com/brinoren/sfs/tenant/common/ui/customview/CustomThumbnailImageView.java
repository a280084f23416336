/*
 * Image view that loads a downsampled thumbnail of a device image, identified by its MediaStore
 * ID, on a background task and sets it when the task finishes. A new request cancels the running
 * task and clears the current image first. Decoding reads the content stream twice: once for the
 * bounds and once for the pixels.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

/**
 * IDを指定してサムネイル画像を非同期で設定するImageView
 */
public class CustomThumbnailImageView extends ImageView {

    private AsyncTask<Long, Void, Bitmap> thumbnailTask;

    Context mContext = null;

    public CustomThumbnailImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomThumbnailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
    }

    /**
     * The ID is appended to the external images content URI, so it must be a MediaStore image row
     * ID.
     */
    public void setImageUriLong(long bookmarkId) {
        // The image is cleared only when an earlier task exists, so the very first call keeps
        // whatever image is already set.
        if (thumbnailTask != null) {
            thumbnailTask.cancel(true);
            thumbnailTask = null;
            setImageBitmap(null);
        }
        thumbnailTask = new AsyncTask<Long, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Long... params) {
                Bitmap resultBitmap = null;
                // 端末の画像IDから縮小して読み込む（長辺が512px前後になるまで間引く）
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, params[0]);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, options);
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    // Doubles the sample size while half of the sampled long side is still at
                    // least 512. A 4000x3000 image stops at 4, because 4000 / 8 = 500, which gives
                    // about 1000x750.
                    while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 512) {
                        options.inSampleSize *= 2;
                    }
                    try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                        resultBitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing row or an unreadable stream, yields null, and
                    // the view is then cleared.
                    resultBitmap = null;
                }
                return resultBitmap;
            }

            // AsyncTask skips this for a cancelled task, so a load that has been superseded cannot
            // overwrite a newer one.
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }

        };
        Long[] params = {bookmarkId};
        AsyncTaskInstrumentation.execute(thumbnailTask, params);
    }
}
