package com.brinoren.sfs.tenant.module.picspackage.widget.loopviewpager;

import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of a LoopViewPager, by real position (0 to getCount() - 1); the pager wraps them.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
