/*
 * Carries a following-user list response: data holds a DataAttr with an array of user_info entries
 * and a total count, each kept exactly as set.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

public class GetFollowingUserListResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 2629713554337461648L;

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
		
		public user_info[] getUser_list() {
			return user_list;
		}
		public void setUser_list(user_info[] user_list) {
			this.user_list = user_list;
		}
		/**
		 * Can return null when no count was set, so check it before unboxing.
		 */
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		
	}
	

}
