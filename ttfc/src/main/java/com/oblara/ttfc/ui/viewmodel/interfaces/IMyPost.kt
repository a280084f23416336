package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem

/**
 * Callbacks for one of the user's own posts. Every method gets the OwnPostItem that was tapped, so
 * implementers act on that item directly. onAddedThumbnailClicked also passes page, the position
 * of the tapped attached image.
 */
interface IMyPost {
    /**
     * セルがクリックされた
     * @param target OwnPostItem
     */
    fun onOwnPostCellClicked(target: OwnPostItem)

    /**
     * ツイートエリアがクリックされた
     * @param target OwnPostItem
     */
    fun onTextClicked(target: OwnPostItem)

    /**
     * 添付画像がクリックされた
     * @param target OwnPostItem
     * @param page Int
     */
    fun onAddedThumbnailClicked(target: OwnPostItem, page: Int)

    /**
     * ユーザー情報がクリックされた
     * @param target OwnPostItem
     */
    fun onUserInfoClicked(target: OwnPostItem)

    /**
     * いいね数がクリックされた
     * @param target OwnPostItem
     */
    fun onLikeCountClicked(target: OwnPostItem)

    /**
     * いいねアイコンがクリックされた
     * @param target OwnPostItem
     */
    fun onLikeButtonClicked(target: OwnPostItem)

    /**
     * コメントアイコンがクリックされた
     * @param target OwnPostItem
     */
    fun onCommentButtonClicked(target: OwnPostItem)

    /**
     * リンク先ラベルがクリックされた
     * @param target OwnPostItem
     */
    fun onLinkLabelClicked(target: OwnPostItem)

    /**
     * ネタバレグループがクリックされた
     * @param target OwnPostItem
     */
    fun onSpoilerGroupClicked(target: OwnPostItem)

    /**
     * 編集ボタンがクリックされた
     * @param target OwnPostItem
     */
    fun onEditButtonClicked(target: OwnPostItem)
}
