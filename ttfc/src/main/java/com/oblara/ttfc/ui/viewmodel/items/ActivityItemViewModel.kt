/*
 * Parcelable row model for one activity entry, so lists can go in a Bundle. type may be null.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivityItemViewModel : Parcelable {
    @Parcelize
    data class ActivityItem(
        val id: Int,
        val type: ActivityType?,
        val iconUrl: String,
        val recordData: String,
        val title: String,
        val description: String
    ) : ActivityItemViewModel()
}
