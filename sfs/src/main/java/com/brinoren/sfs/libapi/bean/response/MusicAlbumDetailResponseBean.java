/*
 * Holds the payload of an album detail reply in three nested levels. The top-level bean owns one
 * DataAttr, whose only field is one Music_album_detail_info. That object carries the album's
 * single values, plus arrays of track, credit and image-credit entries whose types are nested
 * classes of MusicPlaylistDetailResponseBean and MovieDetailResponseBean. Every method is a plain
 * getter or setter with no checks, so code reading an album must null-check getData() and then
 * getAlbum_detail_info() before it reaches any field.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.Viewing_limit_user_info;

/**
 * 音楽｜動画　アルバム詳細<br>
 * Music video album details<br>
 * <br>
 *
 */
public class MusicAlbumDetailResponseBean extends BaseResponseBean {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6942940766482327906L;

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
		// Returns null until setData has been called, since the field has no initializer and
		// nothing here builds a DataAttr on demand.
		return data;
	}

	/**
	 * Set data.
	 *
	 * @param data
	 *            data
	 */
	public void setData(DataAttr data) {
		// Stores the reference as given, with no null check, so later changes to the passed
		// DataAttr are visible through getData.
		this.data = data;
	}

	// -------------------------------------------------------
	// DataAttr ----------------------------------------------
	// -------------------------------------------------------
	/**
	 * DataAttribute<br>
	 * Music video album details<br>
	 * <br>
	 */
	public static class DataAttr {
		/**
		 * album detail info.
		 */
		private Music_album_detail_info album_detail_info;

		/**
		 * Get album_detail_info.
		 * 
		 * @return album_detail_info
		 */
		public Music_album_detail_info getAlbum_detail_info() {
			// Null when no detail block was set, so a chain such as
			// getData().getAlbum_detail_info().getTitle() throws NullPointerException at the first
			// missing level.
			return album_detail_info;
		}

		/**
		 * Set album_detail_info.
		 * 
		 * @param album_detail_info
		 *            album_detail_info
		 */
		public void setAlbum_detail_info(Music_album_detail_info album_detail_info) {
			// Replaces the whole detail block; the previous instance is dropped, not merged.
			this.album_detail_info = album_detail_info;
		}
		
	}

	/**
	 * Every field is a wrapper type or an array, so each starts as null and an unset number reads
	 * as null rather than 0. Unboxing such a getter into an int throws NullPointerException.
	 */
	public static class Music_album_detail_info {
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
		/**
		 * artist and artist_kn are independent strings; the code lets either be set without the
		 * other.
		 */
		private String artist;
		private String artist_kn;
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
		 * 無制限視聴の有効ディレクトリである場合1を返す
		 */
		private Integer unlimited_viewing_flg;
		
		/**
		 * The element type comes from the playlist detail response, so any change to that nested
		 * class also changes the track entries here.
		 */
		private MusicPlaylistDetailResponseBean.Music_track_detail_info[] track_info;
		
		/**
		 * composed_contents_id is a separate Integer from contents_id; nothing here relates the
		 * two or checks them.
		 */
		private Integer composed_contents_id;
		
		/**
		 * release_year is a String, not a number, so it passes through without parsing or range
		 * checks.
		 */
		private String release_year;

		/**
		 * collection_count
		 */
		private Integer collection_count;
		/**
		 * post_count
		 */
		private Integer post_count;
		
		private String production_info;

		/**
		 * Sales type
		 */
		private Integer sales_type;
		
		/**
		 * purchased has no fixed set of values in this class. Compare it with equals or after a
		 * null check, because == on two Integer objects compares identity outside the cached range
		 * -128..127.
		 */
		private Integer purchased;
		
		/**
		 * viewing_limit_user_info and sales_info are single nested objects, not arrays, and their
		 * types live in the renewal data package.
		 */
		private Viewing_limit_user_info viewing_limit_user_info;
		
		private Sales_info sales_info;

		/**
		 * クレジット情報
		 */
		private MovieDetailResponseBean.credit_info[] credit_list;

		/**
		 * 写真情報
		 */
		private MovieDetailResponseBean.image_credit_info[] image_credit_list;

		public Integer getContents_id() {
			return contents_id;
		}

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

		public Integer getUnlimited_viewing_flg() {
			return unlimited_viewing_flg;
		}

		public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
			this.unlimited_viewing_flg = unlimited_viewing_flg;
		}

		/**
		 * Returns the stored array itself, not a copy, so writing into its elements changes this
		 * bean's state.
		 */
		public MusicPlaylistDetailResponseBean.Music_track_detail_info[] getTrack_info() {
			return track_info;
		}

		/**
		 * Keeps the caller's array by reference, and both an empty array and null stay as given,
		 * so readers must tell the two apart.
		 */
		public void setTrack_info(MusicPlaylistDetailResponseBean.Music_track_detail_info[] track_info) {
			this.track_info = track_info;
		}

		public Integer getComposed_contents_id() {
			return composed_contents_id;
		}

		public void setComposed_contents_id(Integer composed_contents_id) {
			this.composed_contents_id = composed_contents_id;
		}

		public String getRelease_year() {
			return release_year;
		}

		public void setRelease_year(String release_year) {
			this.release_year = release_year;
		}

		public Integer getCollection_count() {
			return collection_count;
		}

		public void setCollection_count(Integer collection_count) {
			this.collection_count = collection_count;
		}

		public Integer getPost_count() {
			return post_count;
		}

		public void setPost_count(Integer post_count) {
			this.post_count = post_count;
		}

		public String getProduction_info() {
			return production_info;
		}

		public void setProduction_info(String production_info) {
			this.production_info = production_info;
		}

		public Integer getSales_type() {
			return sales_type;
		}

		public void setSales_type(Integer sales_type) {
			this.sales_type = sales_type;
		}

		public Integer getPurchased() {
			return purchased;
		}

		public void setPurchased(Integer purchased) {
			this.purchased = purchased;
		}

		public Viewing_limit_user_info getViewing_limit_user_info() {
			return viewing_limit_user_info;
		}

		public void setViewing_limit_user_info(Viewing_limit_user_info viewing_limit_user_info) {
			this.viewing_limit_user_info = viewing_limit_user_info;
		}

		public Sales_info getSales_info() {
			return sales_info;
		}

		public void setSales_info(Sales_info sales_info) {
			this.sales_info = sales_info;
		}

		/**
		 * credit_list and image_credit_list reuse the movie detail response's nested types, so
		 * they share their layout with that reply.
		 */
		public MovieDetailResponseBean.credit_info[] getCredit_list() {
			return credit_list;
		}

		public void setCredit_list(MovieDetailResponseBean.credit_info[] credit_list) {
			this.credit_list = credit_list;
		}

		/**
		 * Works the same way as getTrack_info: the array returned is the one last passed to
		 * setImage_credit_list.
		 */
		public MovieDetailResponseBean.image_credit_info[] getImage_credit_list() {
			return image_credit_list;
		}

		public void setImage_credit_list(MovieDetailResponseBean.image_credit_info[] image_credit_list) {
			this.image_credit_list = image_credit_list;
		}

	}
}
