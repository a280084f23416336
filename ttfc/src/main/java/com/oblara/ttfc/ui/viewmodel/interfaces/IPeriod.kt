/*
 * Receives the tapped period switch as its PeriodItemViewModel.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel

interface IPeriod {
    /**
     * 期間切り替えがクリックされた
     */
    fun onPeriodClicked(item: PeriodItemViewModel)
}
