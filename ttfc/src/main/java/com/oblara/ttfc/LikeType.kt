/*
 * Official or user like kind, looked up by ordinal.
 */
package com.oblara.ttfc

enum class LikeType {

    /** 公式 */
    OFFICIAL,

    /** ユーザー */
    USER;

    companion object {

        /**
         * Ordinals other than 0 or 1 throw.
         */
        fun fromOrdinal(ordinal: Int): LikeType = values().first { it.ordinal == ordinal }
    }
}
