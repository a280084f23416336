/*
 * Backs the playlist create and edit screen. load fills the controller from one of three sources:
 * a track list kept on CreatePlaylistFragment, a PlaylistDetail request when playlistId is set, or
 * just addTrackItem for a new playlist. Most button handlers only post Event values for the
 * fragment to act on. Save first checks playlistName and posts an error dialog when it is blank.
 * registerPlaylist sends the name, an optional base64 thumbnail and the controller's track ids,
 * and its result posts registrationCompleted.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.net.Uri
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PlaylistDetailApi
import com.oblara.ttfc.data.api.RegistPlaylistApi
import com.oblara.ttfc.data.response.PlaylistDetailResponseModel
import com.oblara.ttfc.data.response.RegistPlaylistResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.view.epoxyController.CreatePlaylistController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreatePlaylistViewModel(application: Application) : BaseViewModel(application), ICreatePlaylist,
    PlaylistDetailApi.OnResultEvent, RegistPlaylistApi.OnResultEvent {

    /**
     * Null means a new playlist. A value makes load fetch that playlist and is passed to
     * registerPlaylist.
     */
    var playlistId: Int? = null
    /**
     * Name sent by registerPlaylist; null is sent as an empty string.
     */
    var inputtedPlaylistName: String? = null
    /**
     * Extra track added on load: alone for a new playlist, or after the fetched tracks for an
     * existing one. It is skipped when a stashed editing list exists.
     */
    var addTrackItem: CreatePlaylistItemViewModel.TrackItem? = null
    var thumbnailUri: Uri? = null
    var isChangeImage: Boolean = false

    val thumbnailUrl = MutableLiveData<String>()
    val playlistName = MutableLiveData<String>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    private val _transitionToAudioContent = MutableLiveData<Event<Unit>>()
    val transitionToAudioContent: LiveData<Event<Unit>>
        get() = _transitionToAudioContent

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    private val _saveButtonClicked = MutableLiveData<Event<Unit>>()
    val saveButtonClicked: LiveData<Event<Unit>>
        get() = _saveButtonClicked

    private val _thumbnailImageClicked = MutableLiveData<Event<Unit>>()
    val thumbnailImageClicked: LiveData<Event<Unit>>
        get() = _thumbnailImageClicked

    private val _dragStartEvent = MutableLiveData<Event<Unit>>()
    val dragStartEvent: LiveData<Event<Unit>>
        get() = _dragStartEvent

    private val _registrationCompleted = MutableLiveData<Event<Unit>>()
    val registrationCompleted: LiveData<Event<Unit>>
        get() = _registrationCompleted

    private val _showRequiredPlaylistNameDialog = MutableLiveData<Event<DialogFragment>>()
    val showRequiredPlaylistNameDialog: LiveData<Event<DialogFragment>>
        get() = _showRequiredPlaylistNameDialog

    /**
     * Set by load when no playlistId is present. onRegistPlaylistResult logs the creation event
     * only in that case.
     */
    private var isCreateNew: Boolean = false
    val controller = CreatePlaylistController(this)

    fun load() {
        // A list stashed by onAddTrackButtonClicked takes priority over the server, so the edited
        // tracks and their order are rebuilt instead of refetched.
        CreatePlaylistFragment.editingPlaylistTrackList?.let {
            isCreateNew = playlistId == null
            controller.clearAllItem()
            controller.addItem(it)
        } ?: run {
            if (playlistId != null) {
                indicatorVisibility.postValue(View.VISIBLE)
                // requireNotNull is needed because a var property cannot be smart-cast. playlistId
                // was checked non-null just above.
                ApiManager.requestPlaylistDetail(requireNotNull(playlistId), 0)
            } else {
                isCreateNew = true
                addTrackItem?.let {
                    controller.addItem(listOf(it))
                }
            }
        }
    }

    fun addTrack(track: CreatePlaylistItemViewModel.TrackItem) {
        controller.addItem(listOf(track))
    }

    fun registerPlaylist(thumbnailBase64: String?) {
        indicatorVisibility.postValue(View.VISIBLE)
        // Track ids are taken in the controller's order at the moment of the call.
        ApiManager.requestRegistPlaylist(playlistId, thumbnailBase64, inputtedPlaylistName ?: "", controller.getTrackListIds())
    }

    fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    fun onSaveButtonClicked() {
        // Checks the playlistName LiveData, not inputtedPlaylistName. A null or blank value posts
        // the required-name dialog, and no save event is sent.
        if (playlistName.value.isNullOrBlank()) {
            val dialog = CommonDialogFragment.getInstance(
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_title),
                getApplication<TTFCApplication>().getString(R.string.create_playlist_dialog_required_playlist_name),
                null,
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_positive_button),
            )
            _showRequiredPlaylistNameDialog.postValue(Event(dialog))
            return
        }
        _saveButtonClicked.postValue(Event(Unit))
    }

    fun onThumbnailClicked() {
        _thumbnailImageClicked.postValue(Event(Unit))
    }

    fun onAddTrackButtonClicked() {
        // toMutableList makes a new list of the current items, and load rebuilds the controller
        // from it.
        CreatePlaylistFragment.editingPlaylistTrackList = controller.getAllItem().toMutableList()
        _transitionToAudioContent.postValue(Event(Unit))
    }

    fun onResetButtonClicked() {
        // Marks the image as changed even though both the picked Uri and the shown URL are
        // cleared.
        isChangeImage = true
        thumbnailUri = null
        thumbnailUrl.postValue("")
    }

    override fun onDeleteButtonClicked(id: Int) {
        controller.removeItem(id)
    }

    override fun onDragHandleTouched(view: View, event: MotionEvent): Boolean {
        // Only the initial touch posts a drag start. Move and up events only reach performClick.
        if (event.action == MotionEvent.ACTION_DOWN) {
            _dragStartEvent.postValue(Event(Unit))
        }

        // performClick's result is returned as the listener's consumed flag.
        return view.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPlaylistDetailResult(result: PlaylistDetailResponseModel) {
        thumbnailUrl.postValue(result.thumbnailUrl)
        playlistName.postValue(result.name)
        val itemList = mutableListOf<CreatePlaylistItemViewModel.TrackItem>()
        result.trackList.forEach {
            itemList.add(
                CreatePlaylistItemViewModel.TrackItem(
                    id = it.episodeId,
                    thumbnailUrl = it.thumbnailUrl ?: "",
                    title = it.title
                )
            )
        }
        addTrackItem?.let { itemList.add(it) }
        // Items are added without clearing the controller first, so anything already present stays
        // ahead of the fetched tracks.
        controller.addItem(itemList)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistPlaylistResult(result: RegistPlaylistResponseModel) {
        // The tracking event is logged only for new playlists. Edits only post completion and hide
        // the indicator.
        if (isCreateNew) {
            TrackingLogManager.track("音楽プレイリスト作成", "音楽プレイリスト作成")
        }
        _registrationCompleted.postValue(Event(Unit))
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
