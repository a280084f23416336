/*
 * Slides a LinearLayout inside a CoordinatorLayout down and back up as a nested vertical scroll
 * moves, keeping its translation between 0 and its own height. onStartNestedScroll opts in to
 * vertical scrolls only, and onNestedPreScroll then shifts the view by each scroll step.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 縦スクロールイベントを検出する
 *
 */
public class CommonScrollBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public CommonScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The default implementation consumes nothing, so the scrolling view still receives the
        // whole dy.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // dy is added to the current offset and clamped to 0..height: a 100 px view at 80 with dy
        // 30 stops at 100, and one at 20 with dy -50 returns to 0.
        float translationY = Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy));
        child.setTranslationY(translationY);
    }


}
