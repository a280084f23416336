/*
 * Receives close, cancel and confirm taps from production search. It also receives the
 * exclusive-priority check tap along with that flag's current value.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IProductionSearch {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * 取り消しボタンがクリックされた
     */
    fun onCancelButtonClicked()

    /**
     * 確定ボタンがクリックされた
     */
    fun onConfirmButtonClicked()

    /**
     * 独占先行排除のチェックボタンがクリックされた
     * @param currentUpdatingFlag Boolean
     */
    fun onPriorityButtonClicked(currentUpdatingFlag: Boolean)
}
