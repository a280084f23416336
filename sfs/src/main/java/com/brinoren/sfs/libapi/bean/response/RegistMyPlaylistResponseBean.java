/*
 * Returns the data part of a playlist registration response as a DataAttr with one playlist_id,
 * held as a String rather than a number.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistMyPlaylistResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -2688657514065689755L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private String playlist_id;
			
				public String getPlaylist_id() {
					return playlist_id;
				}
				
				public void setPlaylist_id(String playlist_id) {
					this.playlist_id = playlist_id;
				}

		}
		
}
