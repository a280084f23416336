/*
 * Whether a report targets a comment or a post, by ordinal.
 */
package com.oblara.ttfc

enum class ReportType {

    /** コメント */
    COMMENT,

    /** 投稿記事 */
    POST;

    companion object {

        /**
         * Other ordinals throw.
         */
        fun fromOrdinal(ordinal: Int): ReportType = values().first { it.ordinal == ordinal }
    }
}
