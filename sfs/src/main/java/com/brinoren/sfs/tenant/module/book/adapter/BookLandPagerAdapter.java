/*
 * Shows book pages two per screen in a ViewPager, each screen a BookContentsLandFragment holding a
 * left and a right image URL. The page array is reversed on construction so index 0 holds the last
 * page, and getItem maps each pager position to a pair of indexes in that array. Every page is
 * reported as changed, and destroyAllItem tears all of them down through the fragment manager.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean.DataAttr.BookResInfo;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookContentsLandFragment;
import com.brinoren.sfs.tenant.module.book.fragment.renewal.BookPlayerFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BookLandPagerAdapter extends FragmentStatePagerAdapter {
	FragmentManager mFm;
	BookResInfo[] mBookRevInfo;
	BookPlayerActivity listener;
	private boolean isBindingRight = true;

	/**
	 * コンテストラクタ
	 *
	 * @param fm FragmentManager
	 */
	public BookLandPagerAdapter(FragmentManager fm, BookResInfo[] bookInfo, BookPlayerActivity _listener, boolean rightBinding) {
		super(fm);
		this.mFm = fm;
		if (rightBinding) {
			// Arrays.asList is backed by bookInfo, so reversing the list reverses the caller's
			// array too; toArray then copies it.
			List<BookResInfo> revList = Arrays.asList(bookInfo);
			Collections.reverse(revList);
			this.mBookRevInfo = revList.toArray(new BookResInfo[0]);
		}else {
			this.mBookRevInfo = bookInfo;
		}

		this.listener = _listener;
	}

	public BookLandPagerAdapter(FragmentManager fragmentManager, BookResInfo[] bookInfo, BookPlayerFragment _listener) {
		super(fragmentManager);
		List<BookResInfo> revList = Arrays.asList(bookInfo);
		Collections.reverse(revList);
		this.mBookRevInfo = revList.toArray(new BookResInfo[0]);
	}

	@Override
	public Fragment getItem(int position) {

		int right;
		// With an odd page count the first screen holds one page. For 5 pages, position 0 gives
		// right 0 and left -1, and position 1 gives right 2 and left 1. For 4 pages, position 0
		// gives right 1 and left 0.
		if (isOdd()){
			right = (position + 1) * 2 - 2;
		}else {
			right = (position + 1) * 2 - 1;
		}
		int left = right - 1;
		if (!isBindingRight) {
			left = right;
			right = (right - 1);
		}

		String imageUrlright = mBookRevInfo[right].getBook_res_image_url();
		String imageUrlLeft = null;
		// A left index outside the array leaves the left image null.
		if (left >= 0 && (left < mBookRevInfo.length)) {
			imageUrlLeft = mBookRevInfo[left].getBook_res_image_url();
		}
		return BookContentsLandFragment.newInstance(imageUrlLeft, imageUrlright, position, listener);
	}

	@Override
	public int getCount() {
		// Half the page count rounded up, e.g. 5 pages make 3 screens.
		return (int) Math.ceil((mBookRevInfo.length / (double) 2));
	}

	private boolean isOdd(){
		return mBookRevInfo.length % 2  == 1;
	}

	public void destroyAllItem(ViewPager pager) {
		int size = getCount();
		for (int i = 0; i < size; i++) {
			try {
				Object page = instantiateItem(pager, i);
				if (page != null) {
					destroyItem(pager, i, page);
				}
			} catch (Exception e) {
				// Each page's failure is logged so the loop still reaches the rest.
				Timber.e(e, "");
			}
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			super.destroyItem(container, position, object);
			finishUpdate(container);
			if (position <= getCount()) {
				FragmentTransaction trans = mFm.beginTransaction();
				trans.remove((Fragment) object);
				trans.commit();
			}
		} catch (Exception e) {
			Timber.e(e, "");
		}
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
