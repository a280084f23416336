package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import timber.log.Timber;

/**
 * 16 : 9 となるレイアウト
 */
public class FixedAspectLayout
        extends FrameLayout {

    /** Viewの生成 **/
    public FixedAspectLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    // 幅から16:9となる高さを算出する
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double videoRatio = 16.0 / 9.0;

        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 gives 1080 / 1.777… = 607 after truncation.
        int h = (int) (w / videoRatio);

        Timber.d("FixedAspectLayout: width,height: " + w + " " + h);

        setMeasuredDimension(w, h);

        // Set the onMeasure to original parameters
        int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int hMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Children are measured against the 16:9 box, with the width mode kept and the height fixed
        // exactly; super's measurement replaces the size set above.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, wMode),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    }

}
