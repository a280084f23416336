/*
 * Lets the user drag a child ImageView with the id floatingImage inside the bounds this layout had
 * at its last window focus change, and tells a listener whether the soft keyboard seems to be
 * shown. onAttachedToWindow finds the image, makes this layout its touch listener and passes on a
 * click listener stored earlier by setOnClickListener. onWindowFocusChanged records the limits
 * that onTouch checks on each move. onMeasure compares the height it is offered with the screen
 * height, less the status bar and the theme's action bar size, to decide whether the keyboard is
 * up.
 */
package com.brinoren.sfs.tenant.module.base.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import timber.log.Timber;

/**
 * This class describe api to move floating image layout.
 */
public class FloatingImageLayout extends FrameLayout implements View.OnTouchListener {

    /**
     * The interface On Soft Key Shown Listener.
     */
    public interface OnSoftKeyShownListener {
        /**
         * Key show.
         *
         * @param isShowing
         */
        void onSoftKeyShown(boolean isShowing);
    }

    /**
     * Called on every measure pass; while null, no keyboard reports are sent.
     */
    private OnSoftKeyShownListener listener;

    /**
     * Distance in pixels the image may shift between DOWN and UP and still count as not moved on
     * that axis.
     */
    private float WAS_MOVED_INTERVAL = 10;
    /**
     * Touch point inside the image at ACTION_DOWN, subtracted from raw screen coordinates so the
     * same point of the image stays under the finger.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Image position at ACTION_DOWN, compared with its position at ACTION_UP.
     */
    private float initialPointX = 0;
    private float initialPointY = 0;
    private ImageView floatingImage;
    /**
     * Drag limits, refreshed in onWindowFocusChanged; until then the MAX_VALUE defaults leave the
     * right and bottom sides unbounded.
     */
    private int minX = 0;
    private int minY = 0;
    private int maxX = Integer.MAX_VALUE;
    private int maxY = Integer.MAX_VALUE;
    /**
     * Set on DOWN and cleared on UP, so an UP with no DOWN before it returns false.
     */
    private boolean isDragged = false;
    private Point displaySizePoint = new Point();
    private OnClickListener floatingImageOnClickListener;

    public FloatingImageLayout(Context context) {
        super(context);
        init(context);
    }

    public FloatingImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#setOnClickListener(android.view.View.OnClickListener)
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Stores the listener instead of registering it on the layout; only onAttachedToWindow
        // hands it to the image, so a listener set after attachment is not applied.
        this.floatingImageOnClickListener = listener;
    }

    /**
     * Returns the image view id.
     *
     * @return the image view id
     */
    public int getImageViewId() {
        // floatingImage is null until onAttachedToWindow runs, so this throws if called earlier.
        return floatingImage.getId();
    }

    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout must contain an ImageView with this id, or the next line throws a
        // NullPointerException.
        floatingImage = (ImageView) findViewById(R.id.floatingImage);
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
        // Takes this layout's own edges as the drag limits, e.g. left 0, top 200, right 1080,
        // bottom 1800 keep the image between x 0 and 1080 and y 200 and 1800.
        minX = getLeft();
        minY = getTop();
        maxX = getRight();
        maxY = getBottom();
        Timber.d("onWindowFocusChanged: min: %dx%d, max: %dx%d", minX, minY, maxX, maxY);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean wasClicked = false;
        if (v == floatingImage) {
            int actionCode = event.getAction();
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN: // касание
                    isDragged = true;
                    // Remember where the image sits and where inside it the finger landed.
                    initialPointX = v.getX();
                    initialPointY = v.getY();
                    offsetX = (int) event.getX();
                    offsetY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE: // движение пальцем по экрану
                    // The new x is the raw finger x less the grab offset; y also subtracts one and
                    // a half image heights and adds the hidden action bar height, e.g. rawY 900,
                    // offsetY 20, height 100, bar 0 gives 900 - (20 + 100 + 50) = 730.
                    int newElementsPointX = (int) event.getRawX() - offsetX;
                    int newElementsPointY = (int) event.getRawY() - (offsetY + v.getHeight() + (v.getHeight() / 2))
                            + (getActionBarHeight());
                    Timber.d("onTouch: displaySizePoint: %dx%d, max: %dx%d",
                            newElementsPointX, newElementsPointY, maxX, maxY);
                    // The move is applied only if the whole image stays strictly inside the
                    // limits; otherwise the image stays put for this event, so a fast drag can
                    // stop short of an edge.
                    if ((v.getWidth() + newElementsPointX < maxX) &&
                            (v.getHeight() + newElementsPointY < maxY) &&
                            (newElementsPointX > minX) &&
                            (newElementsPointY > minY)) {
                        v.setX(newElementsPointX);
                        v.setY(newElementsPointY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // True if both axes moved 10 px or less. The next line inverts it, so the
                    // result is true when either axis moved more than 10 px after a DOWN.
                    wasClicked = (Math.abs(initialPointX - v.getX()) <= WAS_MOVED_INTERVAL) && (Math.abs(initialPointY - v.getY()) <= WAS_MOVED_INTERVAL);
                    wasClicked = isDragged && !wasClicked;
                    if (wasClicked) {
                        Timber.d("onTouch: clicked: %s", v);
                    }
                    isDragged = false;
                    break;
            }
        }
        // Used as the handled flag: true only on an UP after movement, which consumes the event so
        // the image's click listener does not fire; DOWN and MOVE return false and the image
        // handles them as usual.
        return wasClicked;
    }

    /**
     * Gets the action bar height.
     */
    private int getActionBarHeight() {
        // Returns 0 when no Activity or framework action bar is found, or the action bar is showing. The theme's
        // actionBarSize is used only when the bar is hidden.
        int actionBarHeight = 0;
        Activity host = getActivity();
        if (host == null) {
            return actionBarHeight;
        }
        ActionBar actionBar = host.getActionBar();
        if (actionBar == null || actionBar.isShowing()) {
            return actionBarHeight;
        }
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's actionBarSize and converts that dimension to pixels with the
        // current display metrics.
        if (host.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Gets the activity.
     */
    private Activity getActivity() {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around an Activity, until
        // an Activity is found; returns null when the chain ends without one.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Sets the listener.
     *
     * @param listener listener
     */
    public void setListener(OnSoftKeyShownListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops reports.
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Casts the context directly, unlike getActivity, so the layout must be built with an
        // Activity context or this throws ClassCastException.
        Activity activity = (Activity) FloatingImageLayout.this.getContext();

        int heightOfScreen = RenewalUtil.getDisplaySize(activity.getWindowManager(), activity).y;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Top of the visible window frame, taken as the status bar height.
        int barHeight = rect.top;
        int marginTopBottom = 0;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            marginTopBottom = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        // How much less height this layout is offered than the screen should leave it, e.g. screen
        // 1920, status bar 75, action bar 168 and an offer of 1677 give 0, while a keyboard
        // shrinking the offer to 900 gives 777.
        int heightDiff = heightOfScreen - barHeight - marginTopBottom - MeasureSpec.getSize(heightMeasureSpec);

        if (listener != null) {
            // Losing more than 100 px counts as the keyboard shown; since this runs on every
            // measure pass, the listener may get the same value many times.
            listener.onSoftKeyShown(heightDiff > 100);
        }
        // Measuring is left to FrameLayout; the keyboard check does not change the size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /*
     * 外部クラスなどからインスタンスを生成する場合に使う
     * 全てのConstructorは必ず最終的にこのConstructorを呼び出さないとダメ
     */
    private void init(Context context) {
    }
}
