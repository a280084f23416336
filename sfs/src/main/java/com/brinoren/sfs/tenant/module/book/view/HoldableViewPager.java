/*
 * ViewPager whose swiping can be switched off: while the hold flag is set, both touch handling and
 * interception return false, so the pager ignores the gesture and its children still receive it.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HoldableViewPager extends ViewPager {

	boolean isSwipeHold = false;

	public HoldableViewPager(Context context) {
		super(context);
	}

	public HoldableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * This form only turns the hold on; pass false to the other form to release it.
	 */
	public void setSwipeHold() {
		this.isSwipeHold = true;
	}

	public void setSwipeHold(boolean isSwipeHold) {
		this.isSwipeHold = isSwipeHold;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (isSwipeHold) {
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		if (isSwipeHold) {
			return false;
		}

		return super.onInterceptTouchEvent(event);
	}
}
