/*
 * Drives a screen for picking a profile background from two paged lists, original backgrounds and
 * favorite scenes. Each list asks ApiManager for pages of NUMBER items, and the responses come
 * back through EventBus handlers on the main thread. The handlers turn each page into item models
 * and append them to that list's epoxy controller. The selection fields are shared by both lists:
 * picking an item in either list clears the flags in both controllers, and later pages use the
 * selection to decide which item is marked. Search-dialog callbacks set the scene filter fields
 * and reload the scene list from page 1.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BackgroundListApi
import com.oblara.ttfc.data.api.EditProfileApi
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.response.BackgroundListResponseModel
import com.oblara.ttfc.data.response.EditProfileResponseModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.ui.fragment.FavoriteSceneSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.BackgroundController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBackground
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.interfaces.ISelectBackground
import com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectBackgroundViewModel(application: Application) : BaseViewModel(application),
    ISelectBackground, IBackground, IFavoriteScene,
    FavoriteSceneSearchDialogFragment.FavoriteSceneSearchDialogListener,
    BackgroundListApi.OnResultEvent, FavoriteSceneListApi.OnResultEvent,
    EditProfileApi.OnResultEvent {

    //region [LiveData for Binding]
    val isBackgroundListRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Set to true when a first-page scene load starts, and back to false when a scene result
     * arrives or refreshEnd runs.
     */
    val isFavoriteSceneListRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Holds a View visibility constant. It is made visible for sorting and for the edit-profile
     * request, and hidden by the scene-list result, the edit-profile result and refreshEnd, but
     * not by the background-list result.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    val backgroundController = BackgroundController(this)

    val favoriteSceneController = FavoriteSceneController(context, this)

    /**
     * Starts as a plain label and is replaced with a count label built from totalNumber after
     * every background-list result.
     */
    val originalTabTitle =
        MutableLiveData(context.getString(R.string.select_background_original_label))

    val sceneTabTitle =
        MutableLiveData(context.getString(R.string.select_background_scene_label))

    /**
     * Holds either ORIGINAL or SCENE; onTabClicked writes nothing else to it.
     */
    val tabIndex =
        MutableLiveData(ORIGINAL)

    /**
     * The initial text uses a different string resource from the one that onTerminateSortClicked
     * and onCancelClicked restore.
     */
    val searchText = MutableLiveData<String>((getApplication<Application>() as TTFCApplication).getString(
        R.string.favorite_scene_list_search_label
    ))

    /**
     * When true, the scene request passes Order.ASCENDING; when false or null, it passes
     * DESCENDING. The value is sent as the enum ordinal.
     */
    val isSorted = MutableLiveData(false)
    //endregion

    //region [Data for ViewModel]
    private var isBackgroundListDataEnded = false

    /**
     * Reset to false on every first-page scene load, and checked before each load-more request.
     */
    private var isFavoriteSceneListDataEnded = false

    /**
     * These four values are sent as filter arguments on every scene request. Each search-dialog
     * callback sets its own combination and nulls the rest.
     */
    var productionId: Int? = null

    var categoryId: Int? = null

    var contentType: Int? = null

    var episodeId: Int? = null

    /**
     * The page numbers start at 1, go back to 1 on a first-page load, and go up by one for each
     * load-more request.
     */
    private var backgroundListPage = 1

    private var favoriteSceneListPage = 1

    /**
     * Holds ORIGINAL, SCENE or the -1 sentinel. Together with selectedBackgroundId, it decides how
     * incoming pages set their selectingFlag.
     */
    var selectedBackgroundType = NO_SELECTED_BACKGROUND_TYPE

    var selectedBackgroundId = NO_SELECTED_BACKGROUND_ID

    /**
     * Only the two selection handlers write this value, taking the URL of the chosen background or
     * the thumbnail of the chosen scene.
     */
    var selectedBackgroundUrl = ""
        private set

    /**
     * When true, submit only confirms and closes; when false, submit sends an edit-profile request
     * first.
     */
    var backFlag = true
    //endregion

    //region Private LiveData
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    private val _submitChangeBackground = MutableLiveData<Event<Unit>>()

    private val _cancelChangeBackground = MutableLiveData<Event<Unit>>()

    /**
     * The dialog is wrapped in Event so that an observer can handle each dialog request only once.
     */
    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    //endregion

    //region Public LiveData
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    val submitChangeBackground: LiveData<Event<Unit>>
        get() = _submitChangeBackground

    val cancelChangeBackground: LiveData<Event<Unit>>
        get() = _cancelChangeBackground

    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSearchDialog
    //endregion

    //region [public functions]
    fun loadBackgroundList() {
        //初期化
        isBackgroundListDataEnded = false
        // The page resets before the request so that load-more thresholds count from the first
        // page again.
        backgroundListPage = 1
        isBackgroundListRefreshUpdate.postValue(true)
        //webapiコール
        ApiManager.requestBackgroundList(
            NUMBER,
            backgroundListPage
        )
    }

    fun loadFavoriteSceneList() {
        //初期化
        isFavoriteSceneListDataEnded = false
        favoriteSceneListPage = 1
        // Posts true so observers can show the refresh state until onFavoriteSceneListResult posts
        // false.
        isFavoriteSceneListRefreshUpdate.postValue(true)
        //webapiコール
        ApiManager.requestFavoriteSceneList(
            NUMBER,
            favoriteSceneListPage,
            (if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING).ordinal,
            productionId, categoryId, contentType, episodeId,
            0
        )
    }

    fun loadMoreBackgroundList() {
        if (!isBackgroundListDataEnded) {
            // More data is requested only when the controller holds at least a full set of pages.
            // For example, on page 1 with 10 items, 10 >= 1*10, so page 2 is requested. If page 1
            // returned only 7 items, 7 < 10 and nothing more is requested.
            if (backgroundController.getItemCount() >= backgroundListPage * NUMBER) {
                backgroundListPage += 1
                // The loading row is shown before the request goes out, so the list shows progress
                // while it waits for the result.
                backgroundController.showLoading()
                //webapiコール
                ApiManager.requestBackgroundList(
                    NUMBER,
                    backgroundListPage
                )
            }
        }
    }

    fun loadMoreFavoriteSceneList() {
        if (!isFavoriteSceneListDataEnded) {
            // This uses the same threshold as loadMoreBackgroundList, but with the scene
            // controller's itemCount and the current filters and sort order.
            if (favoriteSceneController.itemCount >= favoriteSceneListPage * NUMBER) {
                favoriteSceneListPage += 1
                favoriteSceneController.showLoading()
                //webapiコール
                ApiManager.requestFavoriteSceneList(
                    NUMBER,
                    favoriteSceneListPage,
                    (if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING).ordinal,
                    productionId, categoryId, contentType, episodeId
                )
            }
        }
    }
    //endregion

    //region ISelectBackground
    override fun onSelectBackgroundCancelButtonClicked() {
        Logger.d("onSelectBackgroundCancelButtonClicked")
        _cancelChangeBackground.postValue(Event(Unit))
    }

    override fun onSelectBackgroundSubmitButtonClicked() {
        Logger.d("onSelectBackgroundSubmitButtonClicked")
        // With backFlag set, no API call is made: a toast is shown and submit is signalled at
        // once.
        if (backFlag) {
            Toast.makeText(
                context,
                context.getString(R.string.select_background_selected),
                Toast.LENGTH_SHORT
            ).show()
            _submitChangeBackground.postValue(Event(Unit))

        } else {
            // The request is sent only after an item has been picked in either list; otherwise the
            // click does nothing.
            if (selectedBackgroundType != NO_SELECTED_BACKGROUND_TYPE && selectedBackgroundId != NO_SELECTED_BACKGROUND_ID) {
                // onEditProfileResult or refreshEnd hides the indicator again.
                indicatorVisibility.postValue(View.VISIBLE)
                ApiManager.requestEditProfile(
                    backgroundType = selectedBackgroundType,
                    backgroundId = selectedBackgroundId
                )
            }
        }
    }
    //endregion

    //region Swipe refresh
    override fun onEventBackgroundListSwiped() {
        // Results are appended with addItem, so the old items must be cleared before reloading or
        // the first page would be duplicated.
        backgroundController.clearAllItem()
        loadBackgroundList()
    }

    override fun onEventFavoriteSceneListSwiped() {
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }
    //endregion

    //region IFavoriteScene
    override fun onSearchBackgroundSceneListClicked() {
        Logger.d("onSearchBackgroundSceneListClicked")
        val bottomSheetDialogFragment =
            FavoriteSceneSearchDialogFragment.newInstance()
        bottomSheetDialogFragment.listener = this
        _showSearchDialog.postValue(
            Event(
                bottomSheetDialogFragment
            )
        )
    }

    override fun onSortClicked() {
        Logger.d("onSortClicked")
        // The indicator stays visible until the reloaded scene page arrives.
        indicatorVisibility.postValue(View.VISIBLE)
        // The value is assigned directly instead of posted, so loadFavoriteSceneList reads the new
        // order straight away. A null value counts as false, so the first toggle makes it true.
        isSorted.value = !(isSorted.value == true)
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }

    /**
     * Positions other than ORIGINAL and SCENE are ignored.
     */
    override fun onTabClicked(position: Int) {
        when (position) {
            ORIGINAL -> tabIndex.postValue(ORIGINAL)
            SCENE -> tabIndex.postValue(SCENE)
        }
    }

    override fun onBackgroundSelected(item: BackgroundItemViewModel.BackgroundItem) {
        Logger.d("onBackgroundClicked: item=$item")
        // The tab constant ORIGINAL also serves as the background-type code sent to the
        // edit-profile request.
        selectedBackgroundType = ORIGINAL
        selectedBackgroundId = item.backgroundId
        selectedBackgroundUrl = item.backgroundUrl
        // Flags in both lists are cleared before the new item is marked, so only one item across
        // the two controllers stays selected.
        clearSelectedItems()
        // The controller swaps the old item for a copy with selectingFlag set.
        item.copy(
            selectingFlag = true
        ).let {
            backgroundController.changeItem(item, it)
        }
    }

    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onBackgroundClicked: item=$item")
        // Only SceneItem can be selected; any other subtype is just logged.
        when (item) {
            is FavoriteSceneItemViewModel.SceneItem -> {
                selectedBackgroundType = SCENE
                selectedBackgroundId = item.sceneId
                selectedBackgroundUrl = item.thumbnailUrl
                clearSelectedItems()
                item.copy(
                    selectingFlag = true
                ).let {
                    favoriteSceneController.changeItem(
                        item,
                        it
                    )
                }
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    /**
     * These callbacks come with IFavoriteScene and do nothing on this screen.
     */
    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {}

    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {}

    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {}
    //endregion

    //region FavoriteSceneSearchDialogListener
    override fun onProductionClicked(item: FavoriteSceneSearchItemViewModel.ProductionItem) {
        searchText.postValue(
            item.productionTitle
        )
        // Choosing a production filters by productionId alone.
        productionId = item.productionId
        categoryId = null
        contentType = null
        episodeId = null
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }

    override fun onContentClicked(item: FavoriteSceneSearchItemViewModel.ContentItem) {
        searchText.postValue(
            item.genreName
        )
        // Choosing a content item filters by production and category together.
        productionId = item.productionId
        categoryId = item.categoryId
        contentType = null
        episodeId = null
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }

    override fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel.EpisodeItem) {
        searchText.postValue(
            item.episodeTitle
        )
        // Choosing an episode filters by contentType and episodeId and drops the production and
        // category filters.
        productionId = null
        categoryId = null
        contentType = item.contentType
        episodeId = item.episodeId
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }

    /**
     * This has the same effect as onCancelClicked: the label is reset, all four filters are
     * cleared, and the scene list reloads from page 1.
     */
    override fun onTerminateSortClicked() {
        Logger.d("onTerminateSortClicked")
        searchText.postValue(
            (getApplication<Application>() as TTFCApplication).getString(
                R.string.favorite_scene_search_title
            )
        )
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }

    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        searchText.postValue(
            (getApplication<Application>() as TTFCApplication).getString(
                R.string.favorite_scene_search_title
            )
        )
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        favoriteSceneController.clearAllItem()
        loadFavoriteSceneList()
    }
    //endregion

    //region BackgroundListApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBackgroundListResult(result: BackgroundListResponseModel) {
        Logger.d("onBackgroundListResult: result=$result")
        // The tab title is updated from totalNumber on every page, including load-more pages.
        originalTabTitle.postValue(
            context.getString(
                R.string.select_background_original_with_count_label,
                result.totalNumber
            )
        )
        val items = mutableListOf<BackgroundItemViewModel.BackgroundItem>()
        // There are three cases. If an original background is selected, only the item with the
        // matching id is flagged: with id 5 selected and a page holding ids 4, 5 and 6, only 5 is
        // flagged. If a scene is selected, no background is flagged. Otherwise, including ORIGINAL
        // with the -1 id, the server's own selectingFlag is used.
        if (selectedBackgroundType == ORIGINAL && selectedBackgroundId != NO_SELECTED_BACKGROUND_ID) {
            result.backgroundList.forEach {
                BackgroundItemViewModel.BackgroundItem(
                    it.backgroundId,
                    it.backgroundTitle,
                    it.backgroundUrl,
                    selectingFlag = it.backgroundId == selectedBackgroundId
                ).also { item ->
                    items.add(item)
                }
            }
        } else if (selectedBackgroundType == SCENE) {
            result.backgroundList.forEach {
                BackgroundItemViewModel.BackgroundItem(
                    it.backgroundId,
                    it.backgroundTitle,
                    it.backgroundUrl,
                    selectingFlag = false
                ).also { item ->
                    items.add(item)
                }
            }
        } else {
            result.backgroundList.forEach {
                BackgroundItemViewModel.BackgroundItem(
                    it.backgroundId,
                    it.backgroundTitle,
                    it.backgroundUrl,
                    selectingFlag = it.selectingFlag
                ).also { item ->
                    items.add(item)
                }
            }
        }
        // The page is appended to what the controller already holds.
        backgroundController.addItem(items)
        // The refresh state ends here, but indicatorVisibility is left as it is.
        isBackgroundListRefreshUpdate.postValue(false)
    }
    //endregion

    //region FavoriteSceneListApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel) {
        Logger.d("onFavoriteSceneListResult: result=$result")
        sceneTabTitle.postValue(
            context.getString(
                R.string.select_background_scene_with_count_label,
                result.totalNumber
            )
        )
        val items = mutableListOf<FavoriteSceneItemViewModel.SceneItem>()
        // This mirrors the background handler. A selected scene flags the matching id, a selected
        // original background flags no scene, and otherwise the server's flag is kept.
        if (selectedBackgroundType == SCENE && selectedBackgroundId != NO_SELECTED_BACKGROUND_ID) {
            result.sceneList.forEach {
                FavoriteSceneItemViewModel.SceneItem(
                    it.id,
                    it.contentId,
                    it.episodeId,
                    it.contentType,
                    it.thumbnailUrl,
                    it.contentTitle,
                    it.episodeTitle,
                    null,
                    it.label,
                    it.favoriteFlag,
                    it.id == selectedBackgroundId
                ).also { item ->
                    items.add(item)
                }
            }
        } else if (selectedBackgroundType == ORIGINAL) {
            result.sceneList.forEach {
                FavoriteSceneItemViewModel.SceneItem(
                    it.id,
                    it.contentId,
                    it.episodeId,
                    it.contentType,
                    it.thumbnailUrl,
                    it.contentTitle,
                    it.episodeTitle,
                    null,
                    it.label,
                    it.favoriteFlag,
                    false
                ).also { item ->
                    items.add(item)
                }
            }
        } else {
            result.sceneList.forEach {
                FavoriteSceneItemViewModel.SceneItem(
                    it.id,
                    it.contentId,
                    it.episodeId,
                    it.contentType,
                    it.thumbnailUrl,
                    it.contentTitle,
                    it.episodeTitle,
                    null,
                    it.label,
                    it.favoriteFlag,
                    it.selectingFlag
                ).also { item ->
                    items.add(item)
                }
            }
        }
        favoriteSceneController.addItem(items)
        isFavoriteSceneListRefreshUpdate.postValue(false)
        // Hides the indicator that onSortClicked shows.
        indicatorVisibility.postValue(View.INVISIBLE)
    }
    //endregion

    //region EditProfileApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEditProfileResult(result: EditProfileResponseModel) {
        // Finishes the submit flow that was started when backFlag is false, then signals submit
        // just as the backFlag path does.
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            context,
            context.getString(R.string.select_background_edit_profile_complete),
            Toast.LENGTH_SHORT
        ).show()
        _submitChangeBackground.postValue(Event(Unit))
    }
    //endregion

    override fun refreshEnd() {
        // Resets all three progress states at once.
        isBackgroundListRefreshUpdate.postValue(false)
        isFavoriteSceneListRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    //region [private functions]
    private fun clearSelectedItems() {
        // Gathers the currently flagged items from both controllers.
        val originalSelectedItems = backgroundController.getSelectedItems()
        val sceneSelectedItems = favoriteSceneController.selectedItems
        // Unflagged copies are built first, then each original is swapped for the copy at the same
        // index.
        val originalUnselectedItems = originalSelectedItems.map {
            it.copy(selectingFlag = false)
        }
        val sceneUnselectedItems = sceneSelectedItems.map {
            it.copy(selectingFlag = false)
        }
        originalSelectedItems.forEachIndexed { index, backgroundItem ->
            backgroundController.changeItem(backgroundItem, originalUnselectedItems[index])
        }
        sceneSelectedItems.forEachIndexed { index, favoriteSceneItem ->
            favoriteSceneController.changeItem(favoriteSceneItem, sceneUnselectedItems[index])
        }
    }
    //endregion

    //region [static final]
    companion object {
        /**
         * This is the page size for every request, and also the per-page unit in the load-more
         * threshold.
         */
        const val NUMBER = 10

        /**
         * ORIGINAL and SCENE serve as both tab indexes and background-type codes.
         */
        const val ORIGINAL = 0

        const val SCENE = 1

        /**
         * These -1 sentinels mean that no background has been picked yet, and submit checks both
         * of them.
         */
        const val NO_SELECTED_BACKGROUND_TYPE = -1

        const val NO_SELECTED_BACKGROUND_ID = -1

        const val FAVORITE_SCENE_TYPE = 0
    }
    //endregion
}
