/*
 * Carries one page of album results: getData() yields a DataAttr holding an array of music entries
 * and a total count, both filled only through setters.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class MusicAlbumListResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -5003890546157130044L;

	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private music[] music_album_list_info;
		/**
		 * A primitive int, so it reads 0 when never set, and a missing count cannot be told apart
		 * from a count of zero.
		 */
		private int total_count;

		public music[] getMusic_album_list_info() {
			return music_album_list_info;
		}

		public void setMusic_album_list_info(music[] music_album_list_info) {
			this.music_album_list_info = music_album_list_info;
		}

		public int getTotal_count() {
			return total_count;
		}

		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}
	}

}
