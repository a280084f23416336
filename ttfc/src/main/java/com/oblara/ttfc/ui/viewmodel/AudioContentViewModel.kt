/*
 * Loads audio contents page by page into a list controller, NUMBER items per page. load starts
 * over at page 1 when the controller is empty, and loadMore asks for the next page. Each page
 * comes back through the EventBus subscriber, which appends it to the controller. isDataEnded
 * stops paging once a page comes back empty, and isRefreshUpdate marks a first-page request in
 * flight.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AudioContentApi
import com.oblara.ttfc.data.response.AudioContentResponseModel
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.view.epoxyController.AudioContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList
import com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel
import com.oblara.ttfc.util.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioContentViewModel(application: Application) :
    BaseViewModel(application), IAudioContent, IAudioContentList,
    AudioContentApi.OnResultEvent {

    companion object {
        const val NUMBER = 10
    }

    /**
     * Set when a page returns no items; load clears it.
     */
    private var isDataEnded = false

    private var page: Int = 1

    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val controller = AudioContentController(this)

    val isNoResult: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _transitionToAudioTrack = MutableLiveData<Event<Int>>()
    val transitionToAudioTrack: LiveData<Event<Int>>
        get() = _transitionToAudioTrack

    /**
     * 初回読み込み時に呼び出す
     */
    fun load() {
        if (controller.getItemCount() == 0) {
            isDataEnded = false
            page = 1
            isRefreshUpdate.postValue(true)
            ApiManager.requestAudioContentList(NUMBER, page)
        }
    }

    /**
     * ２ページ目以降を読み込み（スクロール to 下）
     */
    fun loadMore() {
        // For example, after page 1 returns 10 items, 10 >= 1 * 10 holds and page 2 is requested.
        // If page 1 returned 7 items, 7 < 10 and no further page is asked for.
        if (
            !isDataEnded &&
            controller.getItemCount() >= page * NUMBER
        ) {
            ++page
            controller.showLoading()
            ApiManager.requestAudioContentList(NUMBER, page)
        }
    }

    override fun onCloseButtonClicked() {
        EventBus.getDefault().post(CreatePlaylistFragment.TransitionEvent.CloseDialog)
    }

    override fun onEventListSwiped() {
        // Clears first because load only sends a request when the controller reports no items.
        controller.clearAllItem()
        load()
    }

    override fun onAudioContentClicked(contentId: Int) {
        _transitionToAudioTrack.postValue(Event(contentId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAudioContentListResult(result: AudioContentResponseModel) {
        // First-page results are dropped once isRefreshUpdate is false, meaning after a refresh
        // has finished. Later pages, or a flag that was never set, pass this check.
        if (page != 1 || isRefreshUpdate.value != false) {
            if (result.audioContentList.isEmpty()) {
                isDataEnded = true
            }
            // Computed before addItem, so it is true only when nothing was shown yet and this page
            // is empty too.
            isNoResult.postValue(controller.getItemCount() == 0 && result.audioContentList.isEmpty())
            controller.addItem(result.audioContentList.map {
                // Null genre and label fields become empty strings.
                AudioContentItemViewModel.AudioContent(
                    contentId = it.contentId,
                    thumbnailUrl = it.thumbnailUrl,
                    genreIconUrl = it.genreIconUrl ?: "",
                    genreLabel = it.genreLabel ?: "",
                    contentLabel = it.contentLabel ?: "",
                    title = it.title
                )
            })
            isRefreshUpdate.postValue(false)
        }
    }
}
