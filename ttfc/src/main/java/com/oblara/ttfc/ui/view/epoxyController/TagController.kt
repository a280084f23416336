/*
 * Builds an Epoxy tag list from four item kinds, then adds trailer rows chosen by state flags and
 * by the kind of the first item. Callers change contents through addItem, changeItem, removeItem,
 * overwriteContentsWith or clearAllItem, and switch on the spinner or a one-shot no-result
 * message. Each of these calls requestModelBuild, so buildModels reruns over the whole list. Every
 * content row and the load-more row get the same listener.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemAddTagBindingModel_
import com.oblara.ttfc.ItemExistingTagBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNewTagBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemTagBindingModel_
import com.oblara.ttfc.ItemTagLoadMoreBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Logger

/**
 * context is used only to resolve the no-result text.
 */
class TagController(
    private val context: Context,
    private val listener: ITag,
    private val isNewSearch: Boolean = false
) : EpoxyController() {

    /**
     * Picks spinner over load-more in the trailer; only addItem clears it.
     */
    private var showLoading = false
    private val contents: MutableList<TagItemViewModel> = mutableListOf()
    /**
     * One-shot flag. buildModels resets it at its end, so any later rebuild, for example from
     * addItem, drops the message.
     */
    private var isShowNoResultExistingTag = false

    /**
     * Rows follow contents order, with positional ids taken from modelCountBuiltSoFar.
     */
    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is TagItemViewModel.TagItem -> {
                    ItemTagBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
                }
                is TagItemViewModel.NewTagItem -> {
                    ItemNewTagBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
                }
                is TagItemViewModel.AddTagItem -> {
                    ItemAddTagBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
                }
                is TagItemViewModel.ExistingTagItem -> {
                    ItemExistingTagBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .addTo(this)
                }
            }
        }

        // The no-result row appears only when contents has no ExistingTagItem. For example, a list
        // holding only an AddTagItem still shows it.
        if (isShowNoResultExistingTag) {
            val hasExistingTagItem =
                contents.any { model -> model is TagItemViewModel.ExistingTagItem }

            if (!hasExistingTagItem) {
                ItemNoResultBindingModel_()
                    .id("NoResult")
                    .text(context.getString(R.string.add_tag_no_result))
                    .addTo(this)
            }
        }

        // The trailer depends on the first item: a TagItem list gets a spinner or a load-more row,
        // an ExistingTagItem list gets a spinner only while loading, and other kinds get nothing.
        // Empty contents gets no trailer even while showLoading is true.
        if (contents.isNotEmpty()) {
            val modelType = contents.first()
            when (modelType) {
                is TagItemViewModel.TagItem -> {
                    if (showLoading) {
                        ItemLoadingBindingModel_()
                            .id("loading")
                            .addTo(this)
                    } else {
                        ItemTagLoadMoreBindingModel_()
                            .id("tagLoadMore")
                            .listener(listener)
                            .addTo(this)
                    }
                }
                is TagItemViewModel.ExistingTagItem -> {
                    if (showLoading) {
                        ItemLoadingBindingModel_()
                            .id("loading")
                            .addTo(this)
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }

        // Cleared after use so the message is shown for exactly one build.
        isShowNoResultExistingTag = false
    }

    fun addItem(itemList: List<TagItemViewModel>) {
        showLoading = false

        itemList.forEach {
            contents.add(it)
        }

        requestModelBuild()
    }

    fun changeItem(oldItem: TagItemViewModel, newItem: TagItemViewModel) {
        // indexOf matches by equals, so the first equal entry is replaced. An oldItem that is not
        // found is ignored and triggers no rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun removeItem(item: TagItemViewModel) {
        // Removes only the first equal entry. A missing item is ignored without a rebuild.
        val index = contents.indexOf(item)
        if (index == -1) return
        contents.removeAt(index)
        requestModelBuild()
    }

    val itemCount: Int
        get() = contents.size

    fun clearAllItem() {
        // Leaves showLoading unchanged, but with empty contents no trailer is drawn anyway.
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Replaces the list with one rebuild request instead of clearAllItem plus addItem. Unlike
     * addItem, it does not reset showLoading.
     */
    fun overwriteContentsWith(itemList: List<TagItemViewModel>) {
        contents.clear()
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    fun showNoResultExistingTag() {
        // Whether the row actually shows is decided in buildModels, which checks for
        // ExistingTagItem entries.
        isShowNoResultExistingTag = true
        requestModelBuild()
    }
}
