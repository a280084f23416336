/*
 * A user entry with an id, name, icon URL, self introduction and two flags, parcelled by writing
 * these fields in a fixed order. CREATOR reads them back in that same order. The sealed parent
 * currently has this one subtype.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class TagFavoriteUserItemViewModel : Parcelable {
    data class TagFavoriteUserItem(
        val id: Long,
        val name: String,
        val iconUrl: String,
        val selfIntroduction: String,
        val favoriteFlag: Boolean,
        val profileTransitionFlag: Boolean,
    ) : TagFavoriteUserItemViewModel() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(name)
            dest.writeString(iconUrl)
            dest.writeString(selfIntroduction)
            // Both flags go in as 1 or 0 ints, and the reader maps any nonzero value back to true.
            dest.writeInt(if (favoriteFlag) 1 else 0)
            dest.writeInt(if (profileTransitionFlag) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0;
        }

        companion object CREATOR : Parcelable.Creator<TagFavoriteUserItem> {
            /**
             * The reads must follow the write order exactly: one long, three strings, then two
             * ints. Reordering either side shifts every later field. Each string read with !!
             * throws if a null was written there.
             */
            override fun createFromParcel(source: Parcel): TagFavoriteUserItem {
                return TagFavoriteUserItem(
                    id = source.readLong(),
                    name = source.readString()!!,
                    iconUrl = source.readString()!!,
                    selfIntroduction = source.readString()!!,
                    favoriteFlag = source.readInt() != 0,
                    profileTransitionFlag = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TagFavoriteUserItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
