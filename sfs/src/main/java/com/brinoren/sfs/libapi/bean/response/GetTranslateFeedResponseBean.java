/*
 * Carries a translation response: data holds a DataAttr whose only field is one body text string,
 * returned exactly as it was set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class GetTranslateFeedResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -9191339280308392435L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		// 本文テキスト
		private String body_text;

		public String getBody_text() {
			return body_text;
		}

		public void setBody_text(String body_text) {
			this.body_text = body_text;
		}
	}
}
