/*
 * Grid adapter over a list of movies that setData replaces and addData extends; each row inflates
 * the VOD grid item once and keeps a ViewHolder as its tag. bind sizes the thumbnail from the
 * screen width and shows a price badge only for titles without unlimited viewing. It also shows
 * the composed info text. For non-members, it shows the member mark unless that text contains the
 * free keyword. The member flag is copied into each holder when the holder is created.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VodTopAdapter extends ModuleBaseAdapter {

	/*** define ***/
	private LayoutInflater inflater;

	private Context mContext;
	private ImageLoader mImageLoader;
	private List<movie> movies;
	/**
	 * Boxed and null until setIsMember runs; it must be set before the first row is built, because
	 * each holder unboxes its copy in bind. A holder keeps the value it was created with even if
	 * the flag changes later.
	 */
	private Boolean isMember;

	public VodTopAdapter(Context context, ImageLoader imageLoader) {
		super(context);

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = context;
		this.mImageLoader = imageLoader;
	}

	public void setIsMember(boolean isMember)
	{
		this.isMember = isMember;
	}

	@Override
	public int getCountInner() {
		if (movies != null)
			return movies.size();
		else
			return 0;
	}

	@Override
	public Object getItemInner(int position) {
		if (movies != null)
			return movies.get(position);
		else
			return null;
	}

	@Override
	public View getViewInner(int position, View view, ViewGroup parent) {
		// get data
		movie movieInfo = movies.get(position);

		// get display view
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_module_vod_grid_item, parent, false);
			holder = new ViewHolder(view, mContext, isMember);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// bind data to display view
		holder.bind(movieInfo, mImageLoader);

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
		public Context mContext;
		public ImageView  memberMark;
		public TextView memberMarkText;
		public Boolean isMember;
		/**
		 * constructor
		 * @param v
		 */
		public ViewHolder(View v, Context context, Boolean isMember) {
			mThumbnail = (CustomImageLoaderView) v.findViewById(R.id.vod_series_list_thumbnail);
			mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
			mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
			mTitle = (TextView) v.findViewById(R.id.vod_series_list_title);
			mSale = (TextView) v.findViewById(R.id.vod_series_list_sale);
			mEtc = (TextView) v.findViewById(R.id.vod_series_etc);
			memberMark = (ImageView) v.findViewById(R.id.part_free_mark);
			memberMarkText = (TextView) v.findViewById(R.id.part_free_mark_text);

			mContext = context;
			this.isMember = isMember;
		}

		/**
		 * bind data to display view
		 * @param movieInfo
		 */

		public void bind(movie movieInfo, ImageLoader imageLoader) {

			// Both branches load the key image URL, so this resource flag changes nothing here.
			if (mContext.getResources().getInteger(R.integer.VOD_LIST_THUMBNAIL_IS_VERTICALLY) != 0) {
				mThumbnail.setImageUrl(movieInfo.getKey_image_url(), imageLoader);
			} else {
				mThumbnail.setImageUrl(movieInfo.getKey_image_url(), imageLoader);
			}

			// The context must be an Activity, because it is cast to reach its WindowManager.
			WindowManager wm0 = ((Activity) mContext).getWindowManager();
			Point displaySize = RenewalUtil.getDisplaySize(wm0, mContext);
			// Two columns share the width left after a 34dp margin. On a 1080px display where 34dp
			// is 102px, the width is (1080-102)/2 = 489; with a height ratio of 1.5, the height is
			// 733.5, which the int cast truncates to 733.
			int thumnail_width = (displaySize.x - RenewalUtil.convertDpToPx(mContext, 34))/2;
			int thumnail_height = (int) (thumnail_width * Float.parseFloat(mContext.getResources().getString(R.string.VOD_LIST_THUMBNAIL_ASPECT_RATIO_HEIGHT)));
			ViewGroup.LayoutParams params = mThumbnail.getLayoutParams();
			params.height = thumnail_height;
			mThumbnail.setLayoutParams(params);

			mThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The thumbnail stays hidden unless a key image URL exists; INVISIBLE keeps its space
			// in the layout.
			mThumbnail.setVisibility(View.INVISIBLE);
			if (movieInfo.getKey_image_url() != null)
			{
				mThumbnail.setVisibility(View.VISIBLE);
			}
			// Member rows skip this block, so their marks keep whatever visibility the layout or
			// an earlier bind left.
			if (!isMember) {
				String composedInfo = movieInfo.getComposed_info();
				// Null text keeps the -1, the same value indexOf gives when the free keyword is
				// absent, so null text also shows the marks.
				Integer indexFree = -1; // 無かったら -1
				if (composedInfo != null) {
					indexFree = composedInfo.indexOf("無料");
				}
				// 見つからなかった時のみ
				if (indexFree == -1) {
					memberMark.setVisibility(View.VISIBLE);
					memberMarkText.setVisibility(View.VISIBLE);
				} else {
					memberMark.setVisibility(View.INVISIBLE);
					memberMarkText.setVisibility(View.INVISIBLE);
				}
			}

			// タイトル
			mTitle.setText(movieInfo.getSeries_title());

			// 見放題ではなかったら価格を表示
			if (movieInfo.getUnlimited_viewing_flg() == 0) {
				mSale.setText("¥"+movieInfo.getPrice());
				mSale.setVisibility(View.VISIBLE);
			} else {
				mSale.setVisibility(View.GONE);
			}

			// Null or empty composed info hides the etc line but keeps its space; only non-empty
			// text sets the contents id tag.
			if(movieInfo.getComposed_info() == null || movieInfo.getComposed_info().isEmpty()) {
				mEtc.setVisibility(View.INVISIBLE);
			} else {
                mEtc.setTag(movieInfo.getContents_id());
				mEtc.setText(movieInfo.getComposed_info());
				mEtc.setVisibility(View.VISIBLE);
			}

			// 背景色
			GradientDrawable draw = new GradientDrawable();
			int colorGreen = ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE);
			draw.setColor(colorGreen);
			draw.setStroke(RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor(mContext, R.color.COL_GRAY));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				mSale.setBackground(draw);
			} else {
				mSale.setBackgroundDrawable(draw);
			}
		}
	}

	/**
	 * Clears and refills the same list instead of making a new one; a null array leaves the list
	 * empty.
	 */
	public void setData(movie[] vodMovieItems) {
		if (movies == null) {
			movies = new ArrayList<movie>();
		}
		if (movies.size()>0)
		{
			movies.clear();
		}

		if (vodMovieItems != null)
		{
			movies.addAll(Arrays.asList(vodMovieItems));
		}
	}

	/**
	 * Appends to the list, creating it on first use; unlike setData, it needs a non-null array.
	 */
	public void addData(movie[] vodMovieItems) {
		if (movies == null) {
			movies = new ArrayList<movie>();
		}
		movies.addAll(Arrays.asList(vodMovieItems));
	}
}
