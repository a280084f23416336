/*
 * Supplies one PostAttachmentSelectTabPageFragment for each tab of a ViewPager, built from the
 * tab's type, the current membership number and a shared Volley ImageLoader, all given to setData.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop and
 * recreate every page. destroyItem also removes each fragment from the FragmentManager in its own
 * transaction. destroyAllItem walks every page and tears it down. setData has to run before the
 * pager asks for pages, because getItem reads tabDataList.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.PostAttachmentSelectTabPageFragment;

import java.util.List;

public class PostAttachmentSelectTabPagerAdapter extends FragmentPagerAdapter{

	/**
	 * Page count. setData sets it from the list size, but setCount can override it separately from
	 * tabDataList.
	 */
	private int num          = 0;
	private FragmentManager manager = null;

	private List<MyPageTabData> tabDataList;
	private ImageLoader         imageLoader;

	private int currentMembershipNumber;
	
	public PostAttachmentSelectTabPagerAdapter(FragmentManager fm){
		super(fm);
		this.manager = fm;
	}

	public void setData(List<MyPageTabData> dataList, int current, ImageLoader imageLoader){
		this.tabDataList = dataList;
		this.num = dataList.size();
		this.currentMembershipNumber = current;
		this.imageLoader = imageLoader;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		try {
			// Any failure here, such as an index past tabDataList, is printed and a null fragment
			// is returned.
			fragment = PostAttachmentSelectTabPageFragment.createInstance(this.tabDataList.get(index).getType(), this.currentMembershipNumber, imageLoader);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return this.num;
	}

	@Override
	public int getItemPosition(Object object) { return POSITION_NONE; }

	public void setCount(int count){
		 this.num = count;
	}
		
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
	        super.destroyItem(container, position, object);
	        // Commits the pager's pending transaction before a separate transaction removes the
	        // fragment from the manager.
	        finishUpdate(container);
	         
	        if (position <= getCount()) {
	            FragmentTransaction trans = manager.beginTransaction();
	            trans.remove((Fragment) object);
	            trans.commit();
	        }
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public void destroyAllItem(ViewPager viewPager) {
		int length = getCount();
	    for (int index = 0; index < length; index++) {
			try {
				// instantiateItem returns the page already attached for that index or creates one,
				// so every index up to getCount is destroyed.
				Object item = instantiateItem(viewPager, index);
				if (item != null) {
					destroyItem(viewPager, index, item);
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
}
