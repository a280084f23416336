/*
 * Keeps an ordered list of favorite-scene item view models and renders it as Epoxy grid rows,
 * picking a row builder per item subtype and handing every row the same listener. addItem,
 * changeItem and clearAllItem edit the list and request a rebuild, and showLoading adds a trailing
 * loading row that the next addItem removes.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemFavoriteSceneGrid
import com.oblara.ttfc.itemFavoriteSceneGridEdit
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemQuoteFavoriteSceneGrid
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.util.Logger

class FavoriteSceneGridController(private val listener: IFavoriteScene) :
    EpoxyController() {

    /**
     * Cleared only by addItem, so clearAllItem leaves a loading row showing.
     */
    private var showLoading = false
    private val contents = mutableListOf<FavoriteSceneItemViewModel>()

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is FavoriteSceneItemViewModel.SceneItem -> {
                    itemFavoriteSceneGrid {
                        // Ids are build positions: [SceneItem, QuoteSceneItem] gives ids 0 and 1.
                        // An unknown item between them adds no model, so the second item still
                        // gets 1.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                is FavoriteSceneItemViewModel.SceneEditItem -> {
                    itemFavoriteSceneGridEdit {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                is FavoriteSceneItemViewModel.QuoteSceneItem -> {
                    itemQuoteFavoriteSceneGrid {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                else ->  Logger.d("Unknown Item")
            }
        }
        // Built after all items, so the loading row is always last.
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    fun addItem(
        itemList: List<FavoriteSceneItemViewModel>
    ) {
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: FavoriteSceneItemViewModel, newItem: FavoriteSceneItemViewModel) {
        val index = contents.indexOf(oldItem)
        // An oldItem that is not found returns without a rebuild.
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

    fun getSelectedItems(): List<FavoriteSceneItemViewModel.SceneItem> {
        // Returns a new list of the SceneItem entries whose selectingFlag is set, in list order.
        // Other subtypes are only logged.
        return arrayListOf<FavoriteSceneItemViewModel.SceneItem>().also { list ->
            contents.forEach {
                when (it) {
                    is FavoriteSceneItemViewModel.SceneItem -> {
                        if (it.selectingFlag) list.add(it)
                    }
                    else ->  Logger.d("Unknown Item")
                }
            }
        }
    }

    /**
     * Excludes the loading row.
     */
    fun getItemCount() = contents.size

}
