/*
 * Represents a collection delete reply whose data part declares no fields, so getData() gives only
 * null or an empty instance.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class DeleteCollectionV2ResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 3477576095530679583L;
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
