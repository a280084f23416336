/*
 * Shows maintenance notices in the order they were added, one Epoxy model per
 * MaintenanceNoticeItem, each given the listener. addItem appends without checking for duplicates
 * and clearAllItem empties the list, and both ask Epoxy to rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemMaintenanceNotice
import com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice
import com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel

class MaintenanceNoticeController(private val listener: IMaintenanceNotice) : EpoxyController() {
    private val contents: MutableList<MaintenanceNoticeItemViewModel> = ArrayList()

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is MaintenanceNoticeItemViewModel.MaintenanceNoticeItem -> {
                    itemMaintenanceNotice {
                        // Position-based id, so ids shift when the list is cleared and refilled.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
            }
        }
    }

    fun addItem(itemList: List<MaintenanceNoticeItemViewModel>) {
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
