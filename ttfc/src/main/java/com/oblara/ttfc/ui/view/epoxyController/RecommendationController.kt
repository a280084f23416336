/*
 * Turns a flat list of recommendation entries into Epoxy rows. addItem appends and clearAllItem
 * empties the list, and each triggers buildModels through requestModelBuild. Regular items bind
 * their view model and listener, the see-more entry binds only the listener, and any other subtype
 * is logged and produces no row.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemTopRecommendationBindingModel_
import com.oblara.ttfc.ItemTopRecommendationSeeMoreBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel
import com.oblara.ttfc.util.Logger

class RecommendationController(
    private val listener: IRecommendation
): EpoxyController() {

    private val contents: MutableList<RecommendationItemViewModel> = mutableListOf()

    override fun buildModels() {

        contents.forEach {
            when(it) {
                is RecommendationItemViewModel.RecommendationItem -> {
                    // The id is the count of models built before this one, so skipped unknown
                    // items leave no gaps in the ids.
                    ItemTopRecommendationBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }
                is RecommendationItemViewModel.RecommendationSeeMoreItem -> {
                    ItemTopRecommendationSeeMoreBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .listener(listener)
                        .addTo(this)
                }else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
    }

    fun addItem(itemList: List<RecommendationItemViewModel>) {
        // New entries go after the existing ones, and duplicates are not filtered.
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }
}
