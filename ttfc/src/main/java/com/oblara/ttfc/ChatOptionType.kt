/*
 * Chat option choices, rebuilt from their declaration ordinal.
 */
package com.oblara.ttfc

enum class ChatOptionType {

    /** 通報 */
    REPORT,

    /** キャンセル */
    CANCEL;

    companion object {

        /**
         * 0 gives REPORT and 1 gives CANCEL; other values throw NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): ChatOptionType = values().first { it.ordinal == ordinal }
    }
}
