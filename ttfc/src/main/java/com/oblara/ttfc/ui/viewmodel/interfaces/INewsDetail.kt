package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel.NewsDetailHeaderItem

/**
 * Extends IComment, ITag and IArticleBody, so implementers must also cover their members.
 * onSendButtonClicked and onSendCommentButtonClicked are separate callbacks despite sharing a
 * description. Previous and next pass a newsId, and the like button passes the header item.
 */
interface INewsDetail : IComment, ITag, IArticleBody {
    /**
     * コメントタブがクリックされた
     * @param item NewsDetailItemViewModel
     */
    fun onCommentTabClicked(item: NewsDetailItemViewModel)

    /**
     * タグタブがクリックされた
     * @param item NewsDetailItemViewModel
     */
    fun onTagTabClicked(item: NewsDetailItemViewModel)

    /**
     * いいねアイコンがクリックされた
     * @param target NewsDetailHeaderItem
     */
    fun onLikeButtonClicked(target: NewsDetailHeaderItem)

    /**
     * いいね数がクリックされた
     */
    fun onLikeCountClicked()

    /**
     * スタンプボタンがクリックされた
     */
    fun onStampButtonClicked()

    /**
     * スタンプをクリック
     */
    fun onStampCheckClicked()

    /**
     * コメントボタンがクリックされた
     */
    fun onCommentButtonClicked()

    /**
     * シェアボタンがクリックされた
     */
    fun onShareButtonClicked()

    /**
     * 前のニュースボタンがクリックされた
     * @param newsId Int
     */
    fun onPreviousButtonClicked(newsId: Int)

    /**
     * 次のニュースボタンがクリックされた
     * @param newsId Int
     */
    fun onNextButtonClicked(newsId: Int)

    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * コメントを入力してくださいがクリックされた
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
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()
}
