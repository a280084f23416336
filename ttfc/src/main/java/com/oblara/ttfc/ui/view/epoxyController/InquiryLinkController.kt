/*
 * Renders inquiry link items as Epoxy rows, each bound to its view model and the shared IInquiry
 * listener. addItem appends and clearAllItem empties the list, and both request a rebuild that
 * maps contents to rows in order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemInquiryLinkBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry
import com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel

/**
 * InquiryLinkEpoxy
 *
 */
class InquiryLinkController(
    private val listener: IInquiry
): EpoxyController(){

    private val contents = ArrayList<InquiryTypeItemViewModel.InquiryLinkItem>()

    override fun buildModels() {
        for(item in contents)
        {
            // The id is the count of models already built in this pass, which equals the row's
            // position.
            val itemSimpleBindingModel = ItemInquiryLinkBindingModel_()
                .id(modelCountBuiltSoFar)
                .viewModel(item)
                .listener(listener)
            add(itemSimpleBindingModel)
        }
    }

    /**
     * アイテム追加
     */
    fun addItem(itemList: List<InquiryTypeItemViewModel.InquiryLinkItem>?) {
        //リストにアイテムを追加
        itemList?.forEach {
            contents.add(it)
        }

        // This also runs when itemList is null, so a null call only rebuilds the current rows.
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
