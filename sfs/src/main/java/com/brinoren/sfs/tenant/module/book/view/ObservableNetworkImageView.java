/*
 * Extends Volley's NetworkImageView to report when a load ends. A non-null bitmap set on the view
 * counts as success. A resource set on the view that equals the stored error image id counts as
 * failure.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView that tells a listener when its image has arrived or failed.
 */
public class ObservableNetworkImageView extends NetworkImageView {

    public interface OnLoadListener {
        void onLoadSuccess(ObservableNetworkImageView view);

        void onLoadError();
    }

    private OnLoadListener onLoadListener;
    /**
     * The error id is stored because Volley shows the error image through setImageResource, and
     * matching this id there is the only way failure is detected.
     */
    private int errorImageResId;

    public ObservableNetworkImageView(Context context) {
        super(context);
    }

    public ObservableNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    @Override
    public void setErrorImageResId(int errorImage) {
        this.errorImageResId = errorImage;
        super.setErrorImageResId(errorImage);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The listener runs after the bitmap is set, so it already sees the new image. A null
        // bitmap does not count as a load.
        if (bm != null && onLoadListener != null) {
            onLoadListener.onLoadSuccess(this);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Requiring a nonzero id keeps an unset error id (0) from matching an ordinary resource.
        if (resId != 0 && resId == errorImageResId && onLoadListener != null) {
            onLoadListener.onLoadError();
        }
    }
}
