/*
 * Models posts, the items appended to them and their tags as Parcelable types, and converts a post
 * into the episode-detail PostItem type. A PostItem writes its nested AppendedItem and TagItem
 * lists into the same Parcel: first each list's size, then each element's own writeToParcel
 * output. Its Creator rebuilds the lists by calling the element Creators that many times. Nullable
 * numbers are stored as a 0/1 presence int, followed by the value only when it is present. The
 * reader and writer must therefore agree on field order and on these markers.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.util.SharedPreferencesManager

/**
 * Arguments are passed by position, so their order must follow the target constructor's parameter
 * order. Neighbours of the same type, such as the three Boolean flags, would still compile if
 * swapped and would silently exchange values.
 */
fun PostItemViewModel.PostItem.convertToEpisodeDetailPostItem(): EpisodeDetailItemViewModel.PostItem {
    return EpisodeDetailItemViewModel.PostItem(
        this.postId,
        this.memberId,
        this.userName,
        this.userIconUrl,
        this.officialFlag,
        this.draftFlag,
        this.myselfFlag,
        this.postDate,
        this.postLabel,
        this.text,
        this.spoilerFlag,
        this.likeCount,
        this.commentCount,
        this.likeFlag,
        this.title,
        this.appendedList,
        this.tagList,
        this.freeFlag,
        this.linkTitle,
        this.linkSubtitle,
        this.linkVisibility
    )
}

sealed class PostItemViewModel: Parcelable {
    /**
     * title may be null, and writeString and readString carry a null through unchanged, unlike the
     * !! reads in the other Creators.
     */
    data class TagItem(val id: Int, val title: String?): PostItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
        }

        companion object CREATOR: Parcelable.Creator<TagItem> {
            override fun createFromParcel(source: Parcel): TagItem {
                return TagItem(source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<TagItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The four ids are nullable and each is written with a presence flag, while the four trailing
     * strings are non-null and are read back with !!.
     */
    data class AppendedItem(val type: Int, val productionId: Int?, val contentId: Int?, val episodeId: Int?, val sceneId: Int?, val contentType: Int, val thumbnailUrl: String, val sceneLabel: String, val linkTitle: String, val linkSubtitle: String): PostItemViewModel() {
        /**
         * contentType is compared with an enum ordinal, so reordering ContentType's entries would
         * change this result for values that are already stored.
         */
        fun isScene(): Boolean {
            return type == HierarchyType.SCENE.type && contentType != ContentType.BOOK.ordinal
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
            // For example, productionId 12 is written as 1 and then 12, while null is written as
            // just 0. The reader checks the flag first and reads a value only when the flag is
            // nonzero.
            if (productionId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(productionId)
            }

            if (contentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(contentId)
            }

            if (episodeId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(episodeId)
            }

            if (sceneId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sceneId)
            }

            dest.writeInt(contentType)
            dest.writeString(thumbnailUrl)
            dest.writeString(sceneLabel)
            dest.writeString(linkTitle)
            dest.writeString(linkSubtitle)
        }

        companion object CREATOR: Parcelable.Creator<AppendedItem> {
            override fun createFromParcel(source: Parcel): AppendedItem {
                // Kotlin evaluates arguments from left to right, which is what makes each presence
                // flag get read just before its value. The four conditional reads must stay in the
                // same order as the writes.
                return AppendedItem(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppendedItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * likeFlag is the only var, so it can be changed on an existing item without a copy. likeCount
     * and commentCount are Strings and are carried as text.
     */
    data class PostItem(val postId: Int, val memberId: Long?, val userName: String, val userIconUrl: String, val officialFlag: Boolean, val draftFlag: Boolean, val myselfFlag: Boolean, val postDate: String, val postLabel: String?, val text: String, val spoilerFlag: Boolean, val likeCount: String, val commentCount: String, var likeFlag: Boolean, val title: String?, val appendedList: List<AppendedItem>, val tagList: List<TagItem>, val freeFlag: Boolean, val linkTitle: String, val linkSubtitle: String, val linkVisibility: Int): PostItemViewModel() {
        /**
         * The paid-member flag is read from SharedPreferencesManager on every call, so the result
         * can change between calls for the same item and is never stored in the parcel.
         */
        fun isShowFreeLabel(): Boolean {
            return !SharedPreferencesManager.paidMemberFlag && freeFlag
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(postId)
            // The scheme is the same as for AppendedItem's ids but with a Long value, so the
            // reader must call readLong after a nonzero flag.
            if (memberId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(memberId)
            }

            dest.writeString(userName)
            dest.writeString(userIconUrl)
            dest.writeInt(if (officialFlag) 1 else 0)
            dest.writeInt(if (draftFlag) 1 else 0)
            dest.writeInt(if (myselfFlag) 1 else 0)
            dest.writeString(postDate)
            // postLabel and title may be null and are written as they are; the Creator reads these
            // two without !!, while the other strings are asserted non-null.
            dest.writeString(postLabel)
            dest.writeString(text)
            dest.writeInt(if (spoilerFlag) 1 else 0)
            dest.writeString(likeCount)
            dest.writeString(commentCount)
            dest.writeInt(if (likeFlag) 1 else 0)
            dest.writeString(title)
            // The size comes before the elements so that the Creator knows how many AppendedItem
            // records follow. An empty list writes just 0.
            dest.writeInt(appendedList.size)
            appendedList.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(tagList.size)
            tagList.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(if (freeFlag) 1 else 0)
            dest.writeString(linkTitle)
            dest.writeString(linkSubtitle)
            dest.writeInt(linkVisibility)
        }

        companion object CREATOR: Parcelable.Creator<PostItem> {
            override fun createFromParcel(source: Parcel): PostItem {
                // Each (0 until size) range is built from its size read before map runs. The
                // element Creators then consume their records from the same parcel before the next
                // field is read.
                return PostItem(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0, //officialFlag
                    source.readInt() != 0, //draftFlag
                    source.readInt() != 0, //myselfFlag
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readInt() != 0, //spoilerFlag
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0, //likeFlag
                    source.readString(),
                    (0 until source.readInt()).map { AppendedItem.CREATOR.createFromParcel(source) },
                    (0 until source.readInt()).map {  TagItem.CREATOR.createFromParcel(source) },
                    source.readInt() != 0, //freeFlag
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PostItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
