/*
 * Comment button and swipe callbacks, both without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IEpisodeList {
    fun onCommentButtonClicked()
    fun onEventListSwiped()
}
