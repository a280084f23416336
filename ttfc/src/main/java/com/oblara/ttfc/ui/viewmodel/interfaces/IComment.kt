/*
 * Comment-row callbacks. Reply taps are declared as two overloads, so a CommentItem or a StampItem
 * argument selects the matching method at compile time.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel

interface IComment {
    fun onCommentButtonClicked(commentId: Int, userName: String)
    fun onShowReplyButtonClicked(item: CommentItemViewModel.CommentItem)
    fun onShowReplyButtonClicked(item: CommentItemViewModel.StampItem)
    fun onOptionButtonClicked(view: View, item: CommentItemViewModel)
    fun onUserIconClicked(myselfFlag: Boolean, memberId: Long, userName: String)
}
