/*
 * Builds the live section as Epoxy rows, mapping LiveItem to the live layout and LiveTickerItem to
 * the ticker layout, both sharing one ILive listener. The list grows through addItem and shrinks
 * through clearItem or clearAllItem. Each change requests a rebuild that renders contents in
 * order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemTopLiveBindingModel_
import com.oblara.ttfc.ItemTopLiveTickerBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel

class LiveController(
    private val listener: ILive
): EpoxyController() {

    private val contents = ArrayList<LiveItemViewModel>()

    override fun buildModels() {
        for(item in contents) {
            // Subtypes other than these two produce no row and are not logged.
            when(item) {
                is LiveItemViewModel.LiveItem -> {
                    // The id is the count of rows already built in this pass, so ids follow
                    // position and shift when an earlier item is removed.
                    val itemSimpleBindingModel =
                        ItemTopLiveBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .viewModel(item)
                            .listener(listener)
                    add(itemSimpleBindingModel)
                }
                is LiveItemViewModel.LiveTickerItem -> {
                    val itemSimpleBindingModel =
                        ItemTopLiveTickerBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .viewModel(item)
                            .listener(listener)
                    add(itemSimpleBindingModel)
                }
            }
        }
    }

    /**
     * アイテム追加
     */
    fun addItem(
        itemList: List<LiveItemViewModel>
    ) {
        //リストにアイテムを追加
        itemList.forEach {
            // Appends in order without removing duplicates.
            contents.add(it)
        }
        requestModelBuild()
    }

    /**
     * アイテム削除
     */
    fun clearItem(
        item: LiveItemViewModel
    ) {
        //削除するアイテムがヒットしているか
        val index = contents.indexOf(item)
        // Only the first element equal to item is removed, and if item is absent the method
        // returns without a rebuild. Example: [x, y, x] with clearItem(x) becomes [y, x].
        if (index == -1) return else contents.removeAt(index)
        requestModelBuild()
    }


    /**
     * 全アイテムを削除
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    /**
     * アイテム数を取得
     */
    fun getItemCount() = contents.size


}
