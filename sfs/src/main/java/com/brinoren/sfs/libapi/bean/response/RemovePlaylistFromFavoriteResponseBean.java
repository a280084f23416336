/*
 * Holds the data part of a remove-from-favorites response as a DataAttr with a single playlist_id
 * String. It has the same shape as the playlist registration response.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RemovePlaylistFromFavoriteResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -8223361923081508873L;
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
