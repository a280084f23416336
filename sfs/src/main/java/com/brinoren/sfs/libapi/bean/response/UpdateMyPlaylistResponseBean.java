package com.brinoren.sfs.libapi.bean.response;

/**
 * @class UpdateMyPlaylistResponseBean
 * @brief お気に入り再生リスト更新バビーン
 */
public class UpdateMyPlaylistResponseBean extends BaseResponseBean {

	/**
	 * Holds the playlist ID returned by the update, which is null when the response omits it.
	 */
	public static class DataAttr {

		private String playlist_id; ///< プレイリストID

		/**
		 * @brief プレイリストIDを取得する
		 * @return プレイリストID
		 */
		public String getPlaylist_id() {
			return this.playlist_id;
		}

		/**
		 * @brief プレイリストIDを設定する
		 */
		public void setPlaylist_id(String playlist_id) {
			this.playlist_id = playlist_id;
		}

	}

	///< シリアライズID
	private static final long serialVersionUID = 6250432741448844113L;

	/**
	 * Null until setData is called, so check it before calling getPlaylist_id.
	 */
	private DataAttr data; ///< データ情報

	/**
	 * @brief データ情報を取得する
	 * @return データ情報
	 */
	public DataAttr getData() {
		return this.data;
	}

	/**
	 * @brief データ情報を設定する
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

}
