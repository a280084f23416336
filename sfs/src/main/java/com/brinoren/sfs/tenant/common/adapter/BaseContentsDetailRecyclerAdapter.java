/*
 * Base RecyclerView adapter for content-detail screens. It defines integer codes for tap actions
 * and row view types, plus shared fields for image loading, click listening, context and playback
 * state. Its ViewHolder files the row's root view into one typed field, chosen by the view's id.
 * As written, the adapter reports zero items and creates no holders, so it shows nothing unless
 * these methods are overridden.
 */
package com.brinoren.sfs.tenant.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;

public class BaseContentsDetailRecyclerAdapter extends RecyclerView.Adapter<BaseContentsDetailRecyclerAdapter.ViewHolder> {

	/**
	 * Tap codes tell apart which control or action a tap came from. The values 0 through 24 are
	 * all distinct; 22 to 24 are declared further down.
	 */
	public static final int ON_TAP_COLLECTION_REGISTER = 0;
	public static final int ON_TAP_POST_REGISTER = 1;
	public static final int ON_TAP_ITEM_TAP = 2;
	public static final int ON_TAP_THUMBNAIL = 3;
	public static final int ON_TAP_CONTENTS_TITLE = 4;
	public static final int ON_TAP_COLLECTION_COUNT = 5;
	public static final int ON_TAP_POST_COUNT = 6;
	public static final int ON_TAP_SHARE = 7;
	public static final int ON_TAP_MUSIC_ALL_DOWNLOAD = 8;
	public static final int ON_TAP_SHOW_POPUP_MENU = 9;
	public static final int ON_TAP_SHOW_INFO = 10;
	public static final int ON_TAP_MINI_PLAYER_LAYOUT = 11;
	public static final int ON_TAP_MEMBER_REGISTER = 12;
	public static final int ON_TAP_USERINFO = 13;
	public static final int ON_TAP_SHUFFLEPLAY = 14;
	public static final int ON_TAP_EACHTIME_PACK = 15;
	public static final int ON_TAP_VOD_DOWNLOAD_START = 16;
	public static final int ON_TAP_VOD_DOWNLOAD_MENU_PAUSE = 17;
	public static final int ON_TAP_VOD_DOWNLOAD_MENU_RESUME = 18;
	public static final int ON_TAP_VOD_DOWNLOAD_MENU_CANCEL = 19;
	public static final int ON_TAP_VOD_DOWNLOAD_MENU_DELETE = 20;
	public static final int ON_TAP_VOD_DOWNLOAD_PLAY = 21;


	protected ImageLoader imageLoader;
	protected AdapterView.OnItemClickListener listener;
	protected Context mContext;
	/**
	 * Starts at -1, which lies outside every valid adapter position because positions begin at 0.
	 */
	public Integer playCurrentPos = -1;

	protected boolean isPlay = true;

	public static final int ON_TAP_VOD_DOWNLOAD_ALLSTART = 22;
	public static final int ON_TAP_VOD_DOWNLOAD_MENU_ALLCANCEL = 23;
	public static final int ON_TAP_VOD_DOWNLOAD_COMPLETE = 24;
	/**
	 * View-type codes reuse the values 0 to 6 that the tap codes also use, so a value is only
	 * meaningful within its own set.
	 */
	public static final int ITEM_VIEW_TYPE_HEADER = 0;
	public static final int ITEM_VIEW_TYPE_RECENT = 1;
	public static final int ITEM_VIEW_TYPE_EPISODE = 2;
	public static final int ITEM_VIEW_TYPE_TRACK = 3;
	public static final int ITEM_VIEW_TYPE_ITEM = 4;
	public static final int ITEM_VIEW_TYPE_MEMBER = 5;
	public static final int ITEM_VIEW_TYPE_EACHTIME_PACK = 6;

	/**
	 * Exactly one of the seven ViewGroup fields is set, matched on the root view's id; the other
	 * six stay null. Code reading a holder must check which field is non-null.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup header;
		public ViewGroup recent;
		public ViewGroup episodeHeader;
		public ViewGroup item;
		public ViewGroup track;
		public ViewGroup eachtime_pack;
		public ViewGroup member;
		/**
		 * Neither position nor row is set by the constructor, so both start as null.
		 */
		public Integer position;
		public Integer row;


		public ViewHolder(View itemView) {
			super(itemView);
			if(itemView.getId() == R.id.detail_header){
				header = (ViewGroup)itemView;
			}else if(itemView.getId() == R.id.detail_recent) {
				recent = (ViewGroup) itemView;
			}else if( itemView.getId() == R.id.detail_episode_header ){
				episodeHeader = (ViewGroup)itemView;
			} else if( itemView.getId() == R.id.detail_track ){
				track = (ViewGroup)itemView;
			} else if( itemView.getId() == R.id.eachtime_pack ){
				eachtime_pack = (ViewGroup)itemView;
			} else if( itemView.getId() == R.id.member_registration_row ){
				member = (ViewGroup)itemView;
			} else {
				item = (ViewGroup)itemView;
			}
		}

	}


	@Override
	public BaseContentsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(BaseContentsDetailRecyclerAdapter.ViewHolder holder, int position) {

	}

	@Override
	public int getItemCount() {
		// With zero items, RecyclerView never asks this base class to create or bind a holder, so
		// the null from onCreateViewHolder is never used.
		return 0;
	}
}
