/*
 * Shows each badge as one network-loaded image cell in a grid. setData swaps in the list, getCount
 * and getItem read it by index, and getView binds the badge URL to a cell, reusing a recycled cell
 * when the grid passes one.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.tenant.R;

import java.util.ArrayList;
import java.util.List;

/* バッジ一覧アダプタ */
public class MyPageBadgeGridAdapter extends BaseAdapter {

	/**
	 * Starts empty so getCount returns 0 before setData is called.
	 */
	private List <badge_info> badgeInfoList = new ArrayList<badge_info>();
	private Context					context;
	private ImageLoader				imageLoader;

	public MyPageBadgeGridAdapter(Context context, ImageLoader imageLoader) {
		this.context		= context;
		this.imageLoader	= imageLoader;
	}

	/* データセット */
	public void setData(List <badge_info> docomoVipPostInfoArrayList) {
		// Keeps the caller's list reference, so a null list makes the next getCount throw
		// NullPointerException.
		this.badgeInfoList = docomoVipPostInfoArrayList;
	}

	/** データ数 */
	@Override
	public int getCount() {
		return badgeInfoList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			NetworkImageView view = null;
			if ( convertView == null ) {
				LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
				// The inflated view is cast directly, so the row layout's root must itself be a
				// NetworkImageView.
				view = (NetworkImageView)inflater.inflate( R.layout.list_row_module_mypage_badge, parent, false );
			} else {
				view = (NetworkImageView)convertView;
			}
			// データセット
			badge_info badgeInfo = badgeInfoList.get(position);

			// サムネイル
			view.setDefaultImageResId( R.drawable.default_loading_image_background );
			view.setImageUrl( badgeInfo.getBadge_url(), imageLoader );
			return view;
		} catch ( Exception e ) {
			// On failure, such as a position past the end of the list, the recycled view is
			// returned unchanged, and it may be null.
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return badgeInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
