/*
 * Renders an ordered list of favorite-scene item view models as Epoxy list rows, one row per
 * SceneItem, SceneEditItem or QuoteSceneItem, each wired to the one listener given at
 * construction. Each call that changes state requests a model build, and Epoxy then runs
 * buildModels to diff the new rows. A loading row stays after the items from showLoading until the
 * next addItem.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemFavoriteSceneList
import com.oblara.ttfc.itemFavoriteSceneListEdit
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemQuoteFavoriteSceneList
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.util.Logger

class FavoriteSceneListController(private val listener: IFavoriteScene) :
    EpoxyController() {

    /**
     * clearAllItem does not reset this, so clearing while loading keeps the loading row.
     */
    private var showLoading = false
    private val contents = mutableListOf<FavoriteSceneItemViewModel>()

    override fun buildModels() {
        // Row order follows list order, and changeItem replaces an item in place.
        contents.forEach {
            when (it) {
                is FavoriteSceneItemViewModel.SceneItem -> {
                    itemFavoriteSceneList {
                        // modelCountBuiltSoFar makes the id the row's build position. An item
                        // swapped in by changeItem keeps that position, so Epoxy sees the same id
                        // with new content.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                is FavoriteSceneItemViewModel.SceneEditItem -> {
                    itemFavoriteSceneListEdit {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                is FavoriteSceneItemViewModel.QuoteSceneItem -> {
                    itemQuoteFavoriteSceneList {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                else ->  Logger.d("Unknown Item")
            }
        }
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
        // indexOf compares with equals and takes the first match. If nothing matches, the list is
        // unchanged and no rebuild is requested.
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
        // Only selected SceneItem entries are returned. Edit and quote items reach the else branch
        // and are logged, not added.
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
     * Counts view models, not built rows.
     */
    fun getItemCount() = contents.size

}
