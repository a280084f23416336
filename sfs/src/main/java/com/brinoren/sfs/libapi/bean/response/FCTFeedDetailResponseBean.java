/*
 * Holds the detail response for one feed entry as a tree of plain beans: the outer bean keeps one
 * DataAttr payload, and DataAttr points to single instances or arrays of the nested static types
 * for like icons, thumbnails, hashtags, video, book and music data. Every accessor here only
 * stores or returns its field, with no validation, defaulting, conversion or copying, so calls may
 * come in any order. Unset Integer and reference fields stay null, and any array is shared by
 * reference between whoever sets it, this bean and whoever reads it.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FCTFeedDetailResponseBean extends BaseResponseBean {
	
	/**
	 * Java serialization compares this value when it reads an instance back, so changing it makes
	 * instances written with the old value unreadable.
	 */
	private static final long serialVersionUID = -1997368055413897620L;
	
	/**
	 * Null until setData is called, and getData then returns null, so callers must check before
	 * reading any payload field.
	 */
	private DataAttr data;
	
	/**
	 * @return data
	 */
	public DataAttr getData() {
		return data;
	}
	/**
	 * @param data data セットする
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}
	
	/**
	 * Static, so it can be created without an outer instance through its implicit no-argument
	 * constructor; each private field below is reached only through the matching getter and setter
	 * pair.
	 */
	public static class DataAttr {
		/**
		 * Boxed Integer, so an absent value is null rather than 0; no range or set of allowed
		 * values is checked on any of these numeric fields.
		 */
		private Integer feed_type;					// フィードの種類
		private Integer owner;						// 投稿者のタイプ
		private Integer membership_id;				// 作成者メンバID
		private String nickname;
		private String icon;
		private String article_date;
		private String article_title;				// 記事タイトル
		private String body_text;
		/**
		 * Nothing keeps this count equal to the length of iine_icons; each is set on its own, so a
		 * count of 12 with a two-element icon array is stored as given.
		 */
		private Integer iine_count;
		private Icons_Info[] iine_icons;
		private Integer contents_id;
		private Integer album_contents_id;
		private Integer comment_count;
		/**
		 * This single name, the hash_tag_nms array and the hash_tag_info array are three separate
		 * fields; setting one never fills or updates the others.
		 */
		private String hash_tag_nm;
		private String[] hash_tag_nms;
		private Hash_tag_info[] hash_tag_info;
		private String external_url_label;
		private String external_url;
		/**
		 * The *_flg fields and has_movie_info are plain Integer values, not booleans, and any
		 * value including null is stored unchanged.
		 */
		private Integer publish_end_flg;
		/**
		 * The single thumbnail string and the thumbnails array are independent; either, both or
		 * neither may be set.
		 */
		private String thumbnail;
		private Thumbnails_info[] thumbnails;
		/**
		 * Not tied to movie_play_info by any code here, so a caller must not assume the array is
		 * non-null just because this value is set.
		 */
		private Integer has_movie_info;
		private Movie_play_info[] movie_play_info;
		private Integer iine_flg;
		private String internal_link_label;
		private Integer internal_link_article_no;
		private Integer internal_link_members_only_flg;
		private Integer sns;
		private Book_play_info[] book_play_info; //外部書籍再生情報配列
		/**
		 * Separate from the playlist_id inside music_playlist_info; the two can hold different
		 * values or one can be null.
		 */
		private Integer playlist_id;//紐づくプレイリストID
		private Music_track_info music_track_info;//外部楽曲再生情報
		private Music_playlist_info music_playlist_info;//外部プレイリスト再生情報
		/**
		 * This pair, the external_url pair and the internal_link fields are three distinct link
		 * slots, each set independently.
		 */
		private String any_link_label;//外部リンクラベル文字列
		private String any_link_uri;//外部リンクURL
		/**
		 * @return feed_type
		 */
		public Integer getFeed_type() {
			return feed_type;
		}
		/**
		 * @param feed_type feed_type セットする
		 */
		public void setFeed_type(Integer feed_type) {
			this.feed_type = feed_type;
		}
		/**
		 * @return owner
		 */
		public Integer getOwner() {
			return owner;
		}
		/**
		 * @param owner owner セットする
		 */
		public void setOwner(Integer owner) {
			this.owner = owner;
		}
		/**
		 * @return thumbnail
		 */
		public String getThumbnail() {
			return thumbnail;
		}
		/**
		 * @param thumbnail thumbnail セットする
		 */
		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}
		/**
		 * @return thumbnails
		 */
		public Thumbnails_info[] getThumbnails() {
			// Returns the stored array itself, so writing into its elements changes what later
			// readers of this bean see.
			return thumbnails;
		}
		/**
		 * @param thumbnails thumbnails セットする
		 */
		public void setThumbnails(Thumbnails_info[] thumbnails) {
			// Keeps the caller's array reference rather than a copy, so later changes the caller
			// makes to that array show through this bean.
			this.thumbnails = thumbnails;
		}
		/**
		 * @return movie_play_info
		 */
		public Movie_play_info[] getMovie_play_info() {
			return movie_play_info;
		}
		/**
		 * @param movie_play_info movie_play_info セットする
		 */
		public void setMovie_play_info(Movie_play_info[] movie_play_info) {
			this.movie_play_info = movie_play_info;
		}
		/**
		 * @return article_title
		 */
		public String getArticle_title() {
			return article_title;
		}
		/**
		 * @param article_title article_title セットする
		 */
		public void setArticle_title(String article_title) {
			this.article_title = article_title;
		}
		/**
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}
		/**
		 * @param icon icon セットする
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
		/**
		 * @return nickname
		 */
		public String getNickname() {
			return nickname;
		}
		/**
		 * @param nickname nickname セットする
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		/**
		 * @return membership_id
		 */
		public Integer getMembership_id() {
			// Returns null when unset, unlike the list response bean whose version maps null to 0;
			// assigning the result to an int, as in int id = getMembership_id(), throws
			// NullPointerException in that case.
			return membership_id;
		}
		/**
		 * @param membership_id membership_id セットする
		 */
		public void setMembership_id(Integer membership_id) {
			this.membership_id = membership_id;
		}
		/**
		 * @return article_date
		 */
		public String getArticle_date() {
			return article_date;
		}
		/**
		 * @param article_date article_date セットする
		 */
		public void setArticle_date(String article_date) {
			this.article_date = article_date;
		}
		/**
		 * @return body_text
		 */
		public String getBody_text() {
			return body_text;
		}
		/**
		 * @param body_text body_text セットする
		 */
		public void setBody_text(String body_text) {
			this.body_text = body_text;
		}
		/**
		 * @return iine_count
		 */
		public Integer getIine_count() {
			// Can be null; code that adds to it, such as getIine_count() + 1, unboxes it and
			// throws NullPointerException when it was never set.
			return iine_count;
		}
		/**
		 * @param iine_count iine_count セットする
		 */
		public void setIine_count(Integer iine_count) {
			this.iine_count = iine_count;
		}
		/**
		 * @return iine_icons
		 */
		public Icons_Info[] getIine_icons() {
			return iine_icons;
		}
		/**
		 * @param iine_icons iine_icons セットする
		 */
		public void setIine_icons(Icons_Info[] iine_icons) {
			this.iine_icons = iine_icons;
		}
		/**
		 * @return comment_count
		 */
		public Integer getComment_count() {
			return comment_count;
		}
		/**
		 * @param comment_count comment_count セットする
		 */
		public void setComment_count(Integer comment_count) {
			this.comment_count = comment_count;
		}
		/**
		 * @return hash_tag_nm
		 */
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}
		/**
		 * @param hash_tag_nm hash_tag_nm セットする
		 */
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}
		/**
		 * @return hash_tag_nms
		 */
		public String[] getHash_tag_nms() {
			return hash_tag_nms;
		}
		/**
		 * @param hash_tag_nms hash_tag_nms セットする
		 */
		public void setHash_tag_nms(String[] hash_tag_nms) {
			// Replaces only the array reference; hash_tag_nm and hash_tag_info keep whatever they
			// held before.
			this.hash_tag_nms = hash_tag_nms;
		}
		/**
		 * @return hash_tag_info
		 */
		public Hash_tag_info[] getHash_tag_info() {
			return hash_tag_info;
		}
		/**
		 * @param hash_tag_info hash_tag_info セットする
		 */
		public void setHash_tag_info(Hash_tag_info[] hash_tag_info) {
			this.hash_tag_info = hash_tag_info;
		}
		/**
		 * @return external_url_label
		 */
		public String getExternal_url_label() {
			return external_url_label;
		}
		/**
		 * @param external_url_label external_url_label セットする
		 */
		public void setExternal_url_label(String external_url_label) {
			this.external_url_label = external_url_label;
		}
		/**
		 * @return external_url
		 */
		public String getExternal_url() {
			return external_url;
		}
		/**
		 * @param external_url external_url セットする
		 */
		public void setExternal_url(String external_url) {
			this.external_url = external_url;
		}
		/**
		 * @return contents_id
		 */
		public Integer getContents_id() {
			return contents_id;
		}
		/**
		 * @param contents_id contents_id セットする
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
		/**
		 * @return album_contents_id
		 */
		public Integer getAlbum_contents_id() {
			return album_contents_id;
		}
		/**
		 * @param album_contents_id album_contents_id セットする
		 */
		public void setAlbum_contents_id(Integer album_contents_id) {
			this.album_contents_id = album_contents_id;
		}
		/**
		 * @return iine_flg
		 */
		public Integer getIine_flg() {
			return iine_flg;
		}
		/**
		 * @param iine_flg iine_flg セットする
		 */
		public void setIine_flg(Integer iine_flg) {
			this.iine_flg = iine_flg;
		}
		/**
		 * @return publish_end_flg
		 */
		public Integer getPublish_end_flg() {
			return publish_end_flg;
		}
		/**
		 * @param publish_end_flg publish_end_flg セットする
		 */
		public void setPublish_end_flg(Integer publish_end_flg) {
			this.publish_end_flg = publish_end_flg;
		}
		/**
		 * @return has_movie_info
		 */
		public Integer getHas_movie_info() {
			return has_movie_info;
		}
		/**
		 * @param has_movie_info has_movie_info セットする
		 */
		public void setHas_movie_info(Integer has_movie_info) {
			this.has_movie_info = has_movie_info;
		}
		/**
		 * @return internal_link_label
		 */
		public String getInternal_link_label() {
			return internal_link_label;
		}
		/**
		 * @param internal_link_label internal_link_label セットする
		 */
		public void setInternal_link_label(String internal_link_label) {
			this.internal_link_label = internal_link_label;
		}
		/**
		 * @return internal_link_article_no
		 */
		public Integer getInternal_link_article_no() {
			return internal_link_article_no;
		}
		/**
		 * @param internal_link_article_no internal_link_article_no セットする
		 */
		public void setInternal_link_article_no(Integer internal_link_article_no) {
			this.internal_link_article_no = internal_link_article_no;
		}
		/**
		 * @return internal_link_members_only_flg
		 */
		public Integer getInternal_link_members_only_flg() {
			return internal_link_members_only_flg;
		}
		/**
		 * @param internal_link_members_only_flg internal_link_members_only_flg セットする
		 */
		public void setInternal_link_members_only_flg(Integer internal_link_members_only_flg) {
			this.internal_link_members_only_flg = internal_link_members_only_flg;
		}
		/**
		 * Boxed Integer like the other numeric fields, so it reads back null when never set.
		 */
		public Integer getSns() {
			return sns;
		}
		public void setSns(Integer sns) {
			this.sns = sns;
		}
		/**
		 * Hands out the stored array directly, with the same sharing as the other array getters.
		 */
		public Book_play_info[] getBook_play_info() {
			return book_play_info;
		}
		public void setBook_play_info(Book_play_info[] book_play_info) {
			this.book_play_info = book_play_info;
		}
		public Integer getPlaylist_id() {
			return playlist_id;
		}
		public void setPlaylist_id(Integer playlist_id) {
			this.playlist_id = playlist_id;
		}
		/**
		 * Single object rather than an array, so at most one track entry is carried per feed
		 * detail.
		 */
		public Music_track_info getMusic_track_info() {
			return music_track_info;
		}
		public void setMusic_track_info(Music_track_info music_track_info) {
			this.music_track_info = music_track_info;
		}
		/**
		 * Also a single object; null whenever no playlist data was set.
		 */
		public Music_playlist_info getMusic_playlist_info() {
			return music_playlist_info;
		}
		public void setMusic_playlist_info(Music_playlist_info music_playlist_info) {
			this.music_playlist_info = music_playlist_info;
		}
		public String getAny_link_label() {
			return any_link_label;
		}
		public void setAny_link_label(String any_link_label) {
			this.any_link_label = any_link_label;
		}
		public String getAny_link_uri() {
			return any_link_uri;
		}
		public void setAny_link_uri(String any_link_uri) {
			this.any_link_uri = any_link_uri;
		}
	}
	
	/**
	 * Element type of iine_icons; each entry carries just one icon string.
	 */
	public static class Icons_Info {
		private String icon;

		/**
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}

		/**
		 * @param icon icon セットする
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
	}
	
	/**
	 * Element type of movie_play_info; start_sec and duration are stored without any check against
	 * each other, so a start_sec of 90 with a duration of 60 is kept exactly as given.
	 */
	public static class Movie_play_info {
		private Integer contents_id;
		private String movie_id;
		private Integer start_sec;
		private Integer duration;
		private Integer free_flg;
		private String episode_title;
		private String series_name;
		/**
		 * Distinct from contents_id in the same element; nothing here relates the two.
		 */
		private Integer series_contents_id;
		/**
		 * @return contents_id
		 */
		public Integer getContents_id() {
			return contents_id;
		}
		/**
		 * @param contents_id contents_id セットする
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
		/**
		 * @return movie_id
		 */
		public String getMovie_id() {
			return movie_id;
		}
		/**
		 * @param movie_id movie_id セットする
		 */
		public void setMovie_id(String movie_id) {
			this.movie_id = movie_id;
		}
		/**
		 * @return start_sec
		 */
		public Integer getStart_sec() {
			return start_sec;
		}
		/**
		 * @param start_sec start_sec セットする
		 */
		public void setStart_sec(Integer start_sec) {
			this.start_sec = start_sec;
		}
		/**
		 * @return duration
		 */
		public Integer getDuration() {
			return duration;
		}
		/**
		 * @param duration duration セットする
		 */
		public void setDuration(Integer duration) {
			this.duration = duration;
		}
		/**
		 * @return free_flg
		 */
		public Integer getFree_flg() {
			return free_flg;
		}
		/**
		 * @param free_flg free_flg セットする
		 */
		public void setFree_flg(Integer free_flg) {
			this.free_flg = free_flg;
		}
		/**
		 * @return episode_title
		 */
		public String getEpisode_title() {
			return episode_title;
		}
		/**
		 * @param episode_title episode_title セットする
		 */
		public void setEpisode_title(String episode_title) {
			this.episode_title = episode_title;
		}
		/**
		 * @return series_name
		 */
		public String getSeries_name() {
			return series_name;
		}
		/**
		 * @param series_name series_name セットする
		 */
		public void setSeries_name(String series_name) {
			this.series_name = series_name;
		}
		public Integer getSeries_contents_id() {
			return series_contents_id;
		}
		public void setSeries_contents_id(Integer series_contents_id) {
			this.series_contents_id = series_contents_id;
		}
	}
	
	/**
	 * Declares no members of its own, so all of its state and accessors come from
	 * CommonThumbnailsInfoBean; it only gives the thumbnails array its own element type.
	 */
	public static class Thumbnails_info extends CommonThumbnailsInfoBean {
		
	}

	/**
	 * Element type of hash_tag_info; its hash_tag_nm is independent of the outer DataAttr
	 * hash_tag_nm.
	 */
	public static class Hash_tag_info {
		private String hash_tag_nm;
		/**
		 * Integer sequence value kept as given; no ordering or uniqueness among array entries is
		 * enforced.
		 */
		private Integer item_seq;
		/**
		 * Integer rather than boolean, so any number or null is accepted.
		 */
		private Integer selected;
		
		/**
		 * @return hash_tag_nm
		 */
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}

		/**
		 * @param hash_tag_nm hash_tag_nm セットする
		 */
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}

		/**
		 * @return item_seq
		 */
		public Integer getItem_seq() {
			return item_seq;
		}

		/**
		 * @param item_seq item_seq セットする
		 */
		public void setItem_seq(Integer item_seq) {
			this.item_seq = item_seq;
		}

		/**
		 * @return selected
		 */
		public Integer getSelected() {
			return selected;
		}

		/**
		 * @param selected selected セットする
		 */
		public void setSelected(Integer selected) {
			this.selected = selected;
		}
	}
	
	/**
	 * Element type of book_play_info; start_page is an unchecked Integer, so 0, negatives or null
	 * pass through unchanged.
	 */
	public static class Book_play_info{
		private String series_name;
		private String episode_title;
		private Integer start_page;
		private Integer free_flg;
		/**
		 * @return series_name
		 */
		public String getSeries_name() {
			return series_name;
		}
		/**
		 * @param series_name series_name セットする
		 */
		public void setSeries_name(String series_name) {
			this.series_name = series_name;
		}
		/**
		 * @return episode_title
		 */
		public String getEpisode_title() {
			return episode_title;
		}
		/**
		 * @param episode_title episode_title セットする
		 */
		public void setEpisode_title(String episode_title) {
			this.episode_title = episode_title;
		}
		/**
		 * @return start_page
		 */
		public Integer getStart_page() {
			return start_page;
		}
		/**
		 * @param start_page start_page セットする
		 */
		public void setStart_page(Integer start_page) {
			this.start_page = start_page;
		}
		/**
		 * @return free_flg
		 */
		public Integer getFree_flg() {
			return free_flg;
		}
		/**
		 * @param free_flg free_flg セットする
		 */
		public void setFree_flg(Integer free_flg) {
			this.free_flg = free_flg;
		}
	}
	
	/**
	 * Holds two title strings only; both stay null until set.
	 */
	public static class Music_track_info{
		private String album_title;//外部楽曲アルバムタイトル
		private String track_title;//外部楽曲タイトル

		public String getAlbum_title() {
			return album_title;
		}
		public void setAlbum_title(String album_title) {
			this.album_title = album_title;
		}
		public String getTrack_title() {
			return track_title;
		}
		public void setTrack_title(String track_title) {
			this.track_title = track_title;
		}
	}

	/**
	 * Its own playlist_id may differ from DataAttr.playlist_id, since neither setter touches the
	 * other.
	 */
	public static class Music_playlist_info{
		private Integer playlist_id;//プレイリストID
		private String playlist_name;//プレイリスト名
		private String playlist_comment;//プレイリスト補足
		public Integer getPlaylist_id() {
			return playlist_id;
		}
		public void setPlaylist_id(Integer playlist_id) {
			this.playlist_id = playlist_id;
		}
		public String getPlaylist_name() {
			return playlist_name;
		}
		public void setPlaylist_name(String playlist_name) {
			this.playlist_name = playlist_name;
		}
		public String getPlaylist_comment() {
			return playlist_comment;
		}
		public void setPlaylist_comment(String playlist_comment) {
			this.playlist_comment = playlist_comment;
		}
	}
}
