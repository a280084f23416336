/*
 * Four parcelable item types form a nested search tree: series hold productions, productions hold
 * content items, and content items hold episodes. Each type flattens itself into a Parcel field by
 * field, and its Parcel constructor reads the fields back in exactly the same order. A child list
 * is written as a count followed by each child's own fields inline, and the parent's reader
 * rebuilds it by calling the child's CREATOR once per counted entry. The write and read sequences
 * must therefore change together, or every later field is misread.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a `when` over this type's four subclasses can be exhaustive without an else
 * branch.
 */
sealed class FavoriteSceneSearchItemViewModel : Parcelable {
    data class SeriesItem(
        val seriesName: String,
        val productionItemList: List<ProductionItem>
    ) : FavoriteSceneSearchItemViewModel() {
        /**
         * Reads the name, then a count, then that many ProductionItem payloads. A null string
         * makes `!!` throw a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<ProductionItem>().apply {
                repeat(parcel.readInt()) {
                    add(ProductionItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(seriesName)
            with(productionItemList) {
                parcel.writeInt(size)
                forEach {
                    // Children are written without a class name or null marker, so the reader must
                    // call ProductionItem.CREATOR directly rather than readParcelable.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SeriesItem> {
                override fun createFromParcel(parcel: Parcel) = SeriesItem(parcel)

                override fun newArray(size: Int) = arrayOfNulls<SeriesItem>(size)
            }
        }
    }

    data class ProductionItem(
        val productionId: Int,
        val productionTitle: String,
        var contentList: List<ContentItem> = mutableListOf(),
        var isContentListOpened: Boolean
    ) : FavoriteSceneSearchItemViewModel() {
        /**
         * For example, id 7, title "A", two contents and an open list are read as int 7, string
         * "A", int 2, two ContentItem payloads, then int 1.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<ContentItem>().apply {
                repeat(parcel.readInt()) {
                    add(ContentItem.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(productionId)
            parcel.writeString(productionTitle)

            with(contentList) {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            // The boolean travels as 1 or 0, and the reader tests `!= 0`, so any nonzero value
            // reads as true.
            parcel.writeInt(if (isContentListOpened) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductionItem> {
                override fun createFromParcel(parcel: Parcel) = ProductionItem(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ProductionItem>(size)
            }
        }
    }

    data class ContentItem(
        var productionId: Int,
        var productionTitle: String,
        val categoryId: Int,
        val contentType: Int,
        val genreName: String,
        val episodeList: List<EpisodeItem> = mutableListOf(),
        var isEpisodeListOpened: Boolean
    ) : FavoriteSceneSearchItemViewModel() {
        /**
         * The order is id, title, category, type, genre, episode count, each episode, then the
         * flag. A new field needs the same position here and in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<EpisodeItem>().apply {
                repeat(parcel.readInt()) {
                    add(EpisodeItem.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(productionId)
            parcel.writeString(productionTitle)
            parcel.writeInt(categoryId)
            parcel.writeInt(contentType)
            parcel.writeString(genreName)

            with(episodeList) {
                parcel.writeInt(size)
                forEach {
                    // Each episode is written inline in the same way, which matches the
                    // EpisodeItem.CREATOR calls in the constructor above.
                    it.writeToParcel(parcel, flags)
                }
            }

            parcel.writeInt(if (isEpisodeListOpened) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContentItem> {
                override fun createFromParcel(parcel: Parcel) = ContentItem(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ContentItem>(size)
            }
        }
    }

    data class EpisodeItem(
        var productionId: Int,
        var productionTitle: String,
        var categoryId: Int,
        val contentType: Int,
        var genreName: String,
        val episodeId: Int,
        val episodeTitle: String
    ) : FavoriteSceneSearchItemViewModel() {
        /**
         * A leaf type with no nested list: seven fixed fields read in writeToParcel's order, and
         * each string read fails on null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(productionId)
            parcel.writeString(productionTitle)
            parcel.writeInt(categoryId)
            parcel.writeInt(contentType)
            parcel.writeString(genreName)
            parcel.writeInt(episodeId)
            parcel.writeString(episodeTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EpisodeItem> {
                override fun createFromParcel(parcel: Parcel) = EpisodeItem(parcel)

                override fun newArray(size: Int) = arrayOfNulls<EpisodeItem>(size)
            }
        }
    }
}
