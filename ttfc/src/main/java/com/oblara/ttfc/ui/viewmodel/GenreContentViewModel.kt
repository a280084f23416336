/*
 * Backs a genre content list: it requests pages of content for categoryId through ApiManager,
 * receives each page in an EventBus subscriber, and turns it into rows in a ContentController. The
 * filters held here are the favorite toggle, the sort order and the chosen series, and every
 * request sends them. Changing any filter clears the controller and calls load again, which
 * restarts at page 1. Header rows are built only when the controller is empty, so only the first
 * page of a load carries them. Screen changes and dialogs are posted as one-shot Event values for
 * the hosting view to observe.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.GenreContentListApi
import com.oblara.ttfc.data.response.GenreContentListResponseModel
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.SeriesSearchDialogFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.ContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IGenreContent
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.GenreContentListHeaderItem
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.GenreContentListStickyHeaderItem
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GenreContentViewModel(application: Application) : BaseViewModel(application), IGenreContent,
    IContent, SeriesSearchDialogFragment.SeriesSearchDialogListener, NewPostDialogFragment.DismissListener,
    GenreContentListApi.OnResultEvent, BottomNavigationDependBehavior.OnSlideEvent, AudioManager.AudioManagerListener{
    /**
     * Number of items shown per page
     */
    companion object{
        /**
         * Page size sent with each request; loadMore also multiplies it by the page number to
         * decide whether the last page came back full.
         */
        const val NUMBER:Int = 10
    }

    /**
     * Delegate that receives every AudioManager callback forwarded by the override methods near
     * the end of the class.
     */
    private val audioManagerListener = AudioManager.interfaceDelegateMethods()

    /**
     * Page number of the latest request, starting at 1; load resets it and loadMore increments it
     * before requesting.
     */
    private var page: Int = 1
    /**
     * Category whose content is requested; it should be set before load, since every request uses
     * it.
     */
    var categoryId: Int = 0
    /**
     * Sent with every request and copied into the sticky header row; each press of the favorite
     * button flips it.
     */
    private var favoriteFlag: Boolean = false
    /**
     * true requests Order.ASCENDING and false Order.DESCENDING; the sort button flips it and it is
     * also shown in the sticky header.
     */
    private var sortFlag: Boolean = false
    /**
     * Selection handed back to the series search dialog so it opens with the current choice; null
     * means no series filter.
     */
    private var seriesList:List<SeriesItemViewModel.SeriesSearchItem>? = null
    /**
     * Ids taken from seriesList and sent as the series filter; null whenever seriesList is null.
     */
    private var seriesId:List<Int>? = null

    /**
     * Whether the last page has been reached
     */
    private var isDataEnded: Boolean = false

    // Whether the refresh layout is spinning or loading has finished
    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Indicator shown while a filter change reloads the list; hidden again when a result or
     * refreshEnd arrives.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val genreTitle = MutableLiveData<String>()
    val thumbnailUrl = MutableLiveData<String>()

    /**
     * Holds every row on screen; load and loadMore also read its item count to decide whether to
     * send a request.
     */
    val controller =
        ContentController(
            listener = this,
            noResultText = getContext().getString(R.string.genre_content_no_result)
        )

    /**
     * Screen changes are wrapped in Event so that an observer handles each fragment once.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showSeriesSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSeriesSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSeriesSearchDialog

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>>
        get() = _showNewPostDialog

    private val _showSendPostButton = MutableLiveData<Event<Boolean>>()
    val showSendPostButton: LiveData<Event<Boolean>>
        get() = _showSendPostButton
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog


    /**
     * Label carried into the sticky header: the default string, or the chosen series names joined
     * by onConfirmClicked.
     */
    private var searchButtonText:String = (getApplication() as TTFCApplication).getString(R.string.genre_content_series_search_button)

    /**
     * Starts a fresh list from page 1. It returns at once while the controller still holds rows,
     * so every caller that wants a reload clears the controller first.
     */
    fun load() {
        if (controller.getItemCount() != 0) return

        this.isDataEnded = false
        this.page = 1
        isRefreshUpdate.postValue(true)
        // The order is sent as its enum ordinal, not as the enum itself.
        val order = if (sortFlag) Order.ASCENDING else Order.DESCENDING

        ApiManager.requestGenreContentList(categoryId, NUMBER, page, seriesId, favoriteFlag, order.ordinal)
    }

    fun loadMore() {

        // Called when the end of the list is reached; skipped once the data has ended
        if (isDataEnded) return
        // Stops when fewer than page*NUMBER items are present besides the 2 header rows. With
        // NUMBER 10 on page 2, that means fewer than 20 items: a short last page or a request
        // still running.
        if (controller.getItemCount() - 2 < (page * NUMBER)) return

        // The page advances before the response arrives, and the loading row stays visible until
        // the result is added.
        page++
        controller.showLoading()
        val order = if (sortFlag) Order.ASCENDING else Order.DESCENDING
        ApiManager.requestGenreContentList(categoryId, NUMBER, page, seriesId, favoriteFlag, order.ordinal)
    }

    /**
     * Pull-to-refresh: the list is emptied first so that load is not skipped.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }



    /**
     * Swaps the header row for an expanded copy; items of any other type are ignored.
     */
    override fun onDescriptionOpenButtonClicked(item: ContentItemViewModel) {

        if(item is GenreContentListHeaderItem) {
            val changeItem = item.copy(isExpand = true)
            controller.changeItem(oldItem = item, newItem = changeItem)
        }
    }

    override fun onDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if(item is GenreContentListHeaderItem) {
            val changeItem = item.copy(isExpand = false)
            controller.changeItem(oldItem = item, newItem = changeItem)

        }
    }

    /**
     * Same copy-and-replace as the header, but for a single content row.
     */
    override fun onContentDescriptionOpenButtonClicked(item: ContentItemViewModel) {
        if(item is ContentItem) {
            val changeItem = item.copy(isExpand = true)
            controller.changeItem(oldItem = item, newItem = changeItem)
        }
    }

    override fun onContentDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if(item is ContentItem) {
            val changeItem = item.copy(isExpand = false)
            controller.changeItem(oldItem = item, newItem = changeItem)
        }
    }

    /**
     * content item clicked
     */
    override fun onContentClicked(item: ContentItemViewModel) {
        if (item !is ContentItem) {
            return
        }
        Logger.d("onContentClicked: contentId=${item.contentId} contentType:${item.contentType}")
        // contentType is an Int compared with ContentType ordinals: live, column and goods content
        // each open their own detail screen.
        when (item.contentType) {
            ContentType.LIVE.ordinal -> {
                val fragment = LiveDetailFragment.newInstance(item.contentId)
                _replaceFragment.postValue(Event(fragment))
            }
            ContentType.COLUMN.ordinal -> {
                _replaceFragment.postValue(Event(ColumnListFragment.newInstance(item.contentId)))
            }
            ContentType.GOODS.ordinal -> {
                _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(item.contentId)))
            }
            else -> {
                // Everything else goes to the episode screen
                val fragment = EpisodeListFragment.newInstance(item.contentId, item.contentType)
                _replaceFragment.postValue(Event(fragment))
            }
        }
    }

    override fun onContentSearchButtonClicked() {
        Logger.d("onContentSearchButtonClicked")
        // The dialog gets the current selection and reports back through onConfirmClicked or
        // onCancelClicked, because listener is set to this.
        val fragment = SeriesSearchDialogFragment.newInstance(seriesList)
        fragment.listener = this
        _showSeriesSearchDialog.postValue(Event(fragment))
    }

    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked")
        // Shows the indicator, flips the flag, then clears the list so that load requests page 1
        // with the new filter.
        indicatorVisibility.postValue(View.VISIBLE)
        favoriteFlag = !favoriteFlag
        controller.clearAllItem()
        load()
    }

    override fun onSortButtonClicked() {
        Logger.d("onSortButtonClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        sortFlag = !sortFlag
        controller.clearAllItem()
        load()
    }

    /**
     * Drops the series filter and restores the default button label before reloading.
     */
    override fun onCancelClicked() {
        seriesList = null
        seriesId = null
        searchButtonText = (getApplication() as TTFCApplication).getString(R.string.genre_content_series_search_button)
        controller.clearAllItem()
        load()
    }

    override fun onConfirmClicked(seriesList: List<SeriesItemViewModel.SeriesSearchItem>) {

        // An empty confirmation is handled like a cancel. Otherwise the label joins the names with
        // a middle dot, so series named A and B give "A・B".
        if(seriesList.isEmpty()) {
            this.seriesList = null
            this.seriesId = null
            searchButtonText = (getApplication() as TTFCApplication).getString(R.string.genre_content_series_search_button)
        } else {
            this.seriesList = seriesList
            this.seriesId = seriesList.map{it.seriesId}
            searchButtonText = seriesList.map{it.seriesName}.joinToString(separator = "\u30fb")
        }

        controller.clearAllItem()
        load()
    }

    /**
     * Intentionally empty: closing the post dialog needs no change to this list.
     */
    override fun onDialogDismissed() {

    }

    /**
     * Does nothing while the bottom navigation is hidden. Paid members with no name set are sent
     * to profile editing with a toast, paid members with a name get the new post dialog, and
     * everyone else gets the member registration dialog.
     */
    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")
        val isShowBottomNavigationView = BottomNavigationDependBehavior.isShowBottomNavigationView
        if(!isShowBottomNavigationView) return

        if(SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val transition: EditProfileFragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(transition))
                Toast.makeText(getContext(), getContext().getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
                return
            } else {
                val dialog = NewPostDialogFragment.newInstance(null, emptyList(), null, false, emptyList())
                dialog.listener = this
                _showNewPostDialog.postValue(Event(dialog))
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    /**
     * Runs on the main thread. An empty page sets isDataEnded, which stops any further loadMore
     * calls until load resets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onGenreContentListResult(result: GenreContentListResponseModel) {
        if(result.contentList.isEmpty()) isDataEnded = true

        genreTitle.postValue(result.title)
        thumbnailUrl.postValue(result.thumbnailUrl)

        val items = mutableListOf<ContentItemViewModel>()

        // An empty controller means this is the first page after a clear, so the two header rows
        // come first; loadMore subtracts 2 for them.
        if(controller.getItemCount() == 0) {
            items.add(GenreContentListHeaderItem(description = result.description ?: "", isExpand = false))
            items.add(GenreContentListStickyHeaderItem(searchButtonText = searchButtonText, favoriteFlag = favoriteFlag, orderFlag = sortFlag))
        }

        for(content in result.contentList) {
            // Missing optional strings become "". The free label never shows for paid members; for
            // other users it follows freeFlag, and a null flag counts as free.
            items.add(ContentItem(contentId = content.contentId, contentType = content.contentType,
                thumbnailUrl = content.thumbnailUrl, deliveryDate = content.deliveryDate ?: "",
                genreIconUrl = content.genreIconUrl ?: "", genreLabel = content.genreLabel ?: "",
                contentLabel = content.contentLabel ?: "", contentTitle = content.contentTitle,
                description = content.description ?: "", favoriteFlag = content.favoriteFlag,
                newArrivalsCount = content.newArrivalsCount ?: "", isExpand = false,
                isShowFreeLabel = if(!SharedPreferencesManager.paidMemberFlag) { content.freeFlag ?: true } else { false }))
        }

        // New rows are appended after any existing ones, so later pages extend the list.
        controller.addItem(items)

        // Both loading signals end once the page has been added.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Ends the spinner and the indicator without touching the list.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }


    /**
     * Passes bottom navigation visibility on so the view can show or hide the send post button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        _showSendPostButton.postValue(Event(event.value))
    }

    /**
     * Mini audio player visibility is posted so the view can move its bottom navigation guideline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    /**
     * This and the following audio callbacks are passed straight to audioManagerListener.
     */
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        audioManagerListener.onChangedAudioPlayParams(event)
    }

    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        audioManagerListener.onChangedShuffleFlag(event)
    }

    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        audioManagerListener.onFinishedAudioPlayer(event)
    }

    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        audioManagerListener.onIsPlayingChanged(event)
    }

    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) {
        audioManagerListener.onUpdateSeekBar(event)
    }

    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) {
        audioManagerListener.onVolumeChanged(event)
    }

    /**
     * These production button callbacks do nothing on this screen.
     */
    override fun onProductionCommentButtonClicked() {}

    override fun onProductionFavoriteButtonClicked(item: ContentItemViewModel) {}
    override fun onProductionCommentCountClicked() {}
    override fun onProductionFavoriteCountClicked() {}
    override fun onProductionShareButtonClicked() {}
}
