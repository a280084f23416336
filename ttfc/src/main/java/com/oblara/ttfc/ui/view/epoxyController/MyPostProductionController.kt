/*
 * Builds the production search list for my posts from an ordered contents list and a loading flag.
 * Parent items become heading rows, and each list item becomes a row with separators around it. A
 * no-result row appears when there are neither parents nor list items, and a loading row is added
 * last. Batches are appended with addItem, which also ends loading, and every change requests a
 * rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemMyPostSearchProductionBindingModel_
import com.oblara.ttfc.ItemMyPostSearchProductionParentBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemTopMenuSeparatorBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel
import com.oblara.ttfc.util.Logger

class MyPostProductionController(
    private val listener: IMyPostSearchProduction
) : EpoxyController() {

    private val contents : MutableList<MyPostSearchProductionItemViewModel> = mutableListOf()

    private var showLoading = false

    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem -> {
                    ItemMyPostSearchProductionParentBindingModel_()
                        .id("parent_" + modelCountBuiltSoFar)
                        .viewModel(model)
                        .addTo(this)
                }
                is MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem -> {

                    // The top separator goes only before a first child, but a bottom one follows
                    // every child. Two children in a group therefore give separator, A, separator,
                    // B, separator.
                    if (model.isFirst) {
                        ItemTopMenuSeparatorBindingModel_()
                            .id("child_sep_top:" + model.id + "_" + modelCountBuiltSoFar)
                            .addTo(this)
                    }

                    ItemMyPostSearchProductionBindingModel_()
                        .id("child:" +  model.id + "_" + modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)

                    ItemTopMenuSeparatorBindingModel_()
                        .id("child_sep_bottom:" + model.id + "_" + modelCountBuiltSoFar)
                        .addTo(this)
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }

        // The no-result row is shown with empty text.
        if (
            contents.none { it is MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem } &&
            contents.none { it is MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem }) {
            ItemNoResultBindingModel_()
                .id("NoResult")
                .text("")
                .addTo(this)
        }

        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }

    }

    /**
     * Clearing the flag before the rebuild drops the loading row once new items arrive.
     */
    fun addItem(itemList: List<MyPostSearchProductionItemViewModel>) {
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

    fun getItemCount(): Int {
        return contents.size
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

}
