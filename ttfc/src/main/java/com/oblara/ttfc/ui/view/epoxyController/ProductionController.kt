/*
 * Lists series productions as Epoxy rows, each with its own nested list of genre icons, and adds
 * an optional loading row at the end. addItem, clearAllItem and showLoading change the state and
 * schedule a rebuild, and buildModels then replays contents in order.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.R
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemSeriesProduction
import com.oblara.ttfc.itemSeriesProductionGenreIcon
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction
import com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel

class ProductionController(
    private val listener: ISeriesProduction
) : EpoxyController() {

    private val contents: MutableList<ProductionItemViewModel> = mutableListOf()
    private var showLoading: Boolean = false

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is ProductionItemViewModel.SeriesProductionItem -> {
                    itemSeriesProduction {
                        // Every content row here is a series item, so ids run 0, 1, 2 in list
                        // order and follow position rather than the item.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                        onBind { _, holder, _ ->
                            // Nested list of genre icons, rebuilt on every bind
                            val recyclerView: EpoxyRecyclerView =
                                holder.dataBinding.root.findViewById(R.id.genre_icon_list)!!
                            recyclerView.withModels {
                                // Here it is still the outer series item, since withModels gives a
                                // receiver rather than a parameter. An empty icon list builds an
                                // empty nested list.
                                it.genreIconUrlList.forEachIndexed { i, url ->
                                    itemSeriesProductionGenreIcon {
                                        // Child ids only need to be unique within the nested list,
                                        // so the index is enough.
                                        id("child: $i")
                                        genreIconUrl(url)
                                        listener(this@ProductionController.listener)
                                    }
                                }
                            }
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

    fun addItem(itemList: List<ProductionItemViewModel>) {
        showLoading = false
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    /**
     * showLoading keeps its value, so a loading row requested earlier stays after clearing.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int = contents.size

}
