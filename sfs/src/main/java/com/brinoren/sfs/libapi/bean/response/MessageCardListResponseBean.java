/*
 * Holds a list of message cards. The data object pairs an array of card records with a separate
 * total count. Each record has the same fields as the detail response plus one extra id field. All
 * accessors store and return references unchanged.
 */
package com.brinoren.sfs.libapi.bean.response;

public class MessageCardListResponseBean extends BaseResponseBean {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = -5857222952552274036L;

	public static class Message_card_info {
		private Integer message_card_id;
		/**
		 * A separate field from message_card_id whose name differs only in case. Each has its own
		 * accessor pair, so setting one leaves the other untouched or null.
		 */
		private Integer message_card_Id;
		private String card_thumbnail_url;
		private String card_title;
		private String card_image_url;
		private String date;

		public Integer getMessage_card_Id() {
			return message_card_Id;
		}

		public void setMessage_card_Id(Integer message_card_Id) {
			this.message_card_Id = message_card_Id;
		}

		public Integer getMessage_card_id() {
			return message_card_id;
		}

		public void setMessage_card_id(Integer message_card_id) {
			this.message_card_id = message_card_id;
		}

		public String getCard_thumbnail_url() {
			return card_thumbnail_url;
		}

		public void setCard_thumbnail_url(String card_thumbnail_url) {
			this.card_thumbnail_url = card_thumbnail_url;
		}

		public String getCard_title() {
			return card_title;
		}

		public void setCard_title(String card_title) {
			this.card_title = card_title;
		}

		public String getCard_image_url() {
			return card_image_url;
		}

		public void setCard_image_url(String card_image_url) {
			this.card_image_url = card_image_url;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}
	}

	public static class DataAttr {
		private Message_card_info[] message_card_info;
		/**
		 * Not derived from message_card_info, and nothing keeps the two consistent. A count of 25
		 * beside an array of 10 is held exactly as given.
		 */
		private Integer total_count;

		public Message_card_info[] getMessage_card_info() {
			return message_card_info;
		}

		public void setMessage_card_info(Message_card_info[] message_card_info) {
			this.message_card_info = message_card_info;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
}
