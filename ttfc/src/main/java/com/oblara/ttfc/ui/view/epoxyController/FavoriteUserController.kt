/*
 * Renders favorite-user item view models as Epoxy rows, either with separators through
 * itemFavoriteUser or as itemMypageFavoriteUser rows, depending on isListMode. In list mode each
 * user row is followed by a separator, and the first user is also preceded by one. A loading row
 * requested with showLoading comes after everything. Each change requests a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemCommonListSeparator
import com.oblara.ttfc.itemFavoriteUser
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemMypageFavoriteUser
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel

class FavoriteUserController(private val listener: IFavoriteUser, private val isListMode: Boolean = false) :
    EpoxyController() {

    private var showLoading = false
    private val contents = mutableListOf<FavoriteUserItemViewModel>()

    override fun buildModels() {
        // Used only in list mode, to emit the leading separator once.
        var isFirst = true
        contents.forEach {
            when (it) {
                is FavoriteUserItemViewModel.FavoriteUserItem -> {
                    if (isListMode) {
                        // Leading separator above the first user
                        if (isFirst) {
                            itemCommonListSeparator {
                                id(modelCountBuiltSoFar)
                            }
                            isFirst = false
                        }
                        itemFavoriteUser {
                            // Separators count toward ids, so three users in list mode build ids 0
                            // to 6: separator 0, then the user and separator pairs 1-2, 3-4 and
                            // 5-6.
                            id(modelCountBuiltSoFar)
                            viewModel(it)
                            listener(listener)
                        }
                        itemCommonListSeparator {
                            id(modelCountBuiltSoFar)
                        }
                    } else {
                        // Outside list mode no separators are built, so ids equal item indexes
                        // when every item is a FavoriteUserItem.
                        itemMypageFavoriteUser {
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
        itemList: List<FavoriteUserItemViewModel>
    ) {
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

    /**
     * Counts users, not separators or the loading row.
     */
    fun getItemCount() = contents.size
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Typed to FavoriteUserItem only. An oldItem not found by indexOf is ignored.
     */
    fun changeItem(
        oldItem: FavoriteUserItemViewModel.FavoriteUserItem,
        newItem: FavoriteUserItemViewModel.FavoriteUserItem
    ) {
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }
}
