/*
 * Content hierarchy levels, each carrying an explicit integer code.
 */
package com.oblara.ttfc

enum class HierarchyType(val type: Int) {

    PRODUCTION(0),

    CONTENT(1),

    EPISODE(2),

    SCENE(3),

    IMAGE(99);

    companion object {

        /**
         * Matches the code, not the ordinal, so 99 gives IMAGE while 4 throws.
         */
        fun fromTypeCode(type: Int): HierarchyType = values().first { it.type == type }
    }
}
