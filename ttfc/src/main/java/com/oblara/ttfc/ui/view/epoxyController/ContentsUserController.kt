/*
 * Holds a list of user content item view models and turns it into Epoxy models, one row per
 * ContentsUserItem, plus an optional loading row at the end. Each mutator edits the list or flag
 * first and then calls requestModelBuild, so buildModels always reads the current state.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemContentsUser
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser
import com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel

class ContentsUserController(private val listener: IContentsUser): EpoxyController() {
    private val contents = mutableListOf<ContentsUserItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is ContentsUserItemViewModel.ContentsUserItem -> {
                    itemContentsUser {
                        // The id is the running model count, so ids follow position rather than
                        // item identity.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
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

    fun addItem(itemList: List<ContentsUserItemViewModel>) {
        // Any batch, even an empty one, hides the loading row that showLoading turned on.
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: ContentsUserItemViewModel, newItem: ContentsUserItemViewModel) {
        val index = contents.indexOf(oldItem)
        // An unknown old item is ignored without a rebuild; indexOf uses equality, so the first
        // equal entry is the one replaced.
        if (index == -1) return

        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }
}
