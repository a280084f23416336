/*
 * Lists viewing history, one row per HistoryData, showing series title, episode title, a relative
 * watch time and a Volley-loaded thumbnail. The time is the gap from the entry's end date to now,
 * counted in the largest timeUnit entry it exceeds, with the suffix from a string array resource.
 * Tapping a row opens VodDetailCompatActivity with the album id, contents id and stop position.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.MessageCardImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager.HistoryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ViewingHistoryAdapter extends ArrayAdapter<HistoryData>{

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private RequestQueue mRequestQueue;
	private ImageCache mImageCache = new NoImageCache();
	/**
	 * Unit suffixes from resources, paired with timeUnit by index, since the loop in getView uses
	 * the same index for both.
	 */
	private String[] articleDateStrings;

	public ViewingHistoryAdapter(Context context, int textViewResourceId,
			List<HistoryData> objects, RequestQueue requestQueue) {

		super(context, textViewResourceId, objects);

        mContext = context;

		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mRequestQueue = requestQueue;

        articleDateStrings = mContext.getResources().getStringArray(R.array.mypage_article_date_strings);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		HistoryData historyData = getItem(position);

		// Recycled rows are reused as they are, and every field is set again below.
		if (null == convertView) {

			view = mLayoutInflater.inflate(R.layout.list_viewing_history_list, parent, false);
		}

		TextView viewingHistorySeriesTitle = (TextView) view.findViewById(R.id.viewingHistorySeriesTitle);
		viewingHistorySeriesTitle.setText(historyData.getTitle());

		TextView viewingHistoryEpisodeTitle = (TextView) view.findViewById(R.id.viewingHistoryEpisodeTitle);
		viewingHistoryEpisodeTitle.setText(historyData.getStoryTitle());

		TextView viewingHistoryDate = (TextView) view.findViewById(R.id.viewingHistoryDate);
		try {
			//視聴日時整形
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d kk:mm:ss");

			String date = historyData.getEndDate();
			Date messageDate = sdf.parse(date);
			Date now = new Date();

			// Milliseconds since the entry ended; a future end date gives a negative gap, which
			// matches no unit.
			long diff = (now.getTime() - messageDate.getTime());

			String postDateStr = "";

			int i = 0;
			// The first unit the gap strictly exceeds wins: 7,200,000 ms fails the day limit of
			// 86,400,000 but passes the hour limit, giving "2" plus the hour suffix; exactly one
			// day gives "24" hours.
			for (; i < articleDateStrings.length; i++) {
				if (diff > timeUnit[i]) {
    				postDateStr = String.valueOf( diff / timeUnit[i] ) + articleDateStrings[i];
					break;
				}
			}

			// i == 0 means the gap exceeded a day, so the date is shown instead; the 9 characters
			// cut off are the space and the kk:mm:ss time. When no unit matches, the text stays
			// empty.
			if (i == 0) {
				// yyyy/M/d部分を切り取る
				postDateStr = date.substring(0, date.length()-9);
			}

			viewingHistoryDate.setText(postDateStr);

		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

		LinearLayout layoutViewingHistoryListView = (LinearLayout) view.findViewById(R.id.layoutViewingHistoryListView);
		// A new listener is set on every bind, replacing the one a recycled row carried.
		layoutViewingHistoryListView.setOnClickListener(
				new ViewingHistoryClickListener(mContext, historyData.getAlbumContentsId(), historyData.getContentsId(), historyData.getStopPosition()));

		MessageCardImageView viewingHistoryThumnailImage =
				(MessageCardImageView) view.findViewById(R.id.viewingHistoryThumnailImage);
		// Each bind builds its own ImageLoader over the shared queue and NoImageCache.
		viewingHistoryThumnailImage.setImageUrl(historyData.getThumbnailUrl(),
				new ImageLoader(mRequestQueue, mImageCache));

		return view;
	}

	private class ViewingHistoryClickListener implements View.OnClickListener{

		Context mContext;
		int mContentsId;
		int mAlbumContentsId;
		int mStopPosition;

		/**
		 * The third argument is stored as the contents id; the caller passes album id, contents id
		 * and stop position in that order.
		 */
		public ViewingHistoryClickListener(Context context, int mAlbumContentsId, int cordinates, int mStopPosition){

			mContext = context;
			mContentsId = cordinates;
			this.mAlbumContentsId = mAlbumContentsId;
			this.mStopPosition = mStopPosition;
		}

		@Override
		public void onClick(View arg0) {

			Intent intent = new Intent(mContext, VodDetailCompatActivity.class);
			intent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, mAlbumContentsId);
			intent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, mContentsId);
		    intent.putExtra("stopPosition", mStopPosition);
			mContext.startActivity(intent);
		}

	}

	// 日・時・分・秒のミリ秒
	private static final Long[] timeUnit = {
		86400000L,
		3600000L,
		60000L,
		1000L
	};
}
