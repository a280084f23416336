/*
 * Two item kinds, each writing its own fields into a Parcel and rebuilding them through its
 * CREATOR in the same fixed order, so writeToParcel and createFromParcel must always change
 * together. The header nests user icon items by writing a count and then each item's fields
 * inline.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class TagDetailItemViewModel : Parcelable {
    data class HeaderItem(
        val tagText: String,
        val favoriteFlag: Boolean,
        val favoriteUserList: List<IconItemViewModel.UserIconItem>,
        val favoriteButtonVisibility: Int,
        val userIconListVisibility: Int,
    ) : TagDetailItemViewModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tagText)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (favoriteFlag) 1 else 0)
            // The count comes first so the reader knows how many nested records follow; for
            // example, 3 users give the int 3 and then three user records.
            dest.writeInt(favoriteUserList.size)
            for (item in favoriteUserList) {
                // No type marker is written, so the reader must use UserIconItem.CREATOR directly
                // to parse each record.
                item.writeToParcel(dest, flags)
            }
            dest.writeInt(favoriteButtonVisibility)
            dest.writeInt(userIconListVisibility)
        }

        override fun describeContents(): Int {
            return 0;
        }

        companion object CREATOR : Parcelable.Creator<HeaderItem> {
            override fun createFromParcel(source: Parcel): HeaderItem {
                // The reads mirror the write order. readString()!! throws if a null string sits
                // where tagText belongs.
                return HeaderItem(
                    tagText = source.readString()!!,
                    favoriteFlag = source.readInt() != 0,
                    favoriteUserList = (0 until source.readInt()).map {
                        // The count is read once when the range is built, and map then reads the
                        // records one by one, so all users are consumed before the two visibility
                        // ints.
                        IconItemViewModel.UserIconItem.CREATOR.createFromParcel(
                            source
                        )
                    },
                    favoriteButtonVisibility = source.readInt(),
                    userIconListVisibility = source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<HeaderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SectionItem(
        val postCount: String
    ) : TagDetailItemViewModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(postCount)
        }

        override fun describeContents(): Int {
            return 0;
        }

        companion object CREATOR : Parcelable.Creator<SectionItem> {
            /**
             * postCount is the only field, and !! throws if the parcel held a null string.
             */
            override fun createFromParcel(source: Parcel): SectionItem {
                return SectionItem(
                    postCount = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SectionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
