/*
 * Wraps a product-purchase reply whose data part has no fields, so getData() yields only null or
 * an instance with nothing to read.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class BeginProductPurchaseV2ResponseBean extends BaseResponseBean {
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
