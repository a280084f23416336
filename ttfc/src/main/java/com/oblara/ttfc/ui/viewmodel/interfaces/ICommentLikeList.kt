/*
 * Declares one no-argument swipe callback for the like list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ICommentLikeList {
    fun onEventListSwiped()
}
