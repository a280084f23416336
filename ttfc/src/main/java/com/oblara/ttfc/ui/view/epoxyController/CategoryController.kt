/*
 * Holds category rows of three kinds in a list and builds one Epoxy model per row, in list order,
 * with position-based ids. Callers change the list through the add, replace, check-state and clear
 * methods. Each of these requests a rebuild once it has changed something. Check state lives in
 * the data items: a change swaps an element for a copy rather than editing it in place.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemCategoryBindingModel_
import com.oblara.ttfc.ItemGenreIconBindingModel_
import com.oblara.ttfc.ItemProductionCategoryBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.util.Logger

class CategoryController(
    private val listener: ICategory
) : EpoxyController() {
    private val contents = arrayListOf<CategoryItemViewModel>()

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is CategoryItemViewModel.CategoryItem -> {
                    ItemCategoryBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is CategoryItemViewModel.ProductionCategoryItem -> {
                    ItemProductionCategoryBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .viewModel(item)
                            .listener(listener)
                            .addTo(this)
                }
                is CategoryItemViewModel.GenreIconItem -> {
                    // Genre icon rows are bound without the listener.
                    ItemGenreIconBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .viewModel(item)
                            .addTo(this)
                }
            }
        }
    }

    fun addItem(itemList: List<CategoryItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: CategoryItemViewModel, newItem: CategoryItemViewModel) {
        // indexOf matches by equals, so the first row equal to oldItem is replaced. If none
        // matches, nothing changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun changeDataChecked(categoryId: Int, isChecked: Boolean) {
        val category = contents.firstOrNull {
            it is CategoryItemViewModel.CategoryItem && it.categoryId == categoryId
        }
        // Re-checking the type smart-casts to CategoryItem so that copy can set isChecked. An
        // unknown id changes nothing and skips the rebuild.
        if (category != null && category is CategoryItemViewModel.CategoryItem) {
            val index = contents.indexOf(category)
            contents[index] = category.copy(isChecked = isChecked)
            requestModelBuild()
        }
    }

    fun resetDataChecked(categoryId: Int) {
        // Builds a new list in which only the matching category is checked; for example, id 3
        // among ids 1 to 5 leaves only id 3 checked. Rows of other kinds are only logged, not
        // copied, so they are gone from contents after this call.
        val newList = arrayListOf<CategoryItemViewModel>()
        contents.forEach { item ->
            when (item) {
                is CategoryItemViewModel.CategoryItem -> {
                    if (item.categoryId == categoryId) {
                        newList.add(item.copy(isChecked = true))
                    } else {
                        newList.add(item.copy(isChecked = false))
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        contents.clear()
        contents.addAll(newList)
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItemCount() = contents.size
}
