package com.brinoren.sfs.libapi.bean.response;

/**
 * マイプレイリスト削除Beanクラス
 * 
 */
public class DeleteMyPlaylistResponseBean extends BaseResponseBean {

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 9055819368534863319L;

	/** マイプレイリスト削除パラメータ */
	private DataAttr data;
	

	/**
	 * マイプレイリスト削除パラメータを取得する。
	 * 
	 * @return data マイプレイリスト削除パラメータ
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * マイプレイリスト削除パラメータを設定する。
	 * 
	 * @param data マイプレイリスト削除パラメータ
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}


	/**
	 * DataAttrクラス
	 * 
	 */
	public static class DataAttr {
		/** プレイリストID */
		private String playlist_id;

		/**
		 * プレイリストIDを取得する。
		 * 
		 * @return プレイリストID
		 */
		public String getPlaylist_id() {
			// The playlist ID is a String, so it is compared as text, not as a number. It is null
			// until set.
			return playlist_id;
		}

		/**
		 * プレイリストIDを設定する。
		 * 
		 * @param playlist_id プレイリストID
		 */
		public void setPlaylist_id(String playlist_id) {
			this.playlist_id = playlist_id;
		}

	}


}
