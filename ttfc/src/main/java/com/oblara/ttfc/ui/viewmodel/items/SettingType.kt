/*
 * Nine setting kinds; reordering constants changes each ordinal, and renaming changes valueOf
 * lookups.
 */
package com.oblara.ttfc.ui.viewmodel.items

enum class SettingType {
    OFFICIAL_NEWS,
    IMPORTANT_MESSAGE,
    LIKE,
    COMMENT,
    COMMENT_REPLY,
    ICON_ACQUISITION,
    BADGE_ACQUISITION,
    MESSAGE_CARD_ACQUISITION,
    BACKGROUND_ACQUISITION
}
