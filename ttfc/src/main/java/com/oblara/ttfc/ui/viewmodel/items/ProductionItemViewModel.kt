/*
 * Holds a series entry whose properties are mapped to JSON keys for Gson through @SerializedName
 * and which can also be passed between Android components as a Parcelable. writeToParcel and the
 * Creator must keep the same field order, and the CREATOR field exposes the Creator to Android.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 作品アイテム用ViewModel
 */
sealed class ProductionItemViewModel : Parcelable {

    /**
     * シリーズ作品
     */
    data class SeriesProductionItem(
        @SerializedName("production_id") val productionId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("genre_icon_url_list") val genreIconUrlList: List<String>,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("new_arrivals_count") val newArrivalsCount: String
    ) : ProductionItemViewModel() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(productionId)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(title)
            // The list is written with writeStringList and rebuilt with createStringArrayList,
            // which returns a new ArrayList. The !! assumes that a list was always written here.
            parcel.writeStringList(genreIconUrlList)
            // favoriteFlag is stored as 1 or 0, and any nonzero int reads back as true.
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeString(newArrivalsCount)
        }

        class Creator : Parcelable.Creator<SeriesProductionItem> {
            override fun createFromParcel(parcel: Parcel): SeriesProductionItem {
                return SeriesProductionItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SeriesProductionItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeriesProductionItem> = Creator()
        }
    }
}
