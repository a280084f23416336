/*
 * Models the three kinds of rows in a playlist detail list as a sealed hierarchy: a header, a
 * track and a sticky header. Each row writes its fields into an Android Parcel and rebuilds itself
 * through its CREATOR companion. The companion reads values back in exactly the order
 * writeToParcel wrote them. Download state is sent as the enum constant's name and restored with
 * valueOf, and booleans are sent as the ints 1 or 0. The header and track rows also map their
 * download status to a drawable resource id for the download button.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus

sealed class PlaylistDetailItemViewModel : Parcelable {
    data class HeaderItem(
        val downloadIconVisibility: Int,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int
    ) : PlaylistDetailItemViewModel() {
        /**
         * The header only tells ENABLE and DURING apart; any other status, such as PREPARE or
         * PAUSE, shows the complete icon.
         */
        val downloadButtonIcon: Int
            get() = when (downloadStatus) {
                DownloadStatus.ENABLE -> R.drawable.icon_download_off
                DownloadStatus.DURING -> R.drawable.icon_download_progress
                else -> R.drawable.icon_download_complete
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(downloadIconVisibility)
            // The name, not the ordinal, is stored; on reading, valueOf throws
            // IllegalArgumentException if no constant has that name.
            parcel.writeString(downloadStatus.name)
            parcel.writeInt(downloadProgress)
        }

        /**
         * Reads must match the write order (int, status name, int), or every later value shifts
         * into the wrong field.
         */
        companion object CREATOR : Parcelable.Creator<HeaderItem> {
            override fun createFromParcel(parcel: Parcel): HeaderItem {
                return HeaderItem(
                    parcel.readInt(),
                    DownloadStatus.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HeaderItem?> = arrayOfNulls(size)
        }
    }

    data class TrackItem(
        val contentId: Int,
        val episodeId: Int,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val playbackStatus: Int,
        val isPlayingAudio: Boolean,
        val title: String,
        val downloadIconVisibility: Int,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int
    ) : PlaylistDetailItemViewModel() {
        /**
         * Unlike the header, the track maps each listed status separately, and any status not
         * listed falls through to the error icon.
         */
        val downloadButtonIcon: Int
            get() = when (downloadStatus) {
                DownloadStatus.ENABLE -> R.drawable.icon_download_off
                // A PREPARE row with progress 40 shows the progress icon; with progress 0 it shows
                // standby.
                DownloadStatus.PREPARE -> if (downloadProgress != 0) R.drawable.icon_download_progress else R.drawable.icon_download_standby
                DownloadStatus.WAIT -> R.drawable.icon_download_standby
                DownloadStatus.DURING -> R.drawable.icon_download_progress
                DownloadStatus.PAUSE -> R.drawable.icon_download_standby
                DownloadStatus.COMPLETE -> R.drawable.icon_download_complete
                else -> R.drawable.icon_download_error
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(contentId)
            parcel.writeInt(episodeId)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(deliveryDate)
            parcel.writeInt(playbackStatus)
            // The reader treats any nonzero int as true, so 1 round-trips to true and 0 to false.
            parcel.writeInt(if (isPlayingAudio) 1 else 0)
            parcel.writeString(title)
            parcel.writeInt(downloadIconVisibility)
            parcel.writeString(downloadStatus.name)
            parcel.writeInt(downloadProgress)
        }

        companion object CREATOR : Parcelable.Creator<TrackItem> {
            override fun createFromParcel(parcel: Parcel): TrackItem {
                // The ten reads follow writeToParcel field for field. The string fields are
                // non-null, so the !! on readString holds for parcels this class wrote.
                return TrackItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    DownloadStatus.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TrackItem?> = arrayOfNulls(size)
        }
    }

    data class StickyHeaderItem(
        val episodeCount: String,
        val shuffleFlag: Boolean,
        val orderFlag: Boolean
    ) : PlaylistDetailItemViewModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // episodeCount travels as the string the caller formatted, not as a number.
            parcel.writeString(episodeCount)
            parcel.writeInt(if (shuffleFlag) 1 else 0)
            parcel.writeInt(if (orderFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<StickyHeaderItem> {
            override fun createFromParcel(parcel: Parcel): StickyHeaderItem {
                // Both flags are ints in the parcel, so swapping these two reads would silently
                // swap shuffle and order rather than fail.
                return StickyHeaderItem(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StickyHeaderItem?> = arrayOfNulls(size)
        }
    }
}
