/*
 * Receives list swipes and comment button taps on the review tab's ranking title.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IProductionContent {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * 作品トップ口コミタブのランキングタイトルのコメントボタンがクリックされた
     */
    fun onCommentButtonClicked()
}
