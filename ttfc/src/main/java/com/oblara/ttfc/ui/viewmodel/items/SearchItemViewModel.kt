/*
 * Defines the rows of a search results list as a sealed set of parcelable items: headings, history
 * suggestions, productions, contents, and the episodes listed under a content. Each subclass
 * writes its constructor fields to a Parcel in a fixed order, and its CREATOR reads them back in
 * that same order. Booleans travel as ints (1 or 0) and are read back as "not zero". ContentItem
 * writes its episodes inline after a count, using EpisodeItem's writer and CREATOR. The display
 * getters work out View visibility by comparing contentType with ContentType ordinals and by
 * reading SharedPreferencesManager.paidMemberFlag.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.util.SharedPreferencesManager

/**
 * Every subclass is declared in this file, so a `when` over a SearchItemViewModel can cover all
 * cases without an else branch.
 */
sealed class SearchItemViewModel : Parcelable {
    data class HeadlineItem(
        val label: String,
        val isSearchHistoryItem: Boolean
    ) : SearchItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeInt(if (isSearchHistoryItem) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HeadlineItem> = object : Parcelable.Creator<HeadlineItem> {
                override fun createFromParcel(source: Parcel): HeadlineItem {
                    // The reads must follow the order in writeToParcel exactly. The `!!` throws if
                    // the parcel holds a null string at that spot.
                    return HeadlineItem(
                        source.readString()!!,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<HeadlineItem>(size)
            }
        }
    }

    data class HistorySuggestItem(
        val label: String
    ) : SearchItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HistorySuggestItem> = object : Parcelable.Creator<HistorySuggestItem> {
                override fun createFromParcel(source: Parcel): HistorySuggestItem {
                    return HistorySuggestItem(source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<HistorySuggestItem>(size)
            }
        }
    }

    data class ProductionItem(
        val productionId: Int,
        val thumbnailUrl: String,
        val title: String,
        val genreIconUrlList: List<String>,
        val isFavorite: Boolean
    ) : SearchItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(productionId)
            out.writeString(thumbnailUrl)
            out.writeString(title)
            // A null list cannot be written here because the property is non-null. The CREATOR
            // reads it back with createStringArrayList in the same position.
            out.writeStringList(genreIconUrlList)
            out.writeInt(if (isFavorite) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductionItem> = object : Parcelable.Creator<ProductionItem> {
                override fun createFromParcel(source: Parcel): ProductionItem {
                    return ProductionItem(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.createStringArrayList()!!,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ProductionItem>(size)
            }
        }
    }

    /**
     * The generated equals and hashCode cover only the constructor properties, including
     * episodeList. The computed getters below take no part in comparisons.
     */
    data class ContentItem(
        val productionId: Int,
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val title: String,
        val isFavorite: Boolean,
        val isExpand: Boolean,
        val freeFlag: Boolean,
        val episodeList: List<EpisodeItem>
    ) : SearchItemViewModel() {

        /**
         * The date label is VISIBLE only when deliveryDate is non-empty and contentType matches
         * the ordinal of GOODS, LIVE or COLUMN. For example, LIVE.ordinal with a non-empty date
         * gives VISIBLE, and the same item with "" gives GONE. The check compares raw ordinals, so
         * reordering ContentType changes which types qualify.
         */
        val visibilityDeliveryDateLabel: Int
            get() {
                val isDeliveryDateAvailable = !deliveryDate.isNullOrEmpty()
                val isContentTypeNeedsDeliveryDate = (contentType == ContentType.GOODS.ordinal
                        || contentType == ContentType.LIVE.ordinal
                        || contentType == ContentType.COLUMN.ordinal)

                return if (isDeliveryDateAvailable && isContentTypeNeedsDeliveryDate) View.VISIBLE
                else View.GONE
            }

        // The content label is shown only where the delivery date label is not.
        val visibilityContentLabel: Int
            get() {
                val isDeliveryDateAvailable = !deliveryDate.isNullOrEmpty()
                val isContentTypeDeliveryDateLabel = (contentType == ContentType.GOODS.ordinal
                        || contentType == ContentType.LIVE.ordinal
                        || contentType == ContentType.COLUMN.ordinal)
                val isContentLabelAvailable = !contentLabel.isNullOrEmpty()

                // This is the exact opposite of the date-label condition, further gated on a
                // non-empty contentLabel. A GOODS item with an empty date and label "A" shows the
                // label. If that item had a date, the date would show and the label would be GONE.
                // An item of any type with an empty label hides both.
                return if (!(isDeliveryDateAvailable && isContentTypeDeliveryDateLabel) && isContentLabelAvailable) View.VISIBLE
                else View.GONE
            }

        val isShowFreeLabel: Boolean
            get() {
                // The member flag is read again on every access and is not part of the parcel.
                // After unparceling, the result reflects the current preference rather than the
                // value at write time.
                return !SharedPreferencesManager.paidMemberFlag && freeFlag
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(productionId)
            out.writeInt(contentId)
            out.writeInt(contentType)
            out.writeString(thumbnailUrl)
            out.writeString(deliveryDate)
            out.writeString(genreIconUrl)
            out.writeString(genreLabel)
            out.writeString(contentLabel)
            out.writeString(title)
            out.writeInt(if (isFavorite) 1 else 0)
            out.writeInt(if (isExpand) 1 else 0)
            out.writeInt(if (freeFlag) 1 else 0)
            // The count goes first so the CREATOR knows how many episodes to read. Episodes are
            // written field by field with no class marker, so the reader must call EpisodeItem's
            // CREATOR directly.
            out.writeInt(episodeList.size)
            for (episode in episodeList) {
                episode.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentItem> = object : Parcelable.Creator<ContentItem> {
                override fun createFromParcel(source: Parcel): ContentItem {
                    val productionId = source.readInt()
                    val contentId = source.readInt()
                    val contentType = source.readInt()
                    val thumbnailUrl = source.readString()!!
                    val deliveryDate = source.readString()!!
                    val genreIconUrl = source.readString()!!
                    val genreLabel = source.readString()!!
                    val contentLabel = source.readString()!!
                    val title = source.readString()!!
                    val isFavorite = source.readInt() != 0
                    val isExpand = source.readInt() != 0
                    val freeFlag = source.readInt() != 0
                    val episodeSize = source.readInt()
                    // The list is sized up front from the count. For a count of 0 the loop runs
                    // zero times and the list stays empty.
                    val episodeList = ArrayList<SearchItemViewModel.EpisodeItem>(episodeSize)
                    for (i in 0 until episodeSize) {
                        // This consumes exactly the fields one EpisodeItem.writeToParcel wrote,
                        // leaving the parcel positioned at the next episode.
                        episodeList.add(SearchItemViewModel.EpisodeItem.CREATOR.createFromParcel(source))
                    }
                    return ContentItem(
                        productionId,
                        contentId,
                        contentType,
                        thumbnailUrl,
                        deliveryDate,
                        genreIconUrl,
                        genreLabel,
                        contentLabel,
                        title,
                        isFavorite,
                        isExpand,
                        freeFlag,
                        episodeList
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ContentItem>(size)
            }
        }
    }

    data class EpisodeItem(
        val productionId: Int,
        val episodeId: Int,
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val title: String,
        val description: String,
        val isFavorite: Boolean,
        val freeFlag: Boolean
    ) : SearchItemViewModel() {

        /**
         * This uses the same rule as ContentItem.isShowFreeLabel: true only for a non-paid member
         * and an item with freeFlag set.
         */
        val isShowFreeLabel: Boolean
            get() {
                return !SharedPreferencesManager.paidMemberFlag && freeFlag
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four ints come first: productionId, episodeId, contentId, contentType. Because they
         * share a type, swapping two of them here or in the CREATOR would compile and quietly mix
         * up the ids.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(productionId)
            out.writeInt(episodeId)
            out.writeInt(contentId)
            out.writeInt(contentType)
            out.writeString(thumbnailUrl)
            out.writeString(title)
            out.writeString(description)
            out.writeInt(if (isFavorite) 1 else 0)
            out.writeInt(if (freeFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EpisodeItem> = object : Parcelable.Creator<EpisodeItem> {
                override fun createFromParcel(source: Parcel): EpisodeItem {
                    // The argument order follows the constructor, which matches the write order
                    // above. The two trailing ints become isFavorite and freeFlag.
                    return EpisodeItem(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EpisodeItem>(size)
            }
        }
    }
}
