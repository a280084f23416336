/*
 * Stand-in for android-observablescrollview's ObservableScrollViewCallbacks (served 1.6.0 needs the
 * old support RecyclerView), implemented by sfs FeedListFragment.
 */
package com.github.ksoichiro.android.observablescrollview;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
