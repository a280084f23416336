/*
 * Drives a three-level favorite scene picker made of series with productions, each production's
 * contents, and each content's episodes. `loadProduction` asks `ApiManager` for the top level, and
 * the result arrives through EventBus on the main thread, where it replaces everything in
 * `controller`. Expand buttons on production and content rows either collapse that row through
 * `controller` or request the next level. Each reply is inserted under the row that matches the
 * identifiers it carries. Label clicks and the close, cancel and terminate-sort buttons are posted
 * as `Event`s to `LiveData` for the view, and every request passes `memberId`, so that must be set
 * before loading.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SceneSearchContentListApi
import com.oblara.ttfc.data.api.SceneSearchEpisodeListApi
import com.oblara.ttfc.data.api.SceneSearchProductionListApi
import com.oblara.ttfc.data.response.SceneSearchContentListResponseModel
import com.oblara.ttfc.data.response.SceneSearchEpisodeListResponseModel
import com.oblara.ttfc.data.response.SceneSearchProductionListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.SceneSearchController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteSceneSearch
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ContentItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.EpisodeItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ProductionItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.SeriesItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteSceneSearchViewModel(application: Application) : BaseViewModel(application), IFavoriteSceneSearch, ISceneSearch,
    SceneSearchProductionListApi.OnResultEvent, SceneSearchContentListApi.OnResultEvent, SceneSearchEpisodeListApi.OnResultEvent {

    /**
     * These three button streams carry no data; only their arrival matters to the observer.
     */
    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    private val _terminateSortButtonClicked = MutableLiveData<Event<Unit>>()

    /**
     * The click streams carry the typed row so the observer gets its identifiers without casting.
     */
    private val _productionClicked = MutableLiveData<Event<ProductionItem>>()
    private val _contentClicked =  MutableLiveData<Event<ContentItem>>()
    private val _episodeClicked = MutableLiveData<Event<EpisodeItem>>()

    /**
     * The controller calls back into this object through the `ISceneSearch` methods below. It is
     * given the text to show when nothing is found.
     */
    val controller = SceneSearchController(
        this, context.getString(R.string.favorite_scene_search_no_result)
    )

    //==============================================================================================
    // ViewModel Interface
    //==============================================================================================
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    val terminateSortButtonClicked: LiveData<Event<Unit>>
        get() = _terminateSortButtonClicked

    val productionClicked: LiveData<Event<ProductionItem>>
        get() = _productionClicked

    val contentClicked: LiveData<Event<ContentItem>>
        get() = _contentClicked

    val episodeClicked: LiveData<Event<EpisodeItem>>
        get() = _episodeClicked

    //==============================================================================================
    // TTFC
    //==============================================================================================
    fun loadProduction() {
        // `memberId` is passed even when still null.
        ApiManager.requestSceneSearchProductionList(memberId)
    }

    private fun loadContent(productionId: Int, productionTitle: String?) {
        // A null title is sent as an empty string.
        ApiManager.requestSceneSearchContentList(productionId, productionTitle.orEmpty(), memberId)
    }

    /**
     * The content row supplies all five arguments, so an episode request repeats the production
     * and content identity it belongs to.
     */
    private fun loadEpisode(productionId: Int, productionTitle: String?, categoryId: Int, contentType: Int, genreName: String?) {
        ApiManager.requestSceneSearchEpisodeList(
            productionId, productionTitle.orEmpty(), categoryId, contentType, genreName.orEmpty(), memberId
        )
    }

    //==============================================================================================
    // FavoriteSceneSearch Interface
    //==============================================================================================
    var memberId: Long? = null

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onTerminateSortButtonClicked() {
        _terminateSortButtonClicked.postValue(Event(Unit))
    }

    //==============================================================================================
    // SceneSearch Interface
    //==============================================================================================
    override fun onProductionClicked(item: FavoriteSceneSearchItemViewModel) {
        Logger.d("onProductionLabelClicked item=$item")
        // The callback receives the base item type, so a click reported for any other row kind is
        // ignored.
        if (item !is ProductionItem) return

        _productionClicked.postValue(Event(item))
    }

    override fun onSwitchContentAppearanceButtonClicked(item: FavoriteSceneSearchItemViewModel) {
        Logger.d("onSwitchContentAppearanceButtonClicked item=$item")
        if (item !is ProductionItem) return

        // The same button toggles. An open list is collapsed locally without a request, while a
        // closed one is only requested here, and nothing changes in the list until the content
        // reply is handed to the controller.
        if (item.isContentListOpened) {
            controller.closeContentList(item)
        } else {
            loadContent(item.productionId, item.productionTitle)
        }
    }

    override fun onContentClicked(item: FavoriteSceneSearchItemViewModel) {
        Logger.d("onSwitchContentLabelClicked item=$item")
        if (item !is ContentItem) return

        _contentClicked.postValue(Event(item))
    }

    override fun onSwitchEpisodeAppearanceButtonClicked(item: FavoriteSceneSearchItemViewModel) {
        Logger.d("onSwitchEpisodeAppearanceButtonClicked item=$item")
        if (item !is ContentItem) return

        // Same toggle as for productions, one level down, with collapse done locally and expand
        // waiting for the episode reply.
        if (item.isEpisodeListOpened) {
            controller.closeEpisodeList(item)
        } else {
            loadEpisode(
                item.productionId, item.productionTitle, item.categoryId, item.contentType, item.genreName
            )
        }
    }

    override fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel) {
        Logger.d("onSwitchEpisodeLabelClicked item=$item")
        if (item !is EpisodeItem) return

        _episodeClicked.postValue(Event(item))
    }

    //==============================================================================================
    // EventBus
    //==============================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSceneSearchProductionListResult(result: SceneSearchProductionListResponseModel) {
        // Clearing first makes a repeated `loadProduction` replace the tree instead of appending a
        // second copy.
        controller.clearAllItem()

        // The list is typed as the base item so it can hold `SeriesItem`s, and productions are
        // nested inside their series rather than added as flat rows. For example, two series with
        // 3 and 1 productions give two entries here, holding 3 and 1 production rows.
        val productionItemList = mutableListOf<FavoriteSceneSearchItemViewModel>()
        result.sceneSearchProductionList.forEach { sceneSearch ->
            val itemList = mutableListOf<ProductionItem>()
            // Every production starts with its content list marked closed.
            sceneSearch.productionList.forEach { production ->
                itemList.add(
                    ProductionItem(
                        productionId = production.id,
                        productionTitle = production.title,
                        isContentListOpened = false
                    )
                )
            }
            productionItemList.add(
                SeriesItem(
                    seriesName = sceneSearch.seriesName,
                    productionItemList =  itemList
                )
            )
        }
        controller.addItem(productionItemList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSceneSearchContentListResult(result: SceneSearchContentListResponseModel) {
        // Production id and title come from the response, not from each content. Each row
        // therefore carries everything `loadEpisode` later needs.
        val contentItemList = mutableListOf<ContentItem>()
        result.sceneSearchContentList.forEach { content ->
            contentItemList.add(
                ContentItem(
                    productionId = result.productionId,
                    productionTitle = result.productionTitle,
                    categoryId = content.categoryId,
                    contentType = content.contentType,
                    genreName = content.genreName,
                    isEpisodeListOpened = false
                )
            )
        }
        // The new rows go under the production whose id matches the reply's `productionId`.
        controller.addContentIntoProduction(result.productionId, contentItemList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSceneSearchEpisodeListResult(result: SceneSearchEpisodeListResponseModel) {
        // Production, category and genre come from the response, but `contentType` comes from each
        // episode.
        val episodeItemList = mutableListOf<EpisodeItem>()
        result.sceneSearchEpisodeList.forEach { episode ->
            episodeItemList.add(
                EpisodeItem(
                    productionId = result.productionId,
                    productionTitle = result.productionTitle,
                    categoryId = result.categoryId,
                    contentType = episode.contentType,
                    genreName = result.genreName,
                    episodeId = episode.episodeId,
                    episodeTitle = episode.title
                )
            )
        }
        // The target content row is found by the reply's production id, category id and
        // `contentType`, which is the response-level value, not the per-episode one used for the
        // rows.
        controller.addEpisodeIntoContent(result.productionId, result.categoryId, result.contentType, episodeItemList)
    }
}
