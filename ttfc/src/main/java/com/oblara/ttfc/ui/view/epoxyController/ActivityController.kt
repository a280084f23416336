/*
 * Keeps an in-memory list of activity rows and turns it into Epoxy models, with a loading row at
 * the end while more data is awaited. Callers append pages with addItem, which also hides the
 * loading row, or reset the list with clearAllItem. Each mutator schedules a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemActivity
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.ui.viewmodel.interfaces.IActivity
import com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel

class ActivityController(private val listener: IActivity) : EpoxyController() {
    private val contents = mutableListOf<ActivityItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach { element ->
            when (element) {
                is ActivityItemViewModel.ActivityItem -> {
                    itemActivity {
                        // Ids follow build order, so a row's id is its position; for example, the
                        // third row gets id 2.
                        id(modelCountBuiltSoFar)
                        viewModel(element)
                        listener(listener)
                    }
                }
            }
        }
        if (showLoading) {
            itemLoading { id("loading") }
        }
    }

    fun addItem(itemList: List<ActivityItemViewModel>) {
        showLoading = false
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
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}
