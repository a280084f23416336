/*
 * Comment button and swipe callbacks, both without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IColumnList {
    fun onCommentButtonClicked()
    fun onEventListSwiped()
}
