/*
 * Defines the row models of a news list as a sealed hierarchy: a header, a top-news parent holding
 * nested rows, top-news rows, a see-more row, and small and big thumbnail rows. Each subclass
 * flattens itself into a Parcel by hand in writeToParcel. Its CREATOR reads the same fields back
 * in exactly the same order, so the two sides must always be edited together. Lists travel as a
 * count followed by the elements, and booleans travel as 1 or 0. Three row types also derive a
 * free-label flag from a stored preference when it is read, rather than keeping it in the parcel.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.util.SharedPreferencesManager

/**
 * Being sealed, every row is one of the subclasses below, so a when over them can be exhaustive.
 */
sealed class NewsItemViewModel : Parcelable {

    data class NewsListHeaderItem(
        val searchButtonText: String,
        val thumbnailMode: Int,
        val favoriteFlag: Boolean
    ) : NewsItemViewModel() {
        /**
         * 0 reports that the flattened form holds no special objects such as file descriptors.
         */
        override fun describeContents() = 0
        /**
         * The field order here is the wire format: createFromParcel reads searchButtonText,
         * thumbnailMode and then the flag. Reordering one side only would shift every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(searchButtonText)
            dest.writeInt(thumbnailMode)
            // Written as an Int because it comes back as readInt() != 0, so any nonzero value
            // reads as true.
            dest.writeInt(if (favoriteFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsListHeaderItem> {
                // readString()!! throws if the parcel holds a null string at that position, since
                // the property is non-null.
                override fun createFromParcel(source: Parcel) = NewsListHeaderItem(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0
                )

                // The returned array starts with null in every slot.
                override fun newArray(size: Int) = arrayOfNulls<NewsListHeaderItem>(size)
            }
        }
    }

    data class TopNewsParentItem(
        val smallCategoryIdList: List<Int>,
        val title: String,
        val newsItemList: List<NewsItemViewModel>
    ) : NewsItemViewModel() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many Ints follow; an empty list writes
            // only the 0.
            dest.writeInt(smallCategoryIdList.size)
            smallCategoryIdList.forEach { dest.writeInt(it) }
            dest.writeString(title)
            dest.writeInt(newsItemList.size)
            // writeParcelable records each child's class name before its fields, so a child may be
            // any subclass, including another TopNewsParentItem.
            newsItemList.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopNewsParentItem> {
                override fun createFromParcel(source: Parcel): TopNewsParentItem {
                    val size = source.readInt()
                    // The stored count pre-sizes the list and drives the loop; for example, a
                    // stored 3 reads three Ints, and the title is read next.
                    val smallCategoryIdList = ArrayList<Int>(size).apply {
                        repeat(size) { add(source.readInt()) }
                    }
                    val title = source.readString()
                    val newsItemListSize = source.readInt()
                    val list = ArrayList<NewsItemViewModel>(newsItemListSize).apply {
                        repeat(newsItemListSize) {
                            // The class loader lets readParcelable resolve the recorded subclass
                            // name and its CREATOR; the !! throws if a child comes back as null.
                            add(source.readParcelable(TopNewsParentItem::class.java.classLoader)!!)
                        }
                    }
                    // title was read between the id list and the child list, matching
                    // writeToParcel, and is only null-checked here.
                    return TopNewsParentItem(smallCategoryIdList, title!!, list)
                }

                override fun newArray(size: Int) = arrayOfNulls<TopNewsParentItem>(size)
            }
        }
    }

    data class TopNewsItem(
        val smallCategoryIdList: List<Int>,
        val newsId: Int,
        val thumbnailUrl: String,
        val title: String,
        val deliveryDate: String,
        val label: String,
        val freeFlag: Boolean
    ) : NewsItemViewModel() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(smallCategoryIdList.size)
            smallCategoryIdList.forEach { dest.writeInt(it) }
            dest.writeInt(newsId)
            dest.writeString(thumbnailUrl)
            dest.writeString(title)
            dest.writeString(deliveryDate)
            // label is non-null in this type, so the reader applies !! to it; the thumbnail items
            // below allow null instead.
            dest.writeString(label)
            dest.writeInt(if (freeFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopNewsItem> {
                override fun createFromParcel(source: Parcel): TopNewsItem {
                    val size = source.readInt()
                    val smallCategoryIdList = ArrayList<Int>(size).apply {
                        repeat(size) { add(source.readInt()) }
                    }
                    val newsId = source.readInt()
                    val thumbnailUrl = source.readString()
                    val title = source.readString()
                    val deliveryDate = source.readString()
                    val label = source.readString()
                    val freeFlag = source.readInt() != 0
                    return TopNewsItem(
                        smallCategoryIdList,
                        newsId,
                        thumbnailUrl!!,
                        title!!,
                        deliveryDate!!,
                        label!!,
                        freeFlag
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<TopNewsItem>(size)
            }
        }

        /**
         * Computed on every access rather than stored. It is true only for a non-paid member
         * viewing a free item: paidMemberFlag false with freeFlag true gives true, while
         * paidMemberFlag true gives false whatever freeFlag is. Because it sits outside the
         * constructor, it takes no part in equals or in the parcel.
         */
        val isShowFreeLabel: Boolean
            get() = !SharedPreferencesManager.paidMemberFlag && freeFlag
    }

    data class TopNewsSeeMoreItem(
        val smallCategoryIdList: List<Int>,
        val title: String
    ) : NewsItemViewModel() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same count-then-elements layout as the other id lists, read back by the matching
            // loop in createFromParcel.
            dest.writeInt(smallCategoryIdList.size)
            smallCategoryIdList.forEach { dest.writeInt(it) }
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TopNewsSeeMoreItem> {
                override fun createFromParcel(source: Parcel): TopNewsSeeMoreItem {
                    val size = source.readInt()
                    val smallCategoryIdList = ArrayList<Int>(size).apply {
                        repeat(size) { add(source.readInt()) }
                    }
                    val title = source.readString()
                    return TopNewsSeeMoreItem(smallCategoryIdList, title!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<TopNewsSeeMoreItem>(size)
            }
        }
    }

    data class NewsListSmallThumbnailItem(
        val newsId: Int,
        val thumbnailUrl: String,
        val title: String,
        val deliveryDate: String,
        val label: String?,
        val freeFlag: Boolean
    ) : NewsItemViewModel() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(newsId)
            dest.writeString(thumbnailUrl)
            dest.writeString(title)
            dest.writeString(deliveryDate)
            // label may be null: writeString accepts null and readString returns it, which is why
            // the reader applies no !! here.
            dest.writeString(label)
            dest.writeInt(if (freeFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsListSmallThumbnailItem> {
                // Kotlin evaluates the arguments left to right, so the reads follow writeToParcel:
                // the id, three strings, the nullable label, then the flag.
                override fun createFromParcel(source: Parcel) = NewsListSmallThumbnailItem(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<NewsListSmallThumbnailItem>(size)
            }
        }

        /**
         * Same rule as in TopNewsItem; it reflects the preference's current value on each read, so
         * it can differ after an item is restored.
         */
        val isShowFreeLabel: Boolean
            get() = !SharedPreferencesManager.paidMemberFlag && freeFlag
    }

    data class NewsListBigThumbnailItem(
        val newsId: Int,
        val thumbnailUrl: String,
        val title: String,
        val deliveryDate: String,
        val label: String?,
        val freeFlag: Boolean
    ) : NewsItemViewModel() {
        override fun describeContents() = 0
        /**
         * Same layout as NewsListSmallThumbnailItem; the two types differ only in their class,
         * which writeParcelable records when they are nested.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(newsId)
            dest.writeString(thumbnailUrl)
            dest.writeString(title)
            dest.writeString(deliveryDate)
            dest.writeString(label)
            dest.writeInt(if (freeFlag) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsListBigThumbnailItem> {
                override fun createFromParcel(source: Parcel) = NewsListBigThumbnailItem(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<NewsListBigThumbnailItem>(size)
            }
        }

        /**
         * Same derivation as the other two free-label properties, kept out of the parcel and out
         * of equals.
         */
        val isShowFreeLabel: Boolean
            get() = !SharedPreferencesManager.paidMemberFlag && freeFlag
    }
}
