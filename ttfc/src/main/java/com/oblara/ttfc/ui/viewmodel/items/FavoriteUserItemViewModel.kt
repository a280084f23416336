/*
 * Holds one favorite-user row as a Parcelable so it can be written into an Android Parcel and
 * rebuilt from it. writeToParcel and createFromParcel must keep the same field order.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class FavoriteUserItemViewModel : Parcelable {

    data class FavoriteUserItem(
        val id: Long,
        val name: String,
        val iconUrl: String,
        val selfIntroduction: String?,
        val favoriteFlag: Boolean,
        val profileTransitionFlag: Boolean,
    ) : FavoriteUserItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(iconUrl)
            parcel.writeString(selfIntroduction)
            // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeInt(if (profileTransitionFlag) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FavoriteUserItem> {
            /**
             * Reads fields in the same order they were written; a null name or iconUrl throws at
             * the !! check, while selfIntroduction may be null.
             */
            override fun createFromParcel(parcel: Parcel) = FavoriteUserItem(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                selfIntroduction = parcel.readString(),
                favoriteFlag = parcel.readInt() != 0,
                profileTransitionFlag = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<FavoriteUserItem?> = arrayOfNulls(size)
        }
    }
}
