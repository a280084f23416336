/*
 * Receives the next and start button taps of the onboarding screens.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IOnboarding {
    /**
     * 次へボタンがクリックされた
     */
    fun onNextButtonClicked()

    /**
     * はじめるボタンがクリックされた
     */
    fun onStartButtonClicked()
}
