/*
 * Share targets, each with a lowercase string value, rebuilt from their ordinal.
 */
package com.oblara.ttfc

/**
 * The string form varies from the entry name; for example, ARTICLE holds "articles".
 */
enum class ShareType(val value: String) {

    /** 作品 */
    PRODUCTION("production"),

    /** コンテンツ */
    CONTENT("content"),

    /** エピソード */
    EPISODE("episode"),

    /** 記事 */
    ARTICLE("articles"),

    /** シーン(映画) */
    MOVIE("movie"),

    /** シーン(音楽) */
    MUSIC("music"),

    /** シーン(書籍) */
    BOOK("book"),

    /** シーン(生放送) */
    LIVE("live");

    companion object {

        /**
         * Looks up by position, not by value, so 3 gives ARTICLE; values outside 0 to 7 throw.
         */
        fun fromOrdinal(ordinal: Int): ShareType = values().first { it.ordinal == ordinal }
    }
}
