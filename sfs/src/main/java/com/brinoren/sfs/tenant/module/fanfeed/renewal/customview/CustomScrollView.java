/*
 * Scroll view that calls a registered listener on each scroll change that leaves the bottom of its
 * first child in view.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	private OnCustomScrollViewListener customScrollViewListener;

	public interface OnCustomScrollViewListener{
		public void OnScrollToBottom(CustomScrollView sv);
	}

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	public void setOnCustomScrollViewListener(OnCustomScrollViewListener listener){
		customScrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt){
		super.onScrollChanged(l, t, oldl, oldt);

		View view = (View) getChildAt(0);
		// Fires when the scroll offset plus the visible height reaches the child's height: with a
		// 2000px child and an 800px view, offset 1200 gives 2000 >= 2000. Each further scroll
		// change at the bottom fires it again.
		if( view != null && customScrollViewListener != null && t + getHeight() >= view.getHeight()){
			customScrollViewListener.OnScrollToBottom(this);
		}
	}
}
