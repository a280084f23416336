/*
 * Holds an ordered list of series view models and renders SeriesItem, SeriesSearchItem and
 * SeriesFavoriteSearchItem entries as Epoxy rows bound to the ISeries listener. The checked state
 * is stored in the items themselves. changeDataChecked and resetDataChecked swap items for copies
 * with a new isChecked value, then request a rebuild so the rows redraw. Every other mutation also
 * ends with requestModelBuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemFavoriteSeriesSearchBindingModel_
import com.oblara.ttfc.ItemSeriesBindingModel_
import com.oblara.ttfc.ItemSeriesSearchBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.Logger

class SeriesController(private val listener: ISeries) :
    EpoxyController() {

    /**
     * Backing list read by buildModels; its order is the display order.
     */
    private val contents: MutableList<SeriesItemViewModel> = mutableListOf()

    override fun buildModels() {

        // Each row's id is the count of models built so far, so ids match row positions.
        contents.forEach {
            when (it) {
                is SeriesItemViewModel.SeriesItem -> {
                    ItemSeriesBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }
                is SeriesItemViewModel.SeriesSearchItem -> {
                    ItemSeriesSearchBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }
                is SeriesItemViewModel.SeriesFavoriteSearchItem -> {
                    ItemFavoriteSeriesSearchBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }
                else -> {}
            }
        }
    }

    fun addItem(itemList: List<SeriesItemViewModel>) {
        itemList.forEach {
            this.contents.add(it)
        }
        this.requestModelBuild()
    }

    /**
     * Finds the first search or favorite-search item with this seriesId; SeriesItem entries never
     * match. If none is found, it returns without a rebuild.
     */
    fun changeDataChecked(seriesId: Int, isChecked: Boolean) {
        val series = contents.firstOrNull {
            (it is SeriesItemViewModel.SeriesSearchItem
                    && it.seriesId == seriesId) ||
                    (it is SeriesItemViewModel.SeriesFavoriteSearchItem
                            && it.seriesId == seriesId)
        } ?: return

        when (series) {
            is SeriesItemViewModel.SeriesSearchItem -> {
                // indexOf matches by equality and finds the matched item's position; copy keeps
                // every field except isChecked.
                val index = contents.indexOf(series)
                val newSeries = series.copy(isChecked = isChecked)
                contents[index] = newSeries
                this.requestModelBuild()
            }
            is SeriesItemViewModel.SeriesFavoriteSearchItem -> {
                val index = contents.indexOf(series)
                val newSeries = series.copy(isChecked = isChecked)
                contents[index] = newSeries
                this.requestModelBuild()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the list so only the given seriesId is checked: for search items with ids 1, 2 and
     * 3 and seriesId 2, the isChecked values become false, true, false.
     */
    fun resetDataChecked(seriesId: Int) {
        val newSeries = mutableListOf<SeriesItemViewModel>()
        contents.forEach {
            when (it) {
                is SeriesItemViewModel.SeriesSearchItem -> {
                    if (it.seriesId == seriesId) {
                        val newItem = it.copy(isChecked = true)
                        newSeries.add(newItem)
                    } else {
                        val newItem = it.copy(isChecked = false)
                        newSeries.add(newItem)
                    }
                }
                is SeriesItemViewModel.SeriesFavoriteSearchItem -> {
                    if (it.seriesId == seriesId) {
                        val newItem = it.copy(isChecked = true)
                        newSeries.add(newItem)
                    } else {
                        val newItem = it.copy(isChecked = false)
                        newSeries.add(newItem)
                    }
                }
                else -> {
                    // Items that reach this branch are not added to newSeries, so the clear below
                    // removes them from contents.
                    Logger.d("Unknown Item")
                }
            }
        }
        // Swaps in the rebuilt list and then requests a single rebuild.
        this.contents.clear()
        this.contents.addAll(newSeries)
        this.requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        this.requestModelBuild()
    }

    /**
     * Counts every stored item, including any subtype that buildModels skips.
     */
    fun getItemCount(): Int {
        return contents.size
    }

}
