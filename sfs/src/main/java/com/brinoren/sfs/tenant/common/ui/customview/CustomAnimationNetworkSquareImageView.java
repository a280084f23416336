/*
 * Network image view that forces a square shape: after the parent measures it, the height is
 * replaced by the measured width. A 300-pixel-wide view therefore measures 300x300 whatever its
 * image or height spec.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 正方形で表示するネットワーク画像ビュー
 */
public class CustomAnimationNetworkSquareImageView extends
        CustomAnimationNetworkImageView {

    public CustomAnimationNetworkSquareImageView(Context context) {
        super(context);
    }

    public CustomAnimationNetworkSquareImageView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAnimationNetworkSquareImageView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // 高さを幅と同じにする
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super must run first so that getMeasuredWidth returns a value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 計測上の幅を得る
        int iWidth = this.getMeasuredWidth();
        setMeasuredDimension(iWidth, iWidth);
    }

}
