/*
 * Holds favorite-scene item view models and renders only the SceneItem subtype as Epoxy rows.
 * QuoteSceneItem entries stay in the list but produce no row, and other subtypes are logged.
 * Besides the add, replace, clear and loading controls, which each request a rebuild, it exposes
 * the scene items currently marked as selected.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemSceneBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.util.Logger

class FavoriteSceneController(
    private val context: Context,
    private val listener: IFavoriteScene
) : EpoxyController() {
    private val contents: MutableList<FavoriteSceneItemViewModel> = mutableListOf()
    private var showLoading = false
    override fun buildModels() {
        for (model in contents) {
            when (model) {
                is FavoriteSceneItemViewModel.SceneItem -> {
                    // Quote items add no model, so ids count only the rows that are rendered:
                    // [SceneItem, QuoteSceneItem, SceneItem] gives ids 0 and 1.
                    ItemSceneBindingModel_().id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this@FavoriteSceneController)
                }
                is FavoriteSceneItemViewModel.QuoteSceneItem -> {
                    // Quote scene items are not shown in this list
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        // The loading row sits after all scene rows under the id "loading".
        if (showLoading) {
            ItemLoadingBindingModel_().id("loading")
                .addTo(this@FavoriteSceneController)
        }
    }

    /**
     * Appending also turns the loading row off.
     */
    fun addItem(itemList: List<FavoriteSceneItemViewModel>) {
        showLoading = false
        for (model in itemList) {
            contents.add(model)
        }
        requestModelBuild()
    }

    fun changeItem(
        oldItem: FavoriteSceneItemViewModel, newItem: FavoriteSceneItemViewModel
    ) {
        // Matching uses equals, and if oldItem is absent nothing changes and no rebuild is
        // requested.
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

    val itemCount: Int
        get() = contents.size
    /**
     * Built fresh on each read by walking the list in order and keeping the SceneItems whose
     * selectingFlag is true. QuoteSceneItem entries fall into the logging branch and are never
     * returned. An empty list, or one with nothing selected, gives an empty result.
     */
    val selectedItems: List<FavoriteSceneItemViewModel.SceneItem>
        get() {
            val result: MutableList<FavoriteSceneItemViewModel.SceneItem> = mutableListOf()
            for (model in contents) {
                when (model) {
                    is FavoriteSceneItemViewModel.SceneItem -> {
                        if (model.selectingFlag) result.add(model)
                    }
                    else -> {
                        Logger.d("Unknown Item")
                    }
                }
            }
            return result
        }
}
