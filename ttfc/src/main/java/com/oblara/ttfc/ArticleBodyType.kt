/*
 * Kinds of article body block, rebuilt from a stored ordinal.
 */
package com.oblara.ttfc

enum class ArticleBodyType {

    /** テキスト */
    TEXT,

    /** 画像 */
    IMAGE,

    /** シーン */
    SCENE,

    /** リンク */
    LINK;

    companion object {

        /**
         * An ordinal outside 0 to 3 makes first throw NoSuchElementException.
         */
        fun fromOrdinal(ordinal: Int): ArticleBodyType = values().first { it.ordinal == ordinal }
    }
}
