/*
 * Supplies ViewPager pages as SpecialViewFragment instances, one per special_info entry passed to
 * setData. Because getItemPosition returns POSITION_NONE, every page is rebuilt after
 * notifyDataSetChanged. destroyItem removes the fragment from the FragmentManager rather than only
 * detaching it.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.tenant.module.renewal.contents.fragment.SpecialViewFragment;

/**
 * スペシャル画像表示のためのアダプタ
 */
public class ContentsSpecialPagerAdapter extends FragmentPagerAdapter {

    private int num = 0;
    private special_info[] specialInfoArray;
    private ImageLoader imageLoader;
    private FragmentManager manager;

    public ContentsSpecialPagerAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }

    /**
     * Must run before the pager asks for pages; it also resets the count to the array length.
     */
    public void setData(special_info[] array, ImageLoader loader) {
        specialInfoArray = array;
        num = array.length;
        imageLoader = loader;
    }

    @Override
    public Fragment getItem(int position) {
        SpecialViewFragment fragment = null;
        try {
            fragment = SpecialViewFragment.createInstance(specialInfoArray[position], imageLoader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return num;
    }

    public void setCount(int count) {
        num = count;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);

            // いったん確定する
            this.finishUpdate(container);

            // After the superclass detaches the fragment and finishUpdate commits that, a separate
            // transaction removes it outright and is committed synchronously with commitNow.
            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyAllItem(ViewPager vp) {
        for (int i = 0; i < this.getCount(); i++) {
            try {
                // instantiateItem returns the fragment the FragmentManager already holds for this
                // position, or creates one through getItem, so each position below getCount is
                // torn down.
                Object obj = this.instantiateItem(vp, i);
                if (obj != null) {
                    this.destroyItem(vp, i, obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
