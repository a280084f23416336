/*
 * Declares the callbacks a view model receives when a label on this menu of account, policy,
 * support, subscription and download settings is tapped. There is one method per label. Each
 * method takes no arguments, so the implementer decides what to do only from which method is
 * called. The view layer must bind every label to its own method.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * Adding a method here forces every implementer to handle the new label.
 */
interface IFunction {
    /**
     * アカウント削除ラベルをクリックされた
     */
    fun onAccountDelLabelClicked()

    /**
     * ブロックリストラベルをクリックされた
     */
    fun onBlockListLabelClicked()

    /**
     * 継承用会員IDラベルをクリックされた
     */
    fun onInheritMembersIdLabelClicked()

    /**
     * リンクBNIDラベルをクリックされた
     */
    fun onLinkBNIDLabelClicked()

    /**
     * メンバーヒストリーラベルをクリックされた
     */
    fun onMemberHistoryLabelClicked()

    /**
     * プライバシーポリシーラベルをクリックされた
     */
    fun onPrivacyPolicyLabelClicked()

    /**
     * パーチェスヒストリーラベルをクリックされた
     */
    fun onPurchaseHistoryLabelClicked()

    /**
     * プッシュ通知ラベルをクリックされた
     */
    fun onPushNotificationLabelClicked()

    /**
     * QAラベルをクリックされた
     */
    fun onQALabelClicked()

    /**
     * リストレーションラベルをクリックされた
     */
    fun onRestorationLabelClicked()

    /**
     * サブスクリプションキャンセルラベルをクリックされた
     */
    fun onCancelSubscriptionLabelClicked()

    /**
     * ライセンスラベルをクリックされた
     */
    fun onLicenceLabelClicked()

    /**
     * コンタクトラベルをクリックされた
     */
    fun onContactLabelClicked()

    /**
     * 特定商取引法ラベルをクリックされた
     */
    fun onSpecifiedCommercialTransactionsLabelClicked()

    /**
     * 利用規約ラベルをクリックされた
     */
    fun onTermsOfServiceLabelClicked()

    /**
     * 動画のダウンロード設定ラベルをクリックされた
     */
    fun onSettingToDownloadVideoLabelClicked()
}
