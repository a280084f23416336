/*
 * Defines the row models for content lists, as one sealed hierarchy of immutable data classes that
 * Android can save and restore through Parcel. Each subclass writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its companion CREATOR. Headers carry
 * only display text and flags. ContentItem also works out, from its delivery date, content type
 * and label, whether the date or the label is visible.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.oblara.ttfc.ContentType

/**
 * Sealed, so a `when` over row kinds can be exhaustive, and every row kind must implement
 * Parcelable itself because the parent declares no parceling.
 */
sealed class ContentItemViewModel : Parcelable {
    /**
     * Booleans go into the parcel as ints, 1 for true and 0 for false, and any nonzero int reads
     * back as true.
     */
    data class GenreContentListStickyHeaderItem(
        val searchButtonText: String,
        val favoriteFlag: Boolean,
        val orderFlag: Boolean
    ): ContentItemViewModel() {
        override fun describeContents(): Int = 0
        /**
         * The write order here must match the argument order in createFromParcel; swapping two
         * writes would silently swap the two flags on restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchButtonText)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeInt(if (orderFlag) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
         * Parcelable mechanism looks up reflectively.
         */
        companion object CREATOR : Parcelable.Creator<GenreContentListStickyHeaderItem> {
            override fun createFromParcel(parcel: Parcel): GenreContentListStickyHeaderItem {
                // readString()!! throws if a null string was written, but the constructor only
                // accepts non-null strings, so every row written by writeToParcel restores
                // cleanly.
                return GenreContentListStickyHeaderItem(
                    parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            /**
             * The returned array holds only nulls, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<GenreContentListStickyHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds a description and whether it is shown expanded; it is restored as string then flag.
     */
    data class GenreContentListHeaderItem(
        val description: String,
        val isExpand: Boolean
    ): ContentItemViewModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeInt(if (isExpand) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<GenreContentListHeaderItem> {
            override fun createFromParcel(parcel: Parcel): GenreContentListHeaderItem {
                return GenreContentListHeaderItem(
                    parcel.readString()!!, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GenreContentListHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Counts are kept as preformatted strings, so no number formatting happens here and they go
     * into the parcel as strings.
     */
    data class ProductionContentListHeaderItem(
        val favoriteCount: String,
        val postCount: String,
        val favoriteFlag: Boolean
    ): ContentItemViewModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(favoriteCount)
            parcel.writeString(postCount)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ProductionContentListHeaderItem> {
            /**
             * The read order is favoriteCount, postCount, then flag, which mirrors the writes
             * above.
             */
            override fun createFromParcel(parcel: Parcel): ProductionContentListHeaderItem {
                return ProductionContentListHeaderItem(
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductionContentListHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Has the same fields and parcel layout as the genre sticky header. Because data class
     * equality also checks the class, a production header never equals a genre header with
     * identical values.
     */
    data class ProductionContentListStickyHeaderItem(
        val searchButtonText: String,
        val favoriteFlag: Boolean,
        val orderFlag: Boolean
    ): ContentItemViewModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchButtonText)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeInt(if (orderFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ProductionContentListStickyHeaderItem> {
            override fun createFromParcel(parcel: Parcel): ProductionContentListStickyHeaderItem {
                return ProductionContentListStickyHeaderItem(
                    parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductionContentListStickyHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Repeats the same three-field layout; each header kind keeps its own CREATOR so a parcel
     * restores to the right subclass.
     */
    data class SpecialFeatureContentListStickyHeaderItem(
        val searchButtonText: String,
        val favoriteFlag: Boolean,
        val orderFlag: Boolean
    ): ContentItemViewModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchButtonText)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeInt(if (orderFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SpecialFeatureContentListStickyHeaderItem> {
            override fun createFromParcel(parcel: Parcel): SpecialFeatureContentListStickyHeaderItem {
                return SpecialFeatureContentListStickyHeaderItem(
                    parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SpecialFeatureContentListStickyHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * contentType holds a ContentType ordinal. For example, with LIVE, deliveryDate "5/1" and
     * contentLabel "New", only the date is VISIBLE; with deliveryDate "" the date is GONE and the
     * label is VISIBLE. If both the date and the label are empty, both are GONE.
     */
    data class ContentItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val contentTitle: String,
        val description: String,
        val favoriteFlag: Boolean,
        val newArrivalsCount: String,
        val isExpand: Boolean,
        val isShowFreeLabel: Boolean
    ): ContentItemViewModel() {
        // The delivery date is only shown for goods, live and column content that has one
        val visibilityDeliveryDateLabel: Int
            get() = if (deliveryDate.isNotEmpty() && (contentType == ContentType.GOODS.ordinal || contentType == ContentType.LIVE.ordinal || contentType == ContentType.COLUMN.ordinal)) View.VISIBLE else View.GONE

        // The content label is shown in place of the delivery date when it is not empty
        val visibilityContentLabel: Int
            get() = if ((deliveryDate.isEmpty() || contentType != ContentType.GOODS.ordinal && contentType != ContentType.LIVE.ordinal && contentType != ContentType.COLUMN.ordinal) && contentLabel.isNotEmpty()) View.VISIBLE else View.GONE

        override fun describeContents(): Int = 0
        /**
         * Writes thirteen values: two ints, seven strings, a flag, newArrivalsCount as a string,
         * and then two flags. Any field added to the constructor needs a matching write here and a
         * read below at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(deliveryDate)
            parcel.writeString(genreIconUrl)
            parcel.writeString(genreLabel)
            parcel.writeString(contentLabel)
            parcel.writeString(contentTitle)
            parcel.writeString(description)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeString(newArrivalsCount)
            parcel.writeInt(if (isExpand) 1 else 0)
            parcel.writeInt(if (isShowFreeLabel) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ContentItem> {
            /**
             * The arguments read back in constructor order, so the Nth read matches the Nth write;
             * reading newArrivalsCount with readInt would shift every later value.
             */
            override fun createFromParcel(parcel: Parcel): ContentItem = ContentItem(
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
            )

            /**
             * Only sizes the array; elements stay null until the caller fills them.
             */
            override fun newArray(size: Int): Array<ContentItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
