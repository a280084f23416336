/*
 * Holds a user feed list reply: an array of feed_info records with a total count kept beside it.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTUserFeedListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -9083260472789576082L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
		private feed_info[] feed_list_info;
		/**
		 * Integer, so a count that was never set reads null; unboxing it into an int without a
		 * check throws NullPointerException.
		 */
		private Integer total_count;
		public feed_info[] getFeed_list_info() {
			return feed_list_info;
		}
		public void setFeed_list_info(feed_info[] feed_list_info) {
			this.feed_list_info = feed_list_info;
		}
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}

}
