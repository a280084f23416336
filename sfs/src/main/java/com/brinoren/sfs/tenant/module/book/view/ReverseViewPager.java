/*
 * For right-bound books this pager numbers pages from the right: the page at logical index i sits
 * at adapter position count - 1 - i, so swiping right moves forward. setCurrentItem,
 * getCurrentItem and the listeners added through addOnPageChangeListener translate between the two
 * numberings, which requires the adapter to be set first. The pager also detects a swipe past the
 * last page and reports it through OnEndPageSwipeListener. It ignores touches while more than one
 * finger is down.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import timber.log.Timber;

public class ReverseViewPager extends HoldableViewPager {
	private boolean isMultiTap = false;
	private boolean isBindingRight = true;
	private OnEndPageSwipeListener onEndPageSwipeListener;

    public interface OnEndPageSwipeListener {
        public void onEndPageSwipe();
    }

	public ReverseViewPager(Context context) {
		super(context);
	}

	public ReverseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
	}

	@Override
	public void setCurrentItem(int index) {
		// With 10 pages and right binding, logical page 0 maps to position 9 and page 9 to
		// position 0.
		int resultItem = getAdapter().getCount() - 1 - index;
		super.setCurrentItem(isBindingRight ? resultItem : index);
	}

	@Override
	public int getCurrentItem() {
		int resultItem = getAdapter().getCount() - 1 - super.getCurrentItem();
		return (isBindingRight ? resultItem :  super.getCurrentItem());
	}

    boolean islastPageSwipe = false;

	/**
	 * Only listeners registered here see translated positions and drive end-page detection;
	 * offsets are passed through unchanged.
	 */
	@Override
	public void addOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
		super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				int resultPage = getAdapter().getCount() - 1 - position;
				listener.onPageScrolled(isBindingRight ? resultPage : position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				int resultPage = getAdapter().getCount() - 1 - position;
				listener.onPageSelected(isBindingRight ? resultPage : position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Set when a drag starts on the last logical page. If the pager then settles, a
                // page turned and the flag is dropped. If it goes straight back to idle, the swipe
                // hit the end and onEndPageSwipe fires.
                if (islastPageSwipe) {
                    /* state == 1: スワイプは始まり
                     * state == 2: 画面がめくられる中
                     * state == 0: めくるめく終了
                     */
                    Timber.d(" ---------------- onPageSelected() : state = " + state);
                    if (state == 2) {
                        islastPageSwipe = false;
                    } else if (state == 0){
                        islastPageSwipe = false;
                        if (onEndPageSwipeListener != null) {
                            onEndPageSwipeListener.onEndPageSwipe();
                        }
                    }
                }

                listener.onPageScrollStateChanged(state);
            }
		});

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs before the multi-touch check, so the pager still tracks the event stream.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (isMultiTaping(ev)) return false;

        // getCurrentItem is already translated, so this tests for the last logical page.
        if (intercepted && getAdapter().getCount() == getCurrentItem() + 1) {
            islastPageSwipe = true;
        }

		return intercepted;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isMultiTaping(event)) return false;

		boolean handled = super.onTouchEvent(event);
		Timber.d("touchevent = " + handled);

		return handled;
	}
	
	private boolean isMultiTaping(MotionEvent event) {
		int index = event.getActionIndex();
		int pointerId = event.getPointerId(index);
		// Any secondary pointer turns multi-touch on, and it stays on until an ACTION_UP arrives
		// for the primary pointer, so a pinch is never treated as a page swipe.
		if (index > 0 || pointerId > 0) {
			isMultiTap = true;
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) isMultiTap = false;
		}

		return this.isMultiTap;
	}

	public void setBindingRight(boolean isBindingRight) {
		this.isBindingRight = isBindingRight;
	}

    public void setOnEndPageSwipeListener(OnEndPageSwipeListener listener) {
        this.onEndPageSwipeListener = listener;
    }
}
