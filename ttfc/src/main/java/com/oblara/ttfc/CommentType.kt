/*
 * Whether a comment targets an article or a reply, looked up by ordinal.
 */
package com.oblara.ttfc

enum class CommentType {

    /** 記事へのコメント */
    ARTICLE,

    /** 記事返信へのコメント */
    REPLY;

    companion object {

        /**
         * Other ordinals throw.
         */
        fun fromOrdinal(ordinal: Int): CommentType = values().first { it.ordinal == ordinal }
    }
}
