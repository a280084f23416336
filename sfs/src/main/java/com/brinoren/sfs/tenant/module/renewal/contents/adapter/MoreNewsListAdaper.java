/*
 * Supplies list rows for a feed of news articles, each showing a thumbnail, a comment count, an
 * iine count, a prettified date and a title. setData replaces the backing array and addData
 * extends it; both also pass a has-more flag to the base adapter. The row count is the array
 * length, or zero while no array has been set. getViewInner reuses the ViewHolder stored in a
 * recycled row's tag. If binding throws, it logs the exception and returns the view as it stands.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreNewsListAdaper extends ModuleBaseAdapter {

	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	private Context context;
	private Resources res;

	/**
	 * Backing array, null until setData or addData runs; addData swaps in a new array instead of
	 * growing this one.
	 */
	private FCTOfficialFeedListResponseBean.Fanfeed_list_info[] newsInfoList;

	public MoreNewsListAdaper(Context context, ImageLoader imageLoader) {
		super(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		res = context.getResources();
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCountInner() {
		if (this.newsInfoList != null)
			return this.newsInfoList.length;
		return 0;
	}

	@Override
	public Object getItemInner(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds the entry at position into a row, so position must be below getCountInner.
	 */
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {

		try {
			ViewHolder holder;
			// Only a newly inflated row looks up its child views; a recycled row takes the holder
			// from its tag, so the tag must always be set here.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_row_module_contents_news_list, parent, false);
				holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.contents_news_thumbnail);
				holder.commentCntTv = (TextView) convertView.findViewById(R.id.contents_news_comment_count);
				holder.iineCntTv = (TextView) convertView.findViewById(R.id.contents_news_iine_count);
				holder.dateTv = (TextView) convertView.findViewById(R.id.contents_news_article_date);
				holder.titleTv = (TextView) convertView.findViewById(R.id.contents_news_article_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			FCTOfficialFeedListResponseBean.Fanfeed_list_info newsInfo = newsInfoList[position];
			String thumbnailUrl = null;
			// Visibility is reset first because a recycled row may still be INVISIBLE from an
			// earlier entry that had no thumbnails.
			holder.thumbnail.setVisibility(View.VISIBLE);

			// Only the first thumbnail is shown. A null or empty URL sets the error drawable as
			// the default image and still passes the value to setImageUrl; with no thumbnails at
			// all the view is hidden but keeps its layout space.
			if ((newsInfo.getThumbnails() != null) && (newsInfo.getThumbnails().length > 0)) {
				thumbnailUrl = newsInfo.getThumbnails()[0].getThumbnail();
				if ((thumbnailUrl != null) && (!thumbnailUrl.isEmpty())) {
					holder.thumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
					holder.thumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
					holder.thumbnail.setImageUrl(thumbnailUrl, imageLoader);
				} else {
					holder.thumbnail.setDefaultImageResId(R.drawable.error_loading_image_background);
					holder.thumbnail.setImageUrl(thumbnailUrl, imageLoader);
				}
			} else {
				holder.thumbnail.setVisibility(View.INVISIBLE);
			}

			holder.commentCntTv.setText(String.valueOf(newsInfo.getComment_count()));
			holder.iineCntTv.setText(String.valueOf(newsInfo.getIine_count()));
			String dateString = StringUtil.convertPrettifyDate(context, newsInfo.getArticle_date());
			holder.dateTv.setText(dateString);
			holder.titleTv.setText(newsInfo.getArticle_title());

		} catch (Exception ex) {
			ex.printStackTrace();
			BLog.e(this.getClass().getName(), ex);
		}
		return convertView;
	}

	public void setData(FCTOfficialFeedListResponseBean.Fanfeed_list_info[] newsInfoList, boolean isExistNextData) {
		this.newsInfoList = newsInfoList;
		setExistNextData(isExistNextData);
	}

	/**
	 * Concatenates old entries then new ones into a fresh array, e.g. 10 held plus 10 received
	 * gives 20, with the new ones at indices 10 to 19. A null current array counts as empty, but
	 * the newsInfoList argument must be non-null because its length is read.
	 */
	public void addData(FCTOfficialFeedListResponseBean.Fanfeed_list_info[] newsInfoList, boolean isExistNextData) {
		List<FCTOfficialFeedListResponseBean.Fanfeed_list_info> tempList = new ArrayList<>();
		if (this.newsInfoList != null && this.newsInfoList.length > 0)
			tempList.addAll(Arrays.asList(this.newsInfoList));
		if (newsInfoList.length > 0)
			tempList.addAll(Arrays.asList(newsInfoList));
		this.newsInfoList = tempList.toArray(new FCTOfficialFeedListResponseBean.Fanfeed_list_info[0]);
		setExistNextData(isExistNextData);
	}

	public FCTOfficialFeedListResponseBean.Fanfeed_list_info[] getData() {
		return this.newsInfoList;
	}

	/**
	 * Holds a row's child views so that rebinding a recycled row skips findViewById; it is stored
	 * as the row view's tag.
	 */
	static class ViewHolder {
		public TextView dateTv;
		public TextView titleTv;
		public NetworkImageView thumbnail;
		public TextView commentCntTv;
		public TextView iineCntTv;
	}

}
