/*
 * Network image view that keeps a 16:9 box: onMeasure sets the height to nine sixteenths of the
 * measured width. setImageBitmap scales a loaded bitmap up to the view's width, crops it to at
 * most 16:9 height and hands it to the parent's plain setter. Images wider than 16:9 switch the
 * scale type to CENTER_INSIDE, and the earlier scale type is remembered so that a later, narrower
 * image restores it. It reuses mExpectedWdith, params and shouldAnimate from
 * CustomAnimationNetworkImageView.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import timber.log.Timber;

public class CustomAnimation169UpperNetworkImageView extends
        CustomAnimationNetworkImageView {
    private Context mContext;
    private ImageView.ScaleType mScaleTypeBeforeCenterInside;

    public CustomAnimation169UpperNetworkImageView(Context context) {
        super(context);
        mContext = context;
    }

    public CustomAnimation169UpperNetworkImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomAnimation169UpperNetworkImageView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        Timber.d("setImageBitmap: parent width: %d, height: %d, mUrl=%s, bm=%s, bm.width=%d, bm.height=%d", getWidth(), getHeight(), mUrl, bm, bm != null ? bm.getWidth() : 0, bm != null ? bm.getHeight() : 0);

        // 親の横幅が0の場合はデフォルト値として-1を設定
        mExpectedWdith = getWidth() != 0 ? getWidth() : -1;
        // 横幅が異常に大きい場合も-1を設定
        if(getWidth()>10000){
            mExpectedWdith = -1;
        }

        Bitmap newBm;
        // The scale-up reads mExpectedWdith, so that value must be set first; a value of -1, or
        // any width not above the bitmap's, returns the bitmap unchanged.
        newBm = checkBitmapSizeAndScaleUp(bm);
        newBm = trimBitmap(newBm);

        // 16:9より横長の画像はCENTER_INSIDEで表示する
        if (newBm != null && (newBm.getWidth() * 9 / 16) > newBm.getHeight()) {
            // Only the first wide image in a row records the scale type, so a run of wide images
            // does not overwrite the saved type with CENTER_INSIDE.
            if (mScaleTypeBeforeCenterInside == null) {
                mScaleTypeBeforeCenterInside = getScaleType();
            }
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else if (mScaleTypeBeforeCenterInside != null) {
            setScaleType(mScaleTypeBeforeCenterInside);
            mScaleTypeBeforeCenterInside = null;
        }

        // Goes straight to the NetworkImageView setter, which skips the parent class's own
        // scale-up and layout step, since that work is already done here.
        super.setImageBitmapBase(newBm);
        if (newBm != null) {
            params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 親に合わせる
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 比率は維持
            Timber.d("params: %dx%d", params.width, params.height);
            setLayoutParams(params);
        }

        if (shouldAnimate) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this,
                    "rotationY", 180, 360);
            oa.setDuration(500);
            oa.start();
        }
    }

    // 高さを幅の16:9に固定する
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();

        // Example: a measured width of 1080 gives a height of 1080 * 9 / 16 = 607, because integer
        // division drops the remainder.
        setMeasuredDimension(width, width * 9 / 16);
    }

    /** 横幅１６対高さ９のサイズになるようにトリミングする */
    private Bitmap trimBitmap(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        Bitmap newBm;
        int nowWidth = bm.getWidth();
        int nowHeight = bm.getHeight();
        int newWidth = nowWidth; // 現状のwidthを初期値とする
        // Crops from the top-left, keeping the full width and at most width * 9 / 16 rows. A
        // 1600x1200 bitmap becomes 1600x900, while a 1600x800 bitmap keeps all 800 rows.
        int newHeight = nowWidth * 9 / 16;
        int xPos = 0;

        if (newHeight < nowHeight) {
            if (newHeight >= bm.getHeight()) {
                newHeight = bm.getHeight();
                newWidth = newHeight * 16 / 9;
                xPos = (bm.getWidth() - newWidth) / 2;
            }
        } else {
            newHeight = nowHeight;
        }
        newBm = Bitmap.createBitmap(bm, xPos, 0, newWidth, newHeight, null,
                true);

        return newBm;
    }
}
