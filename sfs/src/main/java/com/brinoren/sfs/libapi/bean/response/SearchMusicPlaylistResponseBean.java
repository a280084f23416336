/*
 * Holds the data part of a music playlist search. DataAttr carries an array of playlist_info
 * entries and a total_count, the same shape as the photo custom album list response.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.playlist_info;

public class SearchMusicPlaylistResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -6635409512122954026L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			/**
			 * The field and its element type share the name playlist_info. Java resolves each name
			 * by context, so both can coexist.
			 */
			private playlist_info[] playlist_info;
			private Integer total_count;
			
				public playlist_info[] getPlaylist_info() {
					return playlist_info;
				}
				
				public void setPlaylist_info(playlist_info[] playlist_info) {
					this.playlist_info = playlist_info;
				}
				
				public Integer getTotal_count() {
					return total_count;
				}
				
				public void setTotal_count(Integer total_count) {
					this.total_count = total_count;
				}
		}
}
