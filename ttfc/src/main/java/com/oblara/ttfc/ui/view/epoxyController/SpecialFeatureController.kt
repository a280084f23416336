/*
 * Drives an Epoxy list of special-feature sections. Callers append view models with addItem, reset
 * them with clearAllItem, or ask for a trailing spinner with showLoading, and each of these calls
 * requestModelBuild so buildModels walks the whole contents list again. Each parent item becomes
 * one row whose view holds a nested EpoxyRecyclerView. That nested list's rows are built inside
 * onBind from the parent's specialFeatureItemList. The top and production variants follow the same
 * pattern with their own layouts, and only the child rows get the shared listener.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemProductionSpecialFeatureBindingModel_
import com.oblara.ttfc.ItemProductionSpecialFeatureParentBindingModel_
import com.oblara.ttfc.ItemProductionSpecialFeatureSeeMoreBindingModel_
import com.oblara.ttfc.ItemTopSpecialFeatureBindingModel_
import com.oblara.ttfc.ItemTopSpecialFeatureParentBindingModel_
import com.oblara.ttfc.ItemTopSpecialFeatureSeeMoreBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel
import com.oblara.ttfc.util.Logger

/**
 * The listener is attached to every nested child row; parent rows are built without one.
 */
class SpecialFeatureController(private val listener: ISpecialFeature) : EpoxyController() {
    /**
     * Ordered backing list whose order is the display order; only addItem and clearAllItem change
     * it.
     */
    private val contents: MutableList<SpecialFeatureItemViewModel> = mutableListOf()
    /**
     * While true, buildModels appends one loading row after all contents; addItem resets it,
     * clearAllItem leaves it as is.
     */
    private var showLoading = false

    /**
     * Items that are neither parent kind are logged and produce no row.
     */
    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is SpecialFeatureItemViewModel.TopSpecialFeatureParentItem -> {
                    // modelCountBuiltSoFar is the number of models already added in this build, so
                    // ids follow position. For contents [top, production] the ids are 0 and 1, and
                    // a skipped unknown item does not use up an id.
                    ItemTopSpecialFeatureParentBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .onBind { _, holder, position ->
                            holder.dataBinding.root.findViewById<EpoxyRecyclerView>(
                                R.id.special_feature_list
                            )!!.withModels {
                                // The nested models are rebuilt each time the parent row is bound.
                                // The !! throws if the bound layout has no special_feature_list
                                // view.
                                model.specialFeatureItemList.forEachIndexed { indexInner, modelInner ->
                                    if (modelInner is SpecialFeatureItemViewModel.TopSpecialFeatureItem) {
                                        // Child ids join the parent's adapter position and the
                                        // child index, so the third child of the row at position 2
                                        // gets "child: 2 _ 2". They only need to be unique inside
                                        // this nested list.
                                        ItemTopSpecialFeatureBindingModel_()
                                            .id("child: " + position + " _ " + indexInner)
                                            .viewModel(modelInner)
                                            .listener(this@SpecialFeatureController.listener)
                                            .addTo(this)
                                    } else if (modelInner is SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem) {
                                        ItemTopSpecialFeatureSeeMoreBindingModel_()
                                            .id("child: " + position + " _ " + indexInner)
                                            .viewModel(modelInner)
                                            .listener(this@SpecialFeatureController.listener)
                                            .addTo(this)
                                    } else {
                                        // A child of any other type gets no nested row.
                                        Logger.d("Unknown Item")
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                is SpecialFeatureItemViewModel.SpecialFeatureParentItem -> {
                    // Same scheme as the top branch, but it accepts only SpecialFeatureItem and
                    // SpecialFeatureSeeMoreItem children and uses the production layouts.
                    ItemProductionSpecialFeatureParentBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .onBind { _, holder, position ->
                            holder.dataBinding.root.findViewById<EpoxyRecyclerView>(
                                R.id.special_feature_list
                            )!!.withModels {
                                model.specialFeatureItemList.forEachIndexed { indexInner, modelInner ->
                                    if (modelInner is SpecialFeatureItemViewModel.SpecialFeatureItem) {
                                        ItemProductionSpecialFeatureBindingModel_()
                                            .id("child: " + position + " _ " + indexInner)
                                            .viewModel(modelInner)
                                            .listener(this@SpecialFeatureController.listener)
                                            .addTo(this)
                                    } else if (modelInner is SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem) {
                                        ItemProductionSpecialFeatureSeeMoreBindingModel_()
                                            .id("child: " + position + " _ " + indexInner)
                                            .viewModel(modelInner)
                                            .listener(this@SpecialFeatureController.listener)
                                            .addTo(this)
                                    } else {
                                        Logger.d("Unknown Item")
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }

        // The fixed id "loading" keeps the spinner as one stable row, always placed after every
        // content row.
        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    /**
     * Appends rather than replaces. Clearing the flag in the same call swaps the spinner for the
     * new rows in a single rebuild.
     */
    fun addItem(itemList: List<SpecialFeatureItemViewModel>) {
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        // showLoading is not reset here, so a spinner that was showing stays visible on an empty
        // list.
        contents.clear()
        requestModelBuild()
    }

    /**
     * Counts stored view models, including unknown ones that built no row, and never counts the
     * loading row.
     */
    val itemCount: Int
        get() = contents.size

    /**
     * The spinner stays until the next addItem call.
     */
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

}
