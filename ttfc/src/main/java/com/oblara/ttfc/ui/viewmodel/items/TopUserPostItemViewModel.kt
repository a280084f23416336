/*
 * Defines three kinds of top-post item (an official post, a see-more entry and a user post) under
 * one sealed parent, so code can branch over them exhaustively with when. Each kind is Parcelable:
 * writeToParcel writes the fields in a fixed order, and the matching CREATOR reads them back in
 * that same order. Booleans travel as the ints 1 or 0.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

import com.oblara.ttfc.util.SharedPreferencesManager

sealed class TopUserPostItemViewModel : Parcelable {
    data class TopOfficialTopUserPostItem(
        val postId: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val label: String,
        val title: String,
        val text: String,
        val freeFlag: Boolean
    ) : TopUserPostItemViewModel() {
        /**
         * This is recomputed from the shared preference on every read and is never parcelled. For
         * example, if paidMemberFlag is false and freeFlag is true, the result is true; for a paid
         * member it is always false.
         */
        val isShowFreeLabel: Boolean
            get() = !SharedPreferencesManager.paidMemberFlag && freeFlag

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel field by field, because changing the order
         * on one side shifts every later read onto the wrong field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(postId)
            out.writeString(thumbnailUrl)
            out.writeString(deliveryDate)
            out.writeString(label)
            out.writeString(title)
            out.writeString(text)
            out.writeInt(if (freeFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopOfficialTopUserPostItem> {
                override fun createFromParcel(parcel: Parcel): TopOfficialTopUserPostItem {
                    return TopOfficialTopUserPostItem(
                        postId = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        deliveryDate = parcel.readString()!!,
                        label = parcel.readString()!!,
                        title = parcel.readString()!!,
                        text = parcel.readString()!!,
                        freeFlag = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TopOfficialTopUserPostItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object TopOfficialTopUserPostSeeMoreItem : TopUserPostItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        // Writes a marker value; the singleton itself carries no state
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TopOfficialTopUserPostSeeMoreItem> {
            override fun createFromParcel(parcel: Parcel): TopOfficialTopUserPostSeeMoreItem {
                // The marker value is read and discarded so that the parcel position stays in step
                // with what writeToParcel wrote.
                parcel.readInt()
                // This returns the existing singleton, so identity comparisons still hold after
                // unparcelling.
                return TopOfficialTopUserPostSeeMoreItem
            }

            override fun newArray(size: Int): Array<TopOfficialTopUserPostSeeMoreItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TopUserTopUserPostItem(
        val postId: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val postName: String,
        val text: String,
        val newArrivalsFlag: Boolean
    ) : TopUserPostItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The fields are written in the same order that createFromParcel below reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(postId)
            out.writeString(thumbnailUrl)
            out.writeString(deliveryDate)
            out.writeString(postName)
            out.writeString(text)
            out.writeInt(if (newArrivalsFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopUserTopUserPostItem> {
                override fun createFromParcel(parcel: Parcel): TopUserTopUserPostItem {
                    return TopUserTopUserPostItem(
                        postId = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        deliveryDate = parcel.readString()!!,
                        postName = parcel.readString()!!,
                        text = parcel.readString()!!,
                        newArrivalsFlag = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TopUserTopUserPostItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
