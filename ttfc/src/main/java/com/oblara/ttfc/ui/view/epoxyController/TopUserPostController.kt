/*
 * Turns a list of official posts, user posts and see-more entries into one Epoxy row each, keeping
 * the list order. Each row's id is its build position. The list can only be appended to or
 * cleared, and each change requests a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemTopOfficialPost
import com.oblara.ttfc.itemTopOfficialPostSeeMore
import com.oblara.ttfc.itemTopUserPost
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel

class TopUserPostController(
    private val listener: ITopUserPost
) : EpoxyController() {

    private val contents = mutableListOf<TopUserPostItemViewModel>()

    override fun buildModels() {
        // The when covers the three handled subtypes, so any entry that matches none of them
        // builds no row.
        contents.forEach { model ->
            when (model) {
                is TopUserPostItemViewModel.TopOfficialTopUserPostItem -> {
                    itemTopOfficialPost {
                        // With positional ids, the first row is 0 and the next is 1, so inserting
                        // a row earlier changes the ids of every row after it.
                        id(modelCountBuiltSoFar)
                        viewModel(model)
                        listener(this@TopUserPostController.listener)
                    }
                }
                is TopUserPostItemViewModel.TopUserTopUserPostItem -> {
                    itemTopUserPost {
                        id(modelCountBuiltSoFar)
                        viewModel(model)
                        listener(this@TopUserPostController.listener)
                    }
                }
                is TopUserPostItemViewModel.TopOfficialTopUserPostSeeMoreItem -> {
                    // The see-more row gets only the listener and no view model.
                    itemTopOfficialPostSeeMore {
                        id(modelCountBuiltSoFar)
                        listener(this@TopUserPostController.listener)
                    }
                }
            }
        }
    }

    /**
     * To replace the list, call clearAllItem first and then addItem; on its own, addItem appends.
     */
    fun addItem(itemList: List<TopUserPostItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

}
