package com.brinoren.sfs.libapi.bean.response;

/**
 * お気に入りプレイリスト一覧<br>
 * Favorite Playlist List<br>
 * <br>
 *
 */
public class MusicFavoritePlaylistListResponseBean extends BaseResponseBean {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -339906136865748897L;
	
	/**
	 * data
	 */
	private DataAttr data;

	/**
	 * Get data.
	 * 
	 * @return data
	 */
	public DataAttr getData() {
		// Null until setData is called; there is no default data object.
		return data;
	}

	/**
	 * Set data.
	 * 
	 * @param data
	 *            data
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

	// -------------------------------------------------------
	// DataAttr ----------------------------------------------
		// -------------------------------------------------------
	/**
	 * DataAttribute<br>
	 * Favorite Playlist List<br>
	 * <br>
	 */
	public static class DataAttr {

		/**
		 * The array is stored and returned as-is, without copying.
		 */
		private Music_playlist_info[] playlist_info;
		/**
    	 * 検索結果総件数
    	 */
		private Integer total_count;

		/**
		 * Get playlist_info.
		 *
		 * @return playlist_info
		 */
		public Music_playlist_info[] getPlaylist_info() {
			return playlist_info;
		}

		/**
		 * Set playlist_info.
		 *
		 * @param playlist_info
		 *            playlist_info
		 */
		public void setPlaylist_info(Music_playlist_info[] playlist_info) {
			this.playlist_info = playlist_info;
		}
		
		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}
	
	/**
	 * Not the same type as MusicMyPlaylistListResponseBean.Music_playlist_info, despite the equal
	 * name. This one has favorite and a nested album array; the other has favorited, update_date
	 * and more fields. Code that handles both lists has to map each one on its own.
	 */
	public static class Music_playlist_info{
		/** 
		 * プレイリストID 
		 */
		private Integer playlist_id;
		/** 
		 * Image URL Big 
		 */
		private String image_big_url;
		/** 
		 * Image URL Mid
		 */
		private String image_mid_url;
		/** 
		 * Image URL Small 
		 */
		private String image_small_url;
		/**
		 * title
		 */
		private String title;
		/**
		 * オーナーID
		 */
		private Integer owner;
		/**
		 * オーナーアイコン
		 */
		private String icon;
		/**
		 * オーナーニックネーム
		 */
		private String nickname;
		/**
		 * オーナー会員番号
		 */
		private Integer owner_membership_number;
		/**
		 * キャプション
		 */
		private String caption;
		/**
		 * プレイリストに含まれるアルバムの詳細情報
		 */
		private MusicPlaylistDetailResponseBean.Music_album_info[] playlist;
		/**
		 * プレイリストに含まれるアルバムの数
		 */
		private Integer playlist_count;
		/**
		 * お気に入り
		 */
		private Integer favorite;
		
		/**
		 * Get playlist_id.
		 *
		 * @return playlist_id
		 */
		public Integer getPlaylist_id() {
			return playlist_id;
		}
		/**
		 * Set playlist_id.
		 *
		 * @param playlist_id
		 *            playlist_id
		 */
		public void setPlaylist_id(Integer playlist_id) {
			this.playlist_id = playlist_id;
		}
		/**
		 * Get image_big_url.
		 *
		 * @return image_big_url
		 */
		public String getImage_big_url() {
			return image_big_url;
		}
		/**
		 * Set image_big_url.
		 *
		 * @param image_big_url
		 *            image_big_url
		 */
		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}
		/**
		 * Get image_mid_url.
		 *
		 * @return image_mid_url
		 */
		public String getImage_mid_url() {
			return image_mid_url;
		}
		/**
		 * Set image_mid_url.
		 *
		 * @param image_mid_url
		 *            image_mid_url
		 */
		public void setImage_mid_url(String image_mid_url) {
			this.image_mid_url = image_mid_url;
		}
		/**
		 * Get image_small_url.
		 *
		 * @return image_small_url
		 */
		public String getImage_small_url() {
			return image_small_url;
		}
		/**
		 * Set image_small_url.
		 *
		 * @param image_small_url
		 *            image_small_url
		 */
		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}
		/**
		 * Get title.
		 *
		 * @return title
		 */
		public String getTitle() {
			return title;
		}
		/**
		 * Set title.
		 *
		 * @param title
		 *            title
		 */
		public void setTitle(String title) {
			this.title = title;
		}
		/**
		 * Get owner.
		 *
		 * @return owner
		 */
		public Integer getOwner() {
			// owner and owner_membership_number are two separate Integer identifiers; neither is
			// derived from the other here.
			return owner;
		}
		/**
		 * Set owner.
		 *
		 * @param owner
		 *            owner
		 */
		public void setOwner(Integer owner) {
			this.owner = owner;
		}
		/**
		 * Get icon.
		 *
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}
		/**
		 * Set icon.
		 *
		 * @param icon
		 *            icon
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
		/**
		 * Get nickname.
		 *
		 * @return nickname
		 */
		public String getNickname() {
			return nickname;
		}
		/**
		 * Set nickname.
		 *
		 * @param nickname
		 *            nickname
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		/**
		 * Get owner_membership_number.
		 *
		 * @return owner_membership_number
		 */
		public Integer getOwner_membership_number() {
			return owner_membership_number;
		}
		/**
		 * Set owner_membership_number.
		 *
		 * @param owner_membership_number
		 *            owner_membership_number
		 */
		public void setOwner_membership_number(Integer owner_membership_number) {
			this.owner_membership_number = owner_membership_number;
		}
		/**
		 * Get caption.
		 *
		 * @return caption
		 */
		public String getCaption() {
			return caption;
		}
		/**
		 * Set caption.
		 *
		 * @param caption
		 *            caption
		 */
		public void setCaption(String caption) {
			this.caption = caption;
		}
		/**
		 * Get playlist.
		 *
		 * @return playlist
		 */
		public MusicPlaylistDetailResponseBean.Music_album_info[] getPlaylist() {
			// Returns the stored array itself. playlist_count is a separate value and is not
			// updated when this array changes.
			return playlist;
		}
		/**
		 * Set playlist.
		 *
		 * @param playlist
		 *            playlist
		 */
		public void setPlaylist(MusicPlaylistDetailResponseBean.Music_album_info[] playlist) {
			this.playlist = playlist;
		}
		/**
		 * Get playlist_count.
		 *
		 * @return playlist_count
		 */
		public Integer getPlaylist_count() {
			return playlist_count;
		}
		/**
		 * Set playlist_count.
		 *
		 * @param playlist_count
		 *            playlist_count
		 */
		public void setPlaylist_count(Integer playlist_count) {
			this.playlist_count = playlist_count;
		}
		/**
		 * Get favorite.
		 *
		 * @return favorite
		 */
		public Integer getFavorite() {
			// An Integer, so it is null when absent; the bean applies no default.
			return favorite;
		}
		/**
		 * Set favorite.
		 *
		 * @param favorite
		 *            favorite
		 */
		public void setFavorite(Integer favorite) {
			this.favorite = favorite;
		}
		
	}
}
