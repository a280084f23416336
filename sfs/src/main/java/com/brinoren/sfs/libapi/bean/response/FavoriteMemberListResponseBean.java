/*
 * Wraps a favorite member list response whose data holds one array of Favorite_member_info, each
 * element carrying only what CommonUserInfoBean defines.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FavoriteMemberListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -7569205807497510372L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
        private Favorite_member_info[] favorite_member_info;
        
		public Favorite_member_info[] getFavorite_member_info() {
			return favorite_member_info;
		}
		public void setFavorite_member_info(Favorite_member_info[] favorite_member_info) {
			this.favorite_member_info = favorite_member_info;
		}
    }
    
	/**
	 * Non-static inner class: each instance needs an enclosing FavoriteMemberListResponseBean, so
	 * it cannot be created on its own.
	 */
	public class Favorite_member_info extends CommonUserInfoBean {
	}
}
