/*
 * Kinds of important message, rebuilt from a stored ordinal.
 */
package com.oblara.ttfc

enum class ImportantMessageType {

    /** お知らせ */
    NOTICE,

    /** メッセージカード */
    MESSAGE_CARD,

    /** アイコン */
    ICON,

    /** ページバッジ */
    BADGE,

    /** 背景画像 */
    BACKGROUND_IMAGE;

    companion object {

        /**
         * Matches declaration position, so 3 gives BADGE; values outside 0 to 4 throw
         * NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): ImportantMessageType = values().first { it.ordinal == ordinal }
    }
}
