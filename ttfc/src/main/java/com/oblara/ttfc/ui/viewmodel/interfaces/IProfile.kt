/*
 * Defines a user profile screen's callbacks. They cover a list swipe, taps on the section titles
 * for posts, icons, badges, favorites and message cards, and the edit, favorite and block buttons.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * No callback here takes an argument.
 */
interface IProfile {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * ユーザーの投稿一覧のタイトルがクリックされた
     */
    fun onUserPostLabelClicked()

    /**
     * アイコン一覧のタイトルがクリックされた
     */
    fun onIconLabelClicked()

    /**
     * バッジのタイトルがクリックされた
     */
    fun onBadgeLabelClicked()

    /**
     * 編集ボタンがクリックされた
     */
    fun onEditButtonClicked()

    /**
     * お気に入り作品のタイトルがクリックされた
     */
    fun onFavoriteProductionLabelClicked()

    /**
     * お気に入りタグのタイトルがクリックされた
     */
    fun onFavoriteTagLabelClicked()

    /**
     * メッセージカード一覧のタイトルがクリックされた
     */
    fun onMessagecardFieldClicked()

    /**
     * お気に入りボタンがクリックされた
     */
    fun onFavoriteButtonClicked()

    /**
     * ブロックボタンがクリックされた
     */
    fun onProfileBlockButtonClicked()
}
