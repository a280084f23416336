/*
 * Collects the new member registration screen's callbacks. They cover the registration button and
 * links to the privacy policy, Q&A, terms and commercial transactions law pages. They also cover a
 * login button for existing BNID holders, close and dismissal.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel.DismissEvent

/**
 * onDismiss receives the DismissEvent declared in NewMemberRegistrationViewModel, so dismissal is
 * described by that view model's own type.
 */
interface INewMemberRegistration {
    /**
     * 登録ボタンがクリックされた
     */
    fun onRegistrationButtonClicked()

    /**
     * プライバシーポリシーボタンがクリックされた
     */
    fun onPrivacyPolicyButtonClicked()

    /**
     * QAラベルがクリックされた
     */
    fun onQALabelClicked()

    /**
     * BNIDを既にお持ちの方はこちらボタンがクリックされた
     */
    fun onBNIDLoginButtonClicked()

    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * 特定商取引法表記に関してボタンがクリックされた
     */
    fun onSpecifiedComTransLawButtonClicked()

    /**
     * 利用規約ボタンがクリックされた
     */
    fun onTermsServiceButtonClicked()

    /**
     * dismissされた
     * @param event DismissEvent
     */
    fun onDismiss(event: DismissEvent)
}
