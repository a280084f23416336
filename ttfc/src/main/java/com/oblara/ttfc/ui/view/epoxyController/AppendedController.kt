/*
 * Holds appended items in order and renders each one as an Epoxy row wired to the shared listener.
 * Items are added in batches, removed one at a time or cleared, and every change to the list
 * schedules a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemAppended
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppended
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel

class AppendedController(private val listener: IAppended) : EpoxyController() {
    private val contents = mutableListOf<AppendedItemViewModel>()

    override fun buildModels() {
        contents.forEach { element ->
            when (element) {
                is AppendedItemViewModel.AppendedItem -> {
                    itemAppended {
                        // Because ids are positions, removing the first row gives id 0 to the row
                        // that followed it.
                        id(modelCountBuiltSoFar)
                        viewModel(element)
                        listener(listener)
                    }
                }
            }
        }
    }

    fun addItem(itemList: List<AppendedItemViewModel>) {
        itemList.forEach { element ->
            contents.add(element)
        }
        requestModelBuild()
    }

    fun removeItem(item: AppendedItemViewModel) {
        val index = contents.indexOf(item)
        // If no item is equal to the one passed in, the list stays as it is and no rebuild is
        // requested.
        if (index == -1) return
        contents.removeAt(index)
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}
