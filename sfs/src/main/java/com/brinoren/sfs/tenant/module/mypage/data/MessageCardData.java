package com.brinoren.sfs.tenant.module.mypage.data;

/**
 * One message card of the my page card lists: its id, title, thumbnail url and the url of the large
 * image shown on the detail screen.
 */
public class MessageCardData {

	private Integer messageCardId;
	private String title;
	private String imageUrl;	// サムネイル画像
	private String detailUrl;	// 大きい画像

	public Integer getMessageCardId() {
		return messageCardId;
	}

	public void setMessageCardId(Integer messageCardId) {
		this.messageCardId = messageCardId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
}
