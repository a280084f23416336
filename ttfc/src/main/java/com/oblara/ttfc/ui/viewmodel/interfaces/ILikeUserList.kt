/*
 * Receives list swipes from the list of users who liked something.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ILikeUserList {
    /**
     * リストがスワイプされた
     */
    fun onEventListSwiped()
}
