/*
 * Volley NetworkImageView subclass that, by default, scales each delivered bitmap up to the view's
 * current width and resets its layout params to MATCH_PARENT width and WRAP_CONTENT height. It can
 * also flip the view on the Y axis afterwards. setImageUrl records the URL and the loader so that
 * onAttachedToWindow can request the image again when the view is reattached. setNotSetLayoutParam
 * switches the view to passing bitmaps through untouched, and setImageBitmapBase lets subclasses
 * reach the plain NetworkImageView setter after doing their own processing.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import timber.log.Timber;

public class CustomAnimationNetworkImageView extends NetworkImageView {
    /**
     * When true, each setImageBitmap call runs a 500 ms rotationY animation from 180 to 360
     * degrees.
     */
    protected boolean shouldAnimate = false;
    private float scaledDensity = 0;
    private int mHardwareWidth = 0;
    /**
     * Target width for checkBitmapSizeAndScaleUp, refreshed from getWidth() on every
     * setImageBitmap call; -1 means no scale-up.
     */
    protected int mExpectedWdith = 0;
    private Context mContext = null;

    private static final int ANIM_DURATION = 500;

    /** 画像URL **/
    protected String mUrl;
    /** イメージローダー **/
    private ImageLoader imageLoader;

    /**
     * Holds the layout params last written by setImageBitmap and is shared with subclasses.
     */
    protected android.view.ViewGroup.LayoutParams params;

    public CustomAnimationNetworkImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomAnimationNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomAnimationNetworkImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
    }

    /** trueの場合、レイアウトパラメータを変更せずに画像を設定する */
    boolean notSetLayoutParam = false;

    /**
     * This is a one-way switch, since nothing here clears the flag once it is set.
     */
    public void setNotSetLayoutParam() {
        notSetLayoutParam = true;
    }

    /**
     * 画像を取得した後に呼ばれる
     */
    @Override
    public void setImageBitmap(Bitmap bm) {

        Timber.d("setImageBitmap: parent width: %d, height: %d, mUrl=%s, bm=%s, bm.width=%d, bm.height=%d", getWidth(), getHeight(), mUrl, bm, bm != null ? bm.getWidth() : 0, bm != null ? bm.getHeight() : 0);

        // 親の横幅が0の場合はデフォルト値として-1を設定
        mExpectedWdith = getWidth() != 0 ? getWidth() : -1;
        // 横幅が異常に大きい場合も-1を設定
        if(getWidth()>10000){
            mExpectedWdith = -1;
        }

        // レイアウトパラメータを変更せずにそのまま設定する
        if (notSetLayoutParam) {
            super.setImageBitmap(bm);

        } else {

            // mExpectedWdith has to be computed before this call, because the scale-up compares
            // the bitmap's width against it.
            Bitmap newBm = checkBitmapSizeAndScaleUp(bm);

            super.setImageBitmap(newBm);

            // A null bitmap, meaning the image was cleared, leaves the layout params alone.
            if (newBm != null) {
                params = getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 親に合わせる
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 比率は維持
                Timber.d("params: %dx%d", params.width, params.height);
                setLayoutParams(params);
            }
        }

        if (shouldAnimate) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this,
                    "rotationY", 180, 360);
            oa.setDuration(ANIM_DURATION);
            oa.start();
        }
    }

    /**
     * Lets subclasses set a bitmap they have already processed without going through the scale-up
     * and layout-param step of this class's setImageBitmap.
     */
    protected void setImageBitmapBase(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        Timber.d("setImageUrl: %s", url);
        mUrl = url;
        this.imageLoader = imageLoader;
        super.setImageUrl(url, imageLoader);
    }

    protected Bitmap checkBitmapSizeAndScaleUp(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        Bitmap newBm;
        int nowWidth = bm.getWidth();
        int nowHeight = bm.getHeight();
        // 期待する幅が現在の幅以下ならスケールアップせずに返す
        if (mExpectedWdith <= nowWidth) {
            return bm;
        }

        // Example: an expected width of 1080 and a 540x300 bitmap give a scale of 2.0 and a
        // 1080x600 result, so the aspect ratio is kept.
        float scale = ((float) mExpectedWdith / (float) nowWidth);

        int newWidth = (int) ((float) nowWidth * scale);
        int newHeight = (int) ((float) nowHeight * scale);

        newBm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);

        Timber.d("checkBitmapSizeAndScaleUp: expanded bitmap: width: %d -> %d, height: %d -> %d", nowWidth, newWidth, nowHeight, newHeight);

        return newBm;
    }

    private void saveWindowInfo(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        Timber.d("scaledDensity :" + metrics.scaledDensity + " density:"
                + metrics.density + " dnsityDpi" + metrics.densityDpi);
        scaledDensity = metrics.scaledDensity;

        Point p = RenewalUtil.getDisplaySize(wm, context);
        Timber.d("windowWidth:" + p.x);
        mHardwareWidth = (int) (p.x);
        mExpectedWdith = (int) ((((float) mHardwareWidth - (20f * scaledDensity)) * 4f / 9f) - (10f * scaledDensity));
        Timber.d("mExpectedWdith:" + mExpectedWdith);
    }

    @Override
    protected void onAttachedToWindow() {
        if (mUrl != null) {
            Timber.d("onAttachedToWindow: url=%s", mUrl);
        }

        super.onAttachedToWindow();

        // Re-issues the stored request after super.onAttachedToWindow so the image loads again on
        // reattach; an empty URL or a missing loader skips this.
        if (mUrl != null && !mUrl.isEmpty() && imageLoader != null) {
            setImageUrl(mUrl, imageLoader);
        }
    }
}
