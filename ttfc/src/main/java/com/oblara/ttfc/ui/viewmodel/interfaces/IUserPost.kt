/*
 * Per-post callbacks; each one receives the UserPostItemViewModel.UserPostItem the tap came from,
 * so a single handler can tell apart the posts in a list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel

interface IUserPost {
    fun onProfileContentClicked(item: UserPostItemViewModel.UserPostItem)
    fun onLikeCountClicked(item: UserPostItemViewModel.UserPostItem)
    fun onLikeIconClicked(item: UserPostItemViewModel.UserPostItem)
    fun onCommentIconClicked(item: UserPostItemViewModel.UserPostItem)
    /**
     * Unlike the others, it also passes the View that was tapped.
     */
    fun onPostOptionButtonClicked(view: View, item: UserPostItemViewModel.UserPostItem)
    fun onTextClicked(item: UserPostItemViewModel.UserPostItem)
    /**
     * page is passed along with the item to tell which thumbnail page was tapped.
     */
    fun onThumbnailClicked(item: UserPostItemViewModel.UserPostItem, page: Int)
    fun onLinkLabelClicked(item: UserPostItemViewModel.UserPostItem)
    fun onSpoilerGroupClicked(item: UserPostItemViewModel.UserPostItem)
}
