/*
 * Holds a feed comment list reply: an array of comment_info records plus a separate total count.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.comment_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTFeedCommentListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 4701685984374620573L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
		private comment_info[] comment_list;
		/**
		 * The count is stored apart from the array and nothing ties it to comment_list.length, so
		 * a total of 25 may arrive with only 10 entries; an unset int total reads 0.
		 */
		private int total_count;
		public comment_info[] getComment_list() {
			return comment_list;
		}
		public void setComment_list(comment_info[] comment_list) {
			this.comment_list = comment_list;
		}
		public int getTotal_count() {
			return total_count;
		}
		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}
	}
}
