/*
 * Stands in for PhotoView of the unserved PhotoView 2 library: an image view that shows the whole
 * image centred (the app uses it as a view type and sets its image and visibility only).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
