/*
 * Lists membership history entries in the order added, with an optional loading row after them.
 * showLoading sets a flag that adds the loading model at the end, and the next addItem clears it,
 * so a page load runs showLoading and then addItem. getItemCount counts entries only, never the
 * loading row.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemMembershipHistory
import com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel

class MembershipHistoryController : EpoxyController() {
    private val contents: MutableList<MembershipHistoryItemViewModel> = ArrayList()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is MembershipHistoryItemViewModel.MembershipHistoryItem -> {
                    itemMembershipHistory {
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                    }
                }
            }
        }

        if (showLoading) {
            itemLoading {
                // A fixed string id keeps the loading row's identity across builds, unlike the
                // position ids used for entries.
                id("loading")
            }
        }
    }

    fun addItem(itemList: List<MembershipHistoryItemViewModel>) {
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

    fun getItemCount() = contents.size
}
