package com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image pager of the old detail screens: paging before the first image goes to the last and
 * past the last to the first.
 */
public class LoopNetworkImageViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LoopNetworkImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loop(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(loop(item));
    }

    private int loop(int item) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count == 0) {
            return item;
        }
        return (item % count + count) % count;
    }
}
