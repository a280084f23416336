/*
 * Builds Epoxy models from a list of content rows and several header kinds. Each list entry
 * becomes one model, followed by an optional no-result row and an optional loading row. Header
 * models use fixed string ids, while content rows use their position. Two flags follow the list's
 * lifecycle: adding items enables the no-result row and clears loading, clearing disables
 * no-result, and showLoading sets loading. Sticky headers are reported to Epoxy by checking the
 * model class at a position.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemContentBindingModel_
import com.oblara.ttfc.ItemGenreContentHeaderBindingModel_
import com.oblara.ttfc.ItemGenreContentStickyHeaderBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemProductionContentHeaderBindingModel_
import com.oblara.ttfc.ItemProductionContentStickyHeaderBindingModel_
import com.oblara.ttfc.ItemSpecialFeatureStickyHeaderBindingModel_
import com.oblara.ttfc.databinding.ItemContentBinding
import com.oblara.ttfc.databinding.ItemGenreContentHeaderBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel
import com.oblara.ttfc.util.Logger

class ContentController(
    private val listener: IContent,
    noResultText: String
) : EpoxyController() {
    private val contents = arrayListOf<ContentItemViewModel>()
    /**
     * Set by addItem and cleared by clearAllItem, so an empty result shows only after at least one
     * add call since the last clear.
     */
    private var isShowNoResult = false
    private var showLoading = false
    /**
     * Read on each build, so a new value appears at the next rebuild.
     */
    var noResultText = ""

    init {
        this.noResultText = noResultText
    }

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is ContentItemViewModel.GenreContentListHeaderItem -> {
                    ItemGenreContentHeaderBindingModel_()
                        .id("GenreContentHeader")
                        .viewModel(item)
                        .listener(listener)
                        .onBind { _, holder, _ ->
                            holder.dataBinding.apply {
                                val binding = this as ItemGenreContentHeaderBinding
                                // Hide the expand/collapse controls once the collapsed text shows the whole description
                                binding.descriptionCollapse.post {
                                    // Posting defers the check until the view has been laid out.
                                    // If layout is still null, the comparison is false and the
                                    // else branch shows the toggle buttons according to isExpand.
                                    if (binding.descriptionCollapse.layout?.text?.toString() == item.description) {
                                        binding.openButton.visibility = View.GONE
                                        binding.closeButton.visibility = View.GONE
                                        binding.descriptionBottomMargin.visibility = View.VISIBLE
                                        // Clearing the click listeners on both description views
                                        // stops taps on the text from doing anything for this
                                        // header.
                                        binding.descriptionCollapse.setOnClickListener(null)
                                        binding.descriptionExpand.setOnClickListener(null)
                                    } else {
                                        // Otherwise exactly one of open and close shows: expanded
                                        // rows show close, collapsed rows show open.
                                        binding.openButton.visibility = if (item.isExpand) View.GONE else View.VISIBLE
                                        binding.closeButton.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                                        binding.descriptionBottomMargin.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                is ContentItemViewModel.GenreContentListStickyHeaderItem -> {
                    ItemGenreContentStickyHeaderBindingModel_()
                        .id("GenreContentStickyHeader")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ContentItemViewModel.ContentItem -> {
                    ItemContentBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .onBind { _, holder, _ ->
                            holder.dataBinding.apply {
                                val binding = this as ItemContentBinding
                                // Hide the expand/collapse controls once the collapsed text shows the whole description
                                binding.descriptionCollapse.post {
                                    if (binding.descriptionCollapse.layout?.text?.toString() == item.description) {
                                        binding.openButton.visibility = View.GONE
                                        // Same check as the genre header, but here two pairs of
                                        // buttons are hidden and the description click listeners
                                        // stay in place.
                                        binding.descriptionOpenButton.visibility = View.GONE
                                        binding.closeButton.visibility = View.GONE
                                        binding.descriptionCloseButton.visibility = View.GONE
                                        binding.descriptionBottomMargin.visibility = View.VISIBLE
                                    } else {
                                        binding.openButton.visibility = if (item.isExpand) View.GONE else View.VISIBLE
                                        binding.descriptionOpenButton.visibility = if (item.isExpand) View.GONE else View.VISIBLE
                                        binding.closeButton.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                                        binding.descriptionCloseButton.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                                        binding.descriptionBottomMargin.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                is ContentItemViewModel.ProductionContentListHeaderItem -> {
                    ItemProductionContentHeaderBindingModel_()
                        .id("ProductionContentHeader")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ContentItemViewModel.ProductionContentListStickyHeaderItem -> {
                    ItemProductionContentStickyHeaderBindingModel_()
                        .id("ProductionContentStickyHeader")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem -> {
                    ItemSpecialFeatureStickyHeaderBindingModel_()
                        .id("SpecialFeatureStickyHeader")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                else -> {
                    // Other item types build no model and are only logged.
                    Logger.d("Unknown Item")
                }
            }
        }

        // Only ContentItem rows count as results, so a list holding just headers still shows the
        // no-result row once the flag is set.
        val isNoContent = contents.none {
            it is ContentItemViewModel.ContentItem
        }

        if (isShowNoResult && isNoContent) {
            ItemNoResultBindingModel_()
                .id("NoResult")
                .text(noResultText)
                .addTo(this)
        }

        // Added last, so the loading row sits below all content and no-result rows.
        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // A row is sticky only when its model at that position is exactly one of these three header
        // classes.
        return adapter.getModelAtPosition(position).javaClass == ItemGenreContentStickyHeaderBindingModel_::class.java
            || adapter.getModelAtPosition(position).javaClass == ItemProductionContentStickyHeaderBindingModel_::class.java
            || adapter.getModelAtPosition(position).javaClass == ItemSpecialFeatureStickyHeaderBindingModel_::class.java
    }

    fun addItem(itemList: List<ContentItemViewModel>) {
        // Marks that a result has arrived, so an empty add shows the no-result row; for example,
        // addItem(emptyList()) on a cleared controller shows noResultText.
        isShowNoResult = true
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: ContentItemViewModel, newItem: ContentItemViewModel) {
        // Matches by equals. If oldItem is absent, nothing changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        // Resetting the flag keeps the no-result row hidden until the next add; the loading flag
        // is left as it was.
        isShowNoResult = false
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts list entries, headers included, not built models.
     */
    fun getItemCount() = contents.size

    /**
     * Requires the first entry to be a production header: an empty list throws
     * NoSuchElementException, and any other first type throws ClassCastException.
     */
    fun getHeaderItem() = contents.first() as ContentItemViewModel.ProductionContentListHeaderItem
}
