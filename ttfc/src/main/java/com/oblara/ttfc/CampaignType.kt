/*
 * Campaign kinds, rebuilt from their declaration ordinal.
 */
package com.oblara.ttfc

enum class CampaignType {

    /** 会員特典 */
    MEMBER_BENEFITS,

    /** アンケート調査 */
    ENQUETE;

    companion object {

        /**
         * 0 gives MEMBER_BENEFITS and 1 gives ENQUETE; anything else throws.
         */
        fun fromOrdinal(ordinal: Int): CampaignType = values().first { it.ordinal == ordinal }
    }
}
