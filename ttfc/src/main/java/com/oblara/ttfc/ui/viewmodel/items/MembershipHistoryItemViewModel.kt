/*
 * Sealed, parcelable row model for a membership-history list, holding a service name, join date
 * and optional continuation days, written to a Parcel as three strings in a fixed order.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class MembershipHistoryItemViewModel : Parcelable {
    data class MembershipHistoryItem(
        val service: String,
        val joinDate: String,
        val continuationDays: String?
    ) : MembershipHistoryItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(service)
            parcel.writeString(joinDate)
            // Written even when null, because Parcel records null strings; this is why the reader
            // keeps the third read nullable while the first two use !!.
            parcel.writeString(continuationDays)
        }

        companion object CREATOR : Parcelable.Creator<MembershipHistoryItem> {
            override fun createFromParcel(parcel: Parcel): MembershipHistoryItem {
                return MembershipHistoryItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MembershipHistoryItem>(size)
        }
    }

}
