/*
 * Sealed Parcelable model whose one subtype holds a campaign's id, type, title and flags.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CampaignItemViewModel : Parcelable {
    /**
     * dueDate stays an unparsed String here.
     */
    @Parcelize
    data class CampaignItem(
        val id: Int,
        val type: Int,
        val dueDate: String,
        val title: String,
        val appliedFlag: Boolean,
        val internalFlag: Boolean
    ): CampaignItemViewModel()
}
