package com.brinoren.sfs.tenant.module.fanfeed.customview.renewal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener each scroll position change (the post screen shows a
 * header copy once the real one has scrolled away).
 */
public class CustomNavigationScrollView extends ScrollView {

    public interface OnCustomNavigationScrollViewListener {
        void onScrollChanged(CustomNavigationScrollView naviScrollView, int x, int y, int oldx, int oldy);
    }

    private OnCustomNavigationScrollViewListener listener;

    public CustomNavigationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnCustomNavigationScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
