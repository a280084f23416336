/*
 * Shows message cards in the order added, each model given the listener. addItem appends and
 * clearAllItem empties the list, both followed by a rebuild. showLoading sets no flag, so it only
 * rebuilds from the same list and adds no loading row.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemMypageMessagecard
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel

class MessagecardController(private val listener: IMessagecard) : EpoxyController() {
    private val contents: MutableList<MessagecardItemViewModel> = ArrayList()

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is MessagecardItemViewModel.MessagecardItem -> {
                    itemMypageMessagecard {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
            }
        }
    }

    fun addItem(itemList: List<MessagecardItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        requestModelBuild()
    }

    /**
     * Counts stored items, which equals the number of cards shown because every item is a
     * MessagecardItem model.
     */
    fun getItemCount() = contents.size
}
