/*
 * Receives list swipes and taps on the clipped-only filter from the important message list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IImportantMessageList {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * クリップした記事のみ表示がクリックされた
     */
    fun onShowOnlyClippedClicked()
}
