/*
 * Supplies one BookListContentFragment page for each episode of a single book series. Each page is
 * built from the shared series info and detail plus that page's episode entry. add replaces the
 * series info and detail, appends the episodes after any already held, and refreshes the pager;
 * the page count is the number of episodes held.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.tenant.module.book.fragment.BookListContentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HorizontalBookTopPagerAdapter extends FragmentStatePagerAdapter {
    private List<BookSeriesDetailResponseBean.BookEpisodeListInfo> mEpisodeListInfo = new ArrayList<>();
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mDetailInfo;
    private BookSeriesListResponseBean.DataAttr.BookInfo mBookInfo;

    public HorizontalBookTopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are created on demand by the state pager adapter; position must be below getCount.
        return BookListContentFragment.newInstance(mBookInfo, mDetailInfo, mEpisodeListInfo.get(position));
    }

    @Override
    public int getCount() {
        return mEpisodeListInfo.size();
    }

    public void add(BookSeriesListResponseBean.DataAttr.BookInfo bookInfo, BookSeriesDetailResponseBean.BookSeriesDetailInfo items, BookSeriesDetailResponseBean.BookEpisodeListInfo[] data) {
        this.mBookInfo = bookInfo;
        this.mDetailInfo = items;
        // data must be non-null. Episodes accumulate across calls, since nothing here removes
        // them.
        mEpisodeListInfo.addAll(Arrays.asList(data));
        notifyDataSetChanged();
    }
}
