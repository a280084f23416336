/*
 * Routes taps on the membership inheriting menu to its procedure, code input and password setting
 * entries.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMembershipInheriting {
    /**
     * 引き継ぎ手順がクリックされた
     */
    fun onInheritingProcedureClicked()

    /**
     * 引き継ぎコード入力がクリックされた
     */
    fun onInheritingCodeInputClicked()

    /**
     * 引き継ぎパスワード設定がクリックされた
     */
    fun onInheritingPasswordSettingClicked()
}
