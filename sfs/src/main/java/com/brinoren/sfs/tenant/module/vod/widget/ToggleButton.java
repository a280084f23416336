/*
 * Button that switches between two backgrounds, the one it was inflated with and a drawable from
 * the toggleStyle attributes, using its own selected flag. setSelected swaps the background only
 * when the flag actually changes, and toggle inverts the flag and returns the new value.
 */
package com.brinoren.sfs.tenant.module.vod.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.brinoren.sfs.tenant.R;

public class ToggleButton extends Button {

    /**
     * Own flag; the overridden setSelected never calls the View implementation, so getSelected
     * reads only this.
     */
    private boolean selected;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    
	@Override
	public void setSelected(boolean selected) {
		// Repeating the current value does nothing, so the background is not reset.
		if (this.selected != selected) {
			if (selected) {
				setBackgroundDrawable(selectedDrawable);
			} else {
				setBackgroundDrawable(normalDrawable);
			}
			this.selected = selected;
		}
	}

	public boolean getSelected() {
		return selected;
	}

	public boolean toggle() {
		setSelected(!selected);
		return selected;
	}

    // コンストラクター
    public ToggleButton(Context context) {
    	super(context);
        setDefaultProperties(context, null);
    }
    public ToggleButton(Context context, AttributeSet attrs) {
    	super(context, attrs);
        setDefaultProperties(context, attrs);
    }
    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
    	super(context, attrs, defStyleAttr);
        setDefaultProperties(context, attrs);
    }

    /**
     * set default properties
     * @param context
     * @param attrs
     */
    protected void setDefaultProperties(Context context, AttributeSet attrs) { 
    	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.toggleStyle);
    	
		// Read after super has applied the XML attributes, so this is the inflated background.
		normalDrawable = this.getBackground();
		selectedDrawable = ta.getDrawable(3);
        // Attribute index 2, default false, sets only the flag; backgrounds change on a later
        // setSelected that flips it.
        selected = ta.getBoolean(2, false);
        ta.recycle();
    }
}
