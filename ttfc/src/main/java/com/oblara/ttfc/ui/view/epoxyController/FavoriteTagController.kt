/*
 * Renders favorite-tag item view models as Epoxy rows in one of two layouts fixed at construction.
 * List mode uses itemFavoriteTag with the optional listListener and a first-row flag. Otherwise
 * itemProfileFavoriteTag is used with only listener. Each change requests a rebuild, and after
 * showLoading a loading row follows the items.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemFavoriteTag
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemProfileFavoriteTag
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel

class FavoriteTagController(
    private val listener: IFavoriteTag,
    private val listListener: IFavoriteTagList? = null,
    private val isListMode: Boolean = false
) :
    EpoxyController() {

    private var showLoading = false
    private val contents = mutableListOf<FavoriteTagItemViewModel>()

    override fun buildModels() {
        // Only the first tag in list mode is flagged as first
        var isFirst = true
        contents.forEach {
            // Items that are not FavoriteTagItem match no branch and add no row.
            when (it) {
                is FavoriteTagItemViewModel.FavoriteTagItem -> {
                    if (isListMode) {
                        itemFavoriteTag {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                            // May be null, since listListener defaults to null.
                            listListener(listListener)
                            isFirst(isFirst)
                        }
                        // Cleared after the first tag row, so three tags get isFirst true, false,
                        // false. Profile mode never reads it.
                        isFirst = false
                    } else {
                        itemProfileFavoriteTag {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                        }

                    }
                }
            }
        }
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    fun addItem(
        itemList: List<FavoriteTagItemViewModel>
    ) {
        // Reset on every append, so the loading row disappears in the rebuild this call requests.
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount() = contents.size
    fun changeItem(oldItem: FavoriteTagItemViewModel, newItem: FavoriteTagItemViewModel) {
        val index = contents.indexOf(oldItem)
        // A missing oldItem leaves the list unchanged and skips the rebuild.
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }
}
