package com.brinoren.sfs.tenant.module.vod.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean.Episode_list_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

/**
 * Class VodStoryListAdapter.
 */
public class VodStoryListAdapter extends BaseAdapter {

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The request queue. */
	private RequestQueue requestQueue = null;

	/** The image cache. */
	private ImageLoader.ImageCache imageCache;

	/** The image loader. */
	private ImageLoader imageLoader;

	/** The data. */
	private Episode_list_info[] data = null;

	/** The context. */
	private Context context = null;

	/** The cur story pos. */
	private int curStoryPos = -1;

	/** The current member status level. */
	private int currentMemberStatusLevel = 0;

	/** The is purchase. */
	private boolean isPurchase = false;

	/**
	 * Instantiates a new VOD story list adapter.
	 *
	 * @param context the context
	 * @param requestQueue the request queue
	 */
	public VodStoryListAdapter(Context context, RequestQueue requestQueue) {
		imageCache = new NoImageCache();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		imageLoader = new ImageLoader(requestQueue, imageCache);
	}

	/**
	 * Sets the data.
	 *
	 * @param data the data
	 * @param memberStatusLevel the member status level
	 * @param isPurchase the is purchase
	 */
	public void setData(Episode_list_info[] data, int memberStatusLevel, boolean isPurchase) {
		// The list is not refreshed here. The caller must notify the adapter.
		this.data = data;
		this.currentMemberStatusLevel = memberStatusLevel;
		this.isPurchase = isPurchase;
	}

	/**
	 * Sets the item position.
	 *
	 * @param pos the new item position
	 */
	public void setItemPosition(int pos) {
		// This row is drawn with the pressed background. The value -1 highlights no row.
		this.curStoryPos = pos;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		int count = 0;
		try {
			if (this.data != null) {
				count = this.data.length;
			}
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(this.getClass().getName(), e);
		}
		return count;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		Episode_list_info item = null;
		try {
			// Positions past the end return null. A negative position throws, the exception is
			// caught and logged, and null is returned.
			if (this.data != null && this.data.length != 0 && this.data.length - 1 >= position) {
				item = this.data[position];
			}
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(this.getClass().getName(), e);
		}
		return item;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			// Returns null for empty data. getCount is 0 in that case.
			if (null == this.data || this.data.length == 0) { return null; }
			Episode_list_info dataRow = data[position];
			if (view == null) {
				view = inflater.inflate(R.layout.list_row_module_vod_detail_story_list, parent, false);
			}

			// A null entry returns the view unbound, so a recycled view keeps the previous row's
			// content.
			if (dataRow == null) { return view; }

			// Setting the thumbnail.
			NetworkImageView thumb_image = (NetworkImageView) view.findViewById(R.id.title_list_thumbnail);
			String url = dataRow.getImage_small_url();
			// An empty or null URL clears the image view.
			if (url != null && url.length() != 0) {
				thumb_image.setImageUrl(url, imageLoader);
			} else {
				thumb_image.setImageUrl(null, imageLoader);
			}

			TextView textView = (TextView) view.findViewById(R.id.title_list_animation_title);
			String title = dataRow.getEpisode_title();
			textView.setText(title);
			Resources resources = this.context.getResources();

			// Both branches use the same text colour. Only the background marks the current
			// episode.
			if (position == curStoryPos) {
				textView.setTextColor(resources.getColor(R.color.textColorPrimary));
				view.setBackgroundColor(resources.getColor(R.color.BACKGROUND_PRESSED));
			} else {
				textView.setTextColor(resources.getColor(R.color.textColorPrimary));
				view.setBackgroundColor(resources.getColor(R.color.BACKGROUND_MAIN));
			}

			ImageView imageView = (ImageView) view.findViewById(R.id.title_list_item_next);

			// The arrow is hidden in two cases: level 0 with a non-free episode (flag 0), or a
			// nonzero level without a purchase. At level 0 a null free flag throws here and is
			// caught.
			if ((this.currentMemberStatusLevel == 0 && dataRow.getFree_flg().intValue() == 0)
			        || (this.currentMemberStatusLevel != 0 && !this.isPurchase)) {
				imageView.setVisibility(View.INVISIBLE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(this.getClass().getName(), e);
		}
		return view;
	}
}
