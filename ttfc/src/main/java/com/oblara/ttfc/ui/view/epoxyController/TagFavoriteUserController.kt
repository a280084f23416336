/*
 * Keeps a list of tag favorite user entries and a loading flag, and builds one Epoxy row per user
 * entry. A separator is added before the first user row, and a loading row is added at the end
 * while the flag is set. Each mutator updates the state and then requests a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemCommonListSeparator
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemTagFavoriteUser
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser
import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel

class TagFavoriteUserController(
    private val listener: ITagFavoriteUser
) : EpoxyController() {

    private val contents = mutableListOf<TagFavoriteUserItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        // Ensures only one separator is built, placed before the first user row; entries of other
        // subtypes are skipped.
        var isFirst = true
        contents.forEach { model ->
            when (model) {
                is TagFavoriteUserItemViewModel.TagFavoriteUserItem -> {
                    if (isFirst) {
                        isFirst = false
                        // separatorをつける
                        itemCommonListSeparator {
                            // Ids come from the build position: the separator is 0, the first user
                            // is 1, the second is 2. Removing an entry shifts the ids of every row
                            // after it.
                            id(modelCountBuiltSoFar)
                        }
                    }
                    itemTagFavoriteUser {
                        id(modelCountBuiltSoFar)
                        viewModel(model)
                        listener(this@TagFavoriteUserController.listener)
                    }
                }
            }
        }
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    fun getItemCount(): Int {
        return contents.size
    }

    fun addItem(itemList: List<TagFavoriteUserItemViewModel>) {
        // Adding entries clears the loading row; the new entries go after the existing ones.
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: TagFavoriteUserItemViewModel, newItem: TagFavoriteUserItemViewModel) {
        // Uses equals and replaces only the first match; an item that is not in the list causes no
        // rebuild.
        val changeIndex = contents.indexOf(oldItem)
        if (changeIndex == -1) return
        contents[changeIndex] = newItem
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

}
