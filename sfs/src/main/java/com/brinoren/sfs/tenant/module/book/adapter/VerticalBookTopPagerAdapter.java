/*
 * Supplies one HorizontalBookTopPagerFragment page for each book series and appends the series
 * from every list response passed to add. Each page it creates gets this adapter as its
 * SwapPagerListener and is remembered by position. This lets selectPage reach the page later and
 * lets horizontal position changes pass on to the listener set with setListener. Vertical position
 * changes reported to the adapter are ignored.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.tenant.module.book.SwapPagerListener;
import com.brinoren.sfs.tenant.module.book.fragment.HorizontalBookTopPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalBookTopPagerAdapter extends FragmentStatePagerAdapter implements SwapPagerListener {
    private List<BookSeriesListResponseBean.DataAttr.BookInfo> mItems = new ArrayList<>();
    private SwapPagerListener swapPagerListener;
    /**
     * Last fragment created for each position; getItem overwrites the entry whenever a page is
     * rebuilt.
     */
    private Map<Integer, Fragment> itemMap = new HashMap<>();
    private int mTotalCount;

    public VerticalBookTopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        HorizontalBookTopPagerFragment f = HorizontalBookTopPagerFragment.newInstance(mItems.get(position), position);
        f.setListener(this);
        itemMap.put(position, f);
        return f;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public void add(BookSeriesListResponseBean data) {
        // Each response overwrites the total while its series are appended, so getTotalCount
        // reflects the latest response.
        mTotalCount = data.getData().getTotal_count();
        mItems.addAll(Arrays.asList(data.getData().getBook_info()));

        notifyDataSetChanged();
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    @Override
    public void onChangeVerticalPosition(int verticalPosition, int horizontalPosition) {

    }

    @Override
    public void onChangeHorizontalPosition(int verticalPosition, int horizontalPosition) {
        // Forwarding is skipped until setListener has been called.
        if (swapPagerListener != null) {
            swapPagerListener.onChangeHorizontalPosition(verticalPosition, horizontalPosition);
        }
    }

    public void setListener(SwapPagerListener listener) {
        swapPagerListener = listener;
    }

    public void selectPage(int position) {
        // Positions whose page was never created are ignored.
        Fragment fragment = itemMap.get(position);
        if (fragment != null) {
            HorizontalBookTopPagerFragment f = (HorizontalBookTopPagerFragment) fragment;
            f.selectPage();
        }
    }
}
