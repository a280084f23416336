/*
 * Drives a paged, editable viewing-history list. It requests pages of ten entries through
 * ApiManager, receives list and delete results on the main thread through EventBus subscriptions,
 * and feeds the rows into a ViewingHistoryController. Paging state is reset by load and advanced
 * by loadMore, and the result and error handlers read the same state to decide whether to clear,
 * append or roll back. Taps either toggle selection while editing or post a fragment that the
 * screen observes through replaceFragment or showAudioPlayerDialog. A multi-select delete reloads
 * from page one, while a swipe delete keeps the list and counts the removal for loadMore's
 * threshold.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteViewingHistoryApi
import com.oblara.ttfc.data.api.ViewingHistoryListApi
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.ViewingHistoryListResponseModel
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.BookPlayerFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.ViewingHistoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistoryList
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewingHistoryViewModel(application: Application) : BaseViewModel(application),
    IViewingHistory,
    IViewingHistoryList, ViewingHistoryListApi.OnResultEvent,
    DeleteViewingHistoryApi.OnResultEvent, AudioPlayerFragment.AudioPlayerListener {

    companion object {
        /**
         * Page size: the count sent with every list request and the multiplier in loadMore's
         * threshold.
         */
        const val NUMBER: Int = 10
    }

    /**
     * Set once a page comes back empty, and it blocks loadMore until load clears it.
     */
    private var isDataEnded: Boolean = false

    /**
     * Chooses the branch in onDeleteViewingHistoryResult; each delete path sets it before its
     * request, and the result and error handlers clear it.
     */
    var isDeleteBySwipe: Boolean = false
    /**
     * Posted true by load; onViewingHistoryListResult ignores page-1 results once this has gone
     * false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val controller = ViewingHistoryController(this, true)
    val isNoResult = MutableLiveData(false)
    private var page = 1
    /**
     * Rows removed by swipe since the last load, added back in loadMore so the shrunken row count
     * still reaches the next-page threshold.
     */
    private var swipeDeletedCount = 0
    /**
     * True only while a page above one is in flight, so onErrorResult knows to step page back.
     */
    private var isLoadingMore = false
    var isEditing = MutableLiveData(false)

    private val viewingHistoryTitle: String = application.getString(R.string.viewing_history_title)

    private val viewingHistoryEditingTitle: String =
        application.getString(R.string.viewing_history_editing_title)

    /**
     * Switches between the normal and editing titles on edit and cancel.
     */
    var screenTitle = MutableLiveData(viewingHistoryTitle)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showAudioPlayerDialog = MutableLiveData<Event<AudioPlayerFragment>>()
    val showAudioPlayerDialog: LiveData<Event<AudioPlayerFragment>> get() = _showAudioPlayerDialog

    fun load() {
        // Fetches only into an empty controller, so every caller that wants a fresh list clears
        // the controller first.
        if (controller.getItemCount() != 0) return
        isDataEnded = false
        page = 1
        swipeDeletedCount = 0
        isLoadingMore = false
        isRefreshUpdate.postValue(true)
        ApiManager.requestViewingHistoryList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) return
        // Example: on page 2 with 17 rows and 3 swiped away, 17 + 3 = 20 >= 20, so page 3 is
        // requested; with 15 rows and no swipes, 15 < 20, so nothing is requested.
        if (controller.getItemCount() + swipeDeletedCount >= NUMBER * page) {
            page += 1
            isLoadingMore = true
            controller.showLoading()
            ApiManager.requestViewingHistoryList(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        // Clearing first is needed because load returns early while rows remain.
        controller.clearAllItem()
        load()
    }

    override fun onViewingHistoryThumbnailClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem) {
        if (isEditing.value == true) {
            controller.toggleDataSelected(viewingHistoryItem)
        } else {
            // Compared against ContentType ordinals; a type with no matching branch does nothing.
            when (viewingHistoryItem.contentType) {
                ContentType.LIVE.ordinal -> {
                    // ライブ番組の場合
                    val fragment = LiveDetailFragment.newInstance(viewingHistoryItem.contentId)
                    _replaceFragment.postValue(Event(fragment))
                }
                ContentType.VIDEO.ordinal -> {
                    // 動画の場合
                    val fragment = viewingHistoryItem.let {
                        EpisodeDetailFragment.newInstance(
                            it.episodeId,
                            it.contentId,
                            it.contentType,
                            EpisodeDetailFragment.BootType.LANDSCAPE
                        )
                    }
                    _replaceFragment.postValue(Event(fragment))
                }
                ContentType.AUDIO.ordinal -> {
                    // 音声の場合
                    val fragment = viewingHistoryItem.let {
                        // Audio opens as a dialog, with this view model as its listener so the
                        // onTransition callbacks below arrive here; the episode id is also the
                        // only entry of the list argument.
                        AudioPlayerFragment.newInstance(
                            null,
                            it.episodeId,
                            arrayListOf(it.episodeId),
                            false,
                            this
                        )
                    }
                    _showAudioPlayerDialog.postValue(Event(fragment))
                }
                ContentType.BOOK.ordinal -> {
                    // 書籍の場合
                    val fragment = viewingHistoryItem.let {
                        BookPlayerFragment.newInstance(
                            it.episodeId
                        )
                    }
                    _replaceFragment.postValue(Event(fragment))
                }
                ContentType.LIVE.ordinal -> {
                    val fragment = LiveDetailFragment.newInstance(viewingHistoryItem.contentId)
                    _replaceFragment.postValue(Event(fragment))
                }
            }
        }
    }

    override fun onViewingHistoryTitleClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem) {
        if (isEditing.value == true) {
            controller.toggleDataSelected(viewingHistoryItem)
        } else {
            // A live entry opens its detail; any other type opens its content's episode list,
            // passing the tapped episode id.
            if (viewingHistoryItem.contentType == ContentType.LIVE.ordinal){
                // ライブ番組の場合
                val fragment = LiveDetailFragment.newInstance(viewingHistoryItem.contentId)
                _replaceFragment.postValue(Event(fragment))
            } else {
                val fragment =
                    EpisodeListFragment.newInstance(viewingHistoryItem.contentId, viewingHistoryItem.contentType, viewingHistoryItem.episodeId)
                _replaceFragment.postValue(Event(fragment))
            }
        }
    }

    /**
     * Enters edit mode: title changes and the controller switches its rows to selectable.
     */
    override fun onViewingHistoryEditClicked() {
        isEditing.postValue(true)
        screenTitle.postValue(viewingHistoryEditingTitle)
        controller.changeEditMode()
    }

    override fun onViewingHistoryDeleteClicked() {
        val viewingHistoryList = controller.getDeleteTargetHistoryList()

        // With nothing selected only a log line is written and no request is sent.
        if (viewingHistoryList.isEmpty()) {
            // 削除対象未選択の場合
            Logger.d("削除対象のデータが選択されていません")
        } else {
            // 削除対象の履歴idが1つ以上選択されている場合
            isDeleteBySwipe = false
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestDeleteViewingHistoryList(viewingHistoryList)
        }
    }

    override fun onViewingHistoryCancelClicked() {
        // Clears selections before leaving edit mode so none survive into the next edit.
        controller.resetDeleteSelected()
        isEditing.postValue(false)
        screenTitle.postValue(viewingHistoryTitle)
    }

    override fun onViewingHistoryCellClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem) {
        // Toggles when the value is true or still null.
        if (isEditing.value != false) {

            controller.toggleDataSelected(viewingHistoryItem)
        }
    }

    override fun onViewingHistoryDeleteClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem) {
        // The row is removed locally before the request, so the success path only rebuilds models.
        val viewingHistoryList = controller.removeTargetDataAndGetList(viewingHistoryItem)
        if (viewingHistoryList.isEmpty()) {
            // 削除対象未選択の場合
            Logger.d("削除対象のデータが選択されていません")
        } else {
            // スワイプで削除対象が選択されている場合
            isDeleteBySwipe = true
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestDeleteViewingHistoryList(viewingHistoryList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onViewingHistoryListResult(result: ViewingHistoryListResponseModel) {
        // A page-1 result is applied only while isRefreshUpdate is not false, that is, after load
        // posted true and before a result or refreshEnd closed it.
        if (page == 1 && isRefreshUpdate.value == false) return
        isLoadingMore = false
        if (result.viewingHistoryList.isEmpty()) isDataEnded = true
        // True only when the controller held no rows and this page is empty; evaluated before the
        // page-1 clear below.
        isNoResult.postValue(controller.getItemCount() == 0 && result.viewingHistoryList.isEmpty())
        val itemList =
            mutableListOf<ViewingHistoryItemViewModel.ViewingHistoryItem>()
        // Page 1 replaces the rows; later pages append.
        if (page == 1) controller.clearAllItem()
        for (v in result.viewingHistoryList) {
            // New rows take the current edit state and start unselected; null text fields become
            // empty strings.
            itemList.add(
                ViewingHistoryItemViewModel.ViewingHistoryItem(
                    viewingHistoryId = v.viewingHistoryId,
                    productionId = v.productionId,
                    contentId = v.contentId,
                    episodeId = v.episodeId,
                    contentType = v.contentType,
                    thumbnailUrl = v.thumbnailUrl ?: "",
                    genreIconUrl = v.genreIconUrl ?: "",
                    genreLabel = v.genreLabel ?: "",
                    contentLabel = v.contentLabel ?: "",
                    contentTitle = v.contentTitle,
                    episodeTitle = v.episodeTitle,
                    favoriteFlag = v.favoriteFlag,
                    playbackStatus = v.playbackStatus,
                    viewingDate = v.viewingDate,
                    isEditItem = isEditing.value ?: false,
                    isDeleteTarget = false
                )
            )
        }
        controller.addItem(itemList)
        // Closes the refresh, so any further page-1 response is dropped until load posts true
        // again.
        isRefreshUpdate.postValue(false)
    }

    /**
     * Called from the base error path; hides both the refresh state and the blocking indicator.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteViewingHistoryResult(result: DeleteFavoriteResponseModel) {
        Logger.d("削除により履歴データに変動が出るので再取得")
        // A swipe delete keeps the list, so two successful swipe deletes leave swipeDeletedCount
        // at 2 until the next load.
        if (isDeleteBySwipe) {
            swipeDeletedCount += 1
            controller.requestModelBuild()
        } else {
            // A multi-select delete changes the offsets of later pages, so the list is refetched
            // from page one.
            controller.clearAllItem()
            load()
        }
        isDeleteBySwipe = false
        indicatorVisibility.postValue(View.INVISIBLE)
        // The completion message shows after either branch.
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.viewing_history_delete_complete),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onErrorResult(result: ErrorResponseModel) {
        // On a failed request the swipe flag is cleared and the list models are rebuilt from the
        // controller's current state. A failed next page lowers the page again, and a failed
        // swipe delete refetches the list so the entry shows again.
        if (isLoadingMore) {
            page -= 1
            isLoadingMore = false
        }
        // Captured before the flag is cleared because the refetch decision is made after super
        // runs.
        val isSwipeDeleteFailed = isDeleteBySwipe
        isDeleteBySwipe = false
        controller.requestModelBuild()
        super.onErrorResult(result)
        // After super, whose refreshEnd posts isRefreshUpdate false, so the refetched page 1 is kept.
        if (isSwipeDeleteFailed) {
            controller.clearAllItem()
            load()
        }
    }

    /**
     * Audio player callback: opens the content's episode list in place of this screen.
     */
    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) {
        val fragment = EpisodeListFragment.newInstance(contentId, contentType)
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Audio player callback: shows the profile editor it supplies.
     */
    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) {
        _replaceFragment.postValue(Event(editProfileFragment))
    }

    /**
     * The play-from-start flag is ignored here.
     */
    override fun onChangePlayFromStartFlag(flag: Boolean) {

    }
}
