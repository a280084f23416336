package com.brinoren.sfs.tenant.module.fanfeed.customview.renewal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The read/unread mark of a timeline row: red while the article is unread, grey once read.
 */
public class UnreadReadMarkView extends View {

    public UnreadReadMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE53935);
    }

    public void changeUnreadRead(boolean isRead) {
        setBackgroundColor(isRead ? 0xFFBDBDBD : 0xFFE53935);
    }
}
