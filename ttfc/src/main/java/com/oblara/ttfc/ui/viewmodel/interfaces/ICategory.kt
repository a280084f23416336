/*
 * Passes the whole CategoryItemViewModel, not a nested item type, on tap.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel

interface ICategory {
    fun onCategoryClicked(item: CategoryItemViewModel)
}
