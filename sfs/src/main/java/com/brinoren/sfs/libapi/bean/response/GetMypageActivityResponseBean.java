/*
 * Carries a page activity response: data holds a DataAttr with two separate arrays,
 * contents_viewing_history_info entries and activity_info entries, plus one total count.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.activity_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;

public class GetMypageActivityResponseBean
		extends BaseResponseBean {
	private static final long serialVersionUID = -5133806693015921320L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{

		/**
		 * Kept apart from activity_list, and nothing here links the two arrays.
		 */
		private contents_viewing_history_info[] activity_history;

		private activity_info[] activity_list;

		/**
		 * A single count, and nothing here ties it to either array's length.
		 */
		private Integer total_count;

		/**
		 * Returns the stored array itself, so a caller's changes show here.
		 */
		public contents_viewing_history_info[] getActivity_history() {
			return activity_history;
		}

		public void setActivity_history(contents_viewing_history_info[] activity_history) {
			this.activity_history = activity_history;
		}

		public activity_info[] getActivity_list() {
			return activity_list;
		}

		public void setActivity_list(activity_info[] activity_list) {
			this.activity_list = activity_list;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}

	}

}
