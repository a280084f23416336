/*
 * Defines the row models of an episode detail list: an episode header with download state, a
 * sticky tab header, posts and scenes. Each subclass writes its fields to a Parcel in a fixed
 * order in writeToParcel, and its CREATOR companion reads them back in the same order. Booleans
 * travel as ints 1/0, nullable numbers as a presence int followed by the value, and the download
 * enum as its name. The header also turns download status and progress into a drawable for the
 * download button.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus

/**
 * Sealed, so these four data classes are the only row kinds, and code that uses `when` on them can
 * cover every case. Each subclass implements Parcelable on its own, with no shared parcel code.
 */
sealed class EpisodeDetailItemViewModel : Parcelable {
    /**
     * Header row. Counts are passed as ready-made strings, and the two visibility fields are plain
     * ints.
     */
    data class EpisodeDetailHeaderItem(
        val previousEpisodeId: Int,
        val nextEpisodeId: Int,
        val contentTitle: String,
        val title: String,
        val favoriteCount: String,
        val postCount: String,
        val favoriteFlag: Boolean,
        val publicationEndDate: String,
        val description: String,
        val ageLimit: String,
        val originalAgeLimit: String,
        val isExpand: Boolean,
        val downloadIconVisibility: Int,
        val playlistIconVisibility: Int,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int
    ) : EpisodeDetailItemViewModel() {
        /**
         * Being named CREATOR, the companion object serves as the static CREATOR field that
         * Android looks up when it unparcels this class. Its reads must mirror writeToParcel
         * exactly. One read out of order shifts every later field, and that fails or yields
         * garbage values.
         */
        companion object CREATOR : Parcelable.Creator<EpisodeDetailHeaderItem> {
            override fun createFromParcel(source: Parcel): EpisodeDetailHeaderItem {
                // Arguments run in the same order as the writes. A boolean is false only for 0,
                // and any other int reads as true. Each `!!` throws if the parcel holds a null
                // string. DownloadStatus.valueOf throws IllegalArgumentException when the stored
                // name matches no constant.
                return EpisodeDetailHeaderItem(
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    !(source.readInt() == 0),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    !(source.readInt() == 0),
                    source.readInt(),
                    source.readInt(),
                    DownloadStatus.valueOf(source.readString()!!),
                    source.readInt()
                )
            }

            /**
             * Gives the framework an empty typed array of the requested size for it to fill.
             */
            override fun newArray(size: Int): Array<EpisodeDetailHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps download state to the button drawable. Only PREPARE looks at downloadProgress. For
         * example, PREPARE with progress 0 gives the standby icon, and PREPARE with progress 40
         * gives the progress icon.
         */
        fun getDownloadButtonIcon(): Int {
            return when (downloadStatus) {
                DownloadStatus.ENABLE -> R.drawable.icon_download_off
                DownloadStatus.PREPARE -> {
                    // Preparing with no progress yet is shown as standby
                    if (downloadProgress == 0) {
                        R.drawable.icon_download_standby
                    } else {
                        R.drawable.icon_download_progress

                    }
                }
                DownloadStatus.WAIT -> {
                    R.drawable.icon_download_standby
                }
                DownloadStatus.DURING -> {
                    R.drawable.icon_download_progress
                }
                DownloadStatus.COMPLETE -> {
                    R.drawable.icon_download_complete
                }
                DownloadStatus.PAUSE -> {
                    R.drawable.icon_download_standby
                }
                else -> {
                    // Any status not matched by the branches above shows the error icon.
                    R.drawable.icon_download_error
                }
            }
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order is the parcel format that CREATOR reads. Adding, removing or reordering
         * a field means changing both methods together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                dest.writeInt(this.previousEpisodeId)
                dest.writeInt(this.nextEpisodeId)
                dest.writeString(this.contentTitle)
                dest.writeString(this.title)
                dest.writeString(this.favoriteCount)
                dest.writeString(this.postCount)
                // Booleans are stored as an int, because the reader turns them back with a 0
                // check.
                dest.writeInt(if (this.favoriteFlag) 1 else 0)
                dest.writeString(this.publicationEndDate)
                dest.writeString(this.description)
                dest.writeString(this.ageLimit)
                dest.writeString(this.originalAgeLimit)
                dest.writeInt(if (this.isExpand) 1 else 0)
                dest.writeInt(this.downloadIconVisibility)
                dest.writeInt(this.playlistIconVisibility)
                // Stores the enum's name rather than its ordinal. Reordering the constants is
                // harmless, but renaming one breaks reading parcels written before the rename.
                dest.writeString(this.downloadStatus.name)
                dest.writeInt(this.downloadProgress)
            }
        }
    }

    /**
     * Tab bar state. postCount and favoriteSceneCount are display strings, and isPostTabSelected
     * says which tab is active.
     */
    data class EpisodeDetailStickyHeaderItem(
        val postCount: String,
        val rightTabTitle: String,
        val favoriteSceneCount: String,
        val isPostTabSelected: Boolean
    ) : EpisodeDetailItemViewModel() {
        companion object CREATOR : Parcelable.Creator<EpisodeDetailStickyHeaderItem> {
            /**
             * Reads the three strings, then the flag int, where any nonzero value means true,
             * matching the order of writeToParcel.
             */
            override fun createFromParcel(source: Parcel): EpisodeDetailStickyHeaderItem {
                return EpisodeDetailStickyHeaderItem(
                    source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EpisodeDetailStickyHeaderItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(this.postCount)
                it.writeString(this.rightTabTitle)
                it.writeString(this.favoriteSceneCount)
                it.writeInt(if (this.isPostTabSelected) 1 else 0)
            }
        }
    }

    /**
     * likeFlag is the only var in these models, so a like toggle can change it in place. Because
     * data class equals and hashCode include it, toggling also changes equality.
     */
    data class PostItem(
        val postId: Int,
        val memberId: Long?,
        val userName: String,
        val userIconUrl: String,
        val officialFlag: Boolean,
        val draftFlag: Boolean,
        val myselfFlag: Boolean,
        val postDate: String,
        val postLabel: String?,
        val text: String,
        val spoilerFlag: Boolean,
        val likeCount: String,
        val commentCount: String,
        var likeFlag: Boolean,
        val title: String?,
        val appendedList: List<PostItemViewModel.AppendedItem>,
        val tagList: List<PostItemViewModel.TagItem>,
        val freeFlag: Boolean,
        val linkTitle: String,
        val linkSubtitle: String,
        val linkVisibility: Int
    ) : EpisodeDetailItemViewModel() {
        companion object CREATOR : Parcelable.Creator<PostItem> {
            override fun createFromParcel(source: Parcel): PostItem {
                // memberId is read as a presence int, where 0 means null and anything else means a
                // long follows. postLabel and title are read without `!!`, since writeToParcel may
                // store null for them. Each list is read as a count followed by that many items.
                return PostItem(
                    source.readInt(),
                    source.readInt().let { if (it == 0) null else source.readLong() },
                    source.readString()!!,
                    source.readString()!!,
                    !(source.readInt() == 0),
                    !(source.readInt() == 0),
                    !(source.readInt() == 0),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    !(source.readInt() == 0),
                    source.readString()!!,
                    source.readString()!!,
                    !(source.readInt() == 0),
                    source.readString(),
                    ArrayList<PostItemViewModel.AppendedItem>().apply {
                        // The count is read before the items. A stored 2 means two AppendedItem
                        // records follow, each parsed by that class's own CREATOR.
                        val count = source.readInt()
                        repeat(count) {
                            this.add(PostItemViewModel.AppendedItem.CREATOR.createFromParcel(source))
                        }
                    },
                    ArrayList<PostItemViewModel.TagItem>().apply {
                        val count = source.readInt()
                        repeat(count) {
                            this.add(PostItemViewModel.TagItem.CREATOR.createFromParcel(source))
                        }
                    },
                    !(source.readInt() == 0),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PostItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeInt(this.postId)
                // Example: memberId 42 writes 1 and then 42L, while null writes only 0. This
                // matches the reader, which reads a long only after a nonzero int.
                if (this.memberId == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    it.writeLong(this.memberId)
                }
                it.writeString(this.userName)
                it.writeString(this.userIconUrl)
                it.writeInt(if (this.officialFlag) 1 else 0)
                it.writeInt(if (this.draftFlag) 1 else 0)
                it.writeInt(if (this.myselfFlag) 1 else 0)
                it.writeString(this.postDate)
                // postLabel may be null. writeString stores the null and readString returns it,
                // which is why the reader has no `!!` here.
                it.writeString(this.postLabel)
                it.writeString(this.text)
                it.writeInt(if (this.spoilerFlag) 1 else 0)
                it.writeString(this.likeCount)
                it.writeString(this.commentCount)
                it.writeInt(if (this.likeFlag) 1 else 0)
                it.writeString(this.title)
                // The size prefix tells the reader how many nested items follow. Each item writes
                // itself into the same dest with the same flags, so its own format sits inline
                // between the counts and the later fields.
                it.writeInt(this.appendedList.size)
                appendedList.forEach { appendedItem ->
                    appendedItem.writeToParcel(dest, flags)
                }
                // Same count-then-items layout as appendedList, using TagItem's own parcel format.
                it.writeInt(this.tagList.size)
                tagList.forEach { tagItem ->
                    tagItem.writeToParcel(dest, flags)
                }
                it.writeInt(if (this.freeFlag) 1 else 0)
                it.writeString(this.linkTitle)
                it.writeString(this.linkSubtitle)
                it.writeInt(this.linkVisibility)
            }
        }
    }

    /**
     * Scene row. startTime is nullable and is the only field here that needs the presence-flag
     * encoding.
     */
    data class SceneItem(
        val sceneId: Int,
        val contentId: Int,
        val episodeId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val contentTitle: String,
        val episodeTitle: String,
        val startTime: Int?,
        val label: String,
        val favoriteFlag: Boolean,
        val selectingFlag: Boolean
    ) : EpisodeDetailItemViewModel() {
        companion object CREATOR : Parcelable.Creator<SceneItem> {
            override fun createFromParcel(source: Parcel): SceneItem {
                // startTime is decoded as null when the flag int is 0, and otherwise from the next
                // int. Both booleans treat any nonzero int as true.
                return SceneItem(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SceneItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order must stay in step with createFromParcel above. The flag before
         * startTime is what tells the reader whether an extra int follows.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeInt(this.sceneId)
                it.writeInt(this.contentId)
                it.writeInt(this.episodeId)
                it.writeInt(this.contentType)
                it.writeString(this.thumbnailUrl)
                it.writeString(this.contentTitle)
                it.writeString(this.episodeTitle)
                // Presence flag, followed by the value when present
                if (this.startTime == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    // A startTime of 0 is still written as 1 then 0. That keeps the value 0 apart
                    // from a missing value.
                    it.writeInt(this.startTime)
                }
                it.writeString(this.label)
                it.writeInt(if (this.favoriteFlag) 1 else 0)
                it.writeInt(if (this.selectingFlag) 1 else 0)
            }
        }
    }
}
