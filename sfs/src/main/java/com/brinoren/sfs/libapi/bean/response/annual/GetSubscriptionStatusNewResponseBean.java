/*
 * Models the reply to a subscription-status check made when changing plan mid-term.
 * subscription_product pairs a product id with a level, and DataAttr holds the status, the current
 * and available products, the expiration date and a buyable flag. The outer helpers read DataAttr
 * fields directly, so setData must run first. Status 1 with one available product and a current
 * product allows a change, and isUpgradableSubscription builds on that check. Status 2 marks a
 * change in progress, and only then is the expiration date given.
 */
package com.brinoren.sfs.libapi.bean.response.annual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * @class GetSubscriptionStatusNewResponseBean
 * @brief 年額サブスク：期間中のプラン変更-サブスク状態取得レスポンス
 */
public class GetSubscriptionStatusNewResponseBean extends BaseResponseBean {

	/**
	 * @brief サブスクリプションリスト
	 */
	public static class subscription_product {
		private String product_id;
		/**
		 * Compared between the current and the available product to tell an upgrade from other
		 * changes.
		 */
		private Integer level;

		public String getProduct_id() {
			return this.product_id;
		}
		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}
		public Integer getLevel() {
			return this.level;
		}
		public void setLevel(Integer level) {
			this.level = level;
		}
		
	}
	
	/**
	 * @brief データ情報
	 */
	public static class DataAttr {

		/**
		 * The helpers treat 1 as changeable and 2 as a change in progress; they unbox it, so it
		 * must be set.
		 */
		private Integer status;
		private subscription_product current_product;
		/**
		 * Helpers use it only when it holds exactly one entry, and then read index 0.
		 */
		private subscription_product[] available_products;
		private String expiration_date;
		/**
		 * A null value is treated as 1 (buyable) and written back by buyableSubscription.
		 */
		private Integer subscription_buyable;
		
		public Integer getStatus() {
			return this.status;
		}
		public void setStatus(Integer status) {
			this.status = status;
		}
		
		public subscription_product getCurrent_product() {
			return this.current_product;
		}
		public void setCurrent_product(subscription_product value) {
			this.current_product = value;
		}
		
		public subscription_product[] getAvailable_products() {
			return this.available_products;
		}
		public void setAvailable_products(subscription_product[] value) {
			this.available_products = value;
		}

		public String getExpiration_date() {
			return this.expiration_date;
		}
		public void setExpiration_date(String value) {
			this.expiration_date = value;
		}
		
		public Integer getSubscription_buyable() {
			return subscription_buyable;
		}
		public void setSubscription_buyable(Integer subscription_buyable) {
			this.subscription_buyable = subscription_buyable;
		}
	}
	
	private DataAttr data;

	public DataAttr getData() {
		return this.data;
	}
	public void  setData(DataAttr data) {
		this.data = data;
	}
	
	/**
	 * @brief サブスクのプラン変更処理が可能かチェックする
	 * @return プラン変更処理が可能ならtrue/不可能ならfalseを返す
	 */
	public Boolean isChangeableSubscription() {
		// All four conditions must hold. For example, status 1 with two available products gives
		// false, while exactly one entry plus a current product gives true.
		if (data.status == 1
				&& data.available_products != null 
				&& data.available_products.length == 1
				&& data.current_product != null) {

			return true;
		}

		return false;
	}
	
	/**
	 * @brief サブスク変更処理中かチェックする
	 * @return サブスク変更処理中ならtrue/そうでなければfalseを返す
	 */
	public Boolean isChangingSubscription() {
		return (data.status == 2);
	}

	/**
	 * @brief サブスクの購入が可能かチェックする
	 * @return サブスクの購入が可能ならtrue/不可能ならfalseを返す
	 */
	public Boolean buyableSubscription() {

		// 未設定の場合は購入可能として扱う
		if (data.subscription_buyable == null) {
			// Writes the default into data, so later getSubscription_buyable calls also return 1.
			data.setSubscription_buyable(1);
		}

		// Any value other than 1, such as 0 or 2, gives false.
		return data.subscription_buyable != 1 ? false : true;
	}
	
	/**
	 * @brief サブスクの有効期限を取得する
	 * @return サブスクの有効期限を返す。サブスク状態が2でない場合は空文字を返す
	 */
	public String getExpirationDate() {
		
		// サブスク状態が2でない場合は空文字を返す
		if (data.status != 2) {
			// For example, status 1 yields "", even if an expiration date was received.
			return "";
		}
		
		// May be null when the reply carried no date.
		return data.expiration_date;
	}

	/**
	 * @brief 現在のプランより上位レベルのプランへのアップグレードが可能かチェックする
	 * @return アップグレードが可能ならtrue/不可能ならfalseを返す
	 */
	public Boolean isUpgradableSubscription() {
		
		// Passing this check guarantees that current_product is non-null and that
		// available_products has exactly one entry, so the index 0 read below is in range.
		if (isChangeableSubscription() == false) {
			return false;
		}
		
		subscription_product current_product = data.current_product;
		subscription_product available_product = data.available_products[0];
		
		// Only a strictly higher level counts. Current 1 and available 2 gives true; 2 and 2, or 2
		// and 1, gives false.
		if (current_product.level < available_product.level) {
			return true;
		}
		
		return false;
	}
}
