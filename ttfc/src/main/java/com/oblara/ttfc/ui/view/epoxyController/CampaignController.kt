/*
 * Holds campaign rows in a list and rebuilds Epoxy models from it. Each mutator edits the list or
 * the loading flag and then requests a rebuild. The loading row follows the items while the flag
 * is set, and adding items clears the flag.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemCampaignBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel

class CampaignController(
    private val listener: ICampaign
) : EpoxyController() {
    private val contents = arrayListOf<CampaignItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is CampaignItemViewModel.CampaignItem -> {
                    // The id is the number of models built so far, so it equals the row's
                    // position; for example, the third campaign gets id 2.
                    ItemCampaignBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
            }
        }

        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    fun addItem(itemList: List<CampaignItemViewModel>) {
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

    /**
     * Counts stored items only, so the loading row is not included.
     */
    fun getItemCount() = contents.size
}
