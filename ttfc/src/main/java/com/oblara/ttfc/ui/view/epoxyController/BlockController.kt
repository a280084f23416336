/*
 * Renders block list entries as Epoxy rows. It adds a no-result message once a load has finished
 * with no entries, and a loading row at the end while more data is awaited. The isShowNoResult
 * flag is set by addItem and reset by clearAllItem, so the message never shows before the first
 * batch arrives.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.R
import com.oblara.ttfc.itemBlockList
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemNoResult
import com.oblara.ttfc.ui.viewmodel.interfaces.IBlock
import com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel

class BlockController(private val context: Context, private val listener: IBlock) :
    EpoxyController() {
    private val contents = mutableListOf<BlockItemViewModel>()
    private var showLoading = false
    private var isShowNoResult = false

    override fun buildModels() {
        contents.forEach { element ->
            when (element) {
                is BlockItemViewModel.BlockItem -> {
                    itemBlockList {
                        id(modelCountBuiltSoFar)
                        viewModel(element)
                        listener(listener)
                    }
                }
            }
        }
        // For example, after clearAllItem and then addItem(emptyList()), the flag is true and no
        // BlockItem exists, so the message appears. It can show together with the loading row.
        if (isShowNoResult && contents.none { it is BlockItemViewModel.BlockItem }) {
            itemNoResult {
                id("NoResult")
                text(context.getString(R.string.block_list_no_result))
            }
        }

        if (showLoading) {
            itemLoading { id("loading") }
        }
    }

    fun addItem(itemList: List<BlockItemViewModel>) {
        isShowNoResult = true
        showLoading = false
        itemList.forEach { element ->
            contents.add(element)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        // Clearing hides the message until the next addItem, so it does not flash during a reload.
        isShowNoResult = false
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
