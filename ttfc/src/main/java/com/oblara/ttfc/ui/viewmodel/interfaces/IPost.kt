package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem

/**
 * Callbacks for one timeline post, each passing the tapped PostItem. onThumbnailClicked adds page,
 * the index of the tapped photo. onPostOptionButtonClicked adds the tapped View.
 */
interface IPost {
    /**
     * ツイートテキストがクリックされた
     * @param item PostItem
     */
    fun onTextClicked(item: PostItem)

    /**
     * テキストが引用付きで、引用が投稿引用の場合にその引用エリアがクリックされた
     * @param item PostItem
     */
    fun onProfileContentClicked(item: PostItem)

    /**
     * コメントアイコンがクリックされた
     * @param item PostItem
     */
    fun onCommentIconClicked(item: PostItem)

    /**
     * いいね数がクリックされた
     * @param item PostItem
     */
    fun onLikeCountClicked(item: PostItem)

    /**
     * いいねアイコンがクリックされた
     * @param item PostItem
     */
    fun onLikeIconClicked(item: PostItem)

    /**
     * 画像がクリックされた添付枚数とpage番号
     * @param item PostItem
     * @param page photo Index
     */
    fun onThumbnailClicked(item: PostItem, page: Int)

    /**
     * リンクボタンがクリックされた
     * @param item PostItem
     */
    fun onLinkLabelClicked(item: PostItem)

    /**
     * ネタバレの警告がクリックされた
     * @param item PostItem
     */
    fun onSpoilerGroupClicked(item: PostItem)

    /**
     * 投稿オプションボタンがクリックされた
     * @param view View
     * @param item PostItem
     */
    fun onPostOptionButtonClicked(view: View, item: PostItem)
}
