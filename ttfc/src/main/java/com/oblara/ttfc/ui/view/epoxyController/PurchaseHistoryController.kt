/*
 * Renders a purchase history list through Epoxy: callers push view models in with addItem, and
 * each requestModelBuild makes buildModels turn the stored list and two flags into rows. Purchase
 * rows come first, then an optional empty-state row, then an optional loading row at the end.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemPurchaseHistoryBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory
import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel

class PurchaseHistoryController (
    private val context: Context,
    private val listener: IPurchaseHistory
) : EpoxyController() {


    /**
     * Holds every entry passed to addItem in arrival order; itemCount counts all of them,
     * including entries of other subtypes that buildModels skips.
     */
    private val contents: MutableList<PurchaseHistoryItemViewModel> = mutableListOf()
    val itemCount: Int
        get() = contents.size

    private var isShowNoResult = false
    private var showLoading = false

    override fun buildModels() {

        // Ids come from the number of models added so far, so they are positions: the third
        // purchase row gets id 2.
        contents.forEach {
            if (it is PurchaseHistoryItemViewModel.PurchaseHistoryItem) {
                val model = ItemPurchaseHistoryBindingModel_()
                model
                    .id(modelCountBuiltSoFar)
                    .viewModel(it)
                    .listener(listener)
                    .addTo(this)
            }
        }

        // Shown only after some addItem call left the list with no purchase rows; clearAllItem
        // resets the flag, so a cleared list shows nothing until results arrive.
        if (isShowNoResult && contents.none {
                it is PurchaseHistoryItemViewModel.PurchaseHistoryItem
            }) {
            val model = ItemNoResultBindingModel_()
            model
                .id("NoResult")
                .text(context.getString(R.string.function_purchase_history_no_result))
                .addTo(this)
        }

        if (showLoading) {
            val model = ItemLoadingBindingModel_()
            model
                .id("loading")
                .addTo(this)
        }

    }

    fun addItem(itemList: List<PurchaseHistoryItemViewModel>) {
        // Receiving a page, even an empty one, hides the loading row and allows the empty-state
        // row.
        isShowNoResult = true
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        isShowNoResult = false
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }
}
