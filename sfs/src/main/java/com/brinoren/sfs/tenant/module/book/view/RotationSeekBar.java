/*
 * AppCompat seek bar whose constructors all chain to the three-argument form; BookSeekBarView
 * rotates it by 180 degrees for right-bound books.
 */
package com.brinoren.sfs.tenant.module.book.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class RotationSeekBar extends AppCompatSeekBar {

    public RotationSeekBar(Context context) {
        this(context, null);
    }

    public RotationSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
