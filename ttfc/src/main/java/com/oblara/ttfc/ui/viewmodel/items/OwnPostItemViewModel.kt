/*
 * Parcelable row models for a list of the user's own posts: a post row, a list header row, and the
 * attached-content and tag entries a post carries. Each subclass writes its fields to a Parcel in
 * a fixed order, and its CREATOR companion reads them back positionally in that same order, so
 * writeToParcel and createFromParcel must always be changed together. OwnPostItem nests its
 * Appended and Tag lists by writing a count and then each element's own parcel form, and reads
 * them back through the matching CREATOR. Booleans are written as 1 or 0 and read back as a
 * nonzero test.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType

/**
 * Sealed, so a Kotlin when over this type can cover every subclass without an else branch.
 */
sealed class OwnPostItemViewModel : Parcelable {

    /**
     * isDeleteTarget and isEditing are var, so they can change after construction. Because they
     * are constructor properties of a data class, they also take part in equals, hashCode and
     * copy, and changing either one changes equality.
     */
    data class OwnPostItem(val postId: Int,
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
                           val likeFlag: Boolean,
                           val title: String?,
                           val appendedList: List<Appended>,
                           val tagList: List<Tag>,
                           val linkTitle: String,
                           val linkSubtitle: String,
                           val linkVisibility: Int,
                           var isDeleteTarget: Boolean,
                           var isEditing: Boolean
    ) : OwnPostItemViewModel() {
        /**
         * Returning 0 declares that no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * postLabel and title are nullable and go through writeString, which accepts null. The
         * reader keeps them nullable, while the other strings are read back with !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(postId)
            parcel.writeLong(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (officialFlag) 1 else 0)
            parcel.writeInt(if (draftFlag) 1 else 0)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            parcel.writeString(postLabel)
            parcel.writeString(text)
            parcel.writeInt(if (spoilerFlag) 1 else 0)
            parcel.writeString(likeCount)
            parcel.writeString(commentCount)
            parcel.writeInt(if (likeFlag) 1 else 0)
            parcel.writeString(title)
            // The element count goes first so the reader knows how many records follow. For
            // example, two attachments are written as 2 followed by two Appended records, and an
            // empty list is written as just 0.
            parcel.writeInt(appendedList.size)
            for (appended in appendedList) {
                // The element's writeToParcel is called directly rather than writeParcelable, so
                // no class name is written. The reader must therefore know the element type and
                // use Appended.CREATOR.
                appended.writeToParcel(parcel, flags)
            }
            parcel.writeInt(tagList.size)
            for (tag in tagList) {
                tag.writeToParcel(parcel, flags)
            }
            parcel.writeString(linkTitle)
            parcel.writeString(linkSubtitle)
            parcel.writeInt(linkVisibility)
            parcel.writeInt(if (isDeleteTarget) 1 else 0)
            parcel.writeInt(if (isEditing) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<OwnPostItem> {
            override fun createFromParcel(parcel: Parcel): OwnPostItem {
                // Arguments are evaluated left to right, which matches the write order. A null
                // read where a non-null String is expected throws NullPointerException through !!.
                return OwnPostItem(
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
                    mutableListOf<Appended>().apply {
                        // repeat consumes the count written before the list, and a count of 0
                        // yields an empty list. Each createFromParcel call advances the parcel
                        // past one Appended record.
                        repeat(parcel.readInt()) {
                            add(Appended.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Tag>().apply {
                        // Tags are read only after every Appended record, matching the order in
                        // which the writer emits the two lists.
                        repeat(parcel.readInt()) {
                            add(Tag.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            /**
             * Supplies the typed array the Parcelable.Creator contract requires, with every slot
             * null.
             */
            override fun newArray(size: Int): Array<OwnPostItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row, holding the search button's text and a flag for ascending order. Both are
     * written and read in that order.
     */
    data class OwnPostListHeaderItem(val searchButtonText: String,
                                     val ascendFlag: Boolean
    ) : OwnPostItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchButtonText)
            parcel.writeInt(if (ascendFlag) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<OwnPostListHeaderItem> {
            override fun createFromParcel(parcel: Parcel) = OwnPostListHeaderItem(
                    parcel.readString()!!,
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<OwnPostListHeaderItem?> = arrayOfNulls(size)
        }
    }

    data class Appended(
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
    ) : OwnPostItemViewModel() {
        /**
         * True only when type matches the SCENE hierarchy's type and contentType is not the BOOK
         * constant's ordinal. For example, a scene-level entry whose contentType equals
         * ContentType.BOOK.ordinal gives false. Because the comparison uses an ordinal, reordering
         * the ContentType constants would change the result.
         */
        val isScene: Boolean
            get() = type == HierarchyType.SCENE.type && contentType != ContentType.BOOK.ordinal

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            // Nullable ids are written as a presence flag followed by the value
            if (productionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // productionId is a val, so inside the else branch it is smart-cast to Int and
                // written without unboxing checks.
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
            // contentType is a plain Int with no presence flag, so it is always written.
            parcel.writeInt(contentType)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(sceneLabel)
            parcel.writeString(linkTitle)
            parcel.writeString(linkSubtitle)
        }

        companion object CREATOR : Parcelable.Creator<Appended> {
            override fun createFromParcel(parcel: Parcel): Appended {
                return Appended(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Appended?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Tag entry with an id and a non-null title, written and read in that order.
     */
    data class Tag(val id: Int, val title: String) : OwnPostItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel) = Tag(
                    parcel.readInt(),
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
