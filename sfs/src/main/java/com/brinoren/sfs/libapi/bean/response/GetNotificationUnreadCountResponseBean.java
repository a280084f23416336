/*
 * Carries only the unread notification count, inside a DataAttr, as a String, so callers must
 * parse it and handle null before using it as a number.
 */
package com.brinoren.sfs.libapi.bean.response;

public class GetNotificationUnreadCountResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 6322072925032674238L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{

		private String unread_count;

		public String getUnread_count() {
			return unread_count;
		}

		public void setUnread_count(String unread_count) {
			this.unread_count = unread_count;
		}

	}

}
