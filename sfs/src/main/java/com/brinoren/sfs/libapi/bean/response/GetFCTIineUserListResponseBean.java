/*
 * Carries a user list response: data holds a DataAttr with an array of user_info entries and a
 * total count, stored and returned as given.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

public class GetFCTIineUserListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -834545655088589071L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{

		private user_info[] user_list;

		private Integer total_count;

		/**
		 * Returns the stored array itself, so a caller's changes show here.
		 */
		public user_info[] getUser_list() {
			return user_list;
		}

		public void setUser_list(user_info[] user_list) {
			this.user_list = user_list;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}

	}


}
