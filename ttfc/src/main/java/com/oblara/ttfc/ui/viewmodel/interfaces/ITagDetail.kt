/*
 * Tag detail callbacks that also inherit IPost and IUserIcon, so implementers must handle both.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ITagDetail: IPost, IUserIcon {
    fun onUserIconListButtonClicked()
    fun onCommentButtonClicked()
    fun onFavoriteButtonClicked()
    fun onEventListSwiped()
}
