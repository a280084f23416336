/*
 * Image that the user can drag around its parent with one finger and that reports single taps.
 * Touches go through onTouch to a GestureDetector. onDown records the raw finger point, each
 * onScroll shifts the view by how far that point moved and lays it out at the new bounds, and
 * onSingleTapUp notifies the listener. The last bounds are kept in the mOld fields, so onLayout
 * can put the view back where it was dragged when the parent lays it out at its original position
 * again.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class DragImageView extends ImageView implements View.OnTouchListener, GestureDetector.OnGestureListener {

	public interface OnDragImageViewSingleTapListener {
		public abstract void onDragImageViewSingleTap();
	}
	
	private GestureDetector mGestureDetector;
	
	private boolean isFirst = true;
	/**
	 * First left edge the parent gave this view; a later layout at this same left is taken as the
	 * parent resetting the view.
	 */
	private int mFirstPosition;
	
	// ほんとはもっとスマートにLayoutParamsでやるんだろうけど...
	private int mOldLeft;
	private int mOldRight;
	private int mOldBottom;
	private int mOldTop;
	private int mOldX;
	private int mOldY;
	
	private OnDragImageViewSingleTapListener mListener;
	
	public DragImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public DragImageView(Context context) {
		super(context);
		
		init(context);
	}
	
	private void init(Context context) {
		mGestureDetector = new GestureDetector(context, this);
		
		setOnTouchListener(this);
	}
	
	public void setOnSingleTapListener(OnDragImageViewSingleTapListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onDown(MotionEvent motionEvent) {
		// Raw screen coordinates are used because coordinates relative to the view would shift as
		// the view itself moves.
		int x = (int) motionEvent.getRawX();
		int y = (int) motionEvent.getRawY();
		
		mOldX = x;
		mOldY = y;
		
		setOldPosition();
		
		// Returning true claims the gesture, so the detector keeps delivering scroll and tap
		// callbacks.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent motionEvent) {
	}

	@Override
	public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2,
			float distanceX, float distanceY) {
		int x = (int) motionEvent2.getRawX();
		int y = (int) motionEvent2.getRawY();
		
		// Delta since the previous event: if the finger moved from x 200 to 230, left grows by 30
		// and right follows from the unchanged width.
		int left   = getLeft()   + (x - mOldX);
		int top    = getTop()    + (y - mOldY);
		int right  = left       + getWidth();
		int bottom = top        + getHeight();

		mOldLeft   = left;
		mOldTop    = top;
		mOldRight  = right;
		mOldBottom = bottom;
		layout(left, top, right, bottom);
		
		mOldX = x;
		mOldY = y;
		
		setOldPosition();
		
		return true;
	}

	@Override
	public void onShowPress(MotionEvent motionEvent) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		if (mListener != null) {
			mListener.onDragImageViewSingleTap();
		}
		
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		
		// A hidden view lets touches pass through instead of starting a drag.
		if (getVisibility() != View.VISIBLE) {
			return false;
		}
		
		return mGestureDetector.onTouchEvent(motionEvent);
	}
	
	private void setOldPosition() {
		mOldLeft   = getLeft();
		mOldRight  = getRight();
		mOldBottom = getBottom();
		mOldTop    = getTop();
	}
	
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if (isFirst) {
			setOldPosition();
			
			isFirst = false;
			
			mFirstPosition = left;
		}
		
		// Example: first laid out at left 0, then dragged to left 120; a later layout at 0
		// restores the dragged bounds. A layout at any other left is kept as given.
		if (left == mFirstPosition) {
			setLeft(mOldLeft);
			setRight(mOldRight);
			setTop(mOldTop);
			setBottom(mOldBottom);
		}
	}
}
