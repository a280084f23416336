/*
 * Holds a list of meta tags, each pairing a genre id with a genre name as strings. The tags sit in
 * an array on the data object, with plain accessors. Unlike the other list responses, this data
 * object has no total count.
 */
package com.brinoren.sfs.libapi.bean.response;

public class MetaTagListResponseBean extends BaseResponseBean {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = -8293250393606905697L;

	public static class Meta_tag_info {
		private String genre_id;
		private String genre_nm;

		public String getGenre_id() {
			return genre_id;
		}

		public void setGenre_id(String genre_id) {
			this.genre_id = genre_id;
		}

		public String getGenre_nm() {
			return genre_nm;
		}

		public void setGenre_nm(String genre_nm) {
			this.genre_nm = genre_nm;
		}
	}

	public static class DataAttr {
		/**
		 * Returned by reference, so a caller that edits the array edits this bean's contents.
		 */
		private Meta_tag_info[] meta_tag_info;

		public Meta_tag_info[] getMeta_tag_info() {
			return meta_tag_info;
		}

		public void setMeta_tag_info(Meta_tag_info[] meta_tag_info) {
			this.meta_tag_info = meta_tag_info;
		}
	}

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

}
