/*
 * Holds the detail of one message card. The data object carries the card's id, title, thumbnail
 * URL, image URL and date. Each is set and read through plain accessors with no checks or
 * conversion.
 */
package com.brinoren.sfs.libapi.bean.response;

public class MessageCardDetailResponseBean extends BaseResponseBean {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = -7870355164089741588L;

	public static class DataAttr {
		private Integer message_card_id;
		private String card_thumbnail_url;
		private String card_title;
		private String card_image_url;
		/**
		 * Kept as a String and never parsed here, so its format is whatever the setter was given.
		 */
		private String date;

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

	/**
	 * Null until setData is called; getData returns it unchanged.
	 */
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
}
