/*
 * Holds a user-information response: the fields inherited from BaseResponseBean plus a nested
 * DataAttr with profile text, icon and badge references, counts, flags and level. The outer bean
 * only stores and returns the DataAttr reference. Both classes are plain getter and setter holders
 * with no validation.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class UserInfoResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -5092564079524740466L;

	/** ユーザ情報 */
	private DataAttr data;


	/**
	 * Returns null until setData has been called with a value.
	 */
	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}


	/**
	 * Serializable so it can travel inside the serializable outer bean; its int constants give the
	 * 0 and 1 values that the three flag fields are compared against.
	 */
	public static class DataAttr implements Serializable {

		// プロフィール非公開設定 OFF
		public static final int PROFILE_PRIVATE_FLG_OFF = 0;

		// プロフィール非公開設定 ON
		public static final int PROFILE_PRIVATE_FLG_ON = 1;

		// お気に入り選択状況 OFF
		public static final int FAVORITE_SELECTED_OFF = 0;

		// お気に入り選択状況 ON
		public static final int FAVORITE_SELECTED_ON = 1;

		// ブロック選択状況 OFF
		public static final int BLOCK_SELECTED_SELECTED_OFF = 0;

		// ブロック選択状況 ON
		public static final int BLOCK_SELECTED_SELECTED_ON = 1;

		/**
		 * Fixed serialization version for the nested class, kept apart from the outer bean's own
		 * value.
		 */
		private static final long serialVersionUID = 1552301033171505854L;

		/** ユーザニックネーム */
		private String nickname;

		/** ユーザアイコン画像URL */
		private String icon;

		/** ユーザアイコン画像ID */
		private int icon_id;

		/** ユーザプロフィール文言 */
		private String profile;

		/** 投稿数 */
		private int post_count;

		/** お気に入り数 */
		private int favorite_count;

		/** お気に入り選択状況 */
		private int favorite_selected;

		/** ブロック選択状況 */
		private int block_selected;

		/** ユーザ性別 */
		private int ext_sex;

		/** ユーザ生年月日 */
		private int ext_birthday;

		/** ユーザ所在地（都道府県・市区町村） */
		private String ext_city;

		/** プロフィール非公開設定 */
		private int profile_private_flg;

		/** ユーザバッジ画像ID */
		private int badge_id;

		/** ユーザバッジ画像URL */
		private String badge_url;

		/** ユーザレベル */
		private int level;


		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public int getIcon_id() {
			return icon_id;
		}

		public void setIcon_id(int icon_id) {
			this.icon_id = icon_id;
		}

		public String getProfile() {
			return profile;
		}

		public void setProfile(String profile) {
			this.profile = profile;
		}

		public int getPost_count() {
			return post_count;
		}

		public void setPost_count(int post_count) {
			this.post_count = post_count;
		}

		public int getFavorite_count() {
			return favorite_count;
		}

		public void setFavorite_count(int favorite_count) {
			this.favorite_count = favorite_count;
		}

		/**
		 * Compare against FAVORITE_SELECTED_ON and FAVORITE_SELECTED_OFF; the setter accepts any
		 * int, so a value such as 2 is stored unchanged and matches neither.
		 */
		public int getFavorite_selected() {
			return favorite_selected;
		}

		public void setFavorite_selected(int favorite_selected) {
			this.favorite_selected = favorite_selected;
		}

		/**
		 * Compare against the BLOCK_SELECTED_SELECTED_ constants; because int fields start at 0, a
		 * bean whose setter was never called reads as BLOCK_SELECTED_SELECTED_OFF.
		 */
		public int getBlock_selected() {
			return block_selected;
		}

		public void setBlock_selected(int block_selected) {
			this.block_selected = block_selected;
		}

		public int getExt_sex() {
			return ext_sex;
		}

		public void setExt_sex(int ext_sex) {
			this.ext_sex = ext_sex;
		}

		public int getExt_birthday() {
			return ext_birthday;
		}

		public void setExt_birthday(int ext_birthday) {
			this.ext_birthday = ext_birthday;
		}

		public String getExt_city() {
			return ext_city;
		}

		public void setExt_city(String ext_city) {
			this.ext_city = ext_city;
		}

		/**
		 * Compare against PROFILE_PRIVATE_FLG_ON and PROFILE_PRIVATE_FLG_OFF; an unset field is 0
		 * and therefore reads as PROFILE_PRIVATE_FLG_OFF.
		 */
		public int getProfile_private_flg() {
			return profile_private_flg;
		}

		public void setProfile_private_flg(int profile_private_flg) {
			this.profile_private_flg = profile_private_flg;
		}

		public int getBadge_id() {
			return badge_id;
		}

		public void setBadge_id(int badge_id) {
			this.badge_id = badge_id;
		}

		/**
		 * String fields such as this one stay null when never set, while int fields like badge_id
		 * default to 0.
		 */
		public String getBadge_url() {
			return badge_url;
		}

		public void setBadge_url(String badge_url) {
			this.badge_url = badge_url;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

	}

}
