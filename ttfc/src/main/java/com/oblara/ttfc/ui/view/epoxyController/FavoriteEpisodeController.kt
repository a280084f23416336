/*
 * Holds favorite-episode item view models in display order and renders them through Epoxy. Only
 * the quote subtype gets a row, other subtypes are logged and skipped, and a loading row follows
 * when the flag is set. Every method that changes the list requests a model rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemQuoteFavoriteEpisodeBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel
import com.oblara.ttfc.util.Logger

class FavoriteEpisodeController(private val listener: IFavoriteEpisode) :
    EpoxyController() {
    private val contents: MutableList<FavoriteEpisodeItemViewModel> = mutableListOf()
    private var showLoading = false
    override fun buildModels() {
        for (model in contents) {
            when (model) {
                is FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem -> {
                    // The id is the count of models added so far, so a skipped item leaves no gap
                    // in the ids.
                    ItemQuoteFavoriteEpisodeBindingModel_().id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this@FavoriteEpisodeController)
                }
                else -> Logger.d("Unknown Item")
            }
        }
        if (showLoading) {
            ItemLoadingBindingModel_().id("loading")
                .addTo(this@FavoriteEpisodeController)
        }
    }

    fun addItem(itemList: List<FavoriteEpisodeItemViewModel>) {
        // Hides the loading row as new items arrive, and the new items go after the existing ones.
        showLoading = false
        for (model in itemList) {
            contents.add(model)
        }
        requestModelBuild()
    }

    fun changeItem(
        oldItem: FavoriteEpisodeItemViewModel, newItem: FavoriteEpisodeItemViewModel
    ) {
        // The lookup relies on equals, and an unknown oldItem is ignored without a rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts the stored items, including any that buildModels skips, so it is not the number of
     * rows shown.
     */
    val itemCount: Int
        get() = contents.size
}
