/*
 * Lets audio content items travel through an Android Parcel. The only case, AudioContent, writes
 * its six fields in a fixed order, and CREATOR rebuilds the object by reading them back in that
 * same order.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class AudioContentItemViewModel : Parcelable {

    data class AudioContent(
        val contentId: Int,
        val thumbnailUrl: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val title: String
    ) : AudioContentItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The id goes first, then the five strings in declaration order. createFromParcel reads
         * them back in exactly this sequence, so any reordered or added field must change both
         * places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(contentId)
                writeString(thumbnailUrl)
                writeString(genreIconUrl)
                writeString(genreLabel)
                writeString(contentLabel)
                writeString(title)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AudioContent> =
                object : Parcelable.Creator<AudioContent> {
                    // Each readString() is forced non-null with !!, so a null string for any field
                    // throws here.
                    override fun createFromParcel(source: Parcel): AudioContent = source.run {
                        AudioContent(
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<AudioContent?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
