/*
 * Holds the data of a subscription-status reply: a nested DataAttr of counters, flags, dates and a
 * mail address, reached through the outer bean's getData and setData. Several DataAttr getters
 * replace an unset field with a default (0 for numbers, zero-filled date strings), so callers of
 * those getters never get null. The remaining getters return the stored value as it is.
 * getMbtcSubStatus combines two of the defaulting getters into one 0/1 value.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SubscriptionStatusInAppResponseBean
 * @brief 放題加入状態確認バビーン
 */
public class SubscriptionStatusInAppResponseBean extends BaseResponseBean {

	/**
	 * @brief データ情報
	 */
	public static class DataAttr {

		private Integer mbtc; ///< 元MB放題ユーチューバー会員
		private Integer mbtc_sub; ///< 元MB放題ユーチューバー会員
		private Integer mbtc_bnid_binding; ///< 元骨プレ系列限定コンテンツに対するサブスク状態
		/**
		 * Read through getMbtc_externalid_binding, which returns 0 when this is unset.
		 */
		private Integer mbtc_externalid_binding;
		/**
		 * Read through getMbtc_externalid_sub, which returns 0 when unset; getMbtcSubStatus uses
		 * it.
		 */
		private Integer mbtc_externalid_sub;
		private Integer mbtc_bind_service_status; ///< 連携サービスサブスク状態
		private Integer mbtc_membership_number; ///< コミュニティ会員番号
		private Integer mbtc_membership_days; ///< コミュニティー利用日数
		private Integer mbtc_membership_months; ///< コミュニティ継続月数
		private String mbtc_admission_date_yyyymm; ///< コミュニティ入会年月
		private String mbtc_admission_date_yyyymmdd; ///< コミュニティー入会年月日
		private String expiration_date; ///< 有効期限
		private Integer admin_flg; ///< ユーザー種別(1:管理者)
		private String mailaddress; ///< メールアドレス

		/**
		 * @brief 変更元MB放題ユーチューバー会員を取得する
		 * @return 変更元MB放題ユーチューバー会員
		 */
		public Integer getMbtc() {
			// Returns the raw value, which may be null, unlike getMbtc_sub.
			return this.mbtc;
		}

		/**
		 * @brief 変更元放題ユーチューバー会員を設定する
		 */
		public void setMbtc(Integer mbtc) {
			this.mbtc = mbtc;
		}


		/**
		 * @brief 変更元MB放題ユーチューバー会員を取得する
		 * @return 変更元MB放題ユーチューバー会員
		 */
		public Integer getMbtc_sub() {
			// Null reads as 0, so getMbtcSubStatus can compare the result with == 0 without
			// unboxing a null.
			return this.mbtc_sub != null ? this.mbtc_sub : 0 ;
		}

		/**
		 * @brief 変更元放題ユーチューバー会員を設定する
		 */
		public void setMbtc_sub(Integer mbtc_sub) {
			this.mbtc_sub = mbtc_sub;
		}

		/**
		 * @brief 骨プレ系列限定コンテンツに対するサブスク状態を取得する
		 * @return 骨プレ系列限定コンテンツに対するサブスク状態
		 */
		public Integer getMbtc_bnid_binding() {
			return this.mbtc_bnid_binding;
		}

		/**
		 * @brief 骨プレ系列限定コンテンツに対するサブスク状態を設定する
		 */
		public void setMbtc_bnid_binding(Integer mbtc_bnid_binding) {
			this.mbtc_bnid_binding = mbtc_bnid_binding;
		}

		/**
		 * @brief 連携サービスサブスク状態を取得する
		 * @return 連携サービスサブスク状態
		 */
		public Integer getMbtc_bind_service_status() {
			return this.mbtc_bind_service_status;
		}

		/**
		 * @brief 連携サービスサブスク状態を設定する
		 */
		public void setMbtc_bind_service_status(Integer mbtc_bind_service_status) {
			this.mbtc_bind_service_status = mbtc_bind_service_status;
		}

		/**
		 * @brief コミュニティ会員番号を取得する
		 * @return コミュニティ会員番号
		 */
		public Integer getMbtc_membership_number() {
			// An unset member number reads as 0.
			return this.mbtc_membership_number != null ? this.mbtc_membership_number : 0;
		}

		/**
		 * @brief コミュニティ会員番号を設定する
		 */
		public void setMbtc_membership_number(Integer mbtc_membership_number) {
			this.mbtc_membership_number = mbtc_membership_number;
		}

		/**
		 * @brief コミュニティ利用日数を取得する
		 * @return コミュニティ利用日数
		 */
		public Integer getMbtc_membership_days() {
			// An unset day count reads as 0.
			return this.mbtc_membership_days != null ? this.mbtc_membership_days : 0;
		}

		/**
		 * @brief コミュニティ利用日数を設定する
		 */
		public void setMbtc_membership_days(Integer mbtc_membership_days) {
			this.mbtc_membership_days = mbtc_membership_days;
		}

		/**
		 * @brief コミュニティ継続月数を取得する
		 * @return コミュニティ継続月数
		 */
		public Integer getMbtc_membership_months() {
			// An unset month count reads as 0.
			return this.mbtc_membership_months != null ? this.mbtc_membership_months : 0;
		}

		/**
		 * @brief コミュニティ継続月数を設定する
		 */
		public void setMbtc_membership_months(Integer mbtc_membership_months) {
			this.mbtc_membership_months = mbtc_membership_months;
		}

		/**
		 * @brief コミュニティ入会年月を取得する
		 * @return コミュニティ入会年月（未設定なら"0000/00"）
		 */
		public String getMbtc_admission_date_yyyymm() {
			// An unset value reads as the zero-filled "0000/00", which keeps the year/month shape
			// for display.
			return this.mbtc_admission_date_yyyymm == null ? "0000/00" : this.mbtc_admission_date_yyyymm;
		}

		/**
		 * @brief コミュニティ入会年月を設定する
		 */
		public void setMbtc_admission_date_yyyymm(String mbtc_admission_date_yyyymm) {
			this.mbtc_admission_date_yyyymm = mbtc_admission_date_yyyymm;
		}

		/**
		 * @brief コミュニティ入会年月日を取得する
		 * @return コミュニティ入会年月日（未設定なら"0000/00/00"）
		 */
		public String getMbtc_admission_date_yyyymmdd() {
			// An unset value reads as "0000/00/00", in the same shape as the year/month default.
			return this.mbtc_admission_date_yyyymmdd == null ? "0000/00/00" : this.mbtc_admission_date_yyyymmdd;
		}

		/**
		 * @brief コミュニティ入会年月日を設定する
		 */
		public void setMbtc_admission_date_yyyymmdd(String mbtc_admission_date_yyyymmdd) {
			this.mbtc_admission_date_yyyymmdd = mbtc_admission_date_yyyymmdd;
		}

		public void setMbtc_externalid_sub(Integer mbtc_externalid_sub) {
			this.mbtc_externalid_sub = mbtc_externalid_sub;
		}

		public Integer getMbtc_externalid_sub() {
			// Null reads as 0; getMbtcSubStatus depends on this.
			return this.mbtc_externalid_sub != null ? this.mbtc_externalid_sub : 0 ;
		}

		public void setMbtc_externalid_binding(Integer mbtc_externalid_binding) {
			this.mbtc_externalid_binding = mbtc_externalid_binding;
		}

		public Integer getMbtc_externalid_binding() {
			// Null reads as 0, the same default as the other externalid getter.
			return this.mbtc_externalid_binding != null ? this.mbtc_externalid_binding : 0 ;
		}

		/**
		 * Returns 1 if either mbtc_sub or mbtc_externalid_sub is nonzero, otherwise 0. For
		 * example, mbtc_sub unset (read as 0) and mbtc_externalid_sub 2 gives 1, and both unset
		 * gives 0. mbtc and the binding fields play no part in this.
		 */
		public Integer getMbtcSubStatus() {
			if(getMbtc_sub() == 0 && getMbtc_externalid_sub() == 0 ){
				return 0;
			} else {
				return 1;
			}
		}

		/**
		 * Returned raw, with no default, so it may be null.
		 */
		public String getExpiration_date() {
			return this.expiration_date;
		}

		public void setExpiration_date(String expiration_date) {
			this.expiration_date = expiration_date;
		}

		/**
		 * Returned raw; the field comment gives 1 as administrator, and null is possible.
		 */
		public Integer getAdmin_flg() {
			return this.admin_flg;
		}

		public void setAdmin_flg(Integer admin_flg) {
			this.admin_flg = admin_flg;
		}

		public String getMailaddress() {
			return this.mailaddress;
		}

		public void setMailaddress(String mailaddress) {
			this.mailaddress = mailaddress;
		}

	}

	private static final long serialVersionUID = 7107231092545283285L;

	/**
	 * Stays null until setData runs, so callers of getData must allow for null.
	 */
	private DataAttr data;

	/**
	 * @brief データ情報を取得する
	 * @return データ情報
	 */
	public DataAttr getData() {
		return this.data;
	}

	/**
	 * @brief データ情報を設定する
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

}
