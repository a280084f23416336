/*
 * Holds a book series list reply carrying an array of book records, stored in a field named
 * book_info, and an Integer total count.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.book;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetBookSeriesListV2ResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 8432696251747968739L;
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private book[] book_info;
		/**
		 * Stored apart from the array and may be null; its value need not match book_info.length.
		 */
		private Integer total_count;

		public book[] getBook_info() {
			return book_info;
		}

		public void setBook_info(book[] book_info) {
			this.book_info = book_info;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}
}
