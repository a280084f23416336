/*
 * Defines the parcelable row models for an episode list screen as one sealed hierarchy: a sticky
 * header, a detail header, episode rows, and the Product and metadata values nested inside those
 * rows. Each subclass writes its own Parcelable support. writeToParcel emits the fields in a fixed
 * order, and the matching CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must always be edited together. Booleans travel as 1/0 ints, enums as their name strings, an
 * optional Product as a presence flag followed by its fields, and a list as a count followed by
 * its entries. The two header and episode row types also map DownloadStatus to a drawable resource
 * id for the download button.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus

/**
 * Because the class is sealed, every subclass is declared here, so a when over an item can be
 * exhaustive. The base class has no CREATOR; each subclass supplies its own.
 */
sealed class EpisodeItemViewModel : Parcelable {
    data class EpisodeListStickyHeaderItem(
        val episodeCount: String,
        val shuffleFlag: Boolean,
        val orderFlag: Boolean,
        val isAudio: Boolean
    ) : EpisodeItemViewModel() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EpisodeListStickyHeaderItem> {
                // Reads a string and then three ints, where any nonzero int becomes true. The !!
                // throws NullPointerException if the string slot holds null, for example when the
                // layout written does not match this read order.
                override fun createFromParcel(parcel: Parcel): EpisodeListStickyHeaderItem {
                    return EpisodeListStickyHeaderItem(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<EpisodeListStickyHeaderItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * This order is the parcel layout that createFromParcel consumes. Swapping two writes
         * without swapping the matching reads shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(episodeCount)
            parcel.writeInt(if (shuffleFlag) 1 else 0)
            parcel.writeInt(if (orderFlag) 1 else 0)
            parcel.writeInt(if (isAudio) 1 else 0)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    data class EpisodeListHeaderItem(
        val favoriteFlag: Boolean,
        val favoriteCount: String,
        val postCount: String,
        val title: String,
        val publicationEndDate: String,
        val description: String,
        val productionYear: String?,
        val ageLimit: String?,
        val originalAgeLimit: String?,
        val metaDataList: List<EpisodeMetaDataItem>,
        val copyright: String,
        val isExpand: Boolean,
        val downloadIconVisibility: Int,
        val purchasedFlag: Boolean,
        val packTitle: String,
        val productStartDate: String?,
        val productEndDate: String?,
        val product: Product?= null,
        val productLabel: String,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int
    ): EpisodeItemViewModel() {
        /**
         * The annotation targets the getter, because the getter is where the resource ids appear
         * in when branches.
         */
        @get:SuppressLint("NonConstantResourceId")
        val downloadButtonIcon: Int
            get() {
                // Only two states are mapped here. ENABLE shows the off icon and DURING shows the
                // progress icon, and every other status, including WAIT, PREPARE and PAUSE, shows
                // the complete icon.
                return when(downloadStatus) {
                    DownloadStatus.ENABLE -> R.drawable.icon_download_off
                    DownloadStatus.DURING -> R.drawable.icon_download_progress
                    else -> R.drawable.icon_download_complete
                }
            }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EpisodeListHeaderItem> {
                override fun createFromParcel(parcel: Parcel): EpisodeListHeaderItem {
                    // The arguments follow writeToParcel's order. productionYear, ageLimit,
                    // originalAgeLimit, productStartDate and productEndDate are read as nullable,
                    // and every other string must be non-null. DownloadStatus.valueOf throws
                    // IllegalArgumentException for a name it does not know.
                    return EpisodeListHeaderItem(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { size ->
                            mutableListOf<EpisodeMetaDataItem>().apply {
                                // The preceding int is the entry count, and each entry is read
                                // directly with EpisodeMetaDataItem.CREATOR. For example, a count
                                // of 2 consumes two title/data string pairs. A count of zero or
                                // less leaves the list empty, because repeat does nothing for such
                                // values.
                                repeat(size) {
                                    add(EpisodeMetaDataItem.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()!!,
                        DownloadStatus.valueOf(parcel.readString()!!),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<EpisodeListHeaderItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Each write pairs with one read in CREATOR.createFromParcel, and both must keep the same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeString(favoriteCount)
            parcel.writeString(postCount)
            parcel.writeString(title)
            parcel.writeString(publicationEndDate)
            parcel.writeString(description)
            parcel.writeString(productionYear)
            parcel.writeString(ageLimit)
            parcel.writeString(originalAgeLimit)
            // The size is written before the entries so the reader knows how many pairs to
            // consume.
            parcel.writeInt(metaDataList.size)
            // Entries are written inline through their own writeToParcel, so no class name comes
            // before them. This is why the reader must use EpisodeMetaDataItem.CREATOR rather than
            // a generic parcelable read.
            metaDataList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(copyright)
            parcel.writeInt(if (isExpand) 1 else 0)
            parcel.writeInt(downloadIconVisibility)
            parcel.writeInt(if (purchasedFlag) 1 else 0)
            parcel.writeString(packTitle)
            parcel.writeString(productStartDate)
            parcel.writeString(productEndDate)
            // A 1/0 presence flag comes first, and Product's fields follow only when the flag is
            // 1. The reader checks this flag before it calls Product.CREATOR.
            if (product != null) {
                parcel.writeInt(1)
                product.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(productLabel)
            // The enum is stored by name, so reordering DownloadStatus constants is harmless, but
            // renaming one makes valueOf fail on the read side.
            parcel.writeString(downloadStatus.name)
            parcel.writeInt(downloadProgress)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class EpisodeItem(
        val contentId: Int,
        val episodeId: Int,
        val contentType: ContentType,
        val thumbnailUrl: String,
        val title: String,
        val deliveryDate: String,
        val playbackStatus: Int,
        val favoriteFlag: Boolean,
        val newArrivalsFlag: Boolean,
        val ageLimit: String,
        val originalAgeLimit: String,
        val isPlayingAudio: Boolean,
        val purchasedFlag: Boolean,
        val freeFlag: Boolean,
        val productStartDate: String?,
        val productEndDate: String?,
        val product: Product?= null,
        val productLabel: String,
        val downloadIconVisibility: Int,
        val playlistIconVisibility: Int,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int,
        val isShowFreeLabel: Boolean
    ) : EpisodeItemViewModel() {
        /**
         * The result depends on downloadStatus and, for PREPARE only, on downloadProgress. For
         * example, PREPARE with progress 0 gives the standby icon, and PREPARE with progress 35
         * gives the progress icon. Any status not listed falls through to the error icon.
         */
        @SuppressLint("NonConstantResourceId")
        fun getDownloadButtonIcon(): Int {
            return when(downloadStatus) {
                DownloadStatus.WAIT -> R.drawable.icon_download_standby
                // A prepared download without progress yet is shown as waiting
                DownloadStatus.PREPARE -> when (downloadProgress) {
                    0 -> R.drawable.icon_download_standby
                    else -> R.drawable.icon_download_progress
                }

                DownloadStatus.DURING -> R.drawable.icon_download_progress
                DownloadStatus.COMPLETE -> R.drawable.icon_download_complete
                DownloadStatus.ENABLE -> R.drawable.icon_download_off
                DownloadStatus.PAUSE -> R.drawable.icon_download_standby
                else -> R.drawable.icon_download_error
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EpisodeItem> {
                // The arguments follow writeToParcel's order. contentType and downloadStatus are
                // restored from their names with valueOf, which throws for an unknown name. Only
                // productStartDate and productEndDate may be null among the strings.
                override fun createFromParcel(parcel: Parcel): EpisodeItem {
                    return EpisodeItem(
                        parcel.readInt(),
                        parcel.readInt(),
                        ContentType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        DownloadStatus.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<EpisodeItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Two ints lead the layout, then the ContentType name. The Product block uses the same
         * presence-flag scheme as the header row.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(episodeId)
            parcel.writeString(contentType.name)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(title)
            parcel.writeString(deliveryDate)
            parcel.writeInt(playbackStatus)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            parcel.writeInt(if (newArrivalsFlag) 1 else 0)
            parcel.writeString(ageLimit)
            parcel.writeString(originalAgeLimit)
            parcel.writeInt(if (isPlayingAudio) 1 else 0)
            parcel.writeInt(if (purchasedFlag) 1 else 0)
            parcel.writeInt(if (freeFlag) 1 else 0)
            parcel.writeString(productStartDate)
            parcel.writeString(productEndDate)
            // The flag tells the reader whether Product.CREATOR should consume the two following
            // fields.
            if (product != null) {
                parcel.writeInt(1)
                product.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(productLabel)
            parcel.writeInt(downloadIconVisibility)
            parcel.writeInt(playlistIconVisibility)
            parcel.writeString(downloadStatus.name)
            parcel.writeInt(downloadProgress)
            parcel.writeInt(if (isShowFreeLabel) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * This is a subclass of the sealed type, but here it serves only as a value nested inside
     * header and episode rows. Its two fields are written inline inside the parent's parcel.
     */
    data class Product(val productId: Int, val productCode: String): EpisodeItemViewModel() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Product> {
                // Reads the id first and then the code. The code must be non-null, or !! throws.
                override fun createFromParcel(source: Parcel): Product {
                    return Product(
                        source.readInt(),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The order must match createFromParcel, and parent rows call this inline after writing
         * their presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(productId)
            parcel.writeString(productCode)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A title/data pair shown in the detail header, parcelled inline inside EpisodeListHeaderItem
     * after the list's count.
     */
    data class EpisodeMetaDataItem(val title: String, val data: String): EpisodeItemViewModel() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EpisodeMetaDataItem> {
                // Both strings are required, and a null read throws NullPointerException through
                // !!.
                override fun createFromParcel(source: Parcel): EpisodeMetaDataItem {
                    return EpisodeMetaDataItem(
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EpisodeMetaDataItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The title comes before the data, matching the two reads in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(data)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
