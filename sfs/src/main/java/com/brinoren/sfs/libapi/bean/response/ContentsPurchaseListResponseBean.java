package com.brinoren.sfs.libapi.bean.response;

/**
 * 購入情報確認（事前購入）Beanクラス
 * 
 */
public class ContentsPurchaseListResponseBean extends BaseResponseBean{

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = -3001803981148048625L;

	
	/**
	 * Null until setData is called, and the getter below returns it as is.
	 */
	private DataAttr data;

	
	/** 購入情報確認パラメータを取得する。
	 * @return パラメータ
	 */
	public DataAttr getData() {
		return data;
	}

	/** 購入情報確認パラメータを設定する。
	 * @param dataAttr パラメータ
	 */
	public void setData(DataAttr dataAttr) {
		this.data = dataAttr;
	}

	/** 購入情報確認パラメータ */
	public static class DataAttr {
		/** 事前購入情報情報 */
		private Purchase_info[] purchase_info;
		
		/** 事前購入情報情報を取得する。
		 * @return 事前購入情報情報
		 */
		public Purchase_info[] getPurchase_info() {
			// Returned by reference, not copied. Null and an empty array both pass through
			// unchanged.
			return purchase_info;
		}
		
		/** 事前購入情報情報を設定する。
		 * @param purchase_info 事前購入情報情報
		 */
		public void setPurchase_info(Purchase_info[] purchase_info) {
			this.purchase_info = purchase_info;
		}

		/** 事前購入リスト総件数 */
		private Integer total_count;
		
		/** 事前購入リスト総件数を取得する。
		 * @return 事前購入リスト総件数
		 */
		public Integer getTotal_count() {
			// Stored on its own and never derived from purchase_info, so it can differ from that
			// array's length. For example, 3 entries with a total_count of 10 is a valid state for
			// this bean.
			return total_count;
		}
		
		/** 事前購入リスト総件数を設定する。
		 * @param total_count 事前購入リスト総件数
		 */
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}

	}
	
	
	/** 事前購入情報情報 */
	public static class Purchase_info {
		
		/** BNIDサーバ発行の購⼊キー */
		private String sfs_order_no;
		
		/** 購⼊キー（BNID API連携の検索キー） */
		private String bnid_order_no;
		
		/** 価格（billing_unit のポイント換算） */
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
			// The two order keys, sfs_order_no and bnid_order_no, are separate strings. Nothing
			// here links them or checks one against the other.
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
		 * 価格（billing_unit のポイント換算）を取得する。
		 * @return 価格（billing_unit のポイント換算） 
		 */
		public Integer getPrice() {
			// Points, not a currency amount, per the field's note. Because it is an Integer, null
			// is distinct from a price of 0.
			return price;
		}
		
		/**
		 * 価格（billing_unit のポイント換算）を設定する。
		 * @param price 価格（billing_unit のポイント換算） 
		 */
		public void setPrice(Integer price) {
			this.price = price;
		}
		
		/**
		 * コンテンツID を取得する。
		 * @return コンテンツID 
		 */
		public Integer getContents_id() {
			return contents_id;
		}
		
		/**
		 * コンテンツID を設定する。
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
}
