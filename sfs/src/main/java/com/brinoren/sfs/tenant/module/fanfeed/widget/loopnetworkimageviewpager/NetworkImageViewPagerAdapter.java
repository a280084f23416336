package com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the adapters that fill a LoopNetworkImageViewPager with network images.
 */
public abstract class NetworkImageViewPagerAdapter extends PagerAdapter {
}
