/*
 * Defines four variants of a tag list item, each of which can be written to and rebuilt from an
 * Android Parcel. Each variant's writeToParcel writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two must change together. Nullable values are handled
 * per variant: a presence flag guards the id in AddTagItem, and a nullable string carries the
 * title in TagItem.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class TagItemViewModel : Parcelable {

    data class AddTagItem(val tagId: Int?, val tagTitle: String, val postCount: String) : TagItemViewModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddTagItem> {
                // Kotlin evaluates these arguments left to right, so the flag is read before the
                // id. For tagId 5 the parcel holds 1, 5, title, count; for null it holds 0, title,
                // count, with no id slot.
                override fun createFromParcel(parcel: Parcel): AddTagItem = AddTagItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int): Array<AddTagItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A presence flag precedes the nullable id
            if (tagId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tagId)
            }
            parcel.writeString(tagTitle)
            parcel.writeString(postCount)
        }
    }

    data class ExistingTagItem(val tagId: Int, val tagTitle: String, val postCount: String) : TagItemViewModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExistingTagItem> {
                // The !! on each string throws NullPointerException if the parcel holds a null
                // string at that position.
                override fun createFromParcel(parcel: Parcel): ExistingTagItem = ExistingTagItem(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ExistingTagItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tagId)
            parcel.writeString(tagTitle)
            parcel.writeString(postCount)
        }
    }

    data class NewTagItem(val tagTitle: String) : TagItemViewModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewTagItem> {
                override fun createFromParcel(parcel: Parcel): NewTagItem = NewTagItem(parcel.readString()!!)

                override fun newArray(size: Int): Array<NewTagItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes only the title, matching the single read in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(tagTitle)
    }

    data class TagItem(val tagId: Int, val tagTitle: String?, val postCount: String, val isChecked: Boolean) :
        TagItemViewModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<TagItem> {
                // The title is read without !! because tagTitle may be null, and any nonzero last
                // int decodes as checked.
                override fun createFromParcel(parcel: Parcel): TagItem = TagItem(
                    parcel.readInt(), parcel.readString(), parcel.readString()!!, parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<TagItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tagId)
            parcel.writeString(tagTitle)
            parcel.writeString(postCount)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }
}
