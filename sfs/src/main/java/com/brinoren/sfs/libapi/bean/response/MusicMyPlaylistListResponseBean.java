package com.brinoren.sfs.libapi.bean.response;

/**
 * マイプレイリスト一覧<br>
 * My Playlist List<br>
 * <br>
 *
 */
public class MusicMyPlaylistListResponseBean extends BaseResponseBean {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 2653620791382177105L;
	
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
	 * My Playlist List<br>
	 * <br>
	 */
	public static class DataAttr {

		/**
		 * The array is stored and returned without copying. Its length and total_count are set
		 * separately and can differ.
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
	 * Differs from the favorite list's Music_playlist_info: it has no nested album array, and it
	 * adds favorited, update_date, official_flag, post_count and thumbnail_kind.
	 */
	public static class Music_playlist_info{
		/**
		 * プレイリストID
		 */
		private Integer playlist_id;
		/**
		 * Big画像URL
		 */
		private String image_big_url;
		/**
		 * Mid画像URL
		 */
		private String image_mid_url;
		/**
		 * Small画像URL
		 */
		private String image_small_url;
		/**
		 * タイトル
		 */
		private String title;
		/**
		 * オーナーのユーザID
		 */
		private Integer owner;
		/**
		 * オーナーの会員番号
		 */
		private Integer owner_membership_number;
		/**
		 * キャプション
		 */
		private String caption;
		/**
		 * プレイリストのアルバム数
		 */
		private Integer playlist_count;
		/**
		 * お気に入りされている人数
		 */
		private Integer favorited;
		/**
		 * Date
		 */
		private String update_date;
		/**
		 * 公式プレイリストの場合1
		 */
		private Integer official_flag;
		/**
		 * ポストの数
		 */
		private Integer post_count;
		/**
		 * オーナーのアイコン画像を表すパス
		 */
		private String icon;
		/**
		 * オーナーのニックネーム
		 */
		private String nickname;
		/**
		 * プレイリストの先頭アルバムのサムネイルの表示種別(0: 正方形(Square) 1: 横長(Landscape) *Landscape＝横に長い)
		 */
		private Integer thumbnail_kind;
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
		 * Get playlist_count.
		 *
		 * @return playlist_count
		 */
		public Integer getPlaylist_count() {
			// playlist_count is a stored value only; this class has no album array to check it
			// against.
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
		 * Get favorited.
		 *
		 * @return favorited
		 */
		public Integer getFavorited() {
			// Named favorited here but favorite in the favorite list bean, so any shared mapping
			// must use the right name for each.
			return favorited;
		}
		/**
		 * Set favorited.
		 *
		 * @param favorited
		 *            favorited
		 */
		public void setFavorited(Integer favorited) {
			this.favorited = favorited;
		}
		/**
		 * Get update_date.
		 *
		 * @return update_date
		 */
		public String getUpdate_date() {
			// Held as text; no date parsing or time zone handling applies in this class.
			return update_date;
		}
		/**
		 * Set update_date.
		 *
		 * @param update_date
		 *            update_date
		 */
		public void setUpdate_date(String update_date) {
			this.update_date = update_date;
		}
		/**
		 * Get official_flag.
		 *
		 * @return official_flag
		 */
		public Integer getOfficial_flag() {
			// An Integer, so null, 0 and 1 stay distinct; only the meaning of 1 is given by the
			// field comment.
			return official_flag;
		}
		/**
		 * Set official_flag.
		 *
		 * @param official_flag
		 *            official_flag
		 */
		public void setOfficial_flag(Integer official_flag) {
			this.official_flag = official_flag;
		}
		/**
		 * Get post_count.
		 *
		 * @return post_count
		 */
		public Integer getPost_count() {
			return post_count;
		}
		/**
		 * Set post_count.
		 *
		 * @param post_count
		 *            post_count
		 */
		public void setPost_count(Integer post_count) {
			this.post_count = post_count;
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
		 * Get thumbnail_kind.
		 *
		 * @return thumbnail_kind
		 */
		public Integer getThumbnail_kind() {
			// Values other than 0 and 1 are not rejected here; the setter stores whatever it
			// receives.
			return thumbnail_kind;
		}
		/**
		 * Set thumbnail_kind.
		 *
		 * @param thumbnail_kind
		 *            thumbnail_kind
		 */
		public void setThumbnail_kind(Integer thumbnail_kind) {
			this.thumbnail_kind = thumbnail_kind;
		}
		
	}
}
