/*
 * Holds a response whose data part carries a single image_url string; getData and getImage_url
 * return null until the matching setter is called.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetSubscriptionImageResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private String image_url;

		public String getImage_url() {
			return image_url;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}
	}
}
