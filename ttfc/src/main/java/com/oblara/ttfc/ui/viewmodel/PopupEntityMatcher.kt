/*
 * Predicate that is true only for a popup whose id equals the entity's popupId, and false for
 * every popup when the entity is null.
 */
package com.oblara.ttfc.ui.viewmodel

import com.oblara.ttfc.data.database.entity.PopupEntity
import com.oblara.ttfc.data.response.PopupListResponseModel.Popup

/**
 * [popupEntity] が [Popup] と同一判定となる [Popup] を見つけるための [Function1] 実装.
 */
internal class PopupEntityMatcher(
    private val popupEntity: PopupEntity?
) : (Popup) -> Boolean {
    override fun invoke(popup: Popup): Boolean {
        return popupEntity != null && popup.id == popupEntity.popupId
    }
}
