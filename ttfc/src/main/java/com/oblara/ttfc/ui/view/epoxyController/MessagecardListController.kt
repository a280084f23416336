/*
 * Keeps an ordered list of message card item view models and turns each MessagecardItem into a
 * data-bound Epoxy row that shares one listener. Callers append batches with addItem or empty the
 * list with clearAllItem. Each change requests a rebuild, and buildModels then replays the whole
 * list from the start.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemMessagecardBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel

class MessagecardListController(
    private val listener: IMessagecard
) : EpoxyController() {

    private val contents : MutableList<MessagecardItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is MessagecardItemViewModel.MessagecardItem -> {
                    // The id is the count of models built so far, so each row's id is its position
                    // and shifts if rows are inserted above it.
                    ItemMessagecardBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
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

    /**
     * Only requests a rebuild; this controller keeps no loading flag, so the rows produced stay
     * the same.
     */
    fun showLoading() {
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}
