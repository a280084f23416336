/*
 * Types of feed entries: official posts and the kinds of user-published content.
 */
package com.brinoren.sfs.tenant.module.fanfeed.data;

public enum FeedType {
	OFFICIAL,				// 公式
	USER_MOVIE,				// ユーザー公開（ムービー）
	USER_FREE_PHOTO,		// ユーザー公開（無料写真）
	USER_PHOTO,				// ユーザー公開（有料写真）
	USER_MUSIC,				// ユーザー公開（音楽単体）
	USER_PLAYLIST,			// ユーザー公開（プレイリスト）
	USER_BOOK;				// ユーザー公開（ブック）

	/**
	 * Maps the integer codes 0 to 6 to the constants in declaration order, so 3 gives USER_PHOTO;
	 * null or any other value gives null.
	 */
	public static FeedType fromInteger(Integer x) {
		if (x == null) {
			return null;
		}
		switch (x) {
		case 0:
			return OFFICIAL;
		case 1:
			return USER_MOVIE;
		case 2:
			return USER_FREE_PHOTO;
		case 3:
			return USER_PHOTO;
		case 4:
			return USER_MUSIC;
		case 5:
			return USER_PLAYLIST;
		case 6:
			return USER_BOOK;
		}
		return null;
	}
}
