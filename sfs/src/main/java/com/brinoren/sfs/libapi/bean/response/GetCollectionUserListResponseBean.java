/*
 * Holds a collection user list response whose data pairs an array of user_info from the renewal
 * data package with a separately set total_count.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

public class GetCollectionUserListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 8756016109863643611L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * No check keeps total_count equal to the length of user_list, and both stay null until their
	 * setters run.
	 */
	public static class DataAttr {
        private user_info[] user_list;
        private Integer total_count;
        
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
