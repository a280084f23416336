/*
 * Row models for a post search list: a filter choice (post, draft or all), a production row and a
 * series header row, all under one sealed parent so a `when` over them can be exhaustive. Each
 * variant flattens its fields into a Parcel in `writeToParcel`, and its `CREATOR` reads them back
 * in the same order. Reading a field out of order or with the wrong type would corrupt every field
 * after it.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class MyPostSearchProductionItemViewModel : Parcelable {
    data class MyPostSearchTypeItem(val type: MyPostSearchType, val typeName: String, val isChecked: Boolean) : MyPostSearchProductionItemViewModel(), Parcelable {
        companion object CREATOR : Parcelable.Creator<MyPostSearchTypeItem> {
            override fun createFromParcel(parcel: Parcel): MyPostSearchTypeItem {
                return MyPostSearchTypeItem(
                    type = MyPostSearchType.valueOf(parcel.readString()!!),
                    typeName = parcel.readString()!!,
                    isChecked = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyPostSearchTypeItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must match `createFromParcel`: type name, then typeName, then the checked flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(typeName)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }

    data class MyPostSearchProductionListItem(val id: Int, val title: String, val isFirst: Boolean) : MyPostSearchProductionItemViewModel(), Parcelable {

        companion object CREATOR : Parcelable.Creator<MyPostSearchProductionListItem> {
            /**
             * Reads id, title, isFirst, the order `writeToParcel` writes them.
             */
            override fun createFromParcel(parcel: Parcel): MyPostSearchProductionListItem {
                return MyPostSearchProductionListItem(
                    id = parcel.readInt(),
                    title = parcel.readString()!!,
                    isFirst = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyPostSearchProductionListItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeInt(if (isFirst) 1 else 0)
        }
    }

    data class MyPostSearchProductionParentItem(val seriesName: String) : MyPostSearchProductionItemViewModel(), Parcelable {

        companion object CREATOR : Parcelable.Creator<MyPostSearchProductionParentItem> {
            override fun createFromParcel(parcel: Parcel): MyPostSearchProductionParentItem {
                return MyPostSearchProductionParentItem(
                    seriesName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MyPostSearchProductionParentItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(seriesName)
        }
    }

    /**
     * `id` is a separate number from the ordinal, and parcels store the constant's name, not this
     * `id`.
     */
    enum class MyPostSearchType(val id: Int) {
        ONLY_POST(0), ONLY_DRAFT(1), ALL(2)
    }
}
