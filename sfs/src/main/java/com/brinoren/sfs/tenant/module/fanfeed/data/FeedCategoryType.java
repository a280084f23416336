/*
 * Lists the fan feed tab categories, each tied to a string resource that gives its visible tab
 * title.
 */
package com.brinoren.sfs.tenant.module.fanfeed.data;

import android.content.Context;

import com.brinoren.sfs.tenant.R;

/**
 * フィードカテゴリー種別
 */
public enum FeedCategoryType {
	OFFICIAL(R.string.fanfeed_tab_official),
	USER(R.string.fanfeed_tab_user),
	SELF(R.string.fanfeed_tab_self),
	TAG(R.string.fanfeed_tab_tag),
	SPECIALLIVE(R.string.fanfeed_tab_special_live),
	SPECIALNEWS(R.string.fanfeed_tab_special_news),
	NEWSRSS(R.string.fanfeed_tab_news_rss),
	NEWSRICH(R.string.fanfeed_tab_news_rich),
	FAVORITE(R.string.fanfeed_tab_favorite),
	TAGLIST(R.string.fanfeed_tab_tag_list),
	TABEDIT(R.string.fanfeed_tab_edit_tabs),
	OTHER(R.string.fanfeed_tab_other);

	FeedCategoryType(int titleResId) {
		this.titleResId = titleResId;
	}
	private int titleResId;

	/**
	 * Resolves the title through the given Context at call time, so the text follows the current
	 * locale and a Context is required.
	 */
	public String getResString(Context context) {
		return context.getString(titleResId);
	}
}
