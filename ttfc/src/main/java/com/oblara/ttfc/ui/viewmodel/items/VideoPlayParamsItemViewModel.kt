/*
 * Holds the playback parameters for one video as a sealed family of parcelable data classes, so
 * the whole set can travel between Android components in a Bundle. VideoPlayParamItem is the root
 * and carries one instance or list of each other subtype. PlayParamItem and SkipInfoItem add
 * getters that format their Long fields as minutes and seconds.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VideoPlayParamsItemViewModel : Parcelable {
    /**
     * Its nested items and lists can be written into the same Parcel because every element type is
     * itself Parcelable.
     */
    @Parcelize
    data class VideoPlayParamItem(
        val contentId: Int,
        val contentType: Int,
        val contentTitle: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val episodeTitle: String,
        val playLogKey: String,
        val ageLimitLabel: String,
        val originalAgeLimitLabel: String,
        val ageLimitText: String,
        val playParam: PlayParamItem,
        val renditionInfoList: List<RenditionInfoItem>,
        val skipInfo: SkipInfoItem,
        val subtitleList: List<SubtitleItem>,
        val seekbarThumbnailSetValue: SeekbarThumbnailSetValueItem,
        val seekbarThumbnailList: List<SeekbarThumbnailItem>
    ) : VideoPlayParamsItemViewModel()

    @Parcelize
    data class PlayParamItem(
        val url: String,
        val totalTime: Long,
        val currentTime: Long
    ) : VideoPlayParamsItemViewModel() {
        /**
         * Treats totalTime as seconds: the quotient by 60 gives minutes and the remainder gives
         * seconds, each padded to two digits, so 125 gives "02:05"; minutes never roll over into
         * hours, so 3725 gives "62:05".
         */
        val totalTimeString: String
            get() = "${(totalTime / 60).toString().padStart(2, '0')}:${(totalTime % 60).toString().padStart(2, '0')}"
        val currentTimeString: String
            get() = "${(currentTime / 60).toString().padStart(2, '0')}:${(currentTime % 60).toString().padStart(2, '0')}"
    }

    @Parcelize
    data class RenditionInfoItem(
        val name: String,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoBitrate: Long
    ) : VideoPlayParamsItemViewModel()

    @Parcelize
    data class SkipInfoItem(
        val openingStartTime: Long,
        val openingEndTime: Long,
        val endingStartTime: Long,
        val endingEndTime: Long
    ) : VideoPlayParamsItemViewModel() {
        /**
         * Uses the same minutes-and-seconds formula as PlayParamItem; these getters are recomputed
         * on each read and, being outside the constructor, are not written to the Parcel.
         */
        val openingStartTimeStr: String
            get() = "${(openingStartTime / 60).toString().padStart(2, '0')}:${(openingStartTime % 60).toString().padStart(2, '0')}"
        val openingEndTimeStr: String
            get() = "${(openingEndTime / 60).toString().padStart(2, '0')}:${(openingEndTime % 60).toString().padStart(2, '0')}"
        val endingStartTimeStr: String
            get() = "${(endingStartTime / 60).toString().padStart(2, '0')}:${(endingStartTime % 60).toString().padStart(2, '0')}"
        val endingEndTimeStr: String
            get() = "${(endingEndTime / 60).toString().padStart(2, '0')}:${(endingEndTime % 60).toString().padStart(2, '0')}"
    }

    @Parcelize
    data class SubtitleItem(
        val languageName: String,
        val languageCode: String,
        val url: String
    ) : VideoPlayParamsItemViewModel()

    @Parcelize
    data class SeekbarThumbnailSetValueItem(
        val horizontalNumber: Int,
        val verticalNumber: Int,
        val thumbnailWidth: Int,
        val thumbnailHeight: Int,
        val displayInterval: Int,
    ) : VideoPlayParamsItemViewModel()

    @Parcelize
    data class SeekbarThumbnailItem(
        val thumbnailUrl: String,
    ) : VideoPlayParamsItemViewModel()
}
