/*
 * Shows latest-story entries as Epoxy rows wired to an ILatestStory listener. Items accumulate
 * through addItem until clearAllItem empties them, and both schedule a rebuild that maps contents
 * to rows in list order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLatestStoryBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory
import com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel

class LatestStoryController(
    private val listener: ILatestStory
): EpoxyController() {

    private val contents = ArrayList<LatestStoryItemViewModel>()

    override fun buildModels() {
        for (item in contents) {
            // Only LatestStoryItem produces a row; any other subtype is skipped without logging,
            // so there can be fewer rows than contents.
            when(item) {
                is LatestStoryItemViewModel.LatestStoryItem -> {
                    // The id is the number of rows built so far in this pass, which is the row's
                    // position.
                    val itemSimpleBindingModel =
                        ItemLatestStoryBindingModel_()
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
        itemList: List<LatestStoryItemViewModel>
    ) {
        //リストにアイテムを追加
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }


    /**
     * 全アイテムを削除
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }




}
