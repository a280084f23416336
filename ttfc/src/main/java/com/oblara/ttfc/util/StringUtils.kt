package com.oblara.ttfc.util

object StringUtils {

	/**
	 * リストをカンマ1つでの連結文字列に変換
	 * 例） "1,2"
	 */
	fun List<Int>?.list2CommaSeparatedString(): String? {
		return this?.joinToString(separator = ",")
	}

	/**
	 * Compares two dotted versions part by part as integers ("3.3.57" is 3, 3 and 57); a part that
	 * fails to parse, or is missing, counts as 0. Negative when a is older than b.
	 */
	fun compareVersion(a: String, b: String): Int {
		val aParts = a.split(".").map { it.toIntOrNull() ?: 0 }
		val bParts = b.split(".").map { it.toIntOrNull() ?: 0 }
		for (i in 0 until maxOf(aParts.size, bParts.size)) {
			val diff = aParts.getOrElse(i) { 0 }.compareTo(bParts.getOrElse(i) { 0 })
			if (diff != 0) return diff
		}
		return 0
	}

	/**
	 * 数値に変換できる文字列のカンマを除いた値をインクリメント
	 * 桁区切り付きの数値を返す（変換できなければ元の文字列）
	 */
	fun incrementLikeCount(likeCount: String): String {
		// Commas are stripped before parsing, e.g. "1,234" returns "1,235". Text that is not a
		// number or exceeds Int returns the receiver unchanged.
		val orgCount = likeCount.replace(",", "").toIntOrNull()
		return orgCount?.let {
			String.format("%,d", it + 1)
		} ?: likeCount
	}

	/**
	 * 数値に変換できる文字列のカンマを除いた値をデクリメント
	 * 桁区切り付きの数値を返す（変換できなければ元の文字列）
	 */
	fun decrementLikeCount(likeCount: String): String {
		val orgCount = likeCount.replace(",", "").toIntOrNull()
		return orgCount?.let {
			String.format("%,d", it - 1)
		} ?: likeCount
	}

}
