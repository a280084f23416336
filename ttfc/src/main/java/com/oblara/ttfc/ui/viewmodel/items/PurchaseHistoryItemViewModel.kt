/*
 * Packs one purchase-history row into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the content type first, then the two optional ids as flag-then-value pairs, then the five
 * strings. Creator.createFromParcel reads them back in that same order. CREATOR makes the Creator
 * available to the platform for unparcelling.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class PurchaseHistoryItemViewModel : Parcelable {
    data class PurchaseHistoryItem(
        val contentType: Int,
        val contentId: Int?,
        val episodeId: Int?,
        val productName: String,
        val price: String,
        val purchaseDate: String,
        val startDeadLine: String,
        val expirationDate: String
    ) : PurchaseHistoryItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentType)
            // Nullable Ints are written as a presence flag (0 for null), followed by the value if present.
            parcel.writeInt(contentId?.let {
                // This inner write runs before the outer writeInt receives its argument, so a
                // contentId of 7 is written as 1 then 7, and a null is written as a single 0.
                parcel.writeInt(1)
                it
            } ?: 0)
            parcel.writeInt(episodeId?.let {
                parcel.writeInt(1)
                it
            } ?: 0)
            parcel.writeString(productName)
            parcel.writeString(price)
            parcel.writeString(purchaseDate)
            parcel.writeString(startDeadLine)
            parcel.writeString(expirationDate)
        }

        class Creator : Parcelable.Creator<PurchaseHistoryItem> {
            override fun createFromParcel(parcel: Parcel): PurchaseHistoryItem {
                return PurchaseHistoryItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PurchaseHistoryItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseHistoryItem> = Creator()
        }
    }
}
