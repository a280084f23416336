/*
 * Builds an Epoxy list of series search results in which each series row holds its own nested list
 * of productions, each production row holds a nested list of contents, and each content row holds
 * a nested list of episodes. The public methods change the flat `contents` list by swapping in
 * rebuilt copies of the affected series, production and content items, then call requestModelBuild
 * so buildModels runs again. Each nested list is filled from its parent row's onBind callback, so
 * a child level is rebuilt whenever its parent row is bound. Open flags on production and content
 * items decide whether their child lists render any rows.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemSceneSearchContentBindingModel_
import com.oblara.ttfc.ItemSceneSearchEpisodeBindingModel_
import com.oblara.ttfc.ItemSceneSearchProductionBindingModel_
import com.oblara.ttfc.ItemSceneSearchSeriesBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.Logger

/**
 * The listener is passed to every model at every nesting level, and noResultText is the only text
 * shown by the no-result row.
 */
class SceneSearchController(
    private val listener: ISceneSearch,
    private val noResultText: String
) : EpoxyController() {

    /**
     * Top-level items in display order; only SeriesItem entries produce rows, and every other type
     * is logged and skipped.
     */
    private val contents: MutableList<FavoriteSceneSearchItemViewModel> = mutableListOf()
    /**
     * Starts false and is set true only by addItem, so the no-result row cannot appear before the
     * first result delivery; clearAllItem resets it.
     */
    private var isShowNoResult = false

    /**
     * Builds only the top level; production, content and episode rows are built later, when each
     * series row is bound.
     */
    override fun buildModels() {
        for (item in contents) {
            when (item) {
                is FavoriteSceneSearchItemViewModel.SeriesItem -> {
                    // The id is the series name, so two series items with the same name would
                    // collide as Epoxy ids.
                    ItemSceneSearchSeriesBindingModel_()
                        .id(item.seriesName)
                        .viewModel(item)
                        .listener(listener)
                        .onBind { _, view, _ ->
                            buildProductionItem(view, item)
                        }.addTo(this)
                }

                else -> Logger.d("Unknown Item")
            }
        }

        // Example: addItem(emptyList()) leaves contents empty with the flag set, so the loop below
        // finds no SeriesItem and the no-result row is added.
        if (isShowNoResult) {
            // すでにコンテンツが存在する場合はNoResultは表示しない
            contents.forEach {
                // forEach is inline, so this return leaves buildModels itself; any SeriesItem in
                // contents suppresses the no-result row.
                if (it is FavoriteSceneSearchItemViewModel.SeriesItem) return
            }

            ItemNoResultBindingModel_().also {
                it.id("NoResult")
                it.text(noResultText)
            }.addTo(this)
        }
    }

    /**
     * Runs on every bind of a series row and refills that row's inner list from seriesItem, which
     * is the item captured when the outer model was built.
     */
    private fun buildProductionItem(
        viewBinding: DataBindingEpoxyModel.DataBindingHolder,
        seriesItem: FavoriteSceneSearchItemViewModel.SeriesItem
    ) {
        // The series row layout must contain this id; the !! throws during bind otherwise.
        val sceneProductionListView: EpoxyRecyclerView = viewBinding.dataBinding.root
            .findViewById(R.id.scene_search_production_list)!!
        // The inner list's models come from this block, so its rows always mirror
        // seriesItem.productionItemList at bind time.
        sceneProductionListView.withModels {
            seriesItem.productionItemList.forEach { productionItem ->
                ItemSceneSearchProductionBindingModel_()
                    .id(productionItem.productionId)
                    .viewModel(productionItem)
                    .listener(this@SceneSearchController.listener)
                    .onBind { _, view, _ ->
                        this@SceneSearchController.buildContentItem(view, productionItem)
                    }.addTo(this)
            }
        }
    }

    /**
     * When isContentListOpened is false, the block adds no models, so the inner list empties
     * instead of keeping old rows.
     */
    private fun buildContentItem(
        viewBinding: DataBindingEpoxyModel.DataBindingHolder,
        productionItem: FavoriteSceneSearchItemViewModel.ProductionItem
    ) {
        val sceneContentListView: EpoxyRecyclerView = viewBinding.dataBinding.root
            .findViewById(R.id.scene_search_content_list)!!

        sceneContentListView.withModels {
            // Opening and closing are driven only through copies made by addContentIntoProduction
            // and closeContentList, followed by a rebuild.
            if (productionItem.isContentListOpened) {
                productionItem.contentList.forEach { contentItem ->
                    ItemSceneSearchContentBindingModel_()
                        .id(
                            contentItem.productionId,
                            contentItem.categoryId,
                            contentItem.contentType
                        )
                        .viewModel(contentItem)
                        .listener(this@SceneSearchController.listener)
                        .onBind { _, view, _ ->
                            this@SceneSearchController.buildEpisodeItem(view, contentItem)
                        }.addTo(this)
                }
            }
        }
    }

    /**
     * The deepest level; episode models have no onBind hook, so nesting stops here.
     */
    private fun buildEpisodeItem(
        viewBinding: DataBindingEpoxyModel.DataBindingHolder,
        contentItem: FavoriteSceneSearchItemViewModel.ContentItem
    ) {
        val sceneEpisodeListView: EpoxyRecyclerView = viewBinding.dataBinding.root
            .findViewById(R.id.scene_search_episode_list)!!

        sceneEpisodeListView.withModels {
            // Example: after closeEpisodeList the content's flag is false, so this list binds with
            // zero rows even though episodeList still holds items.
            if (contentItem.isEpisodeListOpened) {
                contentItem.episodeList.forEach { episodeItem ->
                    ItemSceneSearchEpisodeBindingModel_()
                        .id(
                            episodeItem.productionId,
                            episodeItem.categoryId,
                            episodeItem.contentType,
                            episodeItem.episodeId
                        )
                        .viewModel(episodeItem)
                        .listener(this@SceneSearchController.listener)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Appends to the existing items instead of replacing them, which allows results to arrive in
     * several batches; the flag is set even when itemList is empty.
     */
    fun addItem(itemList: List<FavoriteSceneSearchItemViewModel>) {
        isShowNoResult = true
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    /**
     * Rebuilds each SeriesItem so that every production whose productionId matches is copied with
     * isContentListOpened false; its contentList is kept but no longer rendered.
     */
    fun closeContentList(productionItem: FavoriteSceneSearchItemViewModel.ProductionItem) {
        contents.forEach { favListItem ->
            if (favListItem is FavoriteSceneSearchItemViewModel.SeriesItem) {
                val replacedProductionList: MutableList<FavoriteSceneSearchItemViewModel.ProductionItem> =
                    mutableListOf()
                favListItem.productionItemList.forEach { prodItem ->
                    if (prodItem.productionId == productionItem.productionId) {
                        replacedProductionList.add(prodItem.copy(isContentListOpened = false))
                    } else {
                        replacedProductionList.add(prodItem)
                    }
                }
                // Items are replaced rather than changed in place, so each change reaches the
                // controller as a new item.
                val replacedFavItem =
                    favListItem.copy(productionItemList = replacedProductionList)
                // Finds the slot by equals on the original item, which is still stored here
                // because only this slot is being replaced.
                val replaceIndex = contents.indexOf(favListItem)
                if (replaceIndex == -1) return

                contents[replaceIndex] = replacedFavItem
            }
        }

        requestModelBuild()
    }

    /**
     * A content item is matched by productionId, categoryId and contentType, the same triple used
     * in its Epoxy id; only that content's episode flag is cleared.
     */
    fun closeEpisodeList(contentItem: FavoriteSceneSearchItemViewModel.ContentItem) {
        contents.forEach { favListItem ->
            if (favListItem is FavoriteSceneSearchItemViewModel.SeriesItem) {
                val replacedProductionList: MutableList<FavoriteSceneSearchItemViewModel.ProductionItem> =
                    mutableListOf()
                val replacedContentList: MutableList<FavoriteSceneSearchItemViewModel.ContentItem> =
                    mutableListOf()
                favListItem.productionItemList.forEach { prodItem ->
                    if (prodItem.productionId == contentItem.productionId) {
                        // Only productions with the content's productionId are searched, so a
                        // content row is found only under its own production.
                        prodItem.contentList.forEach { content ->
                            if (content.productionId == contentItem.productionId
                                && content.categoryId == contentItem.categoryId
                                && content.contentType == contentItem.contentType
                            ) {
                                replacedContentList.add(content.copy(isEpisodeListOpened = false))
                            } else {
                                replacedContentList.add(content)
                            }
                        }

                        replacedProductionList.add(
                            prodItem.copy(contentList = replacedContentList)
                        )
                    } else {
                        replacedProductionList.add(prodItem)
                    }
                }
                val replacedFavItem = favListItem.copy(
                    productionItemList = replacedProductionList
                )
                val replaceIndex = contents.indexOf(favListItem)
                if (replaceIndex == -1) return

                contents[replaceIndex] = replacedFavItem
            }
        }

        requestModelBuild()
    }

    /**
     * Example: for productionId 7, every production with id 7 in every series receives itemList as
     * its contents and is marked open; others are copied unchanged.
     */
    fun addContentIntoProduction(
        productionId: Int,
        itemList: List<FavoriteSceneSearchItemViewModel.ContentItem>
    ) {
        contents.forEach { favListItem ->
            if (favListItem is FavoriteSceneSearchItemViewModel.SeriesItem) {
                val replacedProductionList: MutableList<FavoriteSceneSearchItemViewModel.ProductionItem> =
                    mutableListOf()
                favListItem.productionItemList.forEach { prodItem ->
                    if (prodItem.productionId == productionId) {
                        // Replaces any previous contentList rather than merging with it.
                        replacedProductionList.add(
                            prodItem.copy(
                                contentList = itemList,
                                isContentListOpened = true
                            )
                        )
                    } else {
                        replacedProductionList.add(prodItem)
                    }
                }
                val replacedFavItem =
                    favListItem.copy(productionItemList = replacedProductionList)
                val replaceIndex = contents.indexOf(favListItem)
                if (replaceIndex == -1) return

                contents[replaceIndex] = replacedFavItem
            }
        }

        requestModelBuild()
    }

    /**
     * Matches the production first, then the content by the productionId, categoryId and
     * contentType triple, and installs itemList as that content's episodes with the list opened.
     */
    fun addEpisodeIntoContent(
        productionId: Int,
        categoryId: Int,
        contentType: Int,
        itemList: List<FavoriteSceneSearchItemViewModel.EpisodeItem>
    ) {
        contents.forEach { favListItem ->
            if (favListItem is FavoriteSceneSearchItemViewModel.SeriesItem) {
                val replacedProductionList: MutableList<FavoriteSceneSearchItemViewModel.ProductionItem> =
                    mutableListOf()
                val replacedContentList: MutableList<FavoriteSceneSearchItemViewModel.ContentItem> =
                    mutableListOf()
                favListItem.productionItemList.forEach { productionItem ->
                    if (productionItem.productionId == productionId) {
                        productionItem.contentList.forEach { contentItem ->
                            if (
                                contentItem.productionId == productionId
                                && contentItem.categoryId == categoryId
                                && contentItem.contentType == contentType
                            ) {
                                // Replaces any previous episodeList and opens it in one copy, so
                                // the episode rows render on the next bind.
                                replacedContentList.add(
                                    contentItem.copy(
                                        episodeList = itemList,
                                        isEpisodeListOpened = true
                                    )
                                )
                            } else {
                                replacedContentList.add(contentItem)
                            }
                        }
                        replacedProductionList.add(
                            productionItem.copy(
                                contentList = replacedContentList
                            )
                        )
                    } else {
                        replacedProductionList.add(productionItem)
                    }
                }

                val replacedFavItem = favListItem.copy(
                    productionItemList = replacedProductionList
                )
                val replaceIndex = contents.indexOf(favListItem)
                if (replaceIndex == -1) return

                contents[replaceIndex] = replacedFavItem
            }
        }

        requestModelBuild()
    }

    /**
     * Swaps a single top-level item found by equals; oldItem must equal an entry currently in
     * contents, or nothing changes and no rebuild is requested.
     */
    fun changeItem(
        oldItem: FavoriteSceneSearchItemViewModel,
        newItem: FavoriteSceneSearchItemViewModel
    ) {
        val replaceIndex = contents.indexOf(oldItem)
        if (replaceIndex == -1) return

        contents[replaceIndex] = newItem

        requestModelBuild()
    }

    /**
     * Also hides the no-result row until the next addItem call.
     */
    fun clearAllItem() {
        contents.clear()
        isShowNoResult = false
        requestModelBuild()
    }
}
