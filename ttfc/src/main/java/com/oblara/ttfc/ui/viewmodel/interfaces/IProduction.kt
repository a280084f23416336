/*
 * Receives swipes, search button taps and mask view taps from the production list screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IProduction {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * 作品リスト一覧の検索ボタンがクリックされた
     */
    fun onSearchButtonClicked()

    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()
}
