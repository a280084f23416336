/*
 * A single callback that receives the SeriesItemViewModel that was clicked.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel

interface ISeries {
    fun onSeriesClicked(item: SeriesItemViewModel)
}
