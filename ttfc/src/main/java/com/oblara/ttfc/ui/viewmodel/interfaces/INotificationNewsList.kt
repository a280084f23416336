/*
 * Receives list swipes from the notification news list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface INotificationNewsList {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()
}
