/*
 * Plain holder for a thumbnail string and its image height and width; the sizes are Integer, so an
 * unset size stays null rather than 0, and nothing checks the values against each other.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * JSON の CommonThumbnailsInfoBean.
 */
public class CommonThumbnailsInfoBean {

	private Integer image_height;
	private Integer image_width;
	private String thumbnail;

	public Integer getImage_height() {
		return image_height;
	}

	public void setImage_height(Integer image_height) {
		this.image_height = image_height;
	}

	public Integer getImage_width() {
		return image_width;
	}

	public void setImage_width(Integer image_width) {
		this.image_width = image_width;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
