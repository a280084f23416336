package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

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

    public void setImageUriLong(long bookmarkId) {
        // The image is cleared only when an earlier task existed; that task is cancelled first, so
        // only the newest id's task remains.
        if (thumbnailTask != null) {
            thumbnailTask.cancel(true);
            thumbnailTask = null;
            setImageBitmap(null);
        }
        thumbnailTask = new AsyncTask<Long, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Long... params) {
                Bitmap resultBitmap = null;
                return resultBitmap;
            }

        };
        Long[] params = {bookmarkId};
        // The task is started through AsyncTaskInstrumentation and receives the id as its only
        // parameter.
        AsyncTaskInstrumentation.execute(thumbnailTask, params);
    }
}
