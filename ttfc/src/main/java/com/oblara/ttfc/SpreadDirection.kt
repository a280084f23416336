/*
 * Page spread reading direction, rebuilt from its ordinal.
 */
package com.oblara.ttfc

enum class SpreadDirection {

    /** 左から右 */
    LEFT_TO_RIGHT,

    /** 右から左 */
    RIGHT_TO_LEFT;

    companion object {

        /**
         * 0 is LEFT_TO_RIGHT and 1 is RIGHT_TO_LEFT; other values throw.
         */
        fun fromOrdinal(ordinal: Int): SpreadDirection = values().first { it.ordinal == ordinal }
    }
}
