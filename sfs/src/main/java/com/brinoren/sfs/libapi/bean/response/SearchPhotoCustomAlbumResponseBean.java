package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;

/**
 * @class SearchPhotoCustomAlbumResponseBean
 * @brief 画像検索（カスタムアルバム）情報バビーン
 */
public class SearchPhotoCustomAlbumResponseBean extends BaseResponseBean {

	///< シリアライズID
	private static final long serialVersionUID = -7925428239343728375L;

	/**
	 * @class DataAttr
	 * @brief データ情報バビーン
	 */
	public static class DataAttr {

		/**
		 * Both the array and the count are stored and returned by reference, so a caller that
		 * changes the array also changes this bean; either may be null when the response omits it.
		 */
		private photo_custom_album_info[] custom_album_info; ///< カスタムアルバム画像一覧（photo_custom_album_info）
		private Integer total_count; ///< 全体件数

		/**
		 * @brief カスタムアルバム画像一覧（photo_custom_album_info）を取得する
		 * @return カスタムアルバム画像一覧
		 */
		public photo_custom_album_info[] getCustom_album_info() {
			return this.custom_album_info;
		}

		/**
		 * @brief カスタムアルバム画像一覧（photo_custom_album_info）を設定する
		 * @param[in] value : カスタムアルバム画像一覧
		 */
		public void setCustom_album_info(photo_custom_album_info[] value) {
			this.custom_album_info = value;
		}

		/**
		 * @brief 全体件数を取得する
		 * @return 全体件数
		 */
		public Integer getTotal_count() {
			return this.total_count;
		}

		/**
		 * @brief 全体件数を設定する
		 * @param[in] value : 全体件数
		 */
		public void setTotal_count(Integer value) {
			this.total_count = value;
		}

	}

	/**
	 * Null until setData is called, so check it before reading the list or the total count.
	 */
	private DataAttr data; ///< データ情報

	/**
	 * @brief データ情報バビーンを取得する
	 * @return データ情報バビーン
	 */
	public DataAttr getData() {
		return this.data;
	}

	/**
	 * @brief データ情報バビーンを設定する
	 * @param[in] data : データ情報バビーン
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

}
