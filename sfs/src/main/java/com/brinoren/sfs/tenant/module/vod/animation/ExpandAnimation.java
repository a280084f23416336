/*
 * Animates a view's height by writing its layout params on each frame and requesting layout,
 * moving linearly with interpolated time from startHeight to endHeight.
 */
package com.brinoren.sfs.tenant.module.vod.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * View を展開するためのアニメーション
 */
public class ExpandAnimation extends Animation {

    View view;
    int startHeight;
    int endHeight;

    public ExpandAnimation(View v, int startHeight, int endHeight){
        view = v;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // From 100 to 400 at an interpolatedTime of 0.5, the height is 100 + 300 * 0.5 = 250.
        newHeight = (int)(startHeight+(endHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The parent's current width replaces the given parentWidth, so the view must have a
        // parent when the animation starts.
        super.initialize(width, height, ((View)view.getParent()).getWidth(), parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
