/*
 * Holds one page of an album list reply. The top-level bean owns one DataAttr, which carries an
 * array of Music_album_list_info entries and a total_count. The array length and total_count are
 * separate fields that nothing here ties together, so they may differ. Each entry repeats most of
 * the album detail fields, adds price and price_without_tax, and has no track, credit or sales
 * data.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * 音楽　　アルバム一覧<br>
 * Music video album list<br>
 * <br>
 *
 */
public class MusicAlbumListResponseBean extends BaseResponseBean {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -110907303032001692L;
	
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
		// Null until setData is called; there is no default empty DataAttr.
		return data;
	}

	/**
	 * Set data.
	 * 
	 * @param data
	 *            data
	 */
	public void setData(DataAttr data) {
		// Stores the given reference unchanged, null included.
		this.data = data;
	}

	// -------------------------------------------------------
	// DataAttr ----------------------------------------------
		// -------------------------------------------------------
	/**
	 * DataAttribute<br>
	 *<br>
	 * <br>
	 */
	public static class DataAttr {

		/**
		 * Null and an empty array are both possible and are different cases, so iterate only after
		 * a null check.
		 */
		private Music_album_list_info[] music_album_list_info;
		/**
    	 * 検索結果総件数
    	 */
		private Integer total_count;

		/**
		 * Get album_list_info.
		 *
		 * @return album_list_info
		 */
		public Music_album_list_info[] getMusic_album_list_info() {
			// Returns the array as stored, not a copy, so changing its elements alters this bean.
			return music_album_list_info;
		}

		/**
		 * Set album_list_info.
		 *
		 * @param music_album_list_info
		 *            music_album_list_info
		 */
		public void setMusic_album_list_info(Music_album_list_info[] music_album_list_info) {
			this.music_album_list_info = music_album_list_info;
		}
		
		/**
		 * An Integer rather than an int, so an unset count reads as null, and unboxing it into an
		 * int throws NullPointerException.
		 */
		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}
	/**
	 * Each entry is a separate type from the detail bean's Music_album_detail_info, even where the
	 * field names match, so copying between them must be done field by field.
	 */
	public static class Music_album_list_info {
		/** 
		 * Contents ID 
		 */
		private Integer contents_id;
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
		 * title (kana)
		 */
		private String title_kn;
		private String artist;
		private String artist_kn;
		/**
		 * release_year is text, stored and returned without parsing.
		 */
		private String release_year;
		/**
		 * Caption
		 */
		private String caption;
		private String label_nm;
		private String copyright;
		/**
		 * Author Rights URL
		 */
		private String master_license;
		/** 
		 * Condition 
		 */
		private Integer condition;
		/**
		 * 公開開始日時（GMT+0900）
		 */
		private String publish_start_date;
		
		/**
		 * 公開終了日時（GMT+0900）
		 */
		private String publish_end_date;
		
		/**
		 * 販売価格
		 */
		private Integer price;
		
		/**
		 * 販売価格（税抜）
		 */
		private Integer price_without_tax;
		
		/**
		 * 無制限視聴の有効ディレクトリである場合1を返す
		 */
		private Integer unlimited_viewing_flg;

		public Integer getContents_id() {
			return contents_id;
		}

		/**
		 * contents_id is an Integer, so compare two ids with equals, because == on Integer objects
		 * compares identity outside -128..127.
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public String getImage_big_url() {
			return image_big_url;
		}

		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}

		public String getImage_mid_url() {
			return image_mid_url;
		}

		public void setImage_mid_url(String image_mid_url) {
			this.image_mid_url = image_mid_url;
		}

		public String getImage_small_url() {
			return image_small_url;
		}

		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle_kn() {
			return title_kn;
		}

		public void setTitle_kn(String title_kn) {
			this.title_kn = title_kn;
		}

		public String getArtist() {
			return artist;
		}

		public void setArtist(String artist) {
			this.artist = artist;
		}

		public String getArtist_kn() {
			return artist_kn;
		}

		public void setArtist_kn(String artist_kn) {
			this.artist_kn = artist_kn;
		}

		public String getRelease_year() {
			return release_year;
		}

		public void setRelease_year(String release_year) {
			this.release_year = release_year;
		}

		public String getCaption() {
			return caption;
		}

		public void setCaption(String caption) {
			this.caption = caption;
		}

		public String getLabel_nm() {
			return label_nm;
		}

		public void setLabel_nm(String label_nm) {
			this.label_nm = label_nm;
		}

		public String getCopyright() {
			return copyright;
		}

		public void setCopyright(String copyright) {
			this.copyright = copyright;
		}

		public String getMaster_license() {
			return master_license;
		}

		public void setMaster_license(String master_license) {
			this.master_license = master_license;
		}

		public Integer getCondition() {
			return condition;
		}

		/**
		 * condition is held as an Integer whose values are not checked here.
		 */
		public void setCondition(Integer condition) {
			this.condition = condition;
		}

		public String getPublish_start_date() {
			return publish_start_date;
		}

		public void setPublish_start_date(String publish_start_date) {
			this.publish_start_date = publish_start_date;
		}

		public String getPublish_end_date() {
			return publish_end_date;
		}

		public void setPublish_end_date(String publish_end_date) {
			this.publish_end_date = publish_end_date;
		}

		/**
		 * price and price_without_tax are set independently; nothing derives one from the other or
		 * checks how they relate.
		 */
		public Integer getPrice() {
			return price;
		}

		public void setPrice(Integer price) {
			this.price = price;
		}

		public Integer getPrice_without_tax() {
			return price_without_tax;
		}

		public void setPrice_without_tax(Integer price_without_tax) {
			this.price_without_tax = price_without_tax;
		}

		/**
		 * Stays null until setUnlimited_viewing_flg is called, so null-check it before comparing
		 * it with a number.
		 */
		public Integer getUnlimited_viewing_flg() {
			return unlimited_viewing_flg;
		}

		public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
			this.unlimited_viewing_flg = unlimited_viewing_flg;
		}
		
		
	}
}
