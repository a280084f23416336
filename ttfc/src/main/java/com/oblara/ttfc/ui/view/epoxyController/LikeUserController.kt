/*
 * Lists users as Epoxy rows wired to an ILikeUser listener, with an optional loading row at the
 * end. addItem, changeItem, clearAllItem and showLoading update contents or the loading flag and
 * then request a rebuild. buildModels renders each LikeUserItem in order, skipping other subtypes,
 * followed by the loading row when the flag is set.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLikeUserBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser
import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel

class LikeUserController(
    private val listener: ILikeUser
): EpoxyController() {

    private val contents = ArrayList<LikeUserItemViewModel>()
    /**
     * It is set by showLoading and reset only by addItem, so it survives clearAllItem.
     */
    private var showLoading = false

    override fun buildModels() {
        for(item in contents)
        {
            when(item) {
                is LikeUserItemViewModel.LikeUserItem -> {
                    val itemSimpleBindingModel = ItemLikeUserBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                    add(itemSimpleBindingModel)
                }
            }
        }

        //ローディング
        if (showLoading) {
            // A constant id and its placement after the loop give at most one loading row, always
            // last.
            val loadingModel = ItemLoadingBindingModel_()
                .id("loading")
            add(loadingModel)
        }

    }

    /**
     * アイテム追加
     */
    fun addItem(
        itemList: List<LikeUserItemViewModel>
    ) {
        // Turning the flag off here makes the loading row disappear in the same rebuild that shows
        // the new users.
        showLoading = false
        //リストにアイテムを追加
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    /**
     * アイテム変更
     */
    fun changeItem(
        oldItem: LikeUserItemViewModel,
        newItem: LikeUserItemViewModel
    ) {
        //変更するアイテムがヒットしているか
        val index = contents.indexOf(oldItem)
        // indexOf uses equality, so oldItem must equal a stored element. If none matches, the
        // method returns without rebuilding, and with duplicates only the first is replaced.
        // Example: for [a, b, c], changeItem(b, b2) gives [a, b2, c].
        if (index == -1) return else contents[index] = newItem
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
     * ローディングを表示
     */
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * アイテム数を取得
     */
    fun getItemCount() = contents.size
}
