/*
 * Keeps an in-memory list of favorite-content item view models and turns it into Epoxy rows,
 * picking one binding model per item by its subtype and adding an optional loading row at the end.
 * Callers change the list through addItem, changeItem, clearAllItem or showLoading, and each of
 * these requests a model rebuild so the list on screen follows the change. Every row gets the same
 * listener passed in at construction.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemFavoriteContentBindingModel_
import com.oblara.ttfc.ItemFavoriteContentEditBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemQuoteFavoriteContentBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel

class FavoriteContentController(private val listener: IFavoriteContent) :
    EpoxyController() {
    /**
     * The order of this list is the display order, and only the methods below change it.
     */
    private val contents: MutableList<FavoriteContentItemViewModel> = mutableListOf()
    private var showLoading = false
    override fun buildModels() {
        // Each item's id is the number of models already added in this build, so ids follow
        // position: three items get ids 0, 1 and 2.
        for (model in contents) {
            when (model) {
                is FavoriteContentItemViewModel.QuoteFavoriteContentItem -> {
                    ItemQuoteFavoriteContentBindingModel_().id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this@FavoriteContentController)
                }
                is FavoriteContentItemViewModel.FavoriteContentItem -> {
                    ItemFavoriteContentBindingModel_().id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this@FavoriteContentController)
                }
                is FavoriteContentItemViewModel.FavoriteContentEditItem -> {
                    ItemFavoriteContentEditBindingModel_().id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this@FavoriteContentController)
                }
            }
        }
        // The loading row is placed after all items under the fixed string id "loading".
        if (showLoading) {
            ItemLoadingBindingModel_().id("loading")
                .addTo(this@FavoriteContentController)
        }
    }

    /**
     * Appends the items in the given order and turns the loading row off, so calling showLoading
     * and then addItem swaps the spinner for the new page. An empty list only hides the loading
     * row.
     */
    fun addItem(itemList: List<FavoriteContentItemViewModel>) {
        showLoading = false
        for (model in itemList) {
            contents.add(model)
        }
        requestModelBuild()
    }

    fun changeItem(
        oldItem: FavoriteContentItemViewModel, newItem: FavoriteContentItemViewModel
    ) {
        // indexOf finds the first element equal to oldItem by equals, and when there is none the
        // call returns without a rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * Leaves showLoading as it is, so a loading row that was on stays at the bottom of the now
     * empty list.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    val itemCount: Int
        get() = contents.size
}
