/*
 * Keeps background items in a list and renders the BackgroundItem entries as Epoxy rows, followed
 * by an optional loading row. Callers can also read which items are selected. Pages arrive through
 * addItem, which hides the loading row, and changeItem swaps one entry in place. Every mutator
 * ends with a rebuild request.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemBackground
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.ui.viewmodel.interfaces.IBackground
import com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel
import com.oblara.ttfc.util.Logger

class BackgroundController(private val listener: IBackground) : EpoxyController() {
    private val contents = mutableListOf<BackgroundItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        for (element in contents) {
            when (element) {
                is BackgroundItemViewModel.BackgroundItem -> {
                    itemBackground {
                        id(modelCountBuiltSoFar)
                        viewModel(element)
                        listener(listener)
                    }
                }
                else -> {
                    // Other subtypes produce no row and are only logged, but they still count in
                    // getItemCount.
                    Logger.d("Unknown Item")
                }
            }
        }
        if (showLoading) {
            itemLoading { id("loading") }
        }
    }

    fun addItem(itemList: List<BackgroundItemViewModel>) {
        showLoading = false
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    fun changeItem(
        oldItem: BackgroundItemViewModel,
        newItem: BackgroundItemViewModel
    ) {
        // Lookup is by equality, so only the first matching entry is replaced. A missing oldItem
        // makes the call do nothing, with no rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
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

    /**
     * Returns the BackgroundItem entries whose selectingFlag is set, in list order, or an empty
     * list when none are set.
     */
    fun getSelectedItems(): List<BackgroundItemViewModel.BackgroundItem> {
        val selected: MutableList<BackgroundItemViewModel.BackgroundItem> = mutableListOf()
        for (element in contents) {
            when (element) {
                is BackgroundItemViewModel.BackgroundItem -> {
                    if (element.selectingFlag) {
                        selected.add(element)
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        return selected
    }
}
