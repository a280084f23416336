/*
 * Whether an article is official or from a user, rebuilt from its ordinal.
 */
package com.oblara.ttfc

enum class ArticleType {

    /** 公式 */
    OFFICIAL,

    /** ユーザー */
    USER;

    companion object {

        /**
         * Only 0 and 1 match; other values throw.
         */
        fun fromOrdinal(ordinal: Int): ArticleType = values().first { it.ordinal == ordinal }
    }
}
