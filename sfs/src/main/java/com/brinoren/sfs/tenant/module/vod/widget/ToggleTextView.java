/*
 * TextView used as a toggle whose text color follows three inputs: the selected flag, whether it
 * is enabled, and whether a touch is in progress. Colors come from the toggleStyle attributes,
 * fall back to the class constants, and can be replaced through the setters. setSelected also
 * switches between a white and a light-gray background. onTouchEvent tints the text while pressed,
 * clicks on release when enabled, then restores the color that matches the current state.
 */
package com.brinoren.sfs.tenant.module.vod.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

public class ToggleTextView extends TextView {
    private static final int DISABLE_COLOR = Color.DKGRAY;
    /**
     * NORMAL_COLOR and SELECTED_COLOR are both opaque black, so with default attributes a selected
     * item differs only in background.
     */
    private static final int NORMAL_COLOR = Color.argb(0xFF, 0, 0, 0);
    private static final int SELECTED_COLOR = Color.argb(0xFF, 0, 0, 0);
	private static final int ACTIVE_COLOR = Color.argb(0xFF, 0xf4, 0xc4, 0x3a);

	/**
	 * Used by setSelected: white when selected, light gray when not.
	 */
	private static final int ACTIVE_BACKGROUND_COLOR = Color.argb(0xFF, 0xff, 0xff, 0xff);
	private static final int DISABLE_BACKGROUND_COLOR = Color.argb(0xFF, 0xd0, 0xd0, 0xd0);

    private boolean selected;
	private int normalColor;
	private int activeColor;
	private int selectedColor;
    private int selectedBackgroundColor;
    
    public int getNormalColor() {
		return normalColor;
	}
	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}
	public int getActiveColor() {
		return activeColor;
	}
	public void setActiveColor(int activeColor) {
		this.activeColor = activeColor;
	}
	public int getSelectedColor() {
		return selectedColor;
	}
	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	@Override
	public void setSelected(boolean selected) {
		// Only a real change of state recolors text and background; repeating the current value is
		// a no-op.
		if (this.selected != selected) {
			if (selected) {
				setTextColor(selectedColor);
                setBackgroundColor(ACTIVE_BACKGROUND_COLOR);
			} else {
				setTextColor(normalColor);
                setBackgroundColor(DISABLE_BACKGROUND_COLOR);
			}
			this.selected = selected;
		}
	}

	public boolean getSelected() {
		return selected;
	}
	public int getSelectedBackgroundColor() {
		return selectedBackgroundColor;
	}
	public void setSelectedBackgroundColor(int selectedBackgroundColor) {
		this.selectedBackgroundColor = selectedBackgroundColor;
	}
	public boolean toggle() {
		setSelected(!selected);
		return selected;
	}

    // コンストラクター
    public ToggleTextView(Context context) {
    	super(context);
        setDefaultProperties(context, null);
    }
    public ToggleTextView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        setDefaultProperties(context, attrs);
    }
    public ToggleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    	super(context, attrs, defStyleAttr);
        setDefaultProperties(context, attrs);
    }


    /**
     * set default properties
     * @param context ctx
     * @param attrs attrs
     */
    protected void setDefaultProperties(Context context, AttributeSet attrs) {
    	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.toggleStyle);
    	
        selected = ta.getBoolean(2, false);
		// Attribute indices 1, 0 and 4 give the normal, active and selected colors; each missing
		// one falls back to its constant.
		normalColor = ta.getInt(1, NORMAL_COLOR);
		activeColor = ta.getInt(0, ACTIVE_COLOR);
		selectedColor = ta.getInt(4, SELECTED_COLOR);

        if (this.selected) {
			this.setTextColor(selectedColor);
        } else {
			this.setTextColor(normalColor);
		}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true consumes every event, so the view receives the rest of the gesture and
        // clicks come only from performClick here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // タッチ時のイベント
                if (isEnabled()) {
                	this.setTextColor(activeColor);
                } else {
                	this.setTextColor(DISABLE_COLOR);
                }
                break;
            // No break here: after the click, control falls into ACTION_OUTSIDE so a release and
            // an outside touch both restore the state color.
            case MotionEvent.ACTION_UP:
                // リリース時のイベント
	        	if (isEnabled()) {
	        		performClick();
	        	}
                // 以下は共通イベント部分
            case MotionEvent.ACTION_OUTSIDE:
            	// A disabled view always shows DISABLE_COLOR, whatever the selected flag.
            	if (selected && isEnabled()) {
                    this.setTextColor(selectedColor);
                } else if (isEnabled()) {
                	this.setTextColor(normalColor);

                } else {
                	this.setTextColor(DISABLE_COLOR);
                }
                break;
        }
        return true;
    }
	
    /**
     * Recomputes the text color because enabling changes which color applies; the background is
     * left as it was.
     */
    @Override public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
        if (enabled) {
            if (selected) {
    			this.setTextColor(selectedColor);
            } else {
    			this.setTextColor(normalColor);

            }
		} else {
			this.setTextColor(DISABLE_COLOR);
		}
	} 
}
