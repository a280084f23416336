/*
 * Holds a purchase start response whose data part carries one order number string; data and
 * order_no both stay null until they are set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class BeginProductPurchaseResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private String order_no;

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}
	}
}
