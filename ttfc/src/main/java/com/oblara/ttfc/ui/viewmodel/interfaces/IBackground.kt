/*
 * Passes the chosen BackgroundItemViewModel.BackgroundItem to the implementer on selection.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel

interface IBackground {
    fun onBackgroundSelected(item: BackgroundItemViewModel.BackgroundItem)
}
