/*
 * Builds a collection page fragment for each tab of a ViewPager, passing the tab's type along with
 * the shared image loader and member number. getItemPosition makes every page count as changed on
 * a refresh. destroyItem removes a fragment from the manager outright instead of leaving it
 * detached, so destroyAllItem can clear the cached pages before new tab data is shown.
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
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageCollectionTabPageFragment;

import java.util.List;

// アダプタ
public class MyPageCollectionTabPagerAdapter extends FragmentPagerAdapter {
	private List<MyPageTabData> tabDataList;
	/**
	 * Page count, set from the tab list size in setData and overridable through setCount.
	 */
	private int num = 0;
	private FragmentManager manager;
	private ImageLoader imageLoader;
	private int	membershipNumber	= 0;	//会員アカウントID
	
	public MyPageCollectionTabPagerAdapter(FragmentManager fm) {
		super(fm);
		this.manager	= fm;
	}
	
	public void setData( List <MyPageTabData> tabDataList , ImageLoader imageLoader, Integer membershipNumber ) {
		this.tabDataList = tabDataList;
		this.num = tabDataList.size();
		this.imageLoader = imageLoader;
		// The Integer is unboxed, so a null membershipNumber throws NullPointerException.
		this.membershipNumber = membershipNumber;
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		try {
			 fragment = MyPageCollectionTabPageFragment.createInstance(tabDataList.get(position).getType(),imageLoader,membershipNumber);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return num;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void setCount(int num){
		this.num = num;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try{
			super.destroyItem(container,position,object);
			// finishUpdate commits the detach queued by the superclass before the fragment is
			// removed in a separate transaction.
			this.finishUpdate(container);

			if (position <= getCount()) {
				FragmentTransaction trans = manager.beginTransaction();
				trans.remove((Fragment) object);
				trans.commitNow();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	// Fragmentキャッシュ破棄
	public void destroyAllItem(ViewPager viewPager){
		for (int position=0; position < getCount(); position++) {
			try {
				// instantiateItem returns the fragment already in the manager for this position,
				// or builds one through getItem; either way it is then destroyed.
				Object object = instantiateItem(viewPager,position);
				if ( object != null ) {
					destroyItem(viewPager,position,object);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
