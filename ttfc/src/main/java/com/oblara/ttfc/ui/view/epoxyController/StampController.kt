/*
 * Shows stamps in an Epoxy list: addItem appends view models and requests a rebuild, and
 * buildModels turns each StampItem into one row that carries the shared listener.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemStampBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel
import com.oblara.ttfc.util.Logger

class StampController(private val listener: IStamp) : EpoxyController() {

    private val contents: MutableList<StampItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is StampItemViewModel.StampItem -> {
                    // Ids count the rows already built, so items that are only logged do not use
                    // up an id.
                    ItemStampBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
    }

    /**
     * Only appends; this controller has no way to remove entries, so contents only grows.
     */
    fun addItem(itemList: List<StampItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

}
