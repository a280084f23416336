/*
 * Converts between raw bytes and Base64 text using Android's Base64 in DEFAULT mode, printing the
 * stack trace and returning null instead of throwing when encoding or decoding fails.
 */
package com.brinoren.sfs.libapi.convert;

import android.util.Base64;

/**
 * データ変換クラス
 */
public final class DataBase64 {

	private static final String defaultCharset = "UTF-8";
	/**
	 * DEFAULT mode adds line breaks to encoded output, so long results contain newlines.
	 */
	private static final int base64Mode = Base64.DEFAULT;

	/**
	 * Base64エンコード
	 * @param data 変換対象データ
	 * @return 変換後文字列
	 */
	public static String base64Encode(byte[] data){
		String returnStr = null;
		try{
			//エンコードしたデータを設定
			returnStr = new String(Base64.encode(data,base64Mode),defaultCharset);
		}catch (Exception e) {
			e.printStackTrace();
			returnStr = null;
		}
		return returnStr;
	}

	/**
	 * Base64デコード
	 * @param data 変換対象データ
	 * @return 変換後文字列
	 */
	public static byte[] base64Decode(byte[] data){
		byte[] returnByte = null;
		try{
			returnByte = Base64.decode(data,base64Mode);
		}catch (Exception e) {
			e.printStackTrace();
			returnByte = null;
		}
		return returnByte;
	}
}
