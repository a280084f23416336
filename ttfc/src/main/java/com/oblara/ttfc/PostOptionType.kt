/*
 * Post option actions, rebuilt from their declaration ordinal.
 */
package com.oblara.ttfc

enum class PostOptionType {

    /** 修正 */
    MODIFY,

    /** 削除 */
    DELETE,

    /** 通報 */
    REPORT,

    /** キャンセル */
    CANCEL;

    companion object {

        /**
         * 2 gives REPORT; values outside 0 to 3 throw NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): PostOptionType = values().first { it.ordinal == ordinal }
    }
}
