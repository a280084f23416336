/*
 * Loads the episode list of one content, requested with CONTENT_TYPE, into a list controller. A
 * tapped track is handed back to the playlist screen as an event. load sends a request only when
 * the controller is empty, and it keeps contentId so a swipe refresh can reload the same content
 * after clearing. The EventBus subscriber fills the controller only while a refresh is marked in
 * progress.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ContentEpisodeListApi
import com.oblara.ttfc.data.response.ContentEpisodeListResponseModel
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.view.epoxyController.AudioTrackController
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrack
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel
import com.oblara.ttfc.util.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioTrackViewModel(application: Application) : BaseViewModel(application), IAudioTrack,
    IAudioTrackList, ContentEpisodeListApi.OnResultEvent {

    companion object {
        const val CONTENT_TYPE = 1
    }

    /**
     * Set by load and reused by onEventListSwiped to reload the same content.
     */
    private var contentId = 0
    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val controller = AudioTrackController(this)
    val isNoResult: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _backToCreatePlaylist = MutableLiveData<Event<AudioTrackItemViewModel.AudioTrack>>()
    val backToCreatePlaylist: LiveData<Event<AudioTrackItemViewModel.AudioTrack>>
        get() = _backToCreatePlaylist

    fun load(contentId: Int) {
        if (controller.getItemCount() == 0) {
            this.contentId = contentId
            isRefreshUpdate.postValue(true)
            ApiManager.requestContentEpisodeList(contentId, CONTENT_TYPE)
        }
    }

    override fun onCloseButtonClicked() {
        EventBus.getDefault().post(CreatePlaylistFragment.TransitionEvent.CloseDialog)
    }

    override fun onEventListSwiped() {
        controller.clearAllItem()
        this.load(contentId)
    }

    override fun onAudioTrackClicked(audioTrack: AudioTrackItemViewModel.AudioTrack) {
        _backToCreatePlaylist.postValue(Event(audioTrack))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentEpisodeListResult(result: ContentEpisodeListResponseModel) {
        // Drops results once the refresh flag is false; a flag that was never set (null) still
        // lets them through.
        if (isRefreshUpdate.value == false) {
            return
        }
        // Based only on this result, not on the controller's item count.
        isNoResult.postValue(result.episodeList.isEmpty())
        controller.addItem(result.episodeList.map {
            // episodeId is stored in the track's contentId field, and a null thumbnail becomes an
            // empty string.
            AudioTrackItemViewModel.AudioTrack(
                contentId = it.episodeId,
                thumbnailUrl = it.thumbnailUrl ?: "",
                title = it.title
            )
        })
        isRefreshUpdate.postValue(false)
    }

    /**
     * Ends the refresh state without loading, so the subscriber ignores any later results.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }
}
