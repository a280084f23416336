/*
 * Models two kinds of icon list entries, an existing user icon and a selectable icon, as a sealed
 * Parcelable hierarchy. Each subclass writes its fields to a Parcel in declaration order, and its
 * CREATOR reads them back in that same order, so the write and read sides must change together.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class IconItemViewModel : Parcelable {

    /**
     * 既存アイコン
     */
    data class UserIconItem(
        val id: Int,
        val thumbnailUrl: String,
    ) : IconItemViewModel() {

        /**
         * Only the id and thumbnail URL are stored, and reading asserts that the URL is non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(thumbnailUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserIconItem> {
            override fun createFromParcel(parcel: Parcel) = UserIconItem(
                id = parcel.readInt(),
                thumbnailUrl = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<UserIconItem?> = arrayOfNulls(size)
        }
    }

    /**
     * 選択可能なアイコン
     */
    data class IconItem(
        val id: Int,
        val thumbnailUrl: String,
        val title: String,
        val selectedFlag: Boolean,
        val newArrivalsFlag: Boolean,
    ) : IconItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(title)
            // Flags are written as 1 or 0, and createFromParcel treats any nonzero int as true.
            parcel.writeInt(if (selectedFlag) 1 else 0)
            parcel.writeInt(if (newArrivalsFlag) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<IconItem> {
            /**
             * Reads id, URL, title, then both flags; a null URL or title throws at the !! check.
             */
            override fun createFromParcel(parcel: Parcel) = IconItem(
                id = parcel.readInt(),
                thumbnailUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                selectedFlag = parcel.readInt() != 0,
                newArrivalsFlag = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<IconItem?> = arrayOfNulls(size)
        }
    }
}
