/*
 * Lets scrolling of a RecyclerView be switched off and on: while disabled, onInterceptTouchEvent
 * claims every touch gesture, and because onTouchEvent does nothing, the claimed gestures are
 * dropped.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BookDetailScrollController implements RecyclerView.OnItemTouchListener {

    /**
     * Read on each intercepted touch; starts false, so the list scrolls until disableScroll is
     * called.
     */
    private boolean isDisableScroll = false;

    public void disableScroll() {
        this.isDisableScroll = true;
    }

    public void enableScroll() {
        this.isDisableScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return isDisableScroll;

    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
