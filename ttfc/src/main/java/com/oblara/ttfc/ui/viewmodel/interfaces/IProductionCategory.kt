package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * Passes only the categoryId of the tapped category.
 */
interface IProductionCategory {
    /**
     * カテゴリー半券がクリックされた
     * @param categoryId Int
     */
    fun onProductionCategoryButtonClicked(categoryId: Int)
}
