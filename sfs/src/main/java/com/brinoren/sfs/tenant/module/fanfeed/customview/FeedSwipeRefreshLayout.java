/*
 * A SwipeRefreshLayout subclass that adds only the code and XML constructors and changes no
 * behavior.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * {@link SwipeRefreshLayout}の拡張版。
 */
public class FeedSwipeRefreshLayout extends SwipeRefreshLayout {

    public FeedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FeedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
