/*
 * Supplies the pages of a fragment pager from a list of tab titles, picking each page's fragment
 * by comparing its title with localized string resources. setData stores the titles and rebuilds a
 * position-to-title map. setCount separately sets the page count the pager sees, so the caller
 * keeps it in step with the titles. getItem builds a timeline-style or tag-list fragment for a
 * matched title and passes a first-load flag that is true only for the first fragment actually
 * created. destroyAllItem walks every counted position and tears its fragment down.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedHomeTagListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class FanFeedHomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count reported to the pager; only setCount changes it, so it stays 0 until the caller
     * sets it.
     */
    private int num = 0;

    private List<String> titles = new ArrayList<String>();
    /**
     * True until getItem creates its first fragment, so only that first page is built with
     * firstLoad true.
     */
    private boolean firstLoad = true;

    private Context mContext = null;
    /**
     * Position-to-title map filled by setData; while null, getItem returns null for every
     * position.
     */
    private HashMap<Integer, String> tagMap = null;

    public FanFeedHomePagerAdapter(FragmentManager fm, Context context) {

        super(fm);
        mContext = context;
    }

    public void setData(List<String> titles) {

        this.titles = titles;

        // The existing map is cleared rather than replaced, so titles from an earlier call never
        // linger.
        if (tagMap == null) {
            tagMap = new HashMap<Integer, String>(0);
        } else {
            tagMap.clear();
        }

        // Example: titles ["A", "B"] give the map {0: "A", 1: "B"}.
        for (int i = 0; i < this.titles.size(); i++) {

            tagMap.put(i, titles.get(i));
        }
    }

    @Override
    public Fragment getItem(int position) {

        Fragment result = null;

        try {

            if (tagMap == null) {

                return null;
            }

            String title = tagMap.get(position);

            if (title == null) {

                return null;
            }

            // Titles match only if they equal the same string resources; a title that matches none
            // returns null and leaves firstLoad unchanged.
            if (title.equals(mContext.getString(R.string.title_fragment_home_tab_timeline))) {

                result = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_TIMELINE, firstLoad);
            } else if (title.equals(mContext.getString(R.string.title_fragment_home_tab_fanfeed_special_tag))) {

                result = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SPECIAL_TAG, firstLoad);
            } else if (title.equals(mContext.getString(R.string.title_fragment_home_tab_follow))) {

                result = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_FOLLOW_FEED, firstLoad);
            } else if (title.equals(mContext.getString(R.string.title_fragment_home_tab_taglist))) {

                result = FeedHomeTagListFragment.createInstance(FeedHomeTagListFragment.API_TYPE_FCT_TAG_LIST, firstLoad);
            } else {

                return null;
            }

            // Cleared only after a fragment was chosen, so a null return does not use up the
            // first-load page.
            firstLoad = false;

        } catch (Exception e) {

            // If createInstance throws, the error is logged and null is returned for this
            // position.
            Timber.e(e, "");
        }

        return result;
    }

    @Override
    public int getCount() {

        return num;
    }

    public void setCount(int num) {

        this.num = num;
    }

    public boolean getFirstLoadFlag() {

        return firstLoad;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Reads the list given to setData, not tagMap.
        return titles.get(position);
    }

    /**
     * For each counted position, instantiateItem returns the pager's fragment for it and
     * destroyItem removes it; a failure at one position is logged and the loop goes on.
     */
    public void destroyAllItem(ViewPager pager) {

        for (int i = 0; i < getCount(); i++) {

            try {

                Object obj = instantiateItem(pager, i);

                if (obj != null) {

                    destroyItem(pager, i, obj);
                }

            } catch (Exception e) {

                Timber.e(e, "");
            }
        }
    }
}
