/*
 * Extends Volley's NetworkImageView so that bitmaps it receives can be drawn with rounded corners,
 * while the unrounded bitmap for the current URL is kept for callers through getOriginBitmap.
 * setImageUrl records the URL and loader, and clears the kept bitmap when the URL changes.
 * setImageBitmap, through which NetworkImageView delivers loaded images, then asks that same
 * loader for the URL again and stores the result as originBitmap. Rounding happens only after
 * convertRadiusIcon is switched on, using radiusX and radiusY.
 */
package com.brinoren.sfs.tenant.common.ui.customview.renewal;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import timber.log.Timber;

public class CustomRadiusNetworkImageView extends NetworkImageView {

    private ImageLoader mImageLoader;
    private float radiusX = 0f;
    private float radiusY = 0f;
    
    // 角丸処理フラグ
    private boolean convertRadiusIcon = false;
    private Bitmap originBitmap = null;
    private String mUrl = "";
    
    public CustomRadiusNetworkImageView(Context context) {
        super(context);
    }

    public CustomRadiusNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadiusNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        // TextUtils.equals treats two nulls as equal, so only a real change of URL drops the kept
        // original; reloading the same URL keeps it.
        if (!TextUtils.equals(this.mUrl, url)) {
            originBitmap = null;
        }
        this.mUrl = url;
        this.mImageLoader = imageLoader;
        super.setImageUrl(url, imageLoader);
    }


    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        //　画像のセット時、画像がNULLのとき
        if (bitmap == null){
            originBitmap = null;
        } else if(originBitmap == null) {
            Timber.d(" ---------------- setImageBitmap : get originBitmap start : mUrl = " + mUrl);
            // 元々の画像をキャッシュから読み込もう
            mImageLoader.get(mUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Timber.d(" ---------------- imageLoader.get() : onErrorResponse() : Error!!");
                    error.printStackTrace();
                }
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    Timber.d(" ---------------- imageLoader.get() : onResponse() start! : b = " + isImmediate);
                    try {
                        // A null bitmap from an immediate response leaves originBitmap null, so
                        // the next non-null setImageBitmap call requests it again.
                        originBitmap = response.getBitmap();
                        if (originBitmap != null){
                            Timber.d(" ---------------- imageLoader.get() : onResponse() : " + String.format("tempBmp.getHeight() = %d, tempBmp.getWidth() = %d, tempBmp.getDensity() = %d ",
                                    originBitmap.getHeight(), originBitmap.getWidth(), originBitmap.getDensity()));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        Bitmap temp_bitmap = null;

        if (bitmap != null){
            // 外部から角丸処理を指示されているとき角丸処理
            if (convertRadiusIcon){
                // The rounded bitmap is a square sized to the shorter view side: a 120 by 80 view
                // gives an 80 by 80 bitmap.
                int width = getWidth();
                if (width > getHeight()){
                    width = getHeight();
                }
                temp_bitmap = RenewalUtil.convertRoundRectBitmap(bitmap, width, width, radiusX, radiusY);
            }
        }
        // Without rounding, or for a null bitmap, the given bitmap is shown unchanged.
        super.setImageBitmap(temp_bitmap != null ? temp_bitmap : bitmap);
    }

    /**
     * 画像変換用のパラメータのセッター
     * @param rx
     * @param ry
     */
    public void setRadiusIconParams(float rx, float ry){
        // This two-argument form always turns rounding on.
        setRadiusIconParams(true, rx, ry);
    }

    public void setRadiusIconParams(boolean convertRadiusIcon, float rx, float ry){
        this.convertRadiusIcon = convertRadiusIcon;
        radiusX = rx;
        radiusY = ry;
    }

    public float getRadiusX() {
        return radiusX;
    }

    public void setRadiusX(float radiusX) {
        this.radiusX = radiusX;
    }

    public float getRadiusY() {
        return radiusY;
    }

    public void setRadiusY(float radiusY) {
        this.radiusY = radiusY;
    }

    public boolean isConvertRadiusIcon() {
        return convertRadiusIcon;
    }

    public void setConvertRadiusIcon(boolean convertRadiusIcon) {
        this.convertRadiusIcon = convertRadiusIcon;
    }

    public Bitmap getOriginBitmap(){
        return originBitmap;
    }
}
