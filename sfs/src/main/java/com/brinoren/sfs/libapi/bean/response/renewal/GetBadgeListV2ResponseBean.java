/*
 * Holds a badge list reply whose data part is a single array of badge_info records.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetBadgeListV2ResponseBean extends BaseResponseBean {
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		/**
		 * Null if never set, which differs from an empty array; the getter returns the same array,
		 * not a copy.
		 */
		private badge_info[] badge_list;

		public badge_info[] getBadge_list() {
			return badge_list;
		}

		public void setBadge_list(badge_info[] badge_list) {
			this.badge_list = badge_list;
		}
	}
}
