/*
 * Carries a playlist's posted feed list: data holds a DataAttr with an array of feed_info entries
 * and a total count, stored and returned as given.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;

public class GetMusicPlaylistPostedFeedListResponseBean
extends BaseResponseBean {

	private static final long serialVersionUID = 4659927741566215033L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{
		
		private feed_info[] feed_list;
		
		/**
		 * Boxed, so an absent count stays null, and unboxing that null throws.
		 */
		private Integer total_count;

		
		public feed_info[] getFeed_list() {
			return feed_list;
		}

		public void setFeed_list(feed_info[] feed_list) {
			this.feed_list = feed_list;
		}
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		
	}

}
