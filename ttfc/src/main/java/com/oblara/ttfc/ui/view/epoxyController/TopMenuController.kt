/*
 * Builds a top menu from a list of parent entries, each followed by its child rows. A separator
 * goes above the first parent and another follows each group. Items are only appended or cleared,
 * and each change requests a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemTopMenu
import com.oblara.ttfc.itemTopMenuParent
import com.oblara.ttfc.itemTopMenuSeparator
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel

class TopMenuController(
    private val listener: ITopMenu
) : EpoxyController() {

    private val contents = mutableListOf<TopMenuItemViewModel>()

    override fun buildModels() {
        // For example, two parents with two children and one child give separator, parent, child,
        // child, separator, parent, child, separator, with ids 0 to 7.
        var isFirst = true
        contents.forEach { model ->
            when (model) {
                is TopMenuItemViewModel.TopMenuParentItem -> {
                    if (isFirst) {
                        isFirst = false
                        // separatorをつける
                        itemTopMenuSeparator {
                            id(modelCountBuiltSoFar)
                        }
                    }
                    itemTopMenuParent {
                        id(modelCountBuiltSoFar)
                        viewModel(model)
                        listener(this@TopMenuController.listener)
                    }
                    // A parent whose items are null is built with no child rows.
                    model.items?.let { items ->
                        items.forEach { item ->
                            itemTopMenu {
                                // Ids are positions in the build, so adding or removing a child
                                // shifts the ids of every later row.
                                id(modelCountBuiltSoFar)
                                viewModel(item)
                                listener(this@TopMenuController.listener)
                            }
                        }
                    }
                    itemTopMenuSeparator {
                        id(modelCountBuiltSoFar)
                    }
                }
                is TopMenuItemViewModel.TopMenuItem -> {
                    // 基本ここには来ない
                }
            }
        }
    }

    /**
     * No duplicate check is made; adding the same parent twice builds its group twice.
     */
    fun addItem(itemList: List<TopMenuItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

}
