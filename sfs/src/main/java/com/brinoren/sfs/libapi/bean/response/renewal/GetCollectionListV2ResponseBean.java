/*
 * Holds a collection list reply: getData() gives an array of collection_info records plus an
 * Integer total.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetCollectionListV2ResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 3422721813428227305L;
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private collection_info[] collection_list;
		/**
		 * Integer rather than int, so null marks a count that was never set; code that unboxes it
		 * must check for null first or it throws NullPointerException.
		 */
		private Integer total_count;

		public collection_info[] getCollection_list() {
			return collection_list;
		}

		public void setCollection_list(collection_info[] collection_list) {
			this.collection_list = collection_list;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}
}
