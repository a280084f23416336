/*
 * Receives taps from an inquiry form: the text field, the mask view and the register button. A tap
 * on the inquiry link passes its URL as a string.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IInquiry {
    /**
     * EditTextがクリックされた
     */
    fun onEditTextClicked()

    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()

    /**
     * 登録ボタンがクリックされた
     */
    fun clickedRegister()

    /**
     * お問い合わせ窓口リンクがクリックされた
     */
    fun clickedInquiryLink(urlLink: String)
}
