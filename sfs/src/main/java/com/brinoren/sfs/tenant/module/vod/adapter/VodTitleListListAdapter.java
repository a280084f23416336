/*
 * Binds each movie in the renewal array to a VOD grid-item row, and reuses rows through a
 * ViewHolder kept as the view tag. A row shows a thumbnail and the series title. A free title gets
 * a first-episode-free notice. A paid title gets its delivery-end date and a green rounded sale
 * badge. The rows are set by setDataRenewal and then grown by addDataRenewal, which copies old and
 * new items into a new array; both hand the next-page flag to the base adapter's setExistNextData.
 * One constructor builds its own ImageLoader over the given queue with NoImageCache, and the other
 * takes a ready loader.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.response.DeliveryMovieListResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * List adapter whose rows are the renewal array (setDataRenewal / addDataRenewal).
 * The MovieInfo array and movies are stored but never bound to a row.
 */
public class VodTitleListListAdapter extends ModuleBaseAdapter {

	/*** define ***/
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private DeliveryMovieListResponseBean.DataAttr.MovieInfo[] movieInfoList;

	private movie[] movieInfoListRenewal;

	private Context context;
	private ImageLoader imageLoader;

	private List<movie> movies;


	/**
	 * The field initializer for imageCache runs before this body, so the NoImageCache is already
	 * set when the loader is built around the queue.
	 */
	public VodTitleListListAdapter(Context context, RequestQueue requestQueue) {
		super(context);

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.requestQueue = requestQueue;

		this.imageLoader = new ImageLoader(this.requestQueue, this.imageCache);
	}

	/**
	 * Uses a loader supplied by the caller; requestQueue stays null in this form, and nothing else
	 * in this class reads it.
	 */
	public VodTitleListListAdapter(Context context, ImageLoader imageLoader) {
		super(context);

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		this.imageLoader = imageLoader;
	}

	@Override
	public int getCountInner() {
		// The renewal array stays null until the first setDataRenewal, so the count is 0 until then.
		if (movieInfoListRenewal != null)
			return movieInfoListRenewal.length;
		else
			return 0;
	}
	@Override
	public Object getItemInner(int position) {
		// Returns the position itself rather than a movie; the movie at a position comes from
		// getMovieInfoAtIndex instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getViewInner(int position, View view, ViewGroup parent) {
		// Any failure here, including a bad position or a null renewal array, is logged and
		// swallowed, and the view is returned as it stands, possibly unbound.
		try {
			// get data
			movie movieInfo = movieInfoListRenewal[position];

			// get display view
			ViewHolder holder = null;
			// A recycled view must carry a ViewHolder tag from this adapter; otherwise the cast
			// fails and ends in the catch below.
			if (view == null) {
				view = inflater.inflate(R.layout.fragment_module_vod_grid_item, parent, false);
				holder = new ViewHolder(view, context);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// bind data to display view
			holder.bind(movieInfo, imageLoader);

		} catch(Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

		return view;
	}

	/**
	 * view holder
	 * grid item を 保持するクラス
	 *
	 */
	static class ViewHolder {
		public CustomImageLoaderView mThumbnail;
		public TextView mTitle;
		public TextView mSale;
		public TextView mEtc;
		public TextView mFreeMark;
		public Context mContext;

		/**
		 * constructor
		 * @param v
		 */
		public ViewHolder(View v, Context context) {
			mThumbnail = (CustomImageLoaderView) v.findViewById(R.id.vod_series_list_thumbnail);
			mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
			mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);

			mTitle = (TextView) v.findViewById(R.id.vod_series_list_title);
			mSale = (TextView) v.findViewById(R.id.vod_series_list_sale);
			mEtc = (TextView) v.findViewById(R.id.vod_series_etc);
			mFreeMark = (TextView) v.findViewById(R.id.part_free_mark_text);

			mContext = context;
		}

		/**
		 * bind data to display view
		 * @param movieInfo
		 */
		public void bind(movie movieInfo, ImageLoader imageLoader) {
			mThumbnail.setImageUrl(movieInfo.getImage_big_url(), imageLoader);
			mThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
			mTitle.setText(movieInfo.getSeries_title());
			// the layout's "Free" mark only on a free VOD's row
			mFreeMark.setVisibility(Integer.valueOf(1).equals(movieInfo.getFree_flg()) ? View.VISIBLE : View.GONE);

			// A flag of 1 marks a free title: the etc line shows the first-episode-free notice in
			// the post-text colour and the sale badge is hidden; equals on Integer.valueOf(1)
			// sends a null flag to the paid branch.
			if (Integer.valueOf(1).equals(movieInfo.getFree_flg()))
			{
				mEtc.setText("第１話無料");
				mSale.setVisibility(View.GONE);
				int colorPostTextN = ContextCompat.getColor(mContext, R.color.COL_POST_TEXT_N);
				mEtc.setTextColor(colorPostTextN);
				mEtc.setOnClickListener(null);
			}
			else
			{
			// Paid branch: the etc text is cleared first, so a recycled row shows nothing if the
			// end date cannot be parsed; a parsable publish_end_date is reformatted from
			// year/month/day hour:minute into month and day with the delivery-until suffix.
			mEtc.setText("");
			mSale.setVisibility(View.VISIBLE);
			DateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm");
			try {
				Date parsedDate = format.parse(movieInfo.getPublish_end_date());
				DateFormat HDFormat = new SimpleDateFormat("M月d日まで配信");
				String dateStr = HDFormat.format(parsedDate);
				mEtc.setText(String.format(dateStr));
			} catch (ParseException | NullPointerException e) {
				Timber.e(e, "bind");
			}
			}
			// The contents id is set as the etc view's tag on both branches.
			mEtc.setTag(movieInfo.getContents_id());

			// 背景色
			GradientDrawable draw = new GradientDrawable();
			int colorGreen = ContextCompat.getColor(mContext, R.color.COL_GREEN);
			draw.setColor(colorGreen);
			draw.setCornerRadius(8f);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				mSale.setBackground(draw);
			} else {
				mSale.setBackgroundDrawable(draw);
			}
		}
	}

	public void setData(DeliveryMovieListResponseBean.DataAttr.MovieInfo[] movieInfoList, boolean isExistData) {
		this.movieInfoList = movieInfoList;
		this.setExistNextData(isExistData);
	}

	/**
	 * The stored array must already be set by setData, and newData must be non-null, because both
	 * lengths are read. With 20 stored and 10 new, the result is 30 in that order.
	 */
	public void addData(DeliveryMovieListResponseBean.DataAttr.MovieInfo[] newData, boolean isExistNext) {
		List<DeliveryMovieListResponseBean.DataAttr.MovieInfo> tempList = new ArrayList<DeliveryMovieListResponseBean.DataAttr.MovieInfo>();

		if (this.movieInfoList.length > 0)
			tempList.addAll(Arrays.asList(this.movieInfoList));

		if (newData.length > 0)
			tempList.addAll(Arrays.asList(newData));

		this.movieInfoList = tempList.toArray(
				new DeliveryMovieListResponseBean.DataAttr.MovieInfo[0]);
		this.setExistNextData(isExistNext);
	}

	public DeliveryMovieListResponseBean.DataAttr.MovieInfo[] getData() {
		return this.movieInfoList;
	}


	/**
	 * Replaces the rows outright; passing null empties the list, since getCountInner then returns
	 * 0.
	 */
	public void setDataRenewal(movie[] movieInfoListRenewal, boolean isExistData) {
		this.movieInfoListRenewal = movieInfoListRenewal;
		this.setExistNextData(isExistData);
	}

	/**
	 * setDataRenewal must have stored a non-null array first, and newData must be non-null. With
	 * 20 rows shown and 10 new, the new array has 30 rows: the old ones first, then the new.
	 */
	public void addDataRenewal(movie[] newData, boolean isExistNext) {
		List<movie> tempList = new ArrayList<movie>();

		if (this.movieInfoListRenewal.length > 0)
			tempList.addAll(Arrays.asList(this.movieInfoListRenewal));

		if (newData.length > 0)
			tempList.addAll(Arrays.asList(newData));

		this.movieInfoListRenewal = tempList.toArray(
				new movie[0]);
		this.setExistNextData(isExistNext);
	}


	/**
	 * Adds to the movies list, which is created on first use; unlike addDataRenewal, this neither
	 * changes the rows nor sets the next-page flag.
	 */
	public void addData(movie[] newData) {
		if (movies == null) {
			movies = new ArrayList<movie>();
		}
		movies.addAll(Arrays.asList(newData));
	}

	public movie[] getDataRenewal() {
		return this.movieInfoListRenewal;
	}


	/**
	 * Returns null when no renewal array is set or the index is at or past its end, for example
	 * index 30 on 30 rows.
	 */
	public movie getMovieInfoAtIndex(int index) {
		if (movieInfoListRenewal != null) {
			if (movieInfoListRenewal.length > index) {
				return movieInfoListRenewal[index];
			}
		}
		return null;
	}

}
