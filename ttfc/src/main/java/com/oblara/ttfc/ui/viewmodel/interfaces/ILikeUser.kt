/*
 * Handles taps on a liked user's row and favorite icon, passing that row's LikeUserItemViewModel
 * so the implementer knows which user was tapped.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel

interface ILikeUser {

    /**
     * ユーザーアイコンがクリックされた
     */
    fun onUserIconClicked(item: LikeUserItemViewModel)

    /**
     * お気に入りアイコンがクリックされた
     */
    fun onUserFavoriteIconClicked(item: LikeUserItemViewModel)
}
