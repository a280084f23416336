/*
 * Keeps an in-memory list of Gregorian and Japanese period items and turns it into Epoxy binding
 * models. Each public mutator edits that list and then calls requestModelBuild, which later runs
 * buildModels to rebuild every model from the current list and give each row the same listener.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemPeriodGregorianBindingModelBuilder
import com.oblara.ttfc.ItemPeriodGregorianBindingModel_
import com.oblara.ttfc.ItemPeriodJapaneseBindingModelBuilder
import com.oblara.ttfc.ItemPeriodJapaneseBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel

class PeriodController(val listener: IPeriod) : EpoxyController() {
    /**
     * List order is display order, and row ids come from positions in it.
     */
    private val contents: MutableList<PeriodItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEachIndexed { _, item ->
            when (item) {
                is PeriodItemViewModel.GregorianCalendarItem -> {
                    // The id is the number of models already added in this build, so it equals the
                    // item's position: the third item gets id 2 whatever it holds.
                    ItemPeriodGregorianBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is PeriodItemViewModel.JapaneseCalendarItem -> {
                    ItemPeriodJapaneseBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
            }
        }
    }

    fun addItem(itemList: List<PeriodItemViewModel>) {
        for (item in itemList) {
            contents.add(item)
        }

        requestModelBuild()
    }

    /**
     * The search uses equals, so only the first equal entry is replaced; if none matches, nothing
     * changes and no rebuild is requested.
     */
    fun changeItem(oldItem: PeriodItemViewModel, newItem: PeriodItemViewModel) {
        val index = contents.indexOf(oldItem)
        if (index == -1) {
            return
        }

        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * Matches the id of either subclass and replaces only the first match with a copy carrying the
     * new isChecked; an unknown periodId changes nothing.
     */
    fun changeDataChecked(periodId: Int, isChecked: Boolean) {
        val item = contents.firstOrNull {
            when (it) {
                is PeriodItemViewModel.GregorianCalendarItem -> it.id == periodId
                is PeriodItemViewModel.JapaneseCalendarItem -> it.id == periodId
            }
        }

        if (item != null) {
            if (item is PeriodItemViewModel.GregorianCalendarItem) {
                val index = contents.indexOf(item)
                contents[index] = item.copy(isChecked = isChecked)
                requestModelBuild()
            } else if (item is PeriodItemViewModel.JapaneseCalendarItem) {
                val index = contents.indexOf(item)
                contents[index] = item.copy(isChecked = isChecked)
                requestModelBuild()
            }
        }
    }

    /**
     * Makes selection exclusive: for periodId 5, the item with id 5 becomes checked and every
     * other item unchecked; if no id matches, all end up unchecked. The copies are collected first
     * and swapped in afterwards, so contents is not changed while it is being iterated.
     */
    fun resetDataChecked(periodId: Int) {
        val items = mutableListOf<PeriodItemViewModel>()

        contents.forEach { item ->
            when(item) {
                is PeriodItemViewModel.GregorianCalendarItem -> {
                    items.add(item.copy(isChecked = item.id == periodId))
                }
                is PeriodItemViewModel.JapaneseCalendarItem -> {
                    items.add(item.copy(isChecked = item.id == periodId))
                }
            }
        }

        contents.clear()
        contents.addAll(items)
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }
}
