/*
 * Defines the items a comment list holds (top-level text and stamp comments, their replies, and a
 * report entry) and lets each be flattened into an Android Parcel and rebuilt from it. Each
 * subtype's writeToParcel writes its fields in a fixed order, and its Creator reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both sides
 * together. Top-level comment and stamp items carry their replies as nested Parcelables, written
 * as a count followed by each reply. Android finds each subtype's reader through its static
 * CREATOR field.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Being sealed, every subtype is declared here, so a when over CommentItemViewModel can cover all
 * five cases without an else branch.
 */
sealed class CommentItemViewModel : Parcelable {

    /**
     * A top-level text comment with its replies; replyList may hold any CommentItemViewModel
     * subtype, since each reply is parceled together with its own class name.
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
    ) : CommentItemViewModel() {

        /**
         * The order here is the layout that Creator.createFromParcel below reads back. The boolean
         * is stored as 1 or 0 because the parcel is written one int or string at a time.
         */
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
            // The count goes first so the reader knows how many nested items follow; an empty list
            // writes only a 0. For two replies the parcel holds 2, then the first reply, then the
            // second.
            parcel.writeInt(replyList.size)
            // writeParcelable records each reply's class name before its fields, which lets the
            // reader pick the right CREATOR even when replies are of mixed subtypes.
            replyList.forEach { parcel.writeParcelable(it, flags) }
        }

        /**
         * Zero means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds a CommentItem by reading values in the same order writeToParcel wrote them;
         * reading out of order would shift every later value into the wrong field.
         */
        class Creator : Parcelable.Creator<CommentItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CommentItem {
                val commentId = parcel.readInt()
                val memberId = parcel.readInt()
                // These string fields are non-null, so values written by writeToParcel pass the
                // assertion; a null string read here throws NullPointerException.
                val userName = parcel.readString()!!
                val userIconUrl = parcel.readString()!!
                // Any nonzero int reads as true, matching the 1 written for true.
                val myselfFlag = parcel.readInt() != 0
                val postDate = parcel.readString()!!
                val text = parcel.readString()!!
                val ellipsisButtonVisibility = parcel.readInt()
                val replyCount = parcel.readString()!!
                val replyVisibility = parcel.readInt()
                val replyListSize = parcel.readInt()
                // Capacity is set to the stored count; a count of zero gives an empty list and the
                // loop below reads nothing.
                val replyList = ArrayList<CommentItemViewModel?>(replyListSize)
                repeat(replyListSize) {
                    // The class loader is passed so that the class name stored with each reply can
                    // be resolved to that subtype's CREATOR.
                    replyList.add(parcel.readParcelable(CommentItem::class.java.classLoader))
                }
                // The list is built with nullable elements because readParcelable returns a
                // nullable type; the cast to a non-null list is unchecked, hence the suppression
                // above.
                return CommentItem(
                    commentId,
                    memberId,
                    userName,
                    userIconUrl,
                    myselfFlag,
                    postDate,
                    text,
                    ellipsisButtonVisibility,
                    replyCount,
                    replyVisibility,
                    replyList as List<CommentItemViewModel>
                )
            }

            /**
             * Required by Parcelable.Creator so typed arrays of this item can be built when
             * unparceling; every slot starts as null.
             */
            override fun newArray(size: Int): Array<CommentItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentItem> = Creator()
        }
    }


    /**
     * A reply to a comment; it has no reply list of its own, so it parcels as a flat record of
     * nine values.
     */
    data class ReplyCommentItem(
        val commentId: Int,
        val memberId: Int,
        val userName: String,
        val userIconUrl: String,
        val myselfFlag: Boolean,
        val postDate: String,
        val text: String,
        val ellipsisButtonVisibility: Int,
        val isEndItem: Boolean
    ) : CommentItemViewModel() {

        /**
         * Same leading layout as CommentItem up to ellipsisButtonVisibility, then the isEndItem
         * flag where CommentItem writes its reply fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(commentId)
            parcel.writeInt(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            parcel.writeString(text)
            parcel.writeInt(ellipsisButtonVisibility)
            parcel.writeInt(if (isEndItem) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ReplyCommentItem> {
            override fun createFromParcel(parcel: Parcel): ReplyCommentItem {
                // Arguments are evaluated left to right, so the reads happen in the order
                // writeToParcel wrote them; keep the argument order in step with the write order.
                return ReplyCommentItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReplyCommentItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReplyCommentItem> = Creator()
        }
    }


    /**
     * Same shape as CommentItem but with stampUrl where CommentItem has text; nested replies are
     * parceled the same way.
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
    ) : CommentItemViewModel() {

        /**
         * Matches CommentItem's layout field for field, with stampUrl in the slot of text; the two
         * classes keep separate layouts, so changing one does not change the other.
         */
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

        class Creator : Parcelable.Creator<StampItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): StampItem {
                val commentId = parcel.readInt()
                val memberId = parcel.readInt()
                val userName = parcel.readString()!!
                val userIconUrl = parcel.readString()!!
                val myselfFlag = parcel.readInt() != 0
                val postDate = parcel.readString()!!
                val stampUrl = parcel.readString()!!
                val ellipsisButtonVisibility = parcel.readInt()
                val replyCount = parcel.readString()!!
                val replyVisibility = parcel.readInt()
                // Reads the reply count written before the nested items; each loop pass consumes
                // exactly one nested Parcelable.
                val replyListSize = parcel.readInt()
                val replyList = ArrayList<CommentItemViewModel?>(replyListSize)
                repeat(replyListSize) {
                    // Only the class loader comes from StampItem; the concrete type of each reply
                    // is taken from the class name stored with it.
                    replyList.add(parcel.readParcelable(StampItem::class.java.classLoader))
                }
                return StampItem(
                    commentId,
                    memberId,
                    userName,
                    userIconUrl,
                    myselfFlag,
                    postDate,
                    stampUrl,
                    ellipsisButtonVisibility,
                    replyCount,
                    replyVisibility,
                    replyList as List<CommentItemViewModel>
                )
            }

            override fun newArray(size: Int): Array<StampItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StampItem> = Creator()
        }
    }


    /**
     * Stamp counterpart of ReplyCommentItem, with the same nine-value layout but stampUrl in place
     * of text.
     */
    data class ReplyStampItem(
        val commentId: Int,
        val memberId: Int,
        val userName: String,
        val userIconUrl: String,
        val myselfFlag: Boolean,
        val postDate: String,
        val stampUrl: String,
        val ellipsisButtonVisibility: Int,
        val isEndItem: Boolean
    ) : CommentItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(commentId)
            parcel.writeInt(memberId)
            parcel.writeString(userName)
            parcel.writeString(userIconUrl)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeString(postDate)
            parcel.writeString(stampUrl)
            parcel.writeInt(ellipsisButtonVisibility)
            parcel.writeInt(if (isEndItem) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ReplyStampItem> {
            override fun createFromParcel(parcel: Parcel): ReplyStampItem {
                // As in ReplyCommentItem, the positional arguments must follow the write order
                // exactly, since each one consumes the next value in the parcel.
                return ReplyStampItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReplyStampItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReplyStampItem> = Creator()
        }
    }


    /**
     * An entry describing a reported item; unlike the other subtypes, text and stampUrl are
     * nullable.
     */
    data class ReportItem(
        val anchor: View,
        val targetId: Int,
        val userIconUrl: String,
        val articleType: Int,
        val userName: String,
        val text: String?,
        val stampUrl: String?
    ) : CommentItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(anchor)
            parcel.writeInt(targetId)
            parcel.writeString(userIconUrl)
            parcel.writeInt(articleType)
            parcel.writeString(userName)
            parcel.writeString(text)
            parcel.writeString(stampUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ReportItem> {
            override fun createFromParcel(parcel: Parcel): ReportItem {
                // The last two reads have no not-null assertion, so a null text or stampUrl
                // survives the round trip, while userIconUrl and userName must be non-null.
                return ReportItem(
                    parcel.readValue(ReportItem::class.java.classLoader) as View,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReportItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReportItem> = Creator()
        }
    }
}
