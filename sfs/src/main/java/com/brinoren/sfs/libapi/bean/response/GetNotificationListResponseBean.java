/*
 * Carries a notification list response: data holds a DataAttr with an array of notification_info
 * entries, a total count and an unread count, and notification_info holds one entry's fields as
 * plain values. Nothing here checks or converts them, and each getter returns what the matching
 * setter stored, or null if it was never set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class GetNotificationListResponseBean
extends BaseResponseBean {

	private static final long serialVersionUID = 652108702144291583L;
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}


	public static class DataAttr{

		private notification_info[] notification_list;

		private Integer total_count;

		/**
		 * A String, unlike the Integer total_count, so callers must parse it, and Integer.parseInt
		 * throws on null or on text that is not a number.
		 */
		private String unread_count;

		public notification_info[] getNotification_list() {
			return notification_list;
		}

		public void setNotification_list(notification_info[] notification_list) {
			this.notification_list = notification_list;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}

		public String getUnread_count() {
			return unread_count;
		}

		public void setUnread_count(String unread_count) {
			this.unread_count = unread_count;
		}

	}

	/**
	 * Static nested type, so an entry needs no enclosing GetNotificationListResponseBean instance
	 * to exist.
	 */
	public static class notification_info{

		/**
		 * Boxed like every numeric field here, so a missing value reads as null instead of zero.
		 */
		private Integer notification_id;

		private Integer notification_kind;

		/**
		 * Kept as a raw string, and no date parsing happens in this bean, so any format check
		 * falls to the caller.
		 */
		private String insert_date;

		private String text;

		/**
		 * An Integer flag rather than a boolean, and the code does not restrict it to particular
		 * values.
		 */
		private Integer unread_flag;

		/**
		 * An Integer, so an article number beyond Integer.MAX_VALUE cannot be held here.
		 */
		private Integer article_no;

		/**
		 * Held as free text, and the bean does not limit which values appear.
		 */
		private String feed_type;

		private String icon;

		// iineしたコメントの通番
		private Integer comment_seq;

		private String thumbnail;

		// 記事のiine数
		private Integer iine_count;

		// 記事のコメント数
		private Integer comment_count;

		// カード画像
		private String card_image_url;

		private Integer message_card_id;

		// ショートメール
		private Integer shortmail_id;

		public Integer getNotification_id() {
			return notification_id;
		}

		public void setNotification_id(Integer notification_id) {
			this.notification_id = notification_id;
		}

		public Integer getNotification_kind() {
			return notification_kind;
		}

		public void setNotification_kind(Integer notification_kind) {
			this.notification_kind = notification_kind;
		}

		public String getInsert_date() {
			return insert_date;
		}

		public void setInsert_date(String insert_date) {
			this.insert_date = insert_date;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public Integer getUnread_flag() {
			return unread_flag;
		}

		public void setUnread_flag(Integer unread_flag) {
			this.unread_flag = unread_flag;
		}

		public Integer getArticle_no() {
			return article_no;
		}

		public void setArticle_no(Integer article_no) {
			this.article_no = article_no;
		}

		public String getFeed_type() {
			return feed_type;
		}

		public void setFeed_type(String feed_type) {
			this.feed_type = feed_type;
		}

		public String getIcon() {
			return icon;
		}

		public Integer getComment_seq() {
			return comment_seq;
		}

		public void setComment_seq(Integer comment_seq) {
			this.comment_seq = comment_seq;
		}

		/**
		 * Setter for icon, placed after the comment_seq accessors; member order has no effect in
		 * Java.
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public Integer getIine_count() {
			return iine_count;
		}

		public void setIine_count(Integer iine_count) {
			this.iine_count = iine_count;
		}

		public Integer getComment_count() {
			return comment_count;
		}

		public void setComment_count(Integer comment_count) {
			this.comment_count = comment_count;
		}

		public String getCard_image_url() {
			return card_image_url;
		}

		public void setCard_image_url(String card_image_url) {
			this.card_image_url = card_image_url;
		}

		public Integer getMessage_card_id() {
			return message_card_id;
		}

		public void setMessage_card_id(Integer message_card_id) {
			this.message_card_id = message_card_id;
		}

		public Integer getShortmail_id() {
			return shortmail_id;
		}

		public void setShortmail_id(Integer shortmail_id) {
			this.shortmail_id = shortmail_id;
		}

	}

}
