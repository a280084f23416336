/*
 * Renders tag and user recommendation rows through Epoxy, followed by an optional loading row. The
 * host calls showLoading before fetching and addItem when a page arrives; addItem hides the
 * loading row and appends the page. changeItem swaps a single entry in place, and clearAllItem
 * empties the list. Every change ends with requestModelBuild, so buildModels rebuilds the rows
 * from the current state.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemRecommendationTagBindingModel_
import com.oblara.ttfc.ItemRecommendationUserBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel
import com.oblara.ttfc.util.Logger

class RecommendationTagUserController(
    private val listener: IRecommendationTagUser
): EpoxyController() {

    private val contents: MutableList<RecommendationItemViewModel> = mutableListOf()
    /**
     * Counts stored entries, including any unknown subtypes that produce no row.
     */
    val itemCount: Int
        get() = contents.size

    private var showLoading = false

    override fun buildModels() {

        contents.forEach {
            when(it) {
                is RecommendationItemViewModel.RecommendationTagItem -> {
                    ItemRecommendationTagBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }
                is RecommendationItemViewModel.RecommendationUserItem -> {
                    ItemRecommendationUserBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .listener(listener)
                        .addTo(this)
                }else -> {
                    // Unknown subtypes add no model, so the ids of later rows stay sequential.
                    Logger.d("Unknown Item")
                }
            }
        }

        // The loading row uses a fixed string id, which keeps it apart from the numeric ids of the
        // content rows.
        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    fun addItem(itemList: List<RecommendationItemViewModel>) {
        showLoading = false
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    fun changeItem(oldItem: RecommendationItemViewModel, newItem: RecommendationItemViewModel) {
        // Matched by equality; if oldItem is not stored, nothing changes and no rebuild is
        // requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) {
            return
        }
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        // showLoading is left unchanged, so a loading row shown before clearing stays visible.
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }
}
