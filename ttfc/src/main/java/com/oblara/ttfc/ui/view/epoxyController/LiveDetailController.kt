/*
 * Keeps an ordered list of live-detail items and turns it into Epoxy models, showing either the
 * description side (description, schedule) or the chat side (chat header, user and official chat
 * messages) depending on the flag carried by the sticky header item. addItem merges the fixed
 * items by type, replacing one of the same kind or appending, while addChatItem rebuilds the chat
 * part with the newest messages first and caps it at SharedPreferencesManager.maximumRetention.
 * Each public mutator that changes contents ends in a requestModelBuild call. The header should
 * sit before the items it governs, because buildModels reads the flag while walking the list in
 * order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLiveDetailStickyHeaderBindingModel_
import com.oblara.ttfc.itemLiveChatHeader
import com.oblara.ttfc.itemLiveDetailDescription
import com.oblara.ttfc.itemLiveDetailStickyHeader
import com.oblara.ttfc.itemLiveSchedule
import com.oblara.ttfc.itemOfficialChat
import com.oblara.ttfc.itemUserChat
import com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

class LiveDetailController(private val listener: ILiveDetail) : EpoxyController() {
    /**
     * Reset from the header item during each build; items placed before the header see the value
     * left over from the previous build, or true on the first one.
     */
    private var isDescriptionTabSelecting = true
    private val contents: MutableList<LiveDetailItemViewModel> = ArrayList()

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is LiveDetailItemViewModel.LiveDetailStickyHeaderItem -> {
                    isDescriptionTabSelecting = it.isDescriptionTabSelecting

                    itemLiveDetailStickyHeader {
                        // Ids are positions in the built list, so with header, description and
                        // schedule on the description tab the ids are 0, 1, 2, and after a tab
                        // switch the same ids name chat rows instead.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
                is LiveDetailItemViewModel.LiveDescriptionItem -> {
                    if (isDescriptionTabSelecting) {
                        itemLiveDetailDescription {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                        }
                    }
                }
                is LiveDetailItemViewModel.LiveScheduleItem -> {
                    if (isDescriptionTabSelecting) {
                        itemLiveSchedule {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                        }
                    }
                }
                is LiveDetailItemViewModel.LiveChatHeaderItem -> {
                    if (!isDescriptionTabSelecting) {
                        itemLiveChatHeader {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                        }
                    }
                }
                is LiveDetailItemViewModel.UserChatItem -> {
                    if (!isDescriptionTabSelecting) {
                        itemUserChat {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                        }
                    }
                }
                is LiveDetailItemViewModel.OfficialChatItem -> {
                    if (!isDescriptionTabSelecting) {
                        itemOfficialChat {
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                        }
                    }
                }
                else -> Logger.d("Unknown Item")
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Only the exact generated header model class counts, so just the header row sticks.
        return adapter.getModelAtPosition(position).javaClass == ItemLiveDetailStickyHeaderBindingModel_::class.java
    }

    fun addItem(itemList: List<LiveDetailItemViewModel>) {
        itemList.forEach {
            // -1: append, null: skip, otherwise: replace the existing item
            val index = when (it) {
                is LiveDetailItemViewModel.LiveDetailStickyHeaderItem -> {
                    // find returns null when no header exists and indexOf then gives -1, which
                    // appends; otherwise the first header's index is replaced.
                    contents.indexOf(contents.find { it is LiveDetailItemViewModel.LiveDetailStickyHeaderItem })
                }
                is LiveDetailItemViewModel.LiveDescriptionItem -> {
                    contents.indexOf(contents.find { it is LiveDetailItemViewModel.LiveDescriptionItem })
                }
                is LiveDetailItemViewModel.LiveScheduleItem -> {
                    contents.indexOf(contents.find { it is LiveDetailItemViewModel.LiveScheduleItem })
                }
                is LiveDetailItemViewModel.LiveChatHeaderItem -> {
                    // The chat header is only ever appended once; a later one here is skipped
                    // (null), and changeChatHeader is the way to replace it.
                    if (contents.find { it is LiveDetailItemViewModel.LiveChatHeaderItem } == null) {
                        -1
                    } else {
                        null
                    }
                }
                else -> {
                    // Chat messages and any other kind fall here and are always appended, never
                    // merged.
                    Logger.d("Unknown Item")
                    -1
                }
            }

            if (index == -1) {
                contents.add(it)
            } else if (index != null) {
                // changeItem finds the old item again by equality and requests its own rebuild.
                changeItem(contents[index], it)
            }
        }
        requestModelBuild()
    }

    fun addChatItem(itemList: List<LiveDetailItemViewModel>) {
        // 헤더 아이템 필터링
        val filteredContents: MutableList<LiveDetailItemViewModel> = mutableListOf()
        filteredContents.addAll(contents)
        // Leaves only the items that are not fixed, so the merge below works on the existing
        // messages.
        filteredContents.removeIf {
            it is LiveDetailItemViewModel.LiveDetailStickyHeaderItem ||
                    it is LiveDetailItemViewModel.LiveDescriptionItem ||
                    it is LiveDetailItemViewModel.LiveScheduleItem ||
                    it is LiveDetailItemViewModel.LiveChatHeaderItem
        }

        // Reversing puts the last incoming item first, union keeps order and drops equal
        // duplicates, and take caps the count: existing [c2, c1], incoming [c3, c4], limit 3 gives
        // [c4, c3] then [c4, c3, c2, c1] then [c4, c3, c2].
        val newContent =
            itemList.reversed().union(filteredContents).take(SharedPreferencesManager.maximumRetention)

        // Old messages are removed before the merged list is appended, so they are not listed
        // twice and the chat part ends up after the fixed items.
        clearChatItem()
        contents.addAll(newContent)

        requestModelBuild()
    }

    fun changeItem(oldItem: LiveDetailItemViewModel, newItem: LiveDetailItemViewModel) {
        // Matches by equals and replaces only the first equal item; an absent item changes nothing
        // and triggers no rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) {
            return
        } else {
            contents[index] = newItem
        }
        requestModelBuild()
    }

    fun changeStickyHeader(isDescriptionTabSelecting: Boolean) {
        // Swaps in a new header carrying the tab flag; if no header has been added yet, nothing
        // happens.
        contents.find { it is LiveDetailItemViewModel.LiveDetailStickyHeaderItem }?.apply {
            changeItem(this, LiveDetailItemViewModel.LiveDetailStickyHeaderItem(isDescriptionTabSelecting))
        }
    }

    fun changeChatHeader(newItem: LiveDetailItemViewModel) {
        // Does nothing until addItem has stored a chat header.
        contents.find { it is LiveDetailItemViewModel.LiveChatHeaderItem }?.apply {
            changeItem(this, newItem)
        }
    }

    fun clearItem(item: LiveDetailItemViewModel) {
        // Removes only the first equal item; an item not in the list leaves contents and models
        // untouched.
        val index = contents.indexOf(item)
        if (index == -1) {
            return
        } else {
            contents.removeAt(index)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    private fun clearChatItem() {
        contents.removeIf {
            it is LiveDetailItemViewModel.UserChatItem ||
                    it is LiveDetailItemViewModel.OfficialChatItem
        }
        requestModelBuild()
    }
}
