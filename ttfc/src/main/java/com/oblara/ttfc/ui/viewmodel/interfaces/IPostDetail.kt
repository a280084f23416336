package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel

/**
 * Extends IComment, ITag and IArticleBody, so implementers must cover those members too. Unlike in
 * IPost, thumbnail clicks pass the AppendedItem list plus page, the index of the tapped photo.
 * onSendButtonClicked and onSendCommentButtonClicked are separate callbacks despite the same
 * description.
 */
interface IPostDetail : IComment, ITag, IArticleBody {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * テキストが引用付きで、引用が投稿引用の場合にその引用エリアがクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onProfileContentClicked(item: PostDetailItemViewModel)

    /**
     *画像がクリックされた添付枚数とpage番号
     * @param itemList List<AppendedItem>
     * @param page photo Index
     */
    fun onThumbnailClicked(itemList: List<PostDetailItemViewModel.AppendedItem>, page: Int)

    /**
     * コメントタブがクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onCommentTabClicked(item: PostDetailItemViewModel)

    /**
     * タグタブがクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onTagTabClicked(item: PostDetailItemViewModel)

    /**
     * いいねアイコンがクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onLikeIconClicked(item: PostDetailItemViewModel)

    /**
     * いいね数がクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onLikeCountClicked(item: PostDetailItemViewModel)

    /**
     * コメントボタンがクリックされた
     */
    fun onCommentIconClicked()

    /**
     * 編集テキストがクリックされた
     */
    fun onEditTextClicked()

    /**
     * ガイドラインがクリックされた
     */
    fun onGuidelineClicked()

    /**
     * 送信ボタンがクリックされた
     */
    fun onSendButtonClicked()

    /**
     * 送信ボタンがクリックされた
     */
    fun onSendCommentButtonClicked()

    /**
     * スタンプボタンがクリックされた
     */
    fun onStampButtonClicked()

    /**
     * スタンプをクリック
     */
    fun onStampCheckClicked()

    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()

    /**
     * リンクボタンがクリックされた
     * @param item PostDetailItemViewModel
     */
    fun onLinkLabelClicked(item: PostDetailItemViewModel)

    /**
     * 投稿オプションボタンがクリックされた
     * @param view View
     * @param item PostDetailItemViewModel
     */
    fun onPostOptionButtonClicked(view: View, item: PostDetailItemViewModel)
}
