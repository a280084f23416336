/*
 * A single callback that receives the StampItemViewModel.StampItem that was clicked.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel

interface IStamp {
    fun onStampClicked(item: StampItemViewModel.StampItem)
}
