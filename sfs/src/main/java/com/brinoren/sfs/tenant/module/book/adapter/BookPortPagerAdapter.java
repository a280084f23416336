/*
 * Shows book pages one per screen in a ViewPager, each a BookContentsFragment built from one image
 * URL. For right binding the array is reversed so the pager starts from the last page, and getItem
 * turns the position back into the page's original index. Every page is reported as changed, and
 * destroyAllItem tears all of them down through the fragment manager.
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
import com.brinoren.sfs.tenant.module.book.fragment.BookContentsFragment;
import com.brinoren.sfs.tenant.module.book.fragment.renewal.BookPlayerFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BookPortPagerAdapter extends FragmentStatePagerAdapter {

	FragmentManager mFm;
	BookResInfo[] mBookInfo;
	BookPlayerActivity listener;
	private boolean isBindingRight = true;

	/**
	 * コンテストラクタ
	 *
	 * @param fm FragmentManager
	 */

	public BookPortPagerAdapter(FragmentManager fm, BookResInfo[] bookInfo, BookPlayerActivity _listener, boolean isBindingRight) {
		super(fm);
		this.mFm = fm;
		if (isBindingRight) {
			// Reversing the list from Arrays.asList also reverses the caller's array in place;
			// toArray then copies it.
			List<BookResInfo> revList = Arrays.asList(bookInfo);
			Collections.reverse(revList);
			this.mBookInfo = revList.toArray(new BookResInfo[0]);
		}else {
			this.mBookInfo = bookInfo;
		}

		this.listener = _listener;
		this.isBindingRight = isBindingRight;
	}

	public BookPortPagerAdapter(FragmentManager fragmentManager, BookResInfo[] bookInfo, BookPlayerFragment _listener) {
		super(fragmentManager);
		this.mBookInfo = bookInfo;
	}

	@Override
	public Fragment getItem(int position) {
		// With right binding and 10 pages, position 0 shows reversed index 0, which is original
		// page 9, and passes 10 - 1 - 0 = 9.
		return BookContentsFragment.newInstance(mBookInfo[position].getBook_res_image_url(), isBindingRight ? (mBookInfo.length - 1 - position) : position, listener);
	}

	@Override
	public int getCount() {
		return mBookInfo.length;
	}

	public void destroyAllItem(ViewPager pager) {
		int size = getCount();
		for (int i = 0; i < size; i++) {
			try {
				// instantiateItem returns the existing page or creates it, so each one can be
				// destroyed; a failure is logged and the loop goes on.
				Object page = instantiateItem(pager, i);
				if (page != null) {
					destroyItem(pager, i, page);
				}
			} catch (Exception e) {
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
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
		return POSITION_NONE;
	}
}
