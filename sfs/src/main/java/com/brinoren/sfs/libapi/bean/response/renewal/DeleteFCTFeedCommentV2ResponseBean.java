/*
 * Represents the reply to deleting a feed comment; its data part has no fields, so getData() is
 * either null or an empty object.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class DeleteFCTFeedCommentV2ResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1081634520623198028L;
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
