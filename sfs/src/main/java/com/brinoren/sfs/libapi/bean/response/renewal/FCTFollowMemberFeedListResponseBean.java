/*
 * Represents a followed-member feed list reply whose data type has no fields, leaving only a null
 * or empty data object.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTFollowMemberFeedListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 5597143412784609537L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
	}
}
