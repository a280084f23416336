/*
 * Supplies the follow tab pages: tab type 13 becomes a followed-tag list and type 14 a
 * followed-user list, both for the given member number. setData must run before the pager asks for
 * pages, because it sets both the list and the count. destroyItem drops fragments from the manager
 * entirely, and destroyAllItem does this for every page so that new tab data starts from fresh
 * fragments.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedHomeTagListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.List;

/** マイページ フォローのTabPagerアダプタ */
public class MyPageFollowTabPagerAdapter extends FragmentPagerAdapter {
	private List<MyPageTabData> tabDataList;
	private int	num	= 0;	//ページ数
	private FragmentManager	manager;	
	private int	membershipNumber	= 0;	//会員アカウントID
	
	public MyPageFollowTabPagerAdapter(FragmentManager fm) {
		super(fm);
		this.manager	= fm;
	}
	
	/**
	 * The count follows the list size here; setCount can change it later without touching the
	 * list.
	 */
	public void setData( List <MyPageTabData> tabDataList , Integer membershipNumber ) {
		this.tabDataList = tabDataList;
		this.num = tabDataList.size();
		this.membershipNumber = membershipNumber;
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		try {
			//処理分岐
			int contentsType = tabDataList.get(position).getType();
			// Tab type 13 lists the tags the member follows and type 14 the users the member
			// follows. The user tab is listed on one's own page only, so its presence tells the tag
			// list whether to show follow buttons. Any other type returns null.
			switch (contentsType) {
				case 13:
					fragment = FeedHomeTagListFragment.createInstance( FeedHomeTagListFragment.API_TYPE_FOLLOW_TAG_LIST, true, membershipNumber, MyPageTabData.getTabIndexByType(tabDataList, 14) >= 0 );
					break;
				case 14:
					fragment = FeedUserListFragment.createInstance( FeedUserListFragment.API_TYPE_FAVORITE_MEMBER_LIST, true, membershipNumber );
					break;
			}
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		// Null when the type matches neither case or when the lookup throws.
		return fragment;
	}
	
	@Override
	public int getCount() {
		return num;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is treated as gone on notifyDataSetChanged, so getItem rebuilds each one.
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
				// commitNow runs the removal before returning, so the next instantiateItem cannot
				// find the old fragment and calls getItem again.
				trans.commitNow();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	// Fragmentキャッシュ破棄
	public void destroyAllItem(ViewPager viewPager){
		// The loop runs up to getCount, so setCount decides how many pages are cleared.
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
