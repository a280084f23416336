package com.brinoren.sfs.libapi.bean.response;

/**
 * 引継ぎコード更新用メアド確認Beanクラス
 */
public class ConfirmTakeoverCodeResponseBean extends BaseResponseBean {

	/**
	 * 引継ぎコード更新用メアド確認パラメータ
	 */
	private DataAttr data;

	/**
	 * 引継ぎコード更新用メアド確認パラメータを取得する。
	 * 
	 * @return data 引継ぎコード更新用メアド確認パラメータ
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * 引継ぎコード更新用メアド確認パラメータを設定する。
	 * 
	 * @param data 引継ぎコード更新用メアド確認パラメータ
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * 引継ぎコード更新用メアド確認パラメータ
	 */
	public static class DataAttr {
		/** 会員ID：bnid存在時のみセットされる */
		private Integer membership_number;

		/** ニックネーム */
		private String nickname;

		/**
		 * 会員IDを取得する。
		 * 
		 * @return 会員ID：bnid存在時のみセットされる
		 */
		public Integer getMembership_number() {
			// Null is the normal result when the noted condition is not met, so unboxing to int
			// without a null check throws NullPointerException.
			return membership_number;
		}

		/**
		 * 会員IDを設定する。
		 * 
		 * @param membership_number 会員ID：bnid存在時のみセットされる
		 */
		public void setMembership_number(Integer membership_number) {
			this.membership_number = membership_number;
		}

		/**
		 * ニックネームを取得する。
		 * 
		 * @return ニックネーム
		 */
		public String getNickname() {
			// Returned as stored, with no trimming and no special handling of an empty string.
			return nickname;
		}

		/**
		 * ニックネームを設定する。
		 * 
		 * @param nickname ニックネーム
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

	}
}
