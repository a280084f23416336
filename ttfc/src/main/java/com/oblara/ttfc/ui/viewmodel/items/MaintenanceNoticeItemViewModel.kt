/*
 * Sealed, parcelable row model for a maintenance-notice list whose one subtype holds a notice id,
 * delivery date, category, title and free flag. writeToParcel and CREATOR.createFromParcel use one
 * shared field order, so an item written to a Parcel is rebuilt field for field.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.util.SharedPreferencesManager

sealed class MaintenanceNoticeItemViewModel : Parcelable {

    data class MaintenanceNoticeItem(
        val newsId: Int,
        val deliveryDate: String,
        val categoryName: String,
        val title: String,
        val freeFlag: Boolean,
    ) : MaintenanceNoticeItemViewModel() {

        /**
         * Reads SharedPreferencesManager on every access, so it follows the current paid state:
         * freeFlag true with paidMemberFlag false gives true, and a paid member gets false.
         */
        val isShowFreeLabel: Boolean
            get() = !SharedPreferencesManager.paidMemberFlag && freeFlag

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(newsId)
            parcel.writeString(deliveryDate)
            parcel.writeString(categoryName)
            parcel.writeString(title)
            // The flag travels as the int 1 or 0 and is read back as true for any nonzero value.
            parcel.writeInt(if (freeFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MaintenanceNoticeItem> {
            override fun createFromParcel(parcel: Parcel): MaintenanceNoticeItem {
                return MaintenanceNoticeItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MaintenanceNoticeItem>(size)
        }
    }

}
