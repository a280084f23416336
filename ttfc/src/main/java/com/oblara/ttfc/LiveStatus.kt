/*
 * Live broadcast phases in time order, rebuilt from their ordinal.
 */
package com.oblara.ttfc

enum class LiveStatus {

    /** 配信前 */
    BEFORE_DELIVERY,

    /** 配信中 */
    DURING_DELIVERY,

    /** 配信終了 */
    AFTER_DELIVERY;

    companion object {

        /**
         * 1 gives DURING_DELIVERY; values outside 0 to 2 throw.
         */
        fun fromOrdinal(ordinal: Int): LiveStatus = values().first { it.ordinal == ordinal }
    }
}
