/*
 * Supplies the feed tab pages. Each tab type is mapped to a MyPageIineTabPageFeedFragment built
 * with a fixed number, the image loader and the member number. As in the other tab pagers here,
 * every page is reported as changed on a refresh and destroyed pages are removed from the fragment
 * manager; destroyAllItem does this for all pages.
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

import java.util.List;

/** マイページ いいねフィードのTabPagerアダプタ */
public class MyPageFeedTabPagerAdapter extends FragmentPagerAdapter {
	private List<MyPageTabData> tabDataList;
	private int	num	= 0;	//ページ数
	private FragmentManager	manager;
	private ImageLoader imageLoader;
	private int	membershipNumber	= 0;	//会員アカウントID
	
	public MyPageFeedTabPagerAdapter(FragmentManager fm) {
		super(fm);
		this.manager	= fm;
	}
	
	public void setData( List <MyPageTabData> tabDataList , ImageLoader imageLoader, Integer membershipNumber ) {
		this.tabDataList = tabDataList;
		this.num = tabDataList.size();
	    this.imageLoader = imageLoader;
		this.membershipNumber = membershipNumber;
	}
	
	@Override
	public Fragment getItem(int position) {
		try {
			// 処理分岐
			int contentsType = tabDataList.get(position).getType();
			// Tab type 4 builds the fragment with 2 and type 15 builds it with 3. Any other type,
			// or a position past the end of the list, reaches the null return.
			switch (contentsType) {
				case 4:
					return MyPageIineTabPageFeedFragment.createInstance(2, imageLoader, membershipNumber);
				case 15:
					return MyPageIineTabPageFeedFragment.createInstance(3,imageLoader,membershipNumber);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public int getCount() {
		return num;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells ViewPager to destroy and recreate every page when
		// notifyDataSetChanged is called.
		return POSITION_NONE;
	}

	public void setCount(int num){
		this.num = num;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try{
			super.destroyItem(container,position,object);
			this.finishUpdate(container);

			if (position <= getCount()) {
				FragmentTransaction trans = manager.beginTransaction();
				trans.remove((Fragment) object);
				// commit only schedules the removal, so the fragment may still be in the manager
				// when this method returns, unlike the commitNow used by the sibling pagers.
				trans.commit();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	// Fragmentキャッシュ破棄
	public void destroyAllItem(ViewPager viewPager){
		for (int position=0; position < getCount(); position++) {
			try {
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
