/*
 * Represents a feed delete reply whose data type is empty, so the data field only tells whether it
 * was set or left null.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class DeleteFCTFeedV2ResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -3879949962578220703L;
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
