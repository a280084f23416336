/*
 * Handles timeline events: the filter, the floating post button, swipes, search and the
 * recommended tag users button. None of these callbacks carry arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IPostList {
    /**
     * フィルターがクリックされた
     */
    fun onFilterClicked()

    /**
     * 投稿フローティングボタンがクリックされた
     */
    fun onPostFloatButtonClicked()

    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * タイムラインの検索ボタンがクリックされた
     */
    fun onPostListSearchClicked()

    /**
     * タイムラインのタグユーザー推薦ボタンがクリックされた
     */
    fun onRecommendationTagUserButtonClicked()
}
