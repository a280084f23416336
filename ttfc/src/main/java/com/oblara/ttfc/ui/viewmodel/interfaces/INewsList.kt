/*
 * Receives list swipes from the news list screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface INewsList {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()
}
