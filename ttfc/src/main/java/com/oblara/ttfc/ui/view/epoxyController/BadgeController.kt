/*
 * Renders badges in one of two layouts chosen at construction: a list of someone else's badges, or
 * the badge view on the user's own page. The listener must implement the interface that matches
 * the mode, since each row casts it. Pages come in through addItem, and in list mode
 * changeSelectedBadge moves the single selected mark to the chosen badge.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemBadge
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemMypageBadge
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel

class BadgeController(private val listener: IBadge, private val isListMode: Boolean = false) : EpoxyController() {
    private val contents = mutableListOf<BadgeItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach { element ->
            when (element) {
                is BadgeItemViewModel.BadgeItem -> {
                    // 他人のバッジリストの場合
                    if (isListMode) {
                        itemBadge {
                            id(modelCountBuiltSoFar)
                            viewModel(element)
                            // A listener that is not IOthersBadge throws a ClassCastException
                            // here, and the same holds for IMyBadge in the other branch.
                            listener(listener as IBadge.IOthersBadge)
                        }
                    } else {
                        // マイページのバッジ表示の場合
                        itemMypageBadge {
                            id(modelCountBuiltSoFar)
                            viewModel(element)
                            listener(listener as IBadge.IMyBadge)
                        }
                    }
                }
            }
        }
        if (showLoading) {
            itemLoading { id("loading") }
        }
    }

    fun addItem(itemList: List<BadgeItemViewModel>) {
        showLoading = false
        itemList.forEach { element ->
            contents.add(element)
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

    fun getItemCount(): Int {
        return contents.size
    }

    /**
     * Matches badges by id and replaces entries with copies instead of changing them. For example,
     * with A selected and B not, choosing B stores a copy of A with selectedFlag false and a copy
     * of B with it true. Outside list mode nothing changes, but a rebuild is still requested.
     */
    fun changeSelectedBadge(badge: BadgeItemViewModel.BadgeItem) {
        contents.forEachIndexed { _, element ->
            when (element) {
                is BadgeItemViewModel.BadgeItem -> {
                    if (isListMode) {
                        if (element.id == badge.id) {
                            val selectedIndex = contents.indexOf(element)
                            contents[selectedIndex] = element.copy(selectedFlag = true)
                        } else {
                            if (element.selectedFlag && element.id != badge.id) {
                                val notSelectedIndex = contents.indexOf(element)
                                contents[notSelectedIndex] =
                                    element.copy(selectedFlag = false)
                            }
                        }
                    }
                }
            }
        }
        requestModelBuild()
    }
}
