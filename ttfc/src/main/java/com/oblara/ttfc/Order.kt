package com.oblara.ttfc

/**
 * Has no lookup helper; ASCENDING has ordinal 0 and DESCENDING ordinal 1.
 */
enum class Order {

    /** 昇順 */
    ASCENDING,

    /** 降順 */
    DESCENDING
}
