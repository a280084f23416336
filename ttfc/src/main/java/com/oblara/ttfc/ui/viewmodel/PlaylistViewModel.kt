/*
 * Loads playlists page by page into a PlaylistController, handles selection and deletion in an
 * edit mode, and opens the create dialog or a detail fragment. Requests go out through ApiManager,
 * and answers come back as EventBus events on the main thread, so page, isDataEnded and
 * deletePlaylistIds carry state between a request and its result. load resets to page 1, and
 * loadMore moves on only after full pages. While the create dialog is open the model is
 * unregistered from the bus, and either dialog callback registers it again.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeletePlaylistApi
import com.oblara.ttfc.data.api.PlaylistApi
import com.oblara.ttfc.data.response.DeletePlaylistResponseModel
import com.oblara.ttfc.data.response.PlaylistResponseModel
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.fragment.PlaylistDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.PlaylistController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.TrackingLogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaylistViewModel(application: Application) : BaseViewModel(application), IPlaylist,
    PlaylistApi.OnResultEvent, DeletePlaylistApi.OnResultEvent,
    CreatePlaylistFragment.CreatePlaylistDialogListener {

    companion object {
        const val NUMBER = 10
    }

    /**
     * Ids sent in the pending delete request. They are kept until the result arrives so the same
     * rows can be removed, then cleared.
     */
    private val deletePlaylistIds = mutableListOf<Int>()
    private var page = 1
    private var headerItem: PlaylistItemViewModel.PlaylistHeader? = null
    /**
     * Set once a page comes back empty; loadMore then stops until load resets it.
     */
    private var isDataEnded = false

    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val thumbnailUrl = MutableLiveData<String>()
    val isEditMode = MutableLiveData<Boolean?>(false)

    val controller: PlaylistController
    val enabledDeleteButton: MediatorLiveData<Boolean>

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showCreatePlaylistDialog = MutableLiveData<Event<CreatePlaylistFragment>>()
    val showCreatePlaylistDialog: LiveData<Event<CreatePlaylistFragment>>
        get() = _showCreatePlaylistDialog

    init {
        controller = PlaylistController(
            listener = this,
            noResultText = getContext(this).getString(R.string.playlist_no_result)
        )

        enabledDeleteButton = MediatorLiveData<Boolean>().apply {
            // Outside edit mode the button is enabled; in edit mode it is enabled only while at
            // least one item is checked. This runs on each isEditMode change, and
            // onPlayListClicked updates it on every toggle.
            addSource(isEditMode) {
                if (it!!) {
                    postValue(controller.getCheckedItemIds().isNotEmpty())
                } else {
                    postValue(true)
                }
            }
        }

    }

    fun load() {
        // Clearing first makes the next result insert a fresh header, because onPlaylistResult
        // adds one only to an empty controller.
        controller.clearAllItem()
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestPlaylist(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) return
        // The next page is requested only when the pages so far came back full. With NUMBER 10,
        // page 2 is asked for once the item count less the header reaches 10.
        if (controller.getItemCount() - 1 >= NUMBER * page) {
            page += 1
            controller.showLoading()
            ApiManager.requestPlaylist(NUMBER, page)
        }
    }

    fun finishEditMode() {
        isEditMode.postValue(false)
        controller.resetIsCheckedFlags()
        controller.changeHeaderItem(View.VISIBLE)
    }

    override fun onEventListSwiped() {
        load()
    }

    override fun onEditButtonClicked() {
        if (isEditMode.value == true) {
            // 削除するとき
            if (enabledDeleteButton.value == false) return
            // No request goes out when nothing is checked. Otherwise the indicator shows until
            // onDeletePlaylistResult hides it.
            indicatorVisibility.postValue(View.VISIBLE)
            deletePlaylistIds.addAll(controller.getCheckedItemIds())
            ApiManager.requestDeletePlaylist(deletePlaylistIds)
        } else {
            // 編集モードに切り替えるとき
            isEditMode.postValue(isEditMode.value?.not())
            // Hides the header while editing; finishEditMode and a delete result show it again.
            controller.changeHeaderItem(View.GONE)
        }
    }

    override fun onCreatePlaylistButtonClicked() {
        _showCreatePlaylistDialog.postValue(
            Event(
                CreatePlaylistFragment.newInstance(
                    createPlaylistDialogListener = this
                )
            )
        )
        // Stops receiving API results while the dialog is shown.
        unregisterEventBus()
    }

    override fun onPlayListClicked(item: PlaylistItemViewModel.PlaylistItem) {
        if (isEditMode.value == true) {
            // The item is replaced by a copy with its selection flipped, then the delete button is
            // recomputed from the checked ids.
            val newItem = item.copy(isSelected = !item.isSelected)
            controller.changeItem(item, newItem)
            enabledDeleteButton.postValue(controller.getCheckedItemIds().isNotEmpty())
        } else {
            // The tracking path joins the id and name; for example, id 5 named Mix gives a path
            // ending in /5/Mix.
            TrackingLogManager.track("音楽プレイリスト詳細/${item.id}/${item.name}",
                "音楽プレイリスト詳細",
                listOf("${item.id}", item.name)
            )
            _replaceFragment.postValue(Event(PlaylistDetailFragment.newInstance(item.id)))
        }
    }

    // region PlaylistApi
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPlaylistResult(result: PlaylistResponseModel) {
        // A first-page answer is applied only while isRefreshUpdate is not false, so a first page
        // arriving with no refresh pending is dropped.
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty page marks the end but is still applied, so the thumbnail and refresh state
        // still update.
        if (result.playlist.isEmpty()) {
            isDataEnded = true
        }
        thumbnailUrl.postValue(result.thumbnailUrl)

        val addList = mutableListOf<PlaylistItemViewModel>()
        // Only an empty controller gets the header, so it is built from the first page's
        // description.
        if (controller.getItemCount() == 0) {
            // ヘッダーの表示
            headerItem = PlaylistItemViewModel.PlaylistHeader(result.description, View.VISIBLE)
            addList.add(headerItem!!)
        }

        for (playlist in result.playlist) {
            addList.add(
                PlaylistItemViewModel.PlaylistItem(
                    id = playlist.id,
                    thumbnailUrl = playlist.thumbnailUrl ?: "",
                    name = playlist.name,
                    isSelected = false
                )
            )
        }
        controller.addItem(addList)
        isRefreshUpdate.postValue(false)
    }

    /**
     * Clears the refresh state and hides the delete indicator together.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
    // endregion

    // region DeletePlaylistApi
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePlaylistResult(result: DeletePlaylistResponseModel) {
        // Removes exactly the ids sent in the request, then leaves edit mode and shows the header
        // again.
        deletePlaylistIds.forEach {
            controller.removeItem(it)
        }
        deletePlaylistIds.clear()
        isEditMode.postValue(false)
        controller.changeHeaderItem(View.VISIBLE)
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            getContext(this),
            R.string.playlist_delete,
            Toast.LENGTH_SHORT
        ).show()
    }
    // endregion

    // region CreatePlaylistFragment.CreatePlaylistDialogListener
    override fun onDismissCreatePlaylistDialog() {
        // Undoes the unregisterEventBus call made when the dialog was opened.
        registerEventBus()
    }

    override fun onFinishCreatePlaylist() {
        // the reload's answer can come before the dialog's onDestroy registers this model again: register first
        registerEventBus()
        load()
    }
    // endregion

}
