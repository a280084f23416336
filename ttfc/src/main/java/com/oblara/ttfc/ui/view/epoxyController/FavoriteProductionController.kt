/*
 * Renders favorite-production item view models as Epoxy rows, choosing one of four layouts by item
 * subtype (plain, edit, profile, quote) and logging any other subtype without adding a row. The
 * item list and the loading flag are the only state. addItem, changeItem, clearAllItem and
 * showLoading each change that state and then request a rebuild, and buildModels reads it back in
 * list order. All rows share the listener given at construction.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemFavoriteProductionBindingModel_
import com.oblara.ttfc.ItemFavoriteProductionEditBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemProfileFavoriteProductionBindingModel_
import com.oblara.ttfc.ItemQuoteFavoriteProductionBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.util.Logger

class FavoriteProductionController(private val listener: IFavoriteProduction) :
    EpoxyController() {
    private val contents: MutableList<FavoriteProductionItemViewModel> = mutableListOf()
    private var showLoading = false
    override fun buildModels() {
        // Each branch sets the id from the number of models added so far. For example, the items
        // [ProductionItem, unknown, QuoteProductionItem] yield ids 0 and 1, because the logged
        // item adds nothing.
        for (model in contents) {
            when (model) {
                is FavoriteProductionItemViewModel.ProductionItem -> ItemFavoriteProductionBindingModel_()
                    .id(modelCountBuiltSoFar)
                    .viewModel(model)
                    .listener(listener)
                    .addTo(this@FavoriteProductionController)
                is FavoriteProductionItemViewModel.ProductionEditItem -> ItemFavoriteProductionEditBindingModel_()
                    .id(modelCountBuiltSoFar)
                    .viewModel(model)
                    .listener(listener)
                    .addTo(this@FavoriteProductionController)
                is FavoriteProductionItemViewModel.ProfileProductionItem -> ItemProfileFavoriteProductionBindingModel_()
                    .id(modelCountBuiltSoFar)
                    .viewModel(model)
                    .listener(listener)
                    .addTo(this@FavoriteProductionController)
                is FavoriteProductionItemViewModel.QuoteProductionItem -> ItemQuoteFavoriteProductionBindingModel_()
                    .id(modelCountBuiltSoFar)
                    .viewModel(model)
                    .listener(listener)
                    .addTo(this@FavoriteProductionController)
                else -> Logger.d("Unknown Item")
            }
        }
        // The loading row is added last under the id "loading", and only while the flag is true.
        if (showLoading) {
            ItemLoadingBindingModel_().id("loading")
                .addTo(this@FavoriteProductionController)
        }
    }

    /**
     * Clears the loading flag before appending, so the spinner shown for a pending page goes away
     * in the same rebuild that adds the page.
     */
    fun addItem(itemList: List<FavoriteProductionItemViewModel>) {
        showLoading = false
        for (model in itemList) {
            contents.add(model)
        }
        requestModelBuild()
    }

    fun changeItem(
        oldItem: FavoriteProductionItemViewModel, newItem: FavoriteProductionItemViewModel
    ) {
        // Replacing in place keeps the item's position, and so its positional id. If no element
        // matches by equals, nothing changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * Only the items are removed, and the loading flag keeps its value.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * This is the size of the backing list, not the number of rows built.
     */
    val itemCount: Int
        get() = contents.size
}
