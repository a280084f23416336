package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem

/**
 * Click and swipe callbacks for a favorite-user list. isMyself is the only member that returns a
 * value instead of reporting an event.
 */
interface IFavoriteUser {

    /**
     * 自分自身ユーザーか
     */
    fun isMyself(): Boolean

    /**
     * ユーザーアイコンがクリックされた
     * @param user FavoriteUserItem
     */
    fun onFavoriteUserClicked(user: FavoriteUserItem)

    /**
     * お気に入り解除ボタンがクリックされた
     * @param user FavoriteUserItem
     */
    fun onFavoriteButtonClicked(user: FavoriteUserItem)

    /**
     * お気に入り追加ボタンがクリックされた
     * @param user FavoriteUserItem
     */
    fun onFavoriteFalseButtonClicked(user: FavoriteUserItem)

    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()
}
