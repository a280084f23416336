/*
 * Models the rows of a news detail list: an article header, a sticky comment header, comment and
 * stamp entries with replies, and a row of tags. Each subclass implements Parcelable by hand, and
 * writeToParcel writes its fields in a fixed order that the matching CREATOR.createFromParcel must
 * read back in exactly the same order, so the two must always change together. Lists are stored as
 * an Int count followed by the elements. Booleans are stored as Int 1 or 0.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Being sealed, every row type is one of the nested subclasses below, so a `when` over an item can
 * cover all cases without an else branch.
 */
sealed class NewsDetailItemViewModel : Parcelable {
    /**
     * Header row for one article; previousNewsId and nextNewsId use 0 to mean there is no
     * neighbouring article.
     */
    data class NewsDetailHeaderItem(
            val previousNewsId: Int,
            val nextNewsId: Int,
            val thumbnailUrl: String,
            val deliveryDate: String,
            val label: String,
            val title: String,
            val likeCount: String,
            val commentCount: String,
            val likeFlag: Boolean,
            val body: List<ArticleBodyItemViewModel>) : NewsDetailItemViewModel() {

        /**
         * Maps previousNewsId to a View visibility constant, e.g. previousNewsId 0 gives GONE,
         * while 15, or even a negative id, gives VISIBLE.
         */
        val visiblePreviousButton: Int
            get():Int {
                return when(previousNewsId) {
                    0 -> View.GONE
                    else -> View.VISIBLE
                }
            }

        /**
         * Same rule as visiblePreviousButton, applied to nextNewsId, so the two buttons hide
         * independently.
         */
        val visibleNextButton: Int
            get():Int {
                return when(nextNewsId) {
                    0 -> View.GONE
                    else -> View.VISIBLE
                }
            }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the read order in createFromParcel: two Ints, six Strings, the
         * flag, then the body list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(previousNewsId)
                writeInt(nextNewsId)
                writeString(thumbnailUrl)
                writeString(deliveryDate)
                writeString(label)
                writeString(title)
                writeString(likeCount)
                writeString(commentCount)
                // Stored as 1 or 0; the reader treats any non-zero Int as true.
                writeInt(if (likeFlag) 1 else 0)
                // The count goes first so the reader knows how many elements follow, e.g. a
                // three-element body writes 3 and then three parcelables.
                writeInt(body.size)
                body.forEach {
                    // writeParcelable also records each element's class name, which lets the
                    // reader rebuild the concrete ArticleBodyItemViewModel subtype.
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsDetailHeaderItem> {
                // Named arguments make the code easy to read, but the parcel is still consumed in
                // the order the arguments appear, which matches writeToParcel.
                override fun createFromParcel(parcel: Parcel) = NewsDetailHeaderItem(
                        previousNewsId = parcel.readInt(),
                        nextNewsId = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        deliveryDate = parcel.readString()!!,
                        label = parcel.readString()!!,
                        title = parcel.readString()!!,
                        likeCount = parcel.readString()!!,
                        commentCount = parcel.readString()!!,
                        likeFlag = parcel.readInt() != 0,
                        body = parcel.readInt().let {size ->
                            ArrayList<ArticleBodyItemViewModel>(size).apply {
                                repeat(size) {
                                    // Element classes are resolved with this class's loader; the
                                    // `!!` throws if an element comes back null.
                                    add(parcel.readParcelable(NewsDetailHeaderItem::class.java.classLoader)!!)
                                }
                            }
                        }
                )

                // Required by Parcelable.Creator to build typed arrays, with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<NewsDetailHeaderItem>(size)
            }
        }
    }

    /**
     * Sticky header row holding the comment count text and whether the comment tab is currently
     * selected.
     */
    data class NewsDetailStickyHeaderItem(
            val commentCount: String,
            val isCommentTabSelecting: Boolean) : NewsDetailItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the String first and then the flag as 1 or 0; createFromParcel reads them back in
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(commentCount)
                writeInt(if (isCommentTabSelecting) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsDetailStickyHeaderItem> {
                // A null String read back here throws at the `!!`, so the count text must have
                // been written as non-null.
                override fun createFromParcel(parcel: Parcel) = NewsDetailStickyHeaderItem(
                        commentCount = parcel.readString()!!,
                        isCommentTabSelecting = parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<NewsDetailStickyHeaderItem>(size)
            }
        }
    }

    /**
     * Comment row; the two visibility fields are stored as raw Ints and passed through unchanged.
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
            val replyList: List<CommentItemViewModel>) : NewsDetailItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order: two ids, name, icon, flag, date, text, ellipsis visibility, reply count, reply
         * visibility, then the reply list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(commentId)
                writeInt(memberId)
                writeString(userName)
                writeString(userIconUrl)
                writeInt(if (myselfFlag) 1 else 0)
                writeString(postDate)
                writeString(text)
                // Written as an ordinary Int, so whatever value the caller set comes back
                // unchanged.
                writeInt(ellipsisButtonVisibility)
                writeString(replyCount)
                writeInt(replyVisibility)
                writeInt(replyList.size)
                // Each reply is written with its class name so the reader can rebuild the right
                // CommentItemViewModel type.
                replyList.forEach { writeParcelable(it, flags)}
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CommentItem> {
                // The `return` inside `apply` exits createFromParcel itself, so the new
                // CommentItem is the function's result.
                override fun createFromParcel(parcel: Parcel): CommentItem {
                    parcel.apply {
                        // Each readInt or readString call advances the parcel, so these arguments
                        // must stay in the same order as the writes.
                        return NewsDetailItemViewModel.CommentItem(
                                commentId = readInt(),
                                memberId = readInt(),
                                userName = readString()!!,
                                userIconUrl = readString()!!,
                                myselfFlag = readInt() != 0,
                                postDate = readString()!!,
                                text = readString()!!,
                                ellipsisButtonVisibility = readInt(),
                                replyCount = readString()!!,
                                replyVisibility = readInt(),
                                replyList = readInt().let {size ->
                                    ArrayList<CommentItemViewModel>(size).apply {
                                        repeat(size) {
                                            // The `!!` makes a null reply in the parcel fail here
                                            // rather than later.
                                            add(parcel.readParcelable(CommentItem::class.java.classLoader)!!)
                                        }
                                    }
                                }
                        )
                    }
                }

                // Creates an array of the given size with every slot null, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<CommentItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same layout as CommentItem except that stampUrl takes the slot text has there, so both write
     * the same sequence of field types.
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
            val replyList: List<CommentItemViewModel>) : NewsDetailItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must match the read order in the StampItem CREATOR field for field, including the reply
         * count before the reply list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(commentId)
                writeInt(memberId)
                writeString(userName)
                writeString(userIconUrl)
                writeInt(if (myselfFlag) 1 else 0)
                writeString(postDate)
                writeString(stampUrl)
                writeInt(ellipsisButtonVisibility)
                writeString(replyCount)
                writeInt(replyVisibility)
                writeInt(replyList.size)
                // Each reply is written with its class name so the reader can rebuild the right
                // CommentItemViewModel type.
                replyList.forEach { writeParcelable(it, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StampItem> {
                override fun createFromParcel(parcel: Parcel): StampItem {
                    parcel.apply {
                        // As in CommentItem, the `return` inside `apply` makes the new StampItem
                        // the result of createFromParcel.
                        return NewsDetailItemViewModel.StampItem(
                                commentId = readInt(),
                                memberId = readInt(),
                                userName = readString()!!,
                                userIconUrl = readString()!!,
                                myselfFlag = readInt() != 0,
                                postDate = readString()!!,
                                stampUrl = readString()!!,
                                ellipsisButtonVisibility = readInt(),
                                replyCount = readString()!!,
                                replyVisibility = readInt(),
                                replyList = readInt().let { size ->
                                    ArrayList<CommentItemViewModel>(size).apply {
                                        repeat(size) {
                                            // Replies are resolved through StampItem's class
                                            // loader, and the `!!` throws on a null element.
                                            add(parcel.readParcelable(StampItem::class.java.classLoader)!!)
                                        }
                                    }
                                }
                        )
                    }
                }

                override fun newArray(size: Int): Array<StampItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A single row holding all tags; the list is mutable, so callers can change it after it is
     * built.
     */
    data class TagItem(
            val tagItemList: MutableList<TagItemViewModel.TagItem>) : NewsDetailItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Tags are written inline through their own writeToParcel with no class name, unlike the
         * other lists, so every element must be TagItemViewModel.TagItem.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(tagItemList.size)
                tagItemList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsDetailItemViewModel.TagItem> {
                override fun createFromParcel(parcel: Parcel): TagItem {
                    parcel.apply {
                        val size = readInt()
                        val tagItemList = ArrayList<TagItemViewModel.TagItem>(size)
                        repeat(size) {
                            // Because no class name was written, each tag is read directly through
                            // TagItemViewModel.TagItem.CREATOR; a zero count yields an empty list.
                            tagItemList.add(TagItemViewModel.TagItem.CREATOR.createFromParcel(parcel))
                        }
                        return TagItem(tagItemList = tagItemList)
                    }
                }

                // Required by Parcelable.Creator; returns an array of the given size with every
                // slot null.
                override fun newArray(size: Int): Array<TagItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
