/*
 * Carries a recommendation response: data holds a DataAttr with a hash_tag_info array and a
 * user_info array, and no total count.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

public class GetFCTRecommendedFollowResponseBean
		extends BaseResponseBean {
	
	private static final long serialVersionUID = 909719191880372196L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{
		
		/**
		 * Package-private, so code in this package can reach it without the getter.
		 */
		hash_tag_info[] hash_tag_list;
		
		/**
		 * Same package-private access as hash_tag_list.
		 */
		user_info[] user_list;

		public hash_tag_info[] getHash_tag_list() {
			return hash_tag_list;
		}
		public void setHash_tag_list(hash_tag_info[] hash_tag_list) {
			this.hash_tag_list = hash_tag_list;
		}
		public user_info[] getUser_list() {
			return user_list;
		}
		public void setUser_list(user_info[] user_list) {
			this.user_list = user_list;
		}

	}

}
