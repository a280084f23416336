/*
 * Keeps an ordered list of search result view models and turns it into Epoxy rows for a
 * RecyclerView, picking a binding layout for each item subtype. Callers change the list with
 * addItem, changeItem and clearAllItem, or switch the trailing loading row on and off. Each of
 * these calls ends with requestModelBuild, so buildModels rereads the whole list. Production and
 * content rows fill their own nested EpoxyRecyclerView on bind, one with genre icons and the other
 * with episodes. The ISearch listener goes to history, production, content and episode rows.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemSearchContentBindingModel_
import com.oblara.ttfc.ItemSearchEpisodeBindingModel_
import com.oblara.ttfc.ItemSearchHeadlineBindingModel_
import com.oblara.ttfc.ItemSearchHistoryBindingModel_
import com.oblara.ttfc.ItemSearchProductionBindingModel_
import com.oblara.ttfc.ItemSearchProductionGenreIconBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel
import com.oblara.ttfc.util.Logger

class SearchController(private val listener: ISearch) :
    EpoxyController() {

    /**
     * Backing list read by buildModels; its order is the display order.
     */
    private val contents: MutableList<SearchItemViewModel> = mutableListOf()

    /**
     * When true, buildModels adds one loading row after all the items.
     */
    private var showLoading = false

    override fun buildModels() {

        // index counts positions in contents, not built models, so a skipped item still uses up an
        // index.
        contents.forEachIndexed { index, content ->
            when (content) {
                is SearchItemViewModel.HeadlineItem -> {
                    // Uses a fixed string id that stays the same across rebuilds.
                    ItemSearchHeadlineBindingModel_()
                        .id("Headline")
                        .viewModel(content)
                        .addTo(this)
                }
                is SearchItemViewModel.HistorySuggestItem -> {
                    // The id is the number of models added before this one, so it follows
                    // position: after a headline and one history row, the next row gets id 2.
                    ItemSearchHistoryBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(content)
                        .listener(listener)
                        .addTo(this)
                }
                is SearchItemViewModel.ProductionItem -> {
                    // isFirst is true only at index 0 of contents, so a production placed after a
                    // headline is not marked first.
                    ItemSearchProductionBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(content)
                        .listener(listener)
                        .isFirst(index == 0)
                        .onBind { _, view, _ ->
                            view.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.genre_icon_list)!!
                                .withModels {
                                    // Child ids depend only on the icon's position i, and the
                                    // nested list is rebuilt each time the row binds.
                                    content.genreIconUrlList.forEachIndexed { i, imgUrl ->
                                        ItemSearchProductionGenreIconBindingModel_()
                                            .id("child: $i")
                                            .genreIconUrl(imgUrl)
                                            .addTo(this)
                                    }
                                }
                        }
                        .addTo(this)
                }
                is SearchItemViewModel.ContentItem -> {
                    ItemSearchContentBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(content)
                        .listener(listener)
                        .onBind { _, view, _ ->
                            view.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.episode_list)!!
                                .withModels {
                                    // Episode ids combine productionId, contentId and position j,
                                    // which keeps them distinct across different content rows.
                                    content.episodeList.forEachIndexed { j, episode ->
                                        ItemSearchEpisodeBindingModel_()
                                            .id("child_episode: ${content.productionId} _ ${content.contentId} _ $j")
                                            .viewModel(episode)
                                            .listener(this@SearchController.listener)
                                            .addTo(this)
                                    }
                                }
                        }
                        .addTo(this)
                }
                else -> {
                    // Subtypes without a branch, EpisodeItem among them, produce no row and are
                    // only logged.
                    Logger.d("Unknown Item")
                }
            }
        }

        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }

    }

    fun addItem(itemList: List<SearchItemViewModel>) {
        itemList.forEach {
            this.contents.add(it)
        }
        // Requests one rebuild for the whole batch instead of one per item.
        this.requestModelBuild()
    }

    fun changeItem(oldItem: SearchItemViewModel, newItem: SearchItemViewModel) {
        // indexOf matches by equals and returns the first match; if there is no match, nothing
        // changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        this.requestModelBuild()
    }

    /**
     * Counts list entries, headlines and history items included, but not the loading row.
     */
    fun getItemCount(): Int {
        return contents.size
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun hideLoading() {
        showLoading = false
        requestModelBuild()
    }

    /**
     * True when there is no ProductionItem, ContentItem or EpisodeItem; a list holding only
     * headline or history items counts as no result.
     */
    fun checkIsNoResult(): Boolean {
        val production = contents.filterIsInstance<SearchItemViewModel.ProductionItem>()
        val content = contents.filterIsInstance<SearchItemViewModel.ContentItem>()
        val episode = contents.filterIsInstance<SearchItemViewModel.EpisodeItem>()
        return production.isEmpty() && content.isEmpty() && episode.isEmpty()
    }
}
