/*
 * Carries a feed list response: data holds a DataAttr with an array of feed_info entries and a
 * total count, stored and returned as given.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;

public class GetFCTFollowFeedListResponseBean
		extends BaseResponseBean {
	
	private static final long serialVersionUID = 7669918377868637010L;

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
		 * Boxed Integer, so it is null when unset; unboxing it to int then throws.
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
