package com.oblara.ttfc

enum class FavoriteType {

    /** 作品 */
    PRODUCTION,

    /** コンテンツ */
    CONTENT,

    /** エピソード */
    EPISODE,

    /** シーン */
    SCENE,

    /** ページ */
    PAGE,

    /** タグ */
    TAG,

    /** ユーザー */
    USER;

    companion object {

        /**
         * Seven entries, ordinals 0..6 from PRODUCTION to USER; others throw
         * NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): FavoriteType = values().first { it.ordinal == ordinal }
    }
}
