/*
 * Moves a bottom LinearLayout in step with an AppBarLayout inside a CoordinatorLayout:
 * layoutDependsOn makes the coordinator call onDependentViewChanged whenever the app bar moves,
 * and that call shifts the bar down by the same fraction the app bar has scrolled up.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class BottomNaviBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    private int height;
    private int defaultDependencyTop = -1;

    public BottomNaviBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // An AppBarLayout scrolled off the top has a top between 0 and minus its height, so this
        // runs from 0 to -1; for a 200 px app bar at top -50 it is -0.25, and a 120 px bar is
        // moved down 30 px.
        float scrollPercent = dependency.getTop()/(float) dependency.getHeight();

        child.setTranslationY(-scrollPercent * child.getHeight());
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // axes is a bit mask, so only a scroll that is purely vertical is accepted and receives
        // the nested scroll events that follow.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
