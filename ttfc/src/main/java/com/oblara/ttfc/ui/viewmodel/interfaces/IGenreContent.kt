/*
 * Receives list swipes and comment button taps from a genre content screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IGenreContent {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * コメントボタンがクリックされた
     */
    fun onCommentButtonClicked()
}
