/*
 * Drives a production filter for the user's posts. A tapped choice arrives as its
 * MyPostSearchProductionListItem, and separate close, reset and confirm buttons end the selection
 * or apply it.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem

interface IMyPostSearchProduction {
    /**
     * 選択肢がクリックされた
     * @param target MyPostSearchProductionListItem
     */
    fun onItemSelected(target: MyPostSearchProductionListItem)

    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * 戻すボタンがクリックされた
     */
    fun onResetButtonClicked()

    /**
     * 確定ボタンがクリックされた
     */
    fun onConfirmButtonClicked()
}
