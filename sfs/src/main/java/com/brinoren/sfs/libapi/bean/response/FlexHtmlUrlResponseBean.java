/*
 * Holds a response whose data part carries a single url string; getData returns null until data is
 * set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FlexHtmlUrlResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
