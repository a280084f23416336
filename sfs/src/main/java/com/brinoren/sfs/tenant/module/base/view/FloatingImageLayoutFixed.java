/*
 * Finds a child ImageView tagged "image" when attached, makes itself that image's touch listener
 * and passes on any click listener stored earlier. Its onTouch returns false for every event, so
 * touches go on to the image's own handling, taps reach the click listener and the image is never
 * moved. The action bar and Activity helpers follow the same logic as in FloatingImageLayout.
 */
package com.brinoren.sfs.tenant.module.base.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import timber.log.Timber;

public class FloatingImageLayoutFixed extends FrameLayout implements View.OnTouchListener {

    private int offsetX = 0;
    private int offsetY = 0;
    private float initialPointX = 0;
    private float initialPointY = 0;
    private ImageView floatingImage;
    private boolean isDragged = false;
    private Point displaySizePoint = new Point();
    private OnClickListener floatingImageOnClickListener;

    public FloatingImageLayoutFixed(Context context) {
        super(context);
        init(context);
    }

    public FloatingImageLayoutFixed(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingImageLayoutFixed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#setOnClickListener(android.view.View.OnClickListener)
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Held until onAttachedToWindow, the only place it is given to the image, so it must be
        // set before attachment.
        this.floatingImageOnClickListener = listener;
    }

    public int getImageViewId() {
        // floatingImage is null before attachment, so this throws if called earlier.
        return floatingImage.getId();
    }

    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matches by tag, not by id; without a child tagged "image" the next line throws a
        // NullPointerException.
        floatingImage = (ImageView) findViewWithTag("image");
        floatingImage.setOnTouchListener(this);
        if (floatingImageOnClickListener != null) {
            floatingImage.setOnClickListener(floatingImageOnClickListener);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow");
        super.onDetachedFromWindow();
        setOnTouchListener(null);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every event to the image's own onTouchEvent, which detects taps
        // and calls its click listener.
        return false;
    }

    /**
     * Returns 0 with no Activity or while the action bar is showing, otherwise the theme's
     * actionBarSize in pixels, or 0 if the attribute does not resolve.
     */
    private int getActionBarHeight() {
        int actionBarHeight = 0;
        Activity host = getActivity();
        if (host == null) {
            return actionBarHeight;
        }
        ActionBar actionBar = host.getActionBar();
        if (actionBar.isShowing()) {
            return actionBarHeight;
        }
        TypedValue typedValue = new TypedValue();
        if (host.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Walks the ContextWrapper chain to the first Activity; null if there is none.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    private void init(Context context) {
    }
}
