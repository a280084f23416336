/*
 * Carries a live list response: data holds a DataAttr with an array of live entries and a total
 * count, stored and returned as given.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.live;

public class LiveListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -3050856153243999519L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {

		private live[] live_info;

		/**
		 * Boxed, so it is null when absent, and unboxing it then throws.
		 */
		private Integer total_count;

		public live[] getLive_info() {
			return live_info;
		}

		public void setLive_info(live[] live_info) {
			this.live_info = live_info;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}

	}

}
