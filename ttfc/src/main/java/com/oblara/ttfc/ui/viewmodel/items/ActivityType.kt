package com.oblara.ttfc.ui.viewmodel.items

/**
 * Kinds of my-activity rows; the server's type code is the ordinal, so new entries must be
 * appended.
 */
enum class ActivityType {
    POST_ARTICLE,
    ARTICLE_DRAFT,
    COMMENTS_ON_ARTICLES,
    COMMENTS_ON_COLUMNS,
    COMMENT_ON_USER_POSTS,
    LIKES_TO_ARTICLES,
    LIKES_TO_COLUMNS,
    LIKES_TO_USER_ARTICLES;

    companion object {
        /** Unknown codes give null, which the list's click handler ignores. */
        fun fromOrdinal(ordinal: Int): ActivityType? = values().firstOrNull { it.ordinal == ordinal }
    }
}
