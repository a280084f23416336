/*
 * Turns a list of icon view models into Epoxy rows, with the row layout and listener type chosen
 * by isListMode, and can append a loading row at the end. Callers change state only through
 * addItem, clearAllItem, showLoading and changeSelectedIcon. Each of these requests a rebuild, and
 * buildModels then reads contents and showLoading to produce the rows in list order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemIconBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemMypageIconBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel
import com.oblara.ttfc.util.Logger

/**
 * The listener must implement IIconList.IOthersIconList when isListMode is true and
 * IIconList.IMyIconList otherwise. It is only cast when an icon row is built, so a mismatch throws
 * ClassCastException during a build, not at construction.
 */
class IconController(
    private val listener: IIconList,
    private val isListMode: Boolean = false
) : EpoxyController() {

    /**
     * This is the backing list read by buildModels, and its order is the on-screen order.
     */
    private val contents = ArrayList<IconItemViewModel>()
    /**
     * It is set by showLoading and cleared only by addItem; clearAllItem leaves it as it was.
     */
    private var showLoading = false

    override fun buildModels() {

        for (item in contents) {
            when (item) {
                is IconItemViewModel.IconItem -> {
                    when (isListMode) {
                        //オープンアイコン一覧
                        true -> {
                            // The id is the number of models already added in this build, so the
                            // third icon gets id 2. Ids therefore follow position, not item
                            // identity.
                            val itemSimpleBindingModel = ItemIconBindingModel_()
                                .id(modelCountBuiltSoFar)
                                .viewModel(item)
                                .listener(listener as IIconList.IOthersIconList)
                            add(itemSimpleBindingModel)
                        }
                        //マイページアイコン
                        false -> {
                            val itemSimpleBindingModel = ItemMypageIconBindingModel_()
                                .id(modelCountBuiltSoFar)
                                .viewModel(item)
                                .listener(listener as IIconList.IMyIconList)
                            add(itemSimpleBindingModel)
                        }
                    }
                }
                //UnknownItem
                else -> {
                    // Non-icon items produce no row and are only logged, yet they still count in
                    // getItemCount.
                    Logger.d("Unknown Item")
                }
            }

        }
        //ローディング
        if (showLoading) {
            // The fixed id allows a single loading row, which is always last because it is added
            // after every item.
            val loadingModel = ItemLoadingBindingModel_()
                .id("loading")
            add(loadingModel)
        }

    }

    /**
     * アイテム追加
     */
    fun addItem(
        itemList: List<IconItemViewModel>
    ) {
        // Hides the loading row in the same rebuild that shows the newly added items.
        showLoading = false
        //リストにアイテムを追加
        for (item in itemList)
            // Appends without removing duplicates, so an item passed twice shows twice.
            contents.add(item)

        requestModelBuild()
    }


    /**
     * 全アイテムを削除
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    /**
     * ローディングを表示
     */
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * アイテム数を取得
     */
    fun getItemCount() = contents.size

    /**
     * 選択アイコンの変更
     */
    fun changeSelectedIcon(icon: IconItemViewModel.IconItem) {
        // Example: with icons of ids 1, 2 (selected) and 3, and icon id 3, item 3 becomes a
        // selected copy and item 2 an unselected copy, leaving exactly one selected. When
        // isListMode is false, nothing changes but a rebuild is still requested.
        for (item in contents) {
            when (item) {
                is IconItemViewModel.IconItem -> {
                    when (isListMode) {
                        //オープンアイコン一覧
                        true -> {
                            //選択アイコン
                            if (item.id == icon.id) {
                                val newViewModel = item.copy(
                                    selectedFlag = true
                                )

                                // indexOf matches by equality, so the first element equal to item
                                // is replaced. Elements are overwritten by index rather than added
                                // or removed, so the list size stays the same during the loop.
                                val index = contents.indexOf(item)
                                contents[index] = newViewModel
                            }
                            //選択アイコン解除
                            else {
                                if (item.selectedFlag && (item.id != icon.id)) {
                                    val newViewModel = item.copy(
                                        selectedFlag = false
                                    )

                                    val index = contents.indexOf(item)
                                    contents[index] = newViewModel
                                }
                            }
                        }

                        else -> {}
                    }
                }
                //UnknownItem
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        requestModelBuild()
    }

}
