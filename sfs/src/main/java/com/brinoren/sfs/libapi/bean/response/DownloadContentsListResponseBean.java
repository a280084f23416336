package com.brinoren.sfs.libapi.bean.response;

/**
 * 配信済み映像購入一覧Beanクラス
 * 
 */
public class DownloadContentsListResponseBean extends BaseResponseBean {

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = -1798756692352598803L;

	/** 配信済み映像購入パラメータ */
	private DataAttr data;

	/**
	 * 配信済み映像購入パラメータを取得する。
	 * 
	 * @return data 配信済み映像購入パラメータ
	 */
	public DataAttr getData() {
		// Null until setData is called.
		return data;
	}

	/**
	 * 配信済み映像購入パラメータを設定する。
	 * 
	 * @param data 配信済み映像購入パラメータ
	 */
	public void setData(DataAttr data) {
		// Stores the reference as given; later changes to the passed object show through this
		// bean.
		this.data = data;
	}

	/** 購入情報 */
	public static class Purchase_info {

		/** BNIDサーバ発行の購⼊キー */
		private String sfs_order_no;

		/** 購⼊キー（BNID API連携の検索キー） */
		private String bnid_order_no;

		/** 価格 */
		private Integer price;

		/** 購入日 */
		private String buy_date;

		/** コンテンツID */
		private Integer contents_id;

		/** サムネイルURL */
		private String thumbnail_url;

		/** 購入タイトル */
		private String buy_title;

		/**
		 * BNIDサーバ発行の購⼊キーを取得する。
		 * @return BNIDサーバ発行の購⼊キー
		 */
		public String getSfs_order_no() {
			return sfs_order_no;
		}

		/**
		 * BNIDサーバ発行の購⼊キーを設定する。
		 * @param sfs_order_no BNIDサーバ発行の購⼊キー
		 */
		public void setSfs_order_no(String sfs_order_no) {
			this.sfs_order_no = sfs_order_no;
		}

		/**
		 * 購⼊キー（BNID API連携の検索キー）を取得する。
		 * @return 購⼊キー（BNID API連携の検索キー）
		 */
		public String getBnid_order_no() {
			// Kept separately from sfs_order_no; nothing here links the two keys or checks one
			// against the other.
			return bnid_order_no;
		}

		/**
		 * 購⼊キー（BNID API連携の検索キー）を設定する。
		 * @param bnid_order_no 購⼊キー（BNID API連携の検索キー）
		 */
		public void setBnid_order_no(String bnid_order_no) {
			this.bnid_order_no = bnid_order_no;
		}

		/**
		 * 価格を取得する。
		 * @return 価格
		 */
		public Integer getPrice() {
			// This price has no stated unit. Because it is an Integer, null differs from 0.
			return price;
		}

		/**
		 * 価格を設定する。
		 * @param price 価格
		 */
		public void setPrice(Integer price) {
			this.price = price;
		}

		/**
		 * コンテンツIDを取得する。
		 * @return コンテンツID
		 */
		public Integer getContents_id() {
			return contents_id;
		}

		/**
		 * コンテンツIDを設定する。
		 * @param contents_id コンテンツID
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		/**
		 * サムネイルURLを取得する。
		 * @return サムネイルURL
		 */
		public String getThumbnail_url() {
			return thumbnail_url;
		}

		/**
		 * サムネイルURLを設定する。
		 * @param thumbnail_url サムネイルURL
		 */
		public void setThumbnail_url(String thumbnail_url) {
			this.thumbnail_url = thumbnail_url;
		}

		/**
		 * 購入タイトルを取得する。
		 * @return 購入タイトル
		 */
		public String getBuy_title() {
			return buy_title;
		}

		/**
		 * 購入タイトルを設定する。
		 * @param buy_title 購入タイトル
		 */
		public void setBuy_title(String buy_title) {
			this.buy_title = buy_title;
		}

		/**
		 * 購入日を取得する。
		 * @return 購入日
		 */
		public String getBuy_date() {
			// Raw string, with no date parsing and no format check.
			return buy_date;
		}

		/**
		 * 購入日を設定する。
		 * @param buy_date 購入日
		 */
		public void setBuy_date(String buy_date) {
			this.buy_date = buy_date;
		}
	}

	/** 配信済み映像情報 */
	public static class DownloadContents {
		/** コンテンツID */
		private Integer contents_id;
		
		/**
		 * コンテンツID
		 * @return contents_id コンテンツID
		 */
		public Integer getContents_id() {
			// Each entry carries only the content ID, and null means it was not set.
			return contents_id;
		}

		/**
		 * コンテンツID
		 * @param contents_id コンテンツID
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
	}

	/** 配信済み映像購入パラメータ */
	public static class DataAttr {
		/**
		 * 配信済み映像情報
		 */
		private DownloadContents[] downloadContents;

		/**
		 * 配信済み映像情報を取得する。
		 * 
		 * @return downloadContents 配信済み映像情報
		 */
		public DownloadContents[] getDownloadContents() {
			// Returned by reference, not copied. Null and an empty array are separate states.
			return downloadContents;
		}

		/**
		 * 配信済み映像情報を設定する。
		 * 
		 * @param downloadContents 配信済み映像情報
		 */
		public void setDownloadContents(DownloadContents[] downloadContents) {
			// Stores the caller's array, so later changes to that array show through this bean.
			this.downloadContents = downloadContents;
		}
	}

}
