/*
 * Supplies the three pages of the music top screen: albums, playlists and downloads. getItem
 * builds a new fragment for a page index, and getPageTitle gives the matching tab label from
 * string resources. getCount fixes the total at three, so the pager only asks for indexes 0 to 2.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicDownloadFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistFragment;

public class MusicTopAdapter extends FragmentPagerAdapter {

	private Context mContext = null;

	public MusicTopAdapter( FragmentManager fm, Context context ) {
		super( fm );
		mContext = context;
	}

	@Override
	public Fragment getItem( int page ) {
		Fragment fragment;
		// Any index other than 0 or 1 falls through to the download page.
		if( page == 0 ) {
			fragment = new MusicAlbumFragment();
		} else if( page == 1 ) {
			fragment = new MusicPlaylistFragment();
		}else {
			fragment = new MusicDownloadFragment();
		}
		return fragment;
	}

	/**
	 * Returns the number of views available.
	 */
	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		if( position == 0 ) {
			// The 【 and 】 brackets are stripped from the music category name before it is used as
			// the tab title.
			return mContext.getResources().getString(R.string.contents_category_name_music).replace("【","").replace("】","");
		} else if( position == 1 ){
			return mContext.getResources().getString(R.string.music_contents_type_playlist);
		}else {
			return mContext.getResources().getString(R.string.music_contents_type_download);
		}
	}
}
