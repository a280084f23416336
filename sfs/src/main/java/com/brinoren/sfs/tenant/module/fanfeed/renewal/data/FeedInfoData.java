/*
 * A feed entry built on feed_info that adds a badge URL and an array of my-feed thumbnail entries.
 * The constructor copies its arguments through the inherited setters. setThumbnailsInGridView
 * feeds the thumbnail URLs into a CustomGridView, and getDispNickname supplies a fallback name.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.data;

import android.content.Context;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class FeedInfoData extends feed_info {

	/**
	 * Values for the draft flag passed to setDraft_flg.
	 */
	public static final int DRAFT_FLG_NORMAL = 0;
	public static final int DRAFT_FLG_DRAFT  = 1;

	// サムネイル情報（サムネイル種別アイコン情報Ver)
	FCTMyFeedListResponseBean.Thumbnails_info[] thumbnails_info;
	String badge_url;

	public String getBadge_url() {
		return badge_url;
	}

	public void setBadge_url(String badge_url) {
		this.badge_url = badge_url;
	}

	public FCTMyFeedListResponseBean.Thumbnails_info[] getThumbnails_info() {
		return thumbnails_info;
	}

	public void setThumbnails_info(FCTMyFeedListResponseBean.Thumbnails_info[] thumbnails_info) {
		this.thumbnails_info = thumbnails_info;
	}

	/**
	 * Each argument is stored through its setter, except badge_url, which is assigned directly.
	 */
	public FeedInfoData(
			int article_no,
			int feed_type,
			int disp_order,
			thumbnail_info thumbnails,
			FCTMyFeedListResponseBean.Thumbnails_info[] thumbnails_info,
			String article_title,
			feed_tag_info[] hash_tags_nm,
			int item_seq,
			String article_date,
			String body_text,
			String icon,
			String nickname,
			int iine_flg,
			int iine_count,
			int comment_count,
			int owner,
			int members_only_flg,
			String badge_url,
			int draft_flg
	){
		this.setArticle_no(article_no);
		this.setFeed_type(feed_type);
		this.setDisp_order(disp_order);
		this.setThumbnails_info(thumbnails_info);
		this.setArticle_title(article_title);
		this.setHash_tags_nm(hash_tags_nm);
		this.setItem_seq(item_seq);
		this.setArticle_date(article_date);
		this.setBody_text(body_text);
		this.setIcon(icon);
		this.setNickname(nickname);
		this.setIine_flg(iine_flg);
		this.setIine_count(iine_count);
		this.setComment_count(comment_count);
		this.setOwner(owner);
		this.setMembers_only_flg(members_only_flg);
		this.badge_url = badge_url;
		this.setDraft_flg(draft_flg);
	}

	public CustomGridView setThumbnailsInGridView(CustomGridView view){

		FCTMyFeedListResponseBean.Thumbnails_info[] thumbnail_infos = getThumbnails_info();

		List<String> imageUrls = new ArrayList<String>();
		// Starts as the error drawable. With no thumbnails, the grid uses it as its default image,
		// and no error image or URLs are set.
		int defaultResource = R.drawable.error_loading_image_background;
		int errorResource;
		// A null or empty array counts as no thumbnails. Otherwise each entry's URL is collected
		// in array order.
		if(thumbnail_infos != null && thumbnail_infos.length > 0) {
			for(FCTMyFeedListResponseBean.Thumbnails_info info : thumbnail_infos){
				imageUrls.add(info.getThumbnail());
			}
			errorResource = R.drawable.error_loading_image_background;
			defaultResource = R.drawable.default_loading_image_background;
		}
		else{
			imageUrls = null;
			errorResource = -1;
		}

		view.setDefaultImageResId(defaultResource);
		if(errorResource != -1) {
			view.setErrorImageResId(errorResource);
		}
		if(imageUrls != null) {
			view.setImageUrls(imageUrls);
		}
		return view;
	}

	public String getDispNickname(Context context){
		String result = getNickname();
		// Falls back to a string resource only when the nickname is null or empty and the feed
		// type is 0, the value of FeedType.OFFICIAL.
		if((result == null || result.length() < 1) && getFeed_type() == 0){
			result = context.getString(R.string.fanfeed_owner_nickname);
		}
		return result;
	}
}
