/*
 * Pairs a card thumbnail URL string with a boxed card id. Both are stored as given, and the id
 * reads back as null until it is set.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の messagecard_info.
 */
public class messagecard_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String card_thumbnail_url;
	private Integer message_card_id;

	public String getCard_thumbnail_url() {
		return card_thumbnail_url;
	}

	public void setCard_thumbnail_url(String card_thumbnail_url) {
		this.card_thumbnail_url = card_thumbnail_url;
	}

	public Integer getMessage_card_id() {
		return message_card_id;
	}

	public void setMessage_card_id(Integer message_card_id) {
		this.message_card_id = message_card_id;
	}
}
