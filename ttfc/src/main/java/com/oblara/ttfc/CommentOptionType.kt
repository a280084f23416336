/*
 * Comment option choices, looked up by declaration ordinal.
 */
package com.oblara.ttfc

enum class CommentOptionType {

    /** 通報 */
    REPORT,

    /** キャンセル */
    CANCEL;

    companion object {

        /**
         * Any ordinal other than 0 or 1 throws NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): CommentOptionType = values().first { it.ordinal == ordinal }
    }
}
