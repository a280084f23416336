package com.brinoren.sfs.libapi.bean.response;

/**
 * Response bean for a notification list under data. All values are stored as given, with no
 * checks.
 */
public class FCTNotificationListResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 5427717867111597985L;
	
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
		private Integer total_count;
		/**
		 * Not tied to total_count. An unset array is null rather than empty, and the getter hands
		 * out the stored array itself, so element changes affect this bean.
		 */
		private Notification_list_info[] notification_list_info;
		/**
		 * @return total_count
		 */
		public Integer getTotal_count() {
			return total_count;
		}
		/**
		 * @param total_count total_count セットする
		 */
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		/**
		 * @return notification_list_info
		 */
		public Notification_list_info[] getNotification_list_info() {
			return notification_list_info;
		}
		/**
		 * @param notification_list_info notification_list_info セットする
		 */
		public void setNotification_list_info(Notification_list_info[] notification_list_info) {
			this.notification_list_info = notification_list_info;
		}
	}
	
	/**
	 * One notification entry. Every Integer field, including notification_type, feed_type and
	 * disp_order, stays null when unset and needs a null check before unboxing.
	 */
	public static class Notification_list_info {
		private Integer article_no;
		private Integer feed_type;
		private Integer disp_order;
		private Integer notification_type;
		private String icon;
		private String nickname;
		
		/**
		 * @return article_no
		 */
		public Integer getArticle_no() {
			return article_no;
		}
		/**
		 * @param article_no article_no セットする
		 */
		public void setArticle_no(Integer article_no) {
			this.article_no = article_no;
		}
		/**
		 * @return feed_type
		 */
		public Integer getFeed_type() {
			return feed_type;
		}
		/**
		 * @param feed_type feed_type セットする
		 */
		public void setFeed_type(Integer feed_type) {
			this.feed_type = feed_type;
		}
		/**
		 * @return disp_order
		 */
		public Integer getDisp_order() {
			return disp_order;
		}
		/**
		 * @param disp_order disp_order セットする
		 */
		public void setDisp_order(Integer disp_order) {
			this.disp_order = disp_order;
		}
		/**
		 * @return notification_type
		 */
		public Integer getNotification_type() {
			return notification_type;
		}
		/**
		 * @param notification_type notification_type セットする
		 */
		public void setNotification_type(Integer notification_type) {
			this.notification_type = notification_type;
		}
		/**
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}
		/**
		 * @param icon icon セットする
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
		/**
		 * @return nickname
		 */
		public String getNickname() {
			return nickname;
		}
		/**
		 * @param nickname nickname セットする
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
	}
}
