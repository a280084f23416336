/*
 * Supplies the history pages of a ViewPager, one fragment per tab descriptor. setData stores the
 * descriptor list, image loader and membership number, and sets the page count to the list size.
 * getItem then picks a fragment class from each descriptor's type code. getItemPosition always
 * returns POSITION_NONE, so every notifyDataSetChanged discards the existing pages, and
 * destroyItem also removes each detached fragment from the manager. Until setData runs the list is
 * null, so getItem catches the resulting exception and returns null.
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
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageHistoryTabPageFeedFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageHistoryTabPageFragment;

import java.util.List;

public class MyPageHistoryTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count. setCount can change it apart from the list size; a position past the list then
     * throws inside getItem, which catches it and returns null.
     */
    private int num = 0;
    private FragmentManager manager;
    private List<MyPageTabData> tabDataList;
    private Integer membershipNumber;

    private ImageLoader imageLoader;

    public MyPageHistoryTabPagerAdapter(FragmentManager fm) {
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
            // Types 6, 7, 8 and 17 share one fragment class, which receives the type itself. Type
            // 4 gets the feed fragment with a fixed argument of 1. Any other type falls through to
            // null.
            if (data.getType() == 6 || data.getType() == 7 ||  data.getType() == 8 || data.getType() == 17){
                return MyPageHistoryTabPageFragment.createInstance(data.getType(), imageLoader,membershipNumber);
            }
            // フィード
            else if (data.getType() == 4) {
                return MyPageHistoryTabPageFeedFragment.createInstance(1, imageLoader, membershipNumber);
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
            // Executes the transaction that super.destroyItem opened, before a second transaction
            // removes the fragment.
            finishUpdate(container);

            // Removal runs only while the position is at most the current count, so after setCount
            // lowers the count, higher pages are only detached.
            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                // commit schedules the removal instead of running it before this method returns.
                trans.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each index, instantiateItem returns the fragment the manager already holds for that
     * page, or builds one through getItem, and destroyItem then detaches and removes it. A failure
     * on one page is logged and the loop moves on; getCount is read again on every pass.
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
        // Reporting every page as gone makes the pager recreate all of them after each data
        // change.
        return POSITION_NONE;
    }
}
