/*
 * Search filter callbacks. Each toggle passes an isSelected flag and period taps pass the
 * PeriodItemViewModel, while cancel, confirm and close take nothing.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel

interface IFavoriteProductionSearch {
    fun onCloseButtonClicked()
    fun onUnlimitedViewingClicked(isSelected: Boolean)
    fun onFreeClicked(isSelected: Boolean)
    fun onUnderBillingClicked(isSelected: Boolean)
    fun onUpdatingClicked(isSelected: Boolean)
    fun onPeriodClicked(item: PeriodItemViewModel)
    fun onCancelButtonClicked()
    fun onConfirmButtonClicked()
    fun onBillingClicked(isSelected: Boolean)
}
