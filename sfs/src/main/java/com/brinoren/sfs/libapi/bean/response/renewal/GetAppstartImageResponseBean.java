/*
 * Holds the app-start image reply: a background colour string plus an array of Appstart_images,
 * each pairing an image URL with an Integer priority.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class GetAppstartImageResponseBean extends BaseResponseBean {
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * This DataAttr and Appstart_images implement Serializable but declare no serialVersionUID, so
	 * the runtime derives one from each class's shape and changing their fields changes that
	 * value.
	 */
	public static class DataAttr implements Serializable {
		private String background_color;
		private Appstart_images[] appstart_images;

		public Appstart_images[] getAppstart_images() {
			return appstart_images;
		}

		public void setAppstart_images(Appstart_images[] appstart_images) {
			this.appstart_images = appstart_images;
		}

		public String getBackground_color() {
			return background_color;
		}

		public void setBackground_color(String background_color) {
			this.background_color = background_color;
		}
	}

	public static class Appstart_images implements Serializable {
		private String imageurl;
		/**
		 * The array keeps the order it was set in; nothing here sorts by priority, and a priority
		 * that was not set stays null.
		 */
		private Integer priority;

		public String getImageurl() {
			return imageurl;
		}

		public void setImageurl(String imageurl) {
			this.imageurl = imageurl;
		}

		public Integer getPriority() {
			return priority;
		}

		public void setPriority(Integer priority) {
			this.priority = priority;
		}
	}
}
