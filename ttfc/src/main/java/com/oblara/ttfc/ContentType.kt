package com.oblara.ttfc

enum class ContentType {
    /** 映像 */
    VIDEO,
    /** 音声 */
    AUDIO,
    /** 書籍 */
    BOOK,
    /** 生放送 */
    LIVE,
    /** コラム */
    COLUMN,
    /** グッズ */
    GOODS;

    companion object {

        /**
         * Valid range is 0..5, VIDEO through GOODS; new entries must be appended to keep existing
         * numbers.
         */
        fun fromOrdinal(ordinal: Int): ContentType = values().first { it.ordinal == ordinal }

    }
}
