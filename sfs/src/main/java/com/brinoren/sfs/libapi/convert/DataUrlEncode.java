/*
 * URL-encodes and decodes strings as UTF-8 form data with URLEncoder and URLDecoder, printing the
 * stack trace and returning null if either call throws.
 */
package com.brinoren.sfs.libapi.convert;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * ＵＲＬエンコードクラス
 */
public final class DataUrlEncode {

	private static final String defaultCharset = "UTF-8";

	/**
	 * エンコード
	 * @param str 変換対象文字列
	 * @return 変換後文字列
	 */
	public static String encode(String str){
		String returnStr = null;
		try{
			// Form encoding turns spaces into plus signs, so "a b&c" becomes "a+b%26c".
			returnStr = URLEncoder.encode(str,defaultCharset);
		}catch (Exception e) {
			e.printStackTrace();
			returnStr = null;
		}
		return returnStr;

	}

	/**
	 * デコード
	 * @param str 変換対象文字列
	 * @return 変換後文字列
	 */
	public static String decode(String str){
		String returnStr = null;
		try{
			returnStr = URLDecoder.decode(str,defaultCharset);
		}catch (Exception e) {
			e.printStackTrace();
			returnStr = null;
		}
		return returnStr;

	}
}
