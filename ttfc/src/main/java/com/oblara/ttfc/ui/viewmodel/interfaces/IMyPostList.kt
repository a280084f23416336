/*
 * Handles events on the user's own post list: swipes, delete and edit choices with a cancel, the
 * floating post button, reordering and search. None of these callbacks carry arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMyPostList {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * 投稿削除がクリックされた
     */
    fun onOwnPostDeleteClicked()

    /**
     * 投稿編集がクリックされた
     */
    fun onOwnPostEditClicked()

    /**
     * 投稿削除キャンセルボタンがクリックされた
     */
    fun onOwnPostDeleteCancelClicked()

    /**
     * 投稿フローティングボタンがクリックされた
     */
    fun onPostFloatButtonClicked()

    /**
     * 並び替えボタンがクリックされた
     */
    fun onOrderChangeButtonClicked()

    /**
     * 投稿検索結果ボタンがクリックされた
     */
    fun onOwnPostSearchButtonClicked()
}
