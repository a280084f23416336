/*
 * Wraps three separate lists in one DataAttr reached through getData(): notification_info,
 * messagecard_info and information_info arrays. Each list is set and read on its own, and any of
 * them is null if its setter was never called.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.information_info;
import com.brinoren.sfs.libapi.bean.renewal.data.messagecard_info;
import com.brinoren.sfs.libapi.bean.renewal.data.notification_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class NotificationResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -3385497379966693400L;

	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private notification_info[] notification_list;
		private messagecard_info[] messagecard_list;
		private information_info[] information_list;

		/**
		 * Getters return the stored arrays themselves, not copies, so each should be checked for
		 * null and left unmodified by readers.
		 */
		public notification_info[] getNotification_list() {
			return notification_list;
		}
		public void setNotification_list(notification_info[] notification_list) {
			this.notification_list = notification_list;
		}
		public messagecard_info[] getMessagecard_list() {
			return messagecard_list;
		}
		public void setMessagecard_list(messagecard_info[] messagecard_list) {
			this.messagecard_list = messagecard_list;
		}
		public information_info[] getInformation_list() {
			return information_list;
		}
		public void setInformation_list(information_info[] information_list) {
			this.information_list = information_list;
		}
	}
}
