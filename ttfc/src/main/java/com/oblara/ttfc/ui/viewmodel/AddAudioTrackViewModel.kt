/*
 * Shows a paged list of playlists to add a track to, fed by the PlaylistController. load and
 * loadMore request pages through ApiManager, and onPlaylistResult receives each result on the main
 * thread through EventBus and appends rows. isRefreshUpdate becomes true when a reload starts and
 * false when results arrive or refreshEnd runs. Choosing a playlist or the create button posts a
 * CreatePlaylistFragment wrapped in an Event and calls unregisterEventBus. Dismissing the dialog
 * registers again, and finishing a playlist clears the list and reloads it.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PlaylistApi
import com.oblara.ttfc.data.response.PlaylistResponseModel
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.view.epoxyController.PlaylistController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel
import com.oblara.ttfc.util.Event

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddAudioTrackViewModel(application: Application) : BaseViewModel(application), IPlaylist,
    PlaylistApi.OnResultEvent, CreatePlaylistFragment.CreatePlaylistDialogListener {

    companion object {
        /**
         * NUMBER is the page size sent with every playlist request, and the per-page count that
         * loadMore checks against.
         */
        const val NUMBER = 10
    }

    val isRefreshUpdate = MutableLiveData<Boolean>()
    val controller: PlaylistController
    private var page = 1
    private val headerItem = PlaylistItemViewModel.AddTrackHeader
    /**
     * Set once a page comes back empty. load resets it, and loadMore requests nothing while it is
     * true.
     */
    private var isDataEnded = false

    /**
     * Handed to each CreatePlaylistFragment this view model creates, and may be null.
     */
    var addTrackItem: CreatePlaylistItemViewModel.TrackItem? = null

    private val _showCreatePlaylistDialog = MutableLiveData<Event<CreatePlaylistFragment>>()
    val showCreatePlaylistDialog: LiveData<Event<CreatePlaylistFragment>>
        get() = _showCreatePlaylistDialog

    init {
        val noMessage = context.getString(R.string.playlist_no_result)
        controller = PlaylistController(this, noMessage)
    }

    fun load() {
        // Returns without a request while the controller holds any rows. Callers that want a
        // reload clear the controller first, as onEventListSwiped and onFinishCreatePlaylist do.
        if (controller.getItemCount() != 0) return
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestPlaylist(NUMBER, page)
    }

    fun loadMore() {
        // Paging continues only while each page came back full. For example, after page 1 returns
        // 10 playlists, itemCount less the header is at least 10 = 1 * NUMBER, so page 2 is requested.
        // A shorter page leaves that count below page * NUMBER, and no further request is sent.
        if (!isDataEnded && controller.getItemCount() - 1 >= page * NUMBER) {
            page++
            controller.showLoading()
            ApiManager.requestPlaylist(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        // Clearing first is what lets the empty check in load pass, so page 1 is requested again.
        controller.clearAllItem()
        load()
    }

    override fun onEditButtonClicked() {

    }

    override fun onCreatePlaylistButtonClicked() {
        _showCreatePlaylistDialog.postValue(
            Event(
                CreatePlaylistFragment.newInstance(null, addTrackItem, this)
            )
        )
        // Paired with registerEventBus in onDismissCreatePlaylistDialog, so the subscription comes
        // back once the dialog closes.
        unregisterEventBus()
    }

    override fun onPlayListClicked(item: PlaylistItemViewModel.PlaylistItem) {
        // Passes the chosen playlist's id, where the create button passes null.
        _showCreatePlaylistDialog.postValue(
            Event(
                CreatePlaylistFragment.newInstance(item.id, addTrackItem, this)
            )
        )
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPlaylistResult(result: PlaylistResponseModel) {
        // First-page results are ignored once the refresh has already ended
        if (page != 1 || isRefreshUpdate.value != false) {
            if (result.playlist.isEmpty()) {
                isDataEnded = true
            }
            val items = mutableListOf<PlaylistItemViewModel>()
            // The header goes in only when the controller is empty, so it appears once, above the
            // first page's rows.
            if (controller.getItemCount() == 0) items.add(headerItem)
            result.playlist.forEach {
                val item = PlaylistItemViewModel.PlaylistItem(
                    it.id,
                    it.thumbnailUrl.orEmpty(),
                    it.name,
                    false
                )
                items.add(item)
            }
            controller.addItem(items)
            // Ends the refresh after every accepted result, an empty one included.
            isRefreshUpdate.postValue(false)
        }
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

    override fun onDismissCreatePlaylistDialog() {
        registerEventBus()
    }

    override fun onFinishCreatePlaylist() {
        controller.clearAllItem()
        load()
    }
}
