/*
 * Returns the data part of a notification-history registration response as a DataAttr holding
 * unread_count. That count is kept as a String, so it must be parsed before any arithmetic.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistNotificationHistoryResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 8805323634235241900L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private String unread_count;
			
				public String getUnread_count() {
					return unread_count;
				}
				
				public void setUnread_count(String unread_count) {
					this.unread_count = unread_count;
				}

		}
		
}
