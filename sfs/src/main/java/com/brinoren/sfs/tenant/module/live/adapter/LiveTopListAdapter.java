/*
 * Shows live entries as list rows with a thumbnail, title and delivery status text, and for user
 * member level 0 an arrow icon whose visibility follows the entry's viewing type. setData replaces
 * the entry array and addData builds a new array with new entries after the old ones; both parse
 * the current time string into dispTime and pass the more flag to setExistNextData. getCountInner,
 * getItemInner and getViewInner read that array. One constructor builds its own ImageLoader over
 * the given RequestQueue with a NoImageCache, the other reuses a given loader.
 */
package com.brinoren.sfs.tenant.module.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class LiveTopListAdapter extends ModuleBaseAdapter {

	/**
	 * Used only by the ImageLoader that the RequestQueue constructor builds.
	 */
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private Resources res;
	private live[] liveInfoList;
	private SimpleDateFormat sdf;
	/**
	 * Results of checkStatus; ERROR means one of the two dates failed to parse.
	 */
	private static int ONTIME = 0;
	private static int AFTER = 1;
	private static int BEFORE = -1;
	private static int ERROR = -2;
	/**
	 * Set by updateDisplayTime; keeps its previous value, null at first, when parsing fails.
	 */
	private Date dispTime;
	private int userMemberLevel;
	private Context context;

	public LiveTopListAdapter(Context context, RequestQueue requestQueue) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.res = context.getResources();
		liveInfoList = new live[0];
		// The pattern is year/month/day hour:minute and is shared by updateDisplayTime and
		// checkStatus.
		sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		this.requestQueue = requestQueue;
		imageLoader = new ImageLoader(this.requestQueue, imageCache);
	}

	public LiveTopListAdapter(Context context, ImageLoader imageLoader) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.res = context.getResources();
		liveInfoList = new live[0];
		sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCountInner() {
		return liveInfoList.length;
	}

	@Override
	public Object getItemInner(int position) {
		return liveInfoList[position];
	}

	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {

		View result = convertView;
		try {
			live liveInfo = liveInfoList[position];

			// A recycled row is reused as is; a new one is inflated only when none is offered.
			if (result == null) {
				result = this.inflater.inflate(R.layout.list_row_module_live_top_list, parent, false);
			}

			//Imageview

			NetworkImageView net_thumbnail_imgview = result.findViewById(R.id.live_top_list_thumbnail_imageview);
			//有効な値が入っていたら画像セット

			String url = liveInfo.getThumbnail_url();
			// Passing null for a missing URL clears any image a recycled row still shows.
			if (url != null && url.length() != 0) {
				net_thumbnail_imgview.setImageUrl(url, imageLoader);
			} else {
				net_thumbnail_imgview.setImageUrl(null, imageLoader);
			}

			//コンテンツタイトル
			TextView header_titleTextview = result.findViewById(R.id.live_top_list_title_text);
			String title = liveInfo.getTitle();
			header_titleTextview.setText(title);

			//配信スケジュール
			TextView header_deliveryScheduleTextview = result.findViewById(R.id.live_top_list_schedule_text);
			// The status text is shown unless it is null or contains "3000/1/1", in which case the
			// label is emptied.
			if(liveInfo.getDelivery_status_text() != null && liveInfo.getDelivery_status_text().indexOf("3000/1/1") == -1){
				header_deliveryScheduleTextview.setText(liveInfo.getDelivery_status_text());
			}else{
				header_deliveryScheduleTextview.setText("");
			}
			Timber.d("liveInfo.getDelivery_status_text():"+liveInfo.getDelivery_status_text());
			// Only level 0 touches the arrow icon: a viewing type of -1 counts as 0, 0 shows the
			// icon and any other value hides it. At other levels the icon keeps whatever state the
			// row already had.
			if(userMemberLevel == 0) {
				int viewingType = 0;
				if(liveInfo.getViewing_type() != -1){
					viewingType = liveInfo.getViewing_type();
				}
				ImageView fik_ic = (ImageView)result.findViewById(R.id.live_top_menu_item_next);
				if (viewingType != 0) {
					fik_ic.setVisibility(View.INVISIBLE);
				}else{
					fik_ic.setVisibility(View.VISIBLE);
				}

			}

		} catch (Exception ex) {
			// Any exception while binding is logged and the row is returned as far as it was
			// filled.
			ex.printStackTrace();
			BLog.e(getClass().getName(), ex);
		}
		return result;
	}
	public void setData(live[] liveInfoList, String currentDateTime, boolean more) {
		this.liveInfoList = liveInfoList;
		updateDisplayTime(currentDateTime);
		setExistNextData(more);
	}
	public void addData(live[] liveInfoList, String currentDateTime, boolean more) {
		List<live> liveList = new ArrayList<>();
		// Old entries come first, then the new ones; the new array must be non-null because its
		// length is read.
		if(this.liveInfoList.length > 0){
			liveList.addAll(Arrays.asList(this.liveInfoList));
		}
		if(liveInfoList.length > 0){
			liveList.addAll(Arrays.asList(liveInfoList));
		}
		this.liveInfoList = liveList.toArray(new live[0]);
		updateDisplayTime(currentDateTime);
		setExistNextData(more);
	}
	private int checkStatus(live liveInfo) {
		try {
			Date startDate = sdf.parse(liveInfo.getDelivery_start_date());
			Date endDate = sdf.parse(liveInfo.getDelivery_end_date());
			int startResult = startDate.compareTo(dispTime);
			int endResult = dispTime.compareTo(endDate);

			// Start after dispTime gives BEFORE, otherwise dispTime after end gives AFTER, so both
			// endpoints count as ONTIME. dispTime must already be set, since it takes part in both
			// comparisons.
			if (startResult > 0) {
				return BEFORE;
			}
			else if (endResult > 0) {
				return AFTER;
			}
			else {
				return ONTIME;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return ERROR;
		}
	}

	public void setUserMemberLebel(int level) {
		if (this.userMemberLevel != level) {
			// The new level applies to rows bound after this call.
			this.userMemberLevel = level;
		}
	}

	private void updateDisplayTime(String currentTime) {
		try {
			dispTime = sdf.parse(currentTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
