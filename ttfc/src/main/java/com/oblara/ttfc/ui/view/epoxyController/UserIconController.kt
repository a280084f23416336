/*
 * Turns a list of icon item view models into Epoxy binding models, one per UserIconItem, each
 * bound to its item and to the shared listener. addItem appends to the private list and
 * clearAllItem empties it, then both ask Epoxy to run buildModels again, which rebuilds every
 * model from the whole list. Items of any other subtype add no model and only log a debug line.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.oblara.ttfc.ItemUserIconBindingModelBuilder
import com.oblara.ttfc.ItemUserIconBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel
import com.oblara.ttfc.util.Logger

class UserIconController(private val listener: IUserIcon) : EpoxyController() {
    private val contents: MutableList<IconItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is IconItemViewModel.UserIconItem -> {
                    val itemModel = ItemUserIconBindingModel_()
                    val builder: ItemUserIconBindingModelBuilder = itemModel
                    builder.apply {
                        // The id is the number of models added so far in this pass, so ids are
                        // positions: the third icon always gets id 2.
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
    }

    fun addItem(itemList: List<IconItemViewModel>) {
        for (item in itemList) {
            contents.add(item)
        }
        requestModelBuild()
    }

    fun clearAllItem(){
        contents.clear()
        requestModelBuild()
    }

}
