/*
 * Series production list callbacks; only the thumbnail click carries data, the production id.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ISeriesProduction {
    fun onProductionThumbnailClicked(productionId: Int)
    fun onEventListSwiped()
    fun onSortClicked()
    fun onGenreIconClicked()
    fun onSeriesProductionSearchClicked()
}
