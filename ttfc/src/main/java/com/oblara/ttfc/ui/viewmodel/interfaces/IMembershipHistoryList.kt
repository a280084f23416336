/*
 * Receives list swipes from the membership history list screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMembershipHistoryList {
    /**
     * リストがスワイプされた
     */
    fun onEventListSwiped()
}
