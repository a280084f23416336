/*
 * Defines the kinds of row a playlist list can hold as a sealed Parcelable hierarchy, so rows can
 * be saved into a Parcel and restored from it. Each kind writes its fields in a fixed order in
 * writeToParcel, and its Creator reads them back in that same order, so the two must change
 * together. Each kind exposes its Creator through a static CREATOR field, where Android's
 * Parcelable machinery looks for it.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * プレイリストアイテム用ViewModel
 */
sealed class PlaylistItemViewModel : Parcelable {

    /**
     * プレイリスト情報
     */
    data class PlaylistHeader(
        val description: String,
        var createButtonVisibility: Int
    ) : PlaylistItemViewModel() {

        override fun describeContents() = 0

        /**
         * The string goes first and the int second, and createFromParcel reads them in that order;
         * a different order would put the visibility value into the description.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeInt(createButtonVisibility)
        }

        class Creator : Parcelable.Creator<PlaylistHeader> {
            override fun createFromParcel(parcel: Parcel): PlaylistHeader {
                return PlaylistHeader(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PlaylistHeader?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlaylistHeader> = Creator()
        }
    }

    /**
     * プレイリスト"楽曲を追加"
     */
    object AddTrackHeader : PlaylistItemViewModel() {

        override fun describeContents() = 0

        /**
         * The object has no state, so this int is only a placeholder; the Creator reads it back so
         * that the parcel position stays in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<AddTrackHeader> {
            override fun createFromParcel(parcel: Parcel): AddTrackHeader {
                parcel.readInt()
                // The same singleton is returned instead of a new instance, so identity checks
                // against AddTrackHeader still hold after a round trip.
                return AddTrackHeader
            }

            override fun newArray(size: Int): Array<AddTrackHeader?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddTrackHeader> = Creator()
    }

    /**
     * プレイリストアイテム
     */
    data class PlaylistItem(
        val id: Int,
        val thumbnailUrl: String,
        val name: String,
        val isSelected: Boolean
    ) : PlaylistItemViewModel() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(name)
            // The Boolean is stored as 1 or 0, and the Creator treats any nonzero int as true.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        class Creator : Parcelable.Creator<PlaylistItem> {
            override fun createFromParcel(parcel: Parcel): PlaylistItem {
                return PlaylistItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlaylistItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlaylistItem> = Creator()
        }
    }
}
