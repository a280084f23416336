/*
 * Lets track items (id, thumbnail URL, title) travel through an Android Parcel. writeToParcel
 * flattens the three fields, and CREATOR rebuilds an AudioTrack by reading them back in the same
 * order.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class AudioTrackItemViewModel : Parcelable {

    data class AudioTrack(
        val contentId: Int,
        val thumbnailUrl: String,
        val title: String
    ) : AudioTrackItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is id, thumbnail URL, title, and createFromParcel depends on it matching
         * exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(contentId)
                writeString(thumbnailUrl)
                writeString(title)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AudioTrack> =
                object : Parcelable.Creator<AudioTrack> {
                    // The !! on both strings means a null string in the parcel throws instead of
                    // building an item.
                    override fun createFromParcel(source: Parcel): AudioTrack = source.run {
                        AudioTrack(
                            readInt(),
                            readString()!!,
                            readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<AudioTrack?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
