/*
 * Wraps one notification count in a DataAttr payload; both accessor pairs only store or return
 * references, with no defaulting.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FCTNotificationCountResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 6842780518369640700L;
	
	private DataAttr data;

	/**
	 * @return data
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * @param data data セットする
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}
	
	public static class DataAttr {
		/**
		 * Stays null when unset, so unboxing it into an int without a null check throws
		 * NullPointerException.
		 */
		private Integer notification_count;

		/**
		 * @return notification_count
		 */
		public Integer getNotification_count() {
			return notification_count;
		}

		/**
		 * @param notification_count notification_count セットする
		 */
		public void setNotification_count(Integer notification_count) {
			this.notification_count = notification_count;
		}
	}
}
