/*
 * Sealed, parcelable row model for a message-card list: an id plus thumbnail URL, target URL and
 * title, written to a Parcel and rebuilt by CREATOR.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class MessagecardItemViewModel : Parcelable {
    data class MessagecardItem(
        val id: Int,
        val thumbnailUrl: String,
        val url: String,
        val title: String
    ) : MessagecardItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(url)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<MessagecardItem> {
            override fun createFromParcel(parcel: Parcel): MessagecardItem {
                // Reads the int and then three strings in the order writeToParcel wrote them;
                // changing the order on one side only would mix up the URLs and title, and a null
                // string makes !! throw.
                return MessagecardItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MessagecardItem>(size)
        }
    }

}
