/*
 * Holds the row models of a post-detail list and makes each one Parcelable: a sticky header, the
 * post header with its attachments, tags and body blocks, comment and stamp rows with nested
 * replies, and a tag row. Each subclass writes its fields in a fixed order in writeToParcel and
 * reads them back in that same order in its Parcel constructor, which its companion CREATOR calls.
 * A nullable number is stored as a 0/1 presence int, followed by the value only when it is
 * present. A list is stored as a size int followed by its elements. Elements of a known concrete
 * type are written inline, while ArticleBodyItemViewModel and CommentItemViewModel elements go
 * through writeParcelable so that their class is recorded.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType

/**
 * Because the class is sealed, every row kind is one of the nested classes below, so a when over a
 * value of this type can be exhaustive without an else branch.
 */
sealed class PostDetailItemViewModel : Parcelable {
    data class PostDetailStickyHeaderItem(
        val commentCount: String,
        val isCommentTabSelecting: Boolean
    ) : PostDetailItemViewModel() {
        /**
         * Reads the string first and then the flag int, matching writeToParcel; any nonzero int
         * reads back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(commentCount)
            parcel.writeInt(if (isCommentTabSelecting) 1 else 0)
        }

        /**
         * No subclass here writes file descriptors, so every describeContents returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is
         * where the Parcelable machinery looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<PostDetailStickyHeaderItem> {
            override fun createFromParcel(parcel: Parcel): PostDetailStickyHeaderItem {
                return PostDetailStickyHeaderItem(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Creator contract
             * allows.
             */
            override fun newArray(size: Int): Array<PostDetailStickyHeaderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 本文詳細ヘッダ.
     */
    data class PostDetailHeaderItem(
        val postId: Int,
        val memberId: Long?,
        val userName: String,
        val userIconUrl: String,
        val officialFlag: Boolean,
        val thumbnailUrl: String,
        val draftFlag: Boolean,
        val myselfFlag: Boolean,
        val postDate: String,
        val postLabel: String?,
        val text: String?,
        val spoilerFlag: Boolean,
        val likeCount: String,
        val commentCount: String,
        val likeFlag: Boolean,
        val title: String?,
        val appendedList: List<AppendedItem>,
        val tagList: List<PostTagItem>,
        val linkTitle: String,
        val linkSubtitle: String,
        val linkVisibility: Int,
        val body: List<ArticleBodyItemViewModel>
    ) : PostDetailItemViewModel() {
        /**
         * The 22 reads must follow the exact order and types of writeToParcel, because a parcel
         * has no field names and one misplaced read shifts every value after it. postLabel, text
         * and title use readString without !! because they may have been written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            mutableListOf<AppendedItem>().apply {
                // The element count comes first from the parcel; with a count of 0 the list stays
                // empty. Elements were written inline without a class name, so they are rebuilt
                // directly through AppendedItem.CREATOR.
                repeat(parcel.readInt()) {
                    add(AppendedItem.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<PostTagItem>().apply {
                repeat(parcel.readInt()) {
                    add(PostTagItem.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            mutableListOf<ArticleBodyItemViewModel>().apply {
                repeat(parcel.readInt()) {
                    // readParcelable uses this class's loader to resolve the class name that
                    // writeParcelable stored for each body element; the !! throws if an element
                    // came back null.
                    add(parcel.readParcelable<ArticleBodyItemViewModel>(PostDetailHeaderItem::class.java.classLoader)!!)
                }
            }
        )

        /**
         * The write order here defines the parcel layout, and the Parcel constructor above must
         * mirror it step for step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(postId)
            // Example: memberId = 42 writes the ints 1 and then the long 42, while null writes
            // only the int 0.
            memberId.let { memberId ->
                if (memberId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(memberId)
                }
            }
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (officialFlag) 1 else 0)
            parcel.writeString(thumbnailUrl)
            parcel.writeInt(if (draftFlag) 1 else 0)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            // writeString accepts null, so postLabel, text and title keep their null across the
            // round trip.
            parcel.writeString(postLabel)
            parcel.writeString(text)
            parcel.writeInt(if (spoilerFlag) 1 else 0)
            parcel.writeString(likeCount)
            parcel.writeString(commentCount)
            parcel.writeInt(if (likeFlag) 1 else 0)
            parcel.writeString(title)
            // The size is written before the elements so the reader knows how many to read. For
            // example, two attachments produce 2 followed by each item's full field sequence.
            parcel.writeInt(appendedList.size)
            appendedList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(tagList.size)
            tagList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(linkTitle)
            parcel.writeString(linkSubtitle)
            parcel.writeInt(linkVisibility)
            parcel.writeInt(body.size)
            // writeParcelable stores each element's class name before its data, which lets
            // readParcelable rebuild whichever concrete body type the element is.
            body.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PostDetailHeaderItem> {
            override fun createFromParcel(parcel: Parcel): PostDetailHeaderItem {
                return PostDetailHeaderItem(parcel)
            }

            override fun newArray(size: Int): Array<PostDetailHeaderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is an attached reference whose four ids are optional; each id is stored with its own
     * presence flag.
     */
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
    ) : PostDetailItemViewModel() {
        /**
         * The reads follow the write order: type, then four flag-guarded ids, contentType and four
         * non-null strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            // Example: productionId = null and contentId = 7 write 0, then 1, 7, so the reader
            // skips the first value and reads 7 for the second.
            productionId.let { productionId ->
                if (productionId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(productionId)
                }
            }
            contentId.let { contentId ->
                if (contentId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(contentId)
                }
            }
            episodeId.let { episodeId ->
                if (episodeId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(episodeId)
                }
            }
            sceneId.let { sceneId ->
                if (sceneId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(sceneId)
                }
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
                return AppendedItem(parcel)
            }

            override fun newArray(size: Int): Array<AppendedItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns true only when type equals HierarchyType.SCENE.type and contentType is not
         * ContentType.BOOK's ordinal. For example, a scene-level item whose contentType equals
         * BOOK's ordinal gives false, so contentType must hold a ContentType ordinal for this test
         * to hold.
         */
        fun isScene(): Boolean {
            return type == HierarchyType.SCENE.type && contentType != ContentType.BOOK.ordinal
        }
    }

    data class PostTagItem(
        val id: Int,
        val title: String
    ) : PostDetailItemViewModel() {
        /**
         * Reads the id and then the title, in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PostTagItem> {
            override fun createFromParcel(parcel: Parcel): PostTagItem {
                return PostTagItem(parcel)
            }

            override fun newArray(size: Int): Array<PostTagItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two visibility ints are stored and restored exactly as given, without interpretation.
     */
    data class CommentItem(
        val commentId: Int,
        val memberId: Int,
        val userName: String,
        val userIconUrl: String,
        val myselfFlag: Boolean,
        val postDate: String,
        val text: String,
        val ellipsisButtonVisibility: Int,
        val replyCount: String,
        val replyVisibility: Int,
        val replyList: List<CommentItemViewModel>
    ) : PostDetailItemViewModel() {
        /**
         * Every string here is read with !!, matching fields that are non-null, and replyList is
         * read last after its count.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            mutableListOf<CommentItemViewModel>().apply {
                repeat(parcel.readInt()) {
                    // Each reply is rebuilt from the class name that writeParcelable stored,
                    // resolved with this class's loader; a null entry would fail the !!.
                    add(parcel.readParcelable<CommentItemViewModel>(CommentItem::class.java.classLoader)!!)
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(commentId)
            parcel.writeInt(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            parcel.writeString(text)
            parcel.writeInt(ellipsisButtonVisibility)
            parcel.writeString(replyCount)
            parcel.writeInt(replyVisibility)
            parcel.writeInt(replyList.size)
            // Replies go through writeParcelable so that their concrete CommentItemViewModel type
            // survives the round trip.
            replyList.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommentItem> {
            override fun createFromParcel(parcel: Parcel): CommentItem {
                return CommentItem(parcel)
            }

            override fun newArray(size: Int): Array<CommentItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same parcel layout as CommentItem, with stampUrl in the slot where CommentItem
     * writes text.
     */
    data class StampItem(
        val commentId: Int,
        val memberId: Int,
        val userName: String,
        val userIconUrl: String,
        val myselfFlag: Boolean,
        val postDate: String,
        val stampUrl: String,
        val ellipsisButtonVisibility: Int,
        val replyCount: String,
        val replyVisibility: Int,
        val replyList: List<CommentItemViewModel>
    ) : PostDetailItemViewModel() {
        /**
         * The read order matches StampItem.writeToParcel; reading a CommentItem parcel here would
         * take its text as stampUrl.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            mutableListOf<CommentItemViewModel>().apply {
                repeat(parcel.readInt()) {
                    // The loader of StampItem is used to resolve each reply's recorded class.
                    add(parcel.readParcelable<CommentItemViewModel>(StampItem::class.java.classLoader)!!)
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(commentId)
            parcel.writeInt(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            parcel.writeString(stampUrl)
            parcel.writeInt(ellipsisButtonVisibility)
            parcel.writeString(replyCount)
            parcel.writeInt(replyVisibility)
            parcel.writeInt(replyList.size)
            replyList.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StampItem> {
            override fun createFromParcel(parcel: Parcel): StampItem {
                return StampItem(parcel)
            }

            override fun newArray(size: Int): Array<StampItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a list of TagItemViewModel.TagItem into a single row.
     */
    data class TagItem(
        val tagItemList: List<TagItemViewModel.TagItem>
    ) : PostDetailItemViewModel() {
        constructor(parcel: Parcel) : this(
            mutableListOf<TagItemViewModel.TagItem>().apply {
                repeat(parcel.readInt()) {
                    // Each tag was written inline through its own writeToParcel, so it must be
                    // read back through that type's CREATOR in the same order.
                    add(TagItemViewModel.TagItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tagItemList.size)
            // Each element appends its own fields after the size int; this relies on
            // TagItemViewModel.TagItem's reader consuming exactly what its writer produced.
            tagItemList.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TagItem> {
            override fun createFromParcel(parcel: Parcel): TagItem {
                return TagItem(parcel)
            }

            override fun newArray(size: Int): Array<TagItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
