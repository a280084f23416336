/*
 * Image view that fetches a URL through a caller-supplied Volley ImageLoader. Through
 * ImageLoader.getImageListener it shows a default image while loading and an error image on
 * failure. Each new URL cancels the previous in-flight request, so a late response to an older
 * call is not delivered to this view.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.toolbox.ImageLoader;

import timber.log.Timber;

public class CustomImageLoaderView extends AppCompatImageView {
    /**
     * Handle to the current request, kept only so that the next setImageUrl call can cancel it.
     */
    private ImageLoader.ImageContainer mImageContainer;

    private ImageLoader mImageLoader;
    // デフォルト画像を保持
    private int mDefaultImageId;
    // エラー画像を保持
    private int mErrorImageId;
    // URL
    private String mUrl;

    public CustomImageLoaderView(Context context) {
        super(context);
    }

    public CustomImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageLoaderView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * デフォルト画像のリソースIDを設定する.
     *
     * @param defaultImageResId
     *            デフォルト画像のリソースID
     */
    public void setDefaultImageResId(int defaultImageResId) {
        mDefaultImageId = defaultImageResId;
    }

    /**
     * エラー画像のリソースIDを設定する
     *
     * @param errorImageResId
     *            エラー画像のリソースID
     */
    public void setErrorImageResId(int errorImageResId) {
        mErrorImageId = errorImageResId;
    }

    /**
     * 動的にサイズを変更しない場合こちらを呼ぶ
     * @param url
     * @param imageLoader
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        // Zero sizes select the loader's two-argument get, which passes no maximum size.
        setImageUrl(url, imageLoader,0 ,0);
    }

    /**
     * 動的にサイズを変更する場合はこのメソッドを呼ぶ
     * @param url
     * @param imageLoader
     * @param viewWidth
     * @param viewHeight
     */
    public void setImageUrl(String url, ImageLoader imageLoader, int viewWidth, int viewHeight) {
        // A null or empty URL returns before the cancel step, so the previous request and image
        // stay in place.
        if (url == null || url.length() == 0 ) {
            return;
        }

        // ImageViewにセットされた以前の非同期タスクをキャンセルする
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            mImageContainer = null;
        }

        mUrl = url;
        mImageLoader = imageLoader;

        try {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                    this, mDefaultImageId, mErrorImageId);
            // Both dimensions must be positive for the size-limited request; for example, 200x0
            // falls back to the unbounded get.
            if (viewWidth > 0 && viewHeight > 0) {
                mImageContainer = mImageLoader.get(mUrl, listener, viewWidth, viewHeight);
            } else {
                mImageContainer = mImageLoader.get(mUrl, listener);
            }
        } catch (Exception e) {
            // Errors from the loader are logged and swallowed, and mImageContainer is left null.
            Timber.e(e, "CustomImageLoaderView: setImageUrl, %s", e.getMessage());
        }

    }


}
