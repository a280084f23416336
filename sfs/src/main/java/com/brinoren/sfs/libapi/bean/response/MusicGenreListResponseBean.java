package com.brinoren.sfs.libapi.bean.response;

/**
 * ジャンルリスト<br>
 * <br>
 *
 */
public class MusicGenreListResponseBean extends BaseResponseBean {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -6659852259743419908L;
	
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
	 * ジャンルリスト<br>
	 * <br>
	 */
	public static class DataAttr {

		/**
		 * The array may be null or shorter than total_count, because the two are set separately.
		 */
		private Music_genre_info[] genre_info;
		/**
    	 * 検索結果総件数
    	 */
		private Integer total_count;
		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		/**
		 * Get genre_info.
		 *
		 * @return genre_info
		 */
		public Music_genre_info[] getGenre_info() {
			return genre_info;
		}
		/**
		 * Set genre_info.
		 *
		 * @param genre_info
		 *            genre_info
		 */
		public void setGenre_info(Music_genre_info[] genre_info) {
			this.genre_info = genre_info;
		}
		
	}
	/**
	 * メインジャンル情報
	 */
	public static class Music_genre_info {
		
		/**
		 * ジャンルID
		 */
		private String genre_id;
		/**
		 * ジャンル名
		 */
		private String genre_nm;
		/**
		 * Get genre_id.
		 *
		 * @return genre_id
		 */
		public String getGenre_id() {
			// The genre ID is a String, unlike the Integer IDs in the other music beans, so
			// comparisons need equals rather than numeric checks.
			return genre_id;
		}
		/**
		 * Set genre_id.
		 *
		 * @param genre_id
		 *            genre_id
		 */
		public void setGenre_id(String genre_id) {
			this.genre_id = genre_id;
		}
		/**
		 * Get genre_nm.
		 *
		 * @return genre_nm
		 */
		public String getGenre_nm() {
			return genre_nm;
		}
		/**
		 * Set genre_nm.
		 *
		 * @param genre_nm
		 *            genre_nm
		 */
		public void setGenre_nm(String genre_nm) {
			this.genre_nm = genre_nm;
		}
		
	}
}
