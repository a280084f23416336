/*
 * Defines a sealed family of Parcelable view models for favourite-production screens: four list
 * types pair a total-count string with a list of one row type, and four row types carry one
 * production each. A list type writes its count string, then the list size, then each row's own
 * fields back to back, with no separators. Its Creator reads the size and calls the row type's
 * CREATOR that many times, so each row's write order and read order must match field for field.
 * Row booleans travel as ints 1 or 0 and come back true for any nonzero value.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * お気に入り作品一覧のViewModel
 */
sealed class FavoriteProductionItemViewModel : Parcelable {

    /**
     * お気に入り作品一覧
     */
    data class FavoriteProductionItem(
            //作品数
            val totalNumber: String,
            //作品リスト
            val productionList: List<ProductionItem>
    ) : FavoriteProductionItemViewModel() {

        /**
         * Returning 0 declares that nothing in the parcel, such as a file descriptor, needs
         * special handling.
         */
        override fun describeContents() = 0

        /**
         * Layout is the totalNumber string, an Int row count, then each row's fields; the reader
         * relies on that count to know where the list ends.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(totalNumber)
                writeInt(productionList.size)
                productionList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        /**
         * Reads fields in the same order writeToParcel wrote them; readString()!! throws if the
         * parcel yields a null string at that position.
         */
        class Creator : Parcelable.Creator<FavoriteProductionItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FavoriteProductionItem(readString()!!,
                        createProductionList())
            }

            /**
             * The array comes back filled with nulls, for the framework to populate.
             */
            override fun newArray(size: Int) = arrayOfNulls<FavoriteProductionItem?>(size)

            // 件数を読み、その件数分の作品を復元する
            private fun Parcel.createProductionList(): List<ProductionItem> {
                // A stored count of 3 yields three rows read in sequence; a count of 0 gives an
                // empty list without touching the parcel further.
                val size = readInt()
                val list = ArrayList<ProductionItem>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly one ProductionItem's fields and advances the
                    // parcel position, so the next iteration starts at the following row.
                    list.add(ProductionItem.CREATOR.createFromParcel(this))
                }
                return list
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FavoriteProductionItem> = Creator()
        }
    }

    /**
     * お気に入り作品一覧
     */
    data class ProfileFavoriteProductionItem(
            //作品数
            val totalNumber: String,
            //作品リスト
            val productionList: List<ProfileProductionItem>
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * Same layout as FavoriteProductionItem, except that the rows are ProfileProductionItem.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(totalNumber)
                writeInt(productionList.size)
                productionList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<ProfileFavoriteProductionItem> {
            /**
             * A truncated or mismatched parcel makes the row reads below misalign rather than fail
             * cleanly, so writer and reader must stay in step.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ProfileFavoriteProductionItem(readString()!!,
                        createProductionList())
            }

            override fun newArray(size: Int) = arrayOfNulls<ProfileFavoriteProductionItem?>(size)

            // 件数を読み、その件数分の作品を復元する
            private fun Parcel.createProductionList(): List<ProfileProductionItem> {
                val size = readInt()
                val list = ArrayList<ProfileProductionItem>(size)
                for (i in 0 until size) {
                    // Rows must be read with ProfileProductionItem.CREATOR, the type whose
                    // writeToParcel produced them.
                    list.add(ProfileProductionItem.CREATOR.createFromParcel(this))
                }
                return list
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileFavoriteProductionItem> = Creator()
        }
    }

    /**
     * お気に入り作品編集一覧
     */
    data class FavoriteProductionEditItem(
            //作品数
            val totalNumber: String,
            //作品リスト
            val productionList: List<ProductionEditItem>
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * Same layout as the other list types; each ProductionEditItem row also carries its
         * checked state.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(totalNumber)
                writeInt(productionList.size)
                productionList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<FavoriteProductionEditItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FavoriteProductionEditItem(readString()!!,
                        createProductionList())
            }

            override fun newArray(size: Int) = arrayOfNulls<FavoriteProductionEditItem?>(size)

            // 件数を読み、その件数分の作品を復元する
            private fun Parcel.createProductionList(): List<ProductionEditItem> {
                val size = readInt()
                val list = ArrayList<ProductionEditItem>(size)
                for (i in 0 until size) {
                    // Each row read consumes seven values, matching the seven writes in
                    // ProductionEditItem.writeToParcel.
                    list.add(ProductionEditItem.CREATOR.createFromParcel(this))
                }
                return list
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FavoriteProductionEditItem> = Creator()
        }
    }

    /**
     * セリフ選択中 お気にいり作品一覧
     */
    data class QuoteFavoriteProductionItem(
            //作品数
            val totalNumber: String,
            //作品リスト
            val quoteProductionList: List<QuoteProductionItem>
    ) : FavoriteProductionItemViewModel() {


        override fun describeContents() = 0

        /**
         * Writes quoteProductionList under the same count-then-rows layout, so each row's
         * isSelected state survives the round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(totalNumber)
                writeInt(quoteProductionList.size)
                quoteProductionList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<QuoteFavoriteProductionItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                QuoteFavoriteProductionItem(readString()!!,
                        createQuoteProductionList())
            }

            override fun newArray(size: Int) = arrayOfNulls<QuoteFavoriteProductionItem?>(size)

            // 件数を読み、その件数分の作品を復元する
            private fun Parcel.createQuoteProductionList(): List<QuoteProductionItem> {
                val size = readInt()
                val list = ArrayList<QuoteProductionItem>(size)
                for (i in 0 until size) {
                    // Each row read consumes seven values, including the trailing isSelected int.
                    list.add(QuoteProductionItem.CREATOR.createFromParcel(this))
                }
                return list
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuoteFavoriteProductionItem> = Creator()
        }
    }

    /**
     * A row for the edit list, holding a production's display data plus whether the row is
     * checked; isChecked is a val, so changing it means creating a copy.
     */
    data class ProductionEditItem(
            // 作品id
            val productionId: Int,

            // サムネイルURL
            val thumbnailUrl: String,
            // 作品タイトル
            val title: String,

            // アイコンURLリスト
            val genreIconUrlList: List<String>,
            // お気に入り取得フラグ
            val favoriteFlag: Boolean,
            // 新着数
            val newArrivalsCount: String,
            // 選択状態
            val isChecked: Boolean
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * Field order is id, thumbnail, title, icon list, favourite flag, new-arrivals count,
         * checked flag; for example, favoriteFlag = true and isChecked = false write the ints 1
         * and 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(productionId)
                writeString(thumbnailUrl)
                writeString(title)
                writeStringList(genreIconUrlList)
                writeInt(if (favoriteFlag) 1 else 0)
                writeString(newArrivalsCount)
                writeInt(if (isChecked) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<ProductionEditItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Kotlin evaluates constructor arguments left to right, so the positional reads
                // here happen in exactly the written field order; reordering arguments or fields
                // on either side breaks the round trip.
                ProductionEditItem(
                        this.readInt(),
                        this.readString()!!,
                        this.readString()!!,
                        this.createStringArrayList()!!,
                        this.readInt() != 0,
                        this.readString()!!,
                        this.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductionEditItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductionEditItem> = Creator()
        }
    }

    /**
     * A favourite-list row with the same fields as ProductionEditItem minus the checked flag, so
     * its parcel holds six values.
     */
    data class ProductionItem(
            // 作品id
            val productionId: Int,

            // サムネイルURL
            val thumbnailUrl: String,
            // 作品タイトル
            val title: String,

            // アイコンURLリスト
            val genreIconUrlList: List<String>,
            // お気に入り取得フラグ
            val favoriteFlag: Boolean,
            // 新着数
            val newArrivalsCount: String
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * Writes six values in the same order as ProductionEditItem, minus the final checked int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(productionId)
                writeString(thumbnailUrl)
                writeString(title)
                writeStringList(genreIconUrlList)
                writeInt(if (favoriteFlag) 1 else 0)
                writeString(newArrivalsCount)
            }
        }

        class Creator : Parcelable.Creator<ProductionItem> {
            /**
             * Reads the six values in write order, turning the favourite int back into a Boolean
             * with != 0.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ProductionItem(
                        this.readInt(),
                        this.readString()!!,
                        this.readString()!!,
                        this.createStringArrayList()!!,
                        this.readInt() != 0,
                        this.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductionItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductionItem> = Creator()
        }
    }

    /**
     * Has the same fields and parcel layout as ProductionItem, but is a distinct type and is used
     * only inside ProfileFavoriteProductionItem.
     */
    data class ProfileProductionItem(
            // 作品id
            val productionId: Int,

            // サムネイルURL
            val thumbnailUrl: String,
            // 作品タイトル
            val title: String,

            // アイコンURLリスト
            val genreIconUrlList: List<String>,
            // お気に入り取得フラグ
            val favoriteFlag: Boolean,
            // 新着数
            val newArrivalsCount: String
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * Written byte-for-byte like ProductionItem, so changing one layout does not change the
         * other.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(productionId)
                writeString(thumbnailUrl)
                writeString(title)
                writeStringList(genreIconUrlList)
                writeInt(if (favoriteFlag) 1 else 0)
                writeString(newArrivalsCount)
            }
        }

        class Creator : Parcelable.Creator<ProfileProductionItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ProfileProductionItem(
                        this.readInt(),
                        this.readString()!!,
                        this.readString()!!,
                        this.createStringArrayList()!!,
                        this.readInt() != 0,
                        this.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProfileProductionItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileProductionItem> = Creator()
        }
    }

    /**
     * A row for the quote-selection list; isSelected is a var, so it can change in place, and
     * because this is a data class that change also alters equals and hashCode.
     */
    data class QuoteProductionItem(
            // 作品id
            val productionId: Int,

            // サムネイルURL
            val thumbnailUrl: String,
            // 作品タイトル
            val title: String,

            // アイコンURLリスト
            val genreIconUrlList: List<String>,
            // お気に入り取得フラグ
            val favoriteFlag: Boolean,
            // 新着数
            val newArrivalsCount: String,
            //選択状態
            var isSelected: Boolean
    ) : FavoriteProductionItemViewModel() {

        override fun describeContents() = 0

        /**
         * The final int records the current isSelected value at the moment of writing, not its
         * value at construction.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(productionId)
                writeString(thumbnailUrl)
                writeString(title)
                writeStringList(genreIconUrlList)
                writeInt(if (favoriteFlag) 1 else 0)
                writeString(newArrivalsCount)
                writeInt(if (isSelected) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<QuoteProductionItem> {
            /**
             * The trailing readInt() != 0 restores isSelected; any nonzero int counts as selected.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                QuoteProductionItem(
                        this.readInt(),
                        this.readString()!!,
                        this.readString()!!,
                        this.createStringArrayList()!!,
                        this.readInt() != 0,
                        this.readString()!!,
                        this.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuoteProductionItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuoteProductionItem> = Creator()
        }
    }
}
