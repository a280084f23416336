package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CategoryItemViewModel : Parcelable {

    /**
     * プロダクションからコンテンツを使用する場合のカテゴリー
     * @property categoryId カテゴリーID
     * @property categoryName カテゴリー名
     * @property iconUrl アイコン画像URL
     * @property isChecked 選択したかどうか
     */
    @Parcelize
    data class CategoryItem(
        val categoryId: Int,
        val categoryName: String,
        val iconUrl: String,
        val isChecked: Boolean
    ) : CategoryItemViewModel()


    /**
     * プロダクション用カテゴリー
     * @property categoryId カテゴリーID
     * @property categoryName カテゴリー名
     * @property iconUrl アイコン画像URL
     */
    @Parcelize
    data class ProductionCategoryItem(
        val categoryId: Int,
        val categoryName: String,
        val iconUrl: String
    ) : CategoryItemViewModel()

    /**
     * アイコン付きジャンルリスト
     * @property categoryName ジャンル名
     * @property iconUrl アイコンURL
     */
    @Parcelize
    data class GenreIconItem(
        val categoryName: String,
        val iconUrl: String
    ) : CategoryItemViewModel()
}
