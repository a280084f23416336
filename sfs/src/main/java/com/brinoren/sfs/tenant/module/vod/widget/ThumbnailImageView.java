/*
 * Image view with no behaviour of its own beyond the ImageView it extends.
 */
package com.brinoren.sfs.tenant.module.vod.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThumbnailImageView extends ImageView {

    public ThumbnailImageView(Context context) {
        super(context);
        // Every constructor ends in setDefaultProperties, an empty hook a subclass can override;
        // the one-argument form passes null attrs.
        setDefaultProperties(context, null);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultProperties(context, attrs);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultProperties(context, attrs);
    }

    /**
     * set default properties
     *
     * @param context ctx
     * @param attrs   attrs
     */
    protected void setDefaultProperties(Context context, AttributeSet attrs) {
    }

}
