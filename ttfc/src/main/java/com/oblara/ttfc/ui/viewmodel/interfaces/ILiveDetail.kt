/*
 * Collects the callbacks of a live detail screen. They cover switching between the description and
 * chat tabs, the landscape chat switch, the minimize and maximize buttons, and the thumbnail. They
 * also cover editing and sending chat text, the guideline, and choosing a pack. The interface
 * extends IChat, so an implementer must also provide that interface's members.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDescriptionItem
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem

/**
 * The two tab callbacks receive the tapped LiveDetailStickyHeaderItem, and onPackClicked receives
 * a LiveDescriptionItem. Every other callback declared here takes no arguments.
 */
interface ILiveDetail : IChat {
    /**
     * 説明タブがクリックされた
     * @param item LiveDetailStickyHeaderItem
     */
    fun onDescriptionTabClicked(item: LiveDetailStickyHeaderItem)

    /**
     * チャットタブがクリックされた
     * @param item LiveDetailStickyHeaderItem
     */
    fun onChatTabClicked(item: LiveDetailStickyHeaderItem)

    /**
     * チャットエリアがクリックされた
     */
    fun onChatAreaClicked()

    /**
     * 横画面のチャット切り替えボタンがクリックされた
     */
    fun onLandscapeChatSwitchingButtonClicked()

    /**
     * ミニマイズボタンがクリックされた
     */
    fun onMinimizeButtonClicked()

    /**
     * マキシマイズボタンがクリックされた
     */
    fun onMaximizeButtonClicked()

    /**
     * サムネイルがクリックされた
     */
    fun onThumbnailClicked()

    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()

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
     * パックがクリックされた
     * @param item LiveDescriptionItem
     */
    fun onPackClicked(item: LiveDescriptionItem)
}
