/*
 * Holds the data part of a response that lists photo custom albums. getData returns a DataAttr
 * that carries an array of photo_custom_album_info entries and a total_count, and the rest of the
 * response comes from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;

public class PhotoCustomAlbumListResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -3871837164680438399L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private photo_custom_album_info[] custom_album_info;
			/**
			 * Kept as a boxed Integer, so it can hold null, and unboxing a null value throws
			 * NullPointerException.
			 */
			private Integer total_count;
			
				public photo_custom_album_info[] getCustom_album_info() {
					return custom_album_info;
				}
				
				public void setCustom_album_info(photo_custom_album_info[] custom_album_info) {
					this.custom_album_info = custom_album_info;
				}
				
				public Integer getTotal_count() {
					return total_count;
				}
				
				public void setTotal_count(Integer total_count) {
					this.total_count = total_count;
				}
		}
		
}
