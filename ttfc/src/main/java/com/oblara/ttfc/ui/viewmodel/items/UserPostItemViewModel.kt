/*
 * Defines parcelable list-row models for a user post: the post itself, the items appended to it
 * and its tags, all as subtypes of one sealed class. UserPostItem.writeToParcel writes its own
 * scalar fields, then each nested list as a count followed by every element's own writeToParcel
 * output, and its CREATOR reads the values back in the same order through AppendedItem and TagItem
 * CREATORs. Booleans travel as 1/0 ints and nullable ints as a presence flag plus value, so every
 * reader must consume values in exactly the order its writer produced them.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType

/**
 * Being sealed, its direct subclasses are fixed at compile time, so a when over the three row
 * kinds can be exhaustive without an else branch.
 */
sealed class UserPostItemViewModel : Parcelable {

    data class UserPostItem(
        val postId: Int,
        val memberId: Long,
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

        val appendedList: List<AppendedItem>,

        val tagList: List<TagItem>,

        val linkTitle: String,
        val linkSubtitle: String,
        val linkVisibility: Int
        ) : UserPostItemViewModel(
    ) {

        /**
         * The write order here is the wire format; adding or moving a field means changing
         * createFromParcel at the same position, or every later value is read from the wrong slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(postId)
            parcel.writeLong(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            // Booleans are stored as ints and restored with != 0, so any nonzero value reads back
            // as true.
            parcel.writeInt(if (officialFlag) 1 else 0)
            parcel.writeInt(if (draftFlag) 1 else 0)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            // postLabel and title are nullable and are written as-is; their readers skip the !!
            // that the non-null string fields use.
            parcel.writeString(postLabel)
            parcel.writeString(text)
            parcel.writeInt(if (spoilerFlag) 1 else 0)
            parcel.writeString(likeCount)
            parcel.writeString(commentCount)
            parcel.writeInt(if (likeFlag) 1 else 0)
            parcel.writeString(title)
            // Elements are written without a type marker, so the reader must know each list's
            // element class; e.g. two appended items write 2 followed by two full AppendedItem
            // records.
            parcel.writeInt(appendedList.size)
            for (item in appendedList) {
                item.writeToParcel(parcel, flags)
            }
            parcel.writeInt(tagList.size)
            for (item in tagList) {
                item.writeToParcel(parcel, flags)
            }
            parcel.writeString(linkTitle)
            parcel.writeString(linkSubtitle)
            parcel.writeInt(linkVisibility)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android locates this object through the static CREATOR field name, so the name must stay
         * CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<UserPostItem> {
            override fun createFromParcel(parcel: Parcel): UserPostItem {
                // Constructor arguments are evaluated left to right, which is what makes the
                // positional reads line up with the write order.
                return UserPostItem(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    mutableListOf<AppendedItem>().apply {
                        // The count read here drives the loop; a count of 0 yields an empty list
                        // and consumes nothing further.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(AppendedItem.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<TagItem>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(TagItem.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            /**
             * Supplies the typed array Parcel needs when a whole array of posts is unmarshalled.
             */
            override fun newArray(size: Int): Array<UserPostItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class AppendedItem(
        val type: Int,

        val productionId: Int?,
        val contentId: Int?,
        val episodeId: Int?,
        val sceneId: Int?,

        val contentType: Int,

        val thumbnailUrl: String,
        val sceneLabel: String,
        val linkTitle: String,
        val linkSubtitle: String
    ) : UserPostItemViewModel() {

        /**
         * True only when the row is at the scene level and its content is not a book; e.g. a scene
         * row whose contentType equals ContentType.BOOK.ordinal returns false. Because it compares
         * against an ordinal, reordering ContentType changes this result.
         */
        fun isScene(): Boolean = type == HierarchyType.SCENE.type
                && contentType != ContentType.BOOK.ordinal

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            // Each nullable id is written as 0 alone for null or 1 followed by the value;
            // productionId 7 writes 1, 7, while null writes only 0.
            if (productionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(productionId)
            }
            if (contentId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(contentId)
            }
            if (episodeId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(episodeId)
            }
            if (sceneId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sceneId)
            }
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(sceneLabel)
            parcel.writeString(linkTitle)
            parcel.writeString(linkSubtitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppendedItem> {
            override fun createFromParcel(parcel: Parcel): AppendedItem {
                // Each nullable id reads its flag first and reads the value only when the flag is
                // nonzero, mirroring the one- or two-int encoding in writeToParcel.
                return AppendedItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppendedItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A tag's title may be null and round-trips as null through writeString and readString.
     */
    data class TagItem(
            val id: Int,
            val title: String?
    ) : UserPostItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TagItem> {
            override fun createFromParcel(parcel: Parcel): TagItem {
                return TagItem(
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TagItem?> {
                return arrayOfNulls(size)
            }
        }

    }

}
