/*
 * Supplies the "iine" pages of a ViewPager, one fragment per tab descriptor. setData stores the
 * descriptor list, image loader and membership number, and sets the page count to the list size.
 * getItem maps each descriptor's type code to a fragment class. getItemPosition always returns
 * POSITION_NONE, so data changes recreate all pages, and destroyItem removes each detached
 * fragment from the manager at once. Until setData runs the list is null, so getItem returns null.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageIineTabPageFeedFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageIineTabPageFragment;

import java.util.List;

public class MyPageIineTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count. setCount can set it apart from the list size; positions past the list make
     * getItem return null.
     */
    private int num = 0;
    private FragmentManager manager;
    private List<MyPageTabData> tabDataList;
    private Integer membershipNumber;

    private ImageLoader imageLoader;

    public MyPageIineTabPagerAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }

    public void setData(List<MyPageTabData> tabDataList, ImageLoader imageLoader, Integer membershipNumber) {
        this.tabDataList = tabDataList;
        this.num = tabDataList.size();
        this.imageLoader = imageLoader;
        this.membershipNumber = membershipNumber;
    }

    @Override
    public Fragment getItem(int position) {
        try {

            MyPageTabData data = tabDataList.get(position);
            // Types 6, 7 and 8 share one fragment class, which receives the type. Type 4 maps to
            // the feed fragment with a fixed argument of 1. Every other type yields null.
            if (data.getType() == 6 || data.getType() == 7 ||  data.getType() == 8){
                return MyPageIineTabPageFragment.createInstance(data.getType(), imageLoader,membershipNumber);
            }
            // フィード
            else if (data.getType() == 4) {
                return MyPageIineTabPageFeedFragment.createInstance(1, imageLoader, membershipNumber);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return num;
    }

    public void setCount(int n) {
        num = n;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);
            // Executes the detach transaction from super.destroyItem before the separate removal
            // below.
            finishUpdate(container);

            // Pages above the current count are detached but not removed.
            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                // commitNow finishes the removal before destroyItem returns; any exception it
                // throws is caught below and only logged.
                trans.commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches or builds each page through instantiateItem and destroys it, logging per-page
     * failures and continuing.
     */
    public void destroyAllItem(ViewPager container) {
        for (int i = 0; i < getCount(); i++) {
            try {
                Object obj = instantiateItem(container, i);
                if (obj != null) {
                    destroyItem(container, i, obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone, so notifyDataSetChanged rebuilds all of them.
        return POSITION_NONE;
    }
}
