/*
 * Defines the events a my page screen sends to its view model. These are taps on the user info and
 * the profile button, on the many section labels that lead to the user's content, activity and
 * settings, and a list swipe. Only the two profile callbacks carry data: the ProfileResponseModel
 * shown on screen travels with the tap.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.data.response.ProfileResponseModel

/**
 * Every other callback takes no arguments, so the implementer picks the destination only from
 * which method was called. Each label binding must therefore target its own method.
 */
interface IMyPage {
    /**
     * ユーザー情報がクリックされた
     * @param profile ProfileResponseModel
     */
    fun onUserInfoClicked(profile: ProfileResponseModel)

    /**
     * ユーザープロフィールがクリックされた
     * @param profile ProfileResponseModel
     */
    fun onProfileButtonClicked(profile: ProfileResponseModel)

    /**
     * メッセージカードラベルがクリックされた
     */
    fun onMessagecardFieldClicked()

    /**
     * メンバーシップボタンがクリックされた
     */
    fun onMembershipButtonClicked()

    /**
     * アクティビティラベルがクリックされた
     */
    fun onActivityLabelClicked()

    /**
     * バッジラベルがクリックされた
     */
    fun onBadgeLabelClicked()

    /**
     * ARフォトフレームラベルがクリックされた
     */
    fun onArPhotoFrameLabelClicked()

    /**
     * アイコンラベルがクリックされた
     */
    fun onIconLabelClicked()

    /**
     * お気に入りユーザーラベルがクリックされた
     */
    fun onFavoriteUsersLabelClicked()

    /**
     * 視聴履歴ラベルがクリックされた
     */
    fun onViewingHistoryLabelClicked()

    /**
     * プレイリストラベルがクリックされた
     */
    fun onPlaylistLabelClicked()

    /**
     * 投稿下書きラベルがクリックされた
     */
    fun onMyPostDraftLabelClicked()

    /**
     * タグラベルがクリックされた
     */
    fun onFavoriteTagsLabelClicked()

    /**
     * ダウンロードラベルがクリックされた
     */
    fun onDownloadLabelClicked()

    /**
     * お気に入り作品ラベルがクリックされた
     */
    fun onFavoriteProductionLabelClicked()

    /**
     * 設定ボタンがクリックされた
     */
    fun onSettingClicked()

    /**
     * 通知アイコンがクリックされた
     */
    fun onNotificationClicked()

    /**
     * キャンペーンラベルがクリックされた
     */
    fun onCampaignLabelClicked()

    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()
}
