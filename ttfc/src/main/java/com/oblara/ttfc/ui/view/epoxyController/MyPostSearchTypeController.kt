/*
 * Keeps a list of search-type items and turns each MyPostSearchTypeItem into a bound row that
 * passes clicks to the given listener. Selection is changed by rebuilding the whole list from
 * copies whose checked flag is recomputed. getCurrentActiveType reads the checked item back and
 * falls back on defaultSelectType, which must be assigned before that fallback is reached.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemMyPostSearchProductionTypeBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel
import com.oblara.ttfc.util.Logger

class MyPostSearchTypeController(private val listener: IMyPostSearchType) : EpoxyController() {

    private val contents = arrayListOf<MyPostSearchProductionItemViewModel>()
    lateinit var defaultSelectType : MyPostSearchProductionItemViewModel.MyPostSearchTypeItem

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is MyPostSearchProductionItemViewModel.MyPostSearchTypeItem -> {
                    ItemMyPostSearchProductionTypeBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .viewModel(item)
                            .listener(listener)
                            .addTo(this)
                }
                else -> Logger.d("Unknown Item")
            }
        }
    }

    fun addItems(itemList: List<MyPostSearchProductionItemViewModel>) {
        itemList.forEach { item ->
            contents.add(item)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        // Only empties the list and requests no build, so the views change on the next build, such
        // as the one addItems requests.
        contents.clear()
    }

    fun changeActiveItem(item: MyPostSearchProductionItemViewModel.MyPostSearchTypeItem){
        val tempList = mutableListOf<MyPostSearchProductionItemViewModel>()
        contents.forEach { model->
            when(model){
                is MyPostSearchProductionItemViewModel.MyPostSearchTypeItem ->{
                    // Checked becomes true for every item whose type equals the argument's type:
                    // with types A, B, C and an argument of type B, only B ends up checked.
                    // Entries of any other kind are logged and dropped from the rebuilt list.
                    tempList.add(model.copy(isChecked = model.type == item.type))
                }
                else -> Logger.d("Unknown Item")
            }
        }
        contents.clear()
        addItems(tempList)
    }

    fun getCurrentActiveType() : MyPostSearchProductionItemViewModel.MyPostSearchTypeItem {
        return contents.filterIsInstance<MyPostSearchProductionItemViewModel.MyPostSearchTypeItem>().firstOrNull { it.isChecked } ?: defaultSelectType
    }
}
