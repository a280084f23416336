/*
 * Describes inquiry types and their help links as a sealed Parcelable hierarchy. An InquiryType
 * writes its scalar fields, then the link count, then each InquiryLinkItem's fields directly into
 * the same Parcel. Its CREATOR reads them back in that order and hands each link to
 * InquiryLinkItem.CREATOR.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class InquiryTypeItemViewModel : Parcelable {

    data class InquiryType(
        val id: Int,
        val name: String,
        val fixedPhrase: String,
        val description: String?,
        val linkList: List<InquiryLinkItem>,
    ) : InquiryTypeItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(fixedPhrase)
            parcel.writeString(description)
            // The size is written first so the reader knows how many links follow; links carry no
            // type marker, so only InquiryLinkItem.CREATOR can read them.
            parcel.writeInt(linkList.size)
            linkList.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<InquiryType> {
            override fun createFromParcel(parcel: Parcel) = InquiryType(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                fixedPhrase = parcel.readString()!!,
                description = parcel.readString(),
                linkList = mutableListOf<InquiryLinkItem>().apply {
                    // The count is read once to set the range, then that many links are read; for
                    // example, a stored 2 reads two title and url pairs, and a stored 0 gives an
                    // empty list.
                    for (i in 0 until parcel.readInt()) add(InquiryLinkItem.CREATOR.createFromParcel(parcel))
                },
            )

            override fun newArray(size: Int): Array<InquiryType?> = arrayOfNulls(size)
        }
    }

    data class InquiryLinkItem(
        val title: String,
        val url: String,
    ) : InquiryTypeItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<InquiryLinkItem> {
            override fun createFromParcel(parcel: Parcel) = InquiryLinkItem(
                title = parcel.readString()!!,
                url = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<InquiryLinkItem?> = arrayOfNulls(size)
        }
    }
}
