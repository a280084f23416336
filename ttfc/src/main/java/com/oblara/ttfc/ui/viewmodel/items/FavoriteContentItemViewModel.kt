/*
 * Three parcelable row models for favorite-content lists share one sealed base, so a list can hold
 * plain rows, rows with a check state, and quote rows with a selection state. Each variant writes
 * its constructor fields to a Parcel in declaration order in writeToParcel, and its CREATOR reads
 * them back in exactly that order, with booleans carried as 1 or 0 ints. The first two variants
 * also derive View visibility constants for their date and content labels from deliveryDate,
 * contentType and contentLabel.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.oblara.ttfc.ContentType

/**
 * Being sealed, every subtype is declared here, so a when over the row types can be exhaustive
 * without an else branch.
 */
sealed class FavoriteContentItemViewModel : Parcelable {
    data class FavoriteContentItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val title: String,
        val favoriteFlag: Boolean,
        val newArrivalsCount: String,
    ) : FavoriteContentItemViewModel() {

        /**
         * VISIBLE needs both a non-empty deliveryDate and a contentType equal to the ordinal of
         * GOODS, LIVE or COLUMN; for example, deliveryDate "" gives GONE whatever the type.
         * Because the check compares ordinals, reordering the ContentType entries changes which
         * raw ints match.
         */
        val visibilityDeliveryDateLabel: Int
            get() = if (this.deliveryDate.isNotEmpty() && (contentType == ContentType.GOODS.ordinal || contentType == ContentType.LIVE.ordinal || contentType == ContentType.COLUMN.ordinal)) View.VISIBLE else View.GONE

        // The content label is shown only while the delivery date label is hidden.
        val visibilityContentLabel: Int
            get() = if ((deliveryDate.isNotEmpty() && (contentType == ContentType.GOODS.ordinal || contentType == ContentType.LIVE.ordinal || contentType == ContentType.COLUMN.ordinal)) || contentLabel.isEmpty()) View.GONE else View.VISIBLE

        /**
         * Reads are positional, so the order in createFromParcel must match writeToParcel exactly;
         * one swap shifts every later value. Each !! throws if the parcel yields a null string.
         */
        companion object CREATOR : Parcelable.Creator<FavoriteContentItem> {
            override fun createFromParcel(parcel: Parcel): FavoriteContentItem {
                return FavoriteContentItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!)
            }

            /**
             * Returns an array of the requested size filled with nulls, for the platform to
             * populate.
             */
            override fun newArray(size: Int): Array<FavoriteContentItem?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(deliveryDate)
            parcel.writeString(genreIconUrl)
            parcel.writeString(genreLabel)
            parcel.writeString(contentLabel)
            parcel.writeString(title)
            // Booleans are written as 1 or 0 because the reader turns any non-zero int back into
            // true.
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeString(newArrivalsCount)
        }
    }

    /**
     * Same fields and parcel layout as FavoriteContentItem plus isChecked, which is written and
     * read last.
     */
    data class FavoriteContentEditItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val title: String,
        val favoriteFlag: Boolean,
        val newArrivalsCount: String,
        val isChecked: Boolean
    ) : FavoriteContentItemViewModel() {

        /**
         * Same rule as in FavoriteContentItem; a change to one copy has to be made in the other,
         * or plain and edit rows will show their labels differently.
         */
        val visibilityDeliveryDateLabel: Int
            get() = if (this.deliveryDate.isNotEmpty() && (contentType == ContentType.GOODS.ordinal || contentType == ContentType.LIVE.ordinal || contentType == ContentType.COLUMN.ordinal)) View.VISIBLE else View.GONE

        // The content label is shown only while the delivery date label is hidden.
        val visibilityContentLabel: Int
            get() = if ((deliveryDate.isNotEmpty() && (contentType == ContentType.GOODS.ordinal || contentType == ContentType.LIVE.ordinal || contentType == ContentType.COLUMN.ordinal)) || contentLabel.isEmpty()) View.GONE else View.VISIBLE

        companion object CREATOR : Parcelable.Creator<FavoriteContentEditItem> {
            override fun createFromParcel(parcel: Parcel): FavoriteContentEditItem {
                // Reads the ten fields in FavoriteContentItem's order, then the trailing isChecked
                // int.
                return FavoriteContentEditItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<FavoriteContentEditItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(deliveryDate)
            parcel.writeString(genreIconUrl)
            parcel.writeString(genreLabel)
            parcel.writeString(contentLabel)
            parcel.writeString(title)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeString(newArrivalsCount)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }

    /**
     * Unlike the other two variants, it has no favoriteFlag, newArrivalsCount or visibility
     * properties; it adds productionTitle, description and isSelected instead.
     */
    data class QuoteFavoriteContentItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val productionTitle: String,
        val title: String,
        val description: String,
        val isSelected: Boolean
    ) : FavoriteContentItemViewModel() {

        /**
         * Eight strings are read between the two leading ints and the closing isSelected int,
         * matching writeToParcel, where productionTitle comes before title.
         */
        companion object CREATOR : Parcelable.Creator<QuoteFavoriteContentItem> {
            override fun createFromParcel(parcel: Parcel): QuoteFavoriteContentItem {
                return QuoteFavoriteContentItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<QuoteFavoriteContentItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel layout is contentId, contentType, eight strings, then isSelected. A new field
         * has to be added at the same position here and in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(deliveryDate)
            parcel.writeString(genreIconUrl)
            parcel.writeString(genreLabel)
            parcel.writeString(contentLabel)
            parcel.writeString(productionTitle)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }
}
