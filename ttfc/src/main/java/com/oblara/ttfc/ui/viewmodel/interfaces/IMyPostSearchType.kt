/*
 * Receives the post type picked on the my page post list, as a MyPostSearchTypeItem nested in
 * MyPostSearchProductionItemViewModel.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem

interface IMyPostSearchType {
    /**
     * マイページ投稿一覧の種類がクリックされた
     * @param target MyPostSearchTypeItem
     */
    fun onMyPostSearchTypeClicked(target: MyPostSearchTypeItem)
}
