/*
 * A Volley NetworkImageView that renders on a hardware layer and writes each image URL passed to
 * setImageUrl to the debug log before the normal network loading runs.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class MessageCardImageView extends NetworkImageView {
    private Context mContext;

    public MessageCardImageView(Context context) {
        super(context);
        mContext = context;
        // Both constructors set the hardware layer, so the view gets it however it is created.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public MessageCardImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        mContext = context;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        Log.d("setImageUrl", "image url " + url);
        super.setImageUrl(url, imageLoader);
    }
}
