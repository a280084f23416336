/*
 * Defines Parcelable item models for favorite-scene lists: three parent types, each holding a
 * count string and a list of child scene items, and three leaf scene types. Every type writes its
 * fields to a Parcel in a fixed order, and its Creator reads them back in exactly that order.
 * Parents write the child count and then call each child's writeToParcel directly; on reading,
 * they rebuild the children through the child type's CREATOR. Booleans travel as ints 1/0, and the
 * nullable startTime travels as a presence flag followed by the value, so any change to one side's
 * field order must be mirrored on the other.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so every item kind is listed here. Each subclass implements Parcelable itself and
 * exposes its own CREATOR.
 */
sealed class FavoriteSceneItemViewModel: Parcelable {

    /**
     * Parent row whose children are SceneItem. totalNumber is carried as a String, not a number.
     */
    data class SceneParentItem(
            val totalNumber: String,
            val sceneList: List<SceneItem>
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is totalNumber, then the child count as an int, then each child's fields inline
         * with no per-child marker or class name. The reader can only find where the children end
         * by using that count.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(totalNumber)
                writeInt(sceneList.size)
                // Children are written through their own writeToParcel rather than
                // writeParcelable, so no type information goes into the parcel. The reader must
                // already know the children are SceneItem.
                sceneList.forEach { it.writeToParcel(out, flags) }
            }
        }

        class Creator : Parcelable.Creator<SceneParentItem> {
            override fun createFromParcel(parcel: Parcel): SceneParentItem {
                // readString()!! throws if the parcel holds a null string at this position. That
                // never happens for data written by writeToParcel, because totalNumber is
                // non-null.
                return SceneParentItem(
                        totalNumber = parcel.readString()!!,
                        sceneList = mutableListOf<SceneItem>().apply {
                            // The count is read once as the repeat bound. For example, a count of
                            // 2 makes two createFromParcel calls, each consuming one SceneItem's
                            // fields in sequence. A count of 0 yields an empty list.
                            repeat(parcel.readInt()) {
                                add(SceneItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }

            /**
             * Part of the Parcelable.Creator contract: it returns an array of the given size with
             * every slot null.
             */
            override fun newArray(size: Int): Array<SceneParentItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SceneParentItem> = Creator()
        }
    }

    /**
     * Same fields and parcel layout as SceneParentItem, and its children are also SceneItem.
     */
    data class SceneEditParentItem(
            val totalNumber: String,
            val sceneList: List<SceneItem>
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same order as SceneParentItem: totalNumber, child count, then each SceneItem's fields
         * inline.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(totalNumber)
                writeInt(sceneList.size)
                sceneList.forEach { it.writeToParcel(out, flags) }
            }
        }

        class Creator : Parcelable.Creator<SceneEditParentItem> {
            override fun createFromParcel(parcel: Parcel): SceneEditParentItem {
                return SceneEditParentItem(
                        totalNumber = parcel.readString()!!,
                        sceneList = mutableListOf<SceneItem>().apply {
                            // Reads exactly as many SceneItem records as the count written before
                            // them.
                            repeat(parcel.readInt()) {
                                add(SceneItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<SceneEditParentItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SceneEditParentItem> = Creator()
        }
    }

    /**
     * Same layout as the other parents, but the children are QuoteSceneItem, so the reader must
     * use QuoteSceneItem.CREATOR.
     */
    data class FavoriteProductionItem(
            val totalNumber: String,
            val sceneList: List<QuoteSceneItem>
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(totalNumber)
                writeInt(sceneList.size)
                sceneList.forEach { it.writeToParcel(out, flags) }
            }
        }

        class Creator : Parcelable.Creator<FavoriteProductionItem> {
            override fun createFromParcel(parcel: Parcel): FavoriteProductionItem {
                return FavoriteProductionItem(
                        totalNumber = parcel.readString()!!,
                        sceneList = mutableListOf<QuoteSceneItem>().apply {
                            repeat(parcel.readInt()) {
                                // Each call consumes one QuoteSceneItem's eleven values in the
                                // order its writeToParcel produced them.
                                add(QuoteSceneItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<FavoriteProductionItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FavoriteProductionItem> = Creator()
        }
    }

    /**
     * Leaf scene row. isShowFavoriteButton and isShowPlayButton default to false but are still
     * written and read explicitly.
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
            val selectingFlag: Boolean,
            val isShowFavoriteButton: Boolean = false,
            val isShowPlayButton: Boolean = false
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is four ints, three strings, startTime with its flag, label, then four
         * boolean ints. Creator.createFromParcel must read in this same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(sceneId)
                writeInt(contentId)
                writeInt(episodeId)
                writeInt(contentType)
                writeString(thumbnailUrl)
                writeString(contentTitle)
                writeString(episodeTitle)
                // presence flag, followed by the value when present
                if (startTime == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // startTime is a val checked against null just above, so it is smart-cast to
                    // Int here. For example, 30 is written as the two ints 1 and 30, while null is
                    // written as the single int 0.
                    writeInt(startTime)
                }
                writeString(label)
                // Each boolean is written as int 1 for true and 0 for false.
                writeInt(if (favoriteFlag) 1 else 0)
                writeInt(if (selectingFlag) 1 else 0)
                writeInt(if (isShowFavoriteButton) 1 else 0)
                writeInt(if (isShowPlayButton) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<SceneItem> {
            override fun createFromParcel(parcel: Parcel): SceneItem {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // these reads run top to bottom and match the write order. For startTime, the flag
                // is read first and the value is read only when the flag is non-zero. Each boolean
                // is true for any non-zero int.
                return SceneItem(
                        sceneId = parcel.readInt(),
                        contentId = parcel.readInt(),
                        episodeId = parcel.readInt(),
                        contentType = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        contentTitle = parcel.readString()!!,
                        episodeTitle = parcel.readString()!!,
                        startTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                        label = parcel.readString()!!,
                        favoriteFlag = parcel.readInt() != 0,
                        selectingFlag = parcel.readInt() != 0,
                        isShowFavoriteButton = parcel.readInt() != 0,
                        isShowPlayButton = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SceneItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SceneItem> = Creator()
        }
    }

    /**
     * Editable scene row. It has no contentId or episodeId, and isChecked comes last in the
     * parcel.
     */
    data class SceneEditItem(
            val sceneId: Int,
            val contentType: Int,
            val thumbnailUrl: String,
            val contentTitle: String,
            val episodeTitle: String,
            val startTime: Int?,
            val label: String,
            val favoriteFlag: Boolean,
            val selectingFlag: Boolean,
            val isChecked: Boolean
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is sceneId, contentType, three strings, startTime with its presence flag, label,
         * then favoriteFlag, selectingFlag and isChecked as ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(sceneId)
                writeInt(contentType)
                writeString(thumbnailUrl)
                writeString(contentTitle)
                writeString(episodeTitle)
                // presence flag, followed by the value when present
                if (startTime == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // This is reached only when startTime is non-null, so a null startTime costs
                    // one int and a present one costs two.
                    writeInt(startTime)
                }
                writeString(label)
                writeInt(if (favoriteFlag) 1 else 0)
                writeInt(if (selectingFlag) 1 else 0)
                writeInt(if (isChecked) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<SceneEditItem> {
            override fun createFromParcel(parcel: Parcel): SceneEditItem {
                // Reads follow the write order above, one value per argument from top to bottom.
                // Reordering these arguments would shift every later read.
                return SceneEditItem(
                        sceneId = parcel.readInt(),
                        contentType = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        contentTitle = parcel.readString()!!,
                        episodeTitle = parcel.readString()!!,
                        startTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                        label = parcel.readString()!!,
                        favoriteFlag = parcel.readInt() != 0,
                        selectingFlag = parcel.readInt() != 0,
                        isChecked = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SceneEditItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SceneEditItem> = Creator()
        }

    }

    /**
     * Quote scene row. It has no startTime, so its layout contains no presence flag, and
     * productionTitle sits between thumbnailUrl and contentTitle.
     */
    data class QuoteSceneItem(
            val sceneId: Int,
            val episodeId: Int,
            val contentType: Int,
            val thumbnailUrl: String,
            val productionTitle: String,
            val contentTitle: String,
            val episodeTitle: String,
            val label: String,
            val favoriteFlag: Boolean,
            val selectingFlag: Boolean,
            val isSelected: Boolean
    ): FavoriteSceneItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is three ints, five strings, then three boolean ints, eleven values in all with no
         * optional fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(sceneId)
                writeInt(episodeId)
                writeInt(contentType)
                writeString(thumbnailUrl)
                writeString(productionTitle)
                writeString(contentTitle)
                writeString(episodeTitle)
                writeString(label)
                writeInt(if (favoriteFlag) 1 else 0)
                writeInt(if (selectingFlag) 1 else 0)
                writeInt(if (isSelected) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<QuoteSceneItem> {
            override fun createFromParcel(parcel: Parcel): QuoteSceneItem {
                // Reads the eleven values in write order. Every string uses !!, so a null at any
                // string position throws.
                return QuoteSceneItem(
                        sceneId = parcel.readInt(),
                        episodeId = parcel.readInt(),
                        contentType = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        productionTitle = parcel.readString()!!,
                        contentTitle = parcel.readString()!!,
                        episodeTitle = parcel.readString()!!,
                        label = parcel.readString()!!,
                        favoriteFlag = parcel.readInt() != 0,
                        selectingFlag = parcel.readInt() != 0,
                        isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuoteSceneItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Static creator used both by the framework and by FavoriteProductionItem when it
             * rebuilds its children.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<QuoteSceneItem> = Creator()
        }

    }
}
