/*
 * Runs the screen that lists the downloaded episodes of one content item, reading them from local
 * download storage through DownloadUtil and showing them in a DownloadController alongside a
 * count-and-size label. When online, every load or delete starts a server sync chain: the video
 * sync result deletes or disables video entries and reloads, then requests the audio sync, whose
 * result does the same for audio and closes the chain by clearing isRefreshUpdate. When offline,
 * no sync runs and the local list is edited in place. Edit mode keeps checkbox state in both the
 * controller and downloadEpisodeList, and the delete action reads the checks from the list.
 * EventBus download events patch single rows, and contentItem must be set before load() or any
 * handler that reloads.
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
import com.oblara.ttfc.data.api.AudioDownloadSyncApi
import com.oblara.ttfc.data.api.DownloadRefreshApi
import com.oblara.ttfc.data.api.DownloadSyncApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.response.AudioDownloadSyncResponseModel
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.data.response.DownloadSyncResponseModel
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.view.epoxyController.DownloadController
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadContentDetail
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the callback target for its own DownloadController, the receiver of the sync and refresh
 * API results, and the listener handed to the audio player dialog, so all of these report back
 * into this one object.
 */
class DownloadContentDetailViewModel(application: Application) : BaseViewModel(application),
    IDownloadContentDetail,
    IDownload,
    DownloadSyncApi.OnResultEvent,
    DownloadRefreshApi.OnResultEvent,
    AudioDownloadSyncApi.OnResultEvent,
    AudioPlayerFragment.AudioPlayerListener
{
    // Shown while an episode refresh request is running; hidden by the refresh result or by
    // refreshEnd.
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val controller = DownloadController(this)

    val fileSizeLabel = MutableLiveData<String>()
    val isEditMode = MutableLiveData(false)
    val contentItem = MutableLiveData<DownloadItemViewModel.ContentItem>()
    // Must be filled by load() before any delete, edit or tap handler reads it, or access throws.
    // It is the copy whose isChecked flags decide what the delete button removes.
    private lateinit var downloadEpisodeList: MutableList<DownloadItemViewModel.EpisodeItem>
    // Set when a row's download icon is tapped and read by the popup-menu delete and refresh; only
    // the delete clears it.
    var selectedEpisodeItem: DownloadItemViewModel.EpisodeItem? = null
    // When true, no server sync is requested and the list and label are updated locally after each
    // change.
    var isOfflineMode = false
    // True while a sync chain is pending. The result handlers skip their work only when this is
    // exactly false, so a null value also lets a result through.
    val isRefreshUpdate = MutableLiveData<Boolean>()

    private val _popup = MutableLiveData<Event<View>>()
    val popup: LiveData<Event<View>> get() = _popup

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showAudioPlayerDialog = MutableLiveData<Event<AudioPlayerFragment>>()
    val showAudioPlayerDialog: LiveData<Event<AudioPlayerFragment>> get() = _showAudioPlayerDialog

    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) {
    }

    // Online, the rows appear only once the sync result reloads them; offline, they are shown
    // straight from storage.
    fun load() {
        if (!isOfflineMode) {
            controller.setAllEpisodeButtonVisible()
        }
        downloadEpisodeList = DownloadUtil.getAllDownloadEpisode(
            getContext(),
            contentItem.value!!.contentId,
            contentItem.value!!.contentType
        ).toMutableList()
        if (!isOfflineMode) {
            // Posted before the request so the sync result handlers accept the reply.
            isRefreshUpdate.postValue(true)
            DownloadUtil.requestDownloadSync()
        } else {
            isRefreshUpdate.postValue(false)
            fileSizeLabel.postValue(
                getContext().getString(
                    R.string.download_content_detail_content_label,
                    downloadEpisodeList.size,
                    DownloadUtil.fileSizeFormat(downloadEpisodeList)
                )
            )
            // Cleared before adding so a reload replaces rows rather than appending duplicates.
            controller.clearAllItem()
            controller.addItem(downloadEpisodeList)
        }
    }

    override fun onEventListSwiped() {
        // Empties the list first, so online it stays blank until the sync result refills it.
        controller.clearAllItem()
        load()
    }

    // A position that does not hold an episode row is ignored. Storage is deleted first, then the
    // row; online, the list and label are rebuilt later by the sync result.
    fun deleteEpisodeBySwiping(position: Int) {
        (controller.getItem(position) as? DownloadItemViewModel.EpisodeItem)?.also {
            DownloadUtil.deleteDownloadData(getContext(), it.contentType, listOf(it.episodeId))
            controller.deleteItemBySwiping(position)
            if (!isOfflineMode) {
                isRefreshUpdate.postValue(true)
                DownloadUtil.requestDownloadSync()
            } else {
                // Drops every entry with the deleted episodeId, then recomputes the count and size
                // label from what remains.
                downloadEpisodeList.removeAll { item -> item.episodeId == it.episodeId }
                postFileSizeLabel()
            }
        }
    }

    fun deleteEpisodeByPopupMenu() {
        // Does nothing when no row was selected through the download icon.
        selectedEpisodeItem?.also {
            DownloadUtil.deleteDownloadData(getContext(), it.contentType, listOf(it.episodeId))
            controller.removeItem(listOf(it))
            selectedEpisodeItem = null
            if (!isOfflineMode) {
                isRefreshUpdate.postValue(true)
                DownloadUtil.requestDownloadSync()
            } else {
                downloadEpisodeList.removeAll { item -> item.episodeId == it.episodeId }
                postFileSizeLabel()
            }
        }
    }

    fun refreshEpisodeByPopupMenu() {
        // selectedEpisodeItem is left set so that onDownloadRefreshResult can read its content
        // type.
        selectedEpisodeItem?.also {
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestDownloadRefresh(it.contentId, it.episodeId)
        }
    }

    override fun onContentClicked(item: DownloadItemViewModel) {}

    override fun onDeviceClicked(item: DownloadItemViewModel) {}

    override fun onEditButtonClicked() {
        Logger.d("onEditButtonClicked")
        isEditMode.postValue(true)
        controller.switchEditMode()
    }

    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")
        // Checks are taken from downloadEpisodeList rather than the controller, so
        // onEpisodeClicked must keep both in step. With nothing checked, nothing is deleted and
        // edit mode stays on.
        val deleteEpisodeList = arrayListOf<DownloadItemViewModel.EpisodeItem>()
        downloadEpisodeList.forEach {
            if (it.isChecked) {
                deleteEpisodeList.add(it)
            }
        }
        if (deleteEpisodeList.isNotEmpty()) {
            // The whole batch is deleted under the content type of the first checked item.
            DownloadUtil.deleteDownloadData(
                getContext(),
                deleteEpisodeList[0].contentType,
                deleteEpisodeList.map { item -> item.episodeId }
            )
            controller.deleteCheckedItems()
            if (!isOfflineMode) {
                isRefreshUpdate.postValue(true)
                DownloadUtil.requestDownloadSync()
            } else {
                // Matches by equality; the removed items came from this same list, so they match.
                downloadEpisodeList.removeAll(deleteEpisodeList)
                postFileSizeLabel()
            }
            controller.uncheckAllItem()
            controller.switchEditMode()
            // Clears the flags on the remaining entries so the next edit session starts with
            // nothing checked.
            downloadEpisodeList.replaceAll { it.copy(isChecked = false) }
            isEditMode.postValue(false)
        }
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        controller.uncheckAllItem()
        controller.switchEditMode()
        downloadEpisodeList.replaceAll { it.copy(isChecked = false) }
        isEditMode.postValue(false)
    }

    override fun onEpisodeClicked(item: DownloadItemViewModel) {
        Logger.d("onEpisodeClicked item=$item")
        (item as? DownloadItemViewModel.EpisodeItem)?.apply {
            // In edit mode a tap only toggles the check; otherwise it opens the episode according
            // to its status and type.
            if (isEditMode.value!!) {
                val newItem = copy(isChecked = !isChecked)
                controller.changeItem(this, newItem)
                // Inside apply, the bare isChecked is the tapped item's own flag, so the list
                // entry gets the same toggled value as newItem. For example, tapping an unchecked
                // row sets both the controller row and the list entry to checked.
                downloadEpisodeList.replaceAll {
                    if (it.episodeId == this.episodeId) {
                        it.copy(isChecked = !isChecked)
                    } else {
                        it
                    }
                }
            } else if (this.downloadStatus != DownloadStatus.COMPLETE) {
                Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.download_content_detail_content_disable),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (this.contentType == ContentType.VIDEO.ordinal) {
                _replaceFragment.postValue(
                    Event(
                        EpisodeDetailFragment.newInstance(
                            this.episodeId,
                            this.contentId,
                            ContentType.VIDEO.ordinal,
                            EpisodeDetailFragment.BootType.LANDSCAPE,
                            isOfflineMode,
                            true
                        )
                    )
                )
            } else if (this.contentType == ContentType.AUDIO.ordinal) {
                // Every episode ID in the current list is passed as the play queue, and this view
                // model receives the player's callbacks.
                _showAudioPlayerDialog.postValue(
                    Event(
                        AudioPlayerFragment.newInstance(
                            null,
                            this.episodeId,
                            ArrayList(downloadEpisodeList.map { it.episodeId }),
                            false,
                            this@DownloadContentDetailViewModel,
                            isOfflineMode
                        )
                    )
                )
            }
        }
    }

    override fun onDownloadIconClicked(view: View, item: DownloadItemViewModel) {
        Logger.d("onDownloadIconClicked item=$item")
        (item as? DownloadItemViewModel.EpisodeItem)?.apply {
            // The tapped view is posted as the popup anchor; the chosen menu action then works on
            // this stored item.
            selectedEpisodeItem = this
            _popup.postValue(Event(view))
        }
    }

    override fun onAllEpisodeButtonClicked() {
        Logger.d("onAllEpisodeButtonClicked")
        _replaceFragment.postValue(
            Event(
                EpisodeListFragment.newInstance(
                    contentItem.value!!.contentId,
                    contentItem.value!!.contentType
                )
            )
        )
    }

    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadSyncResult(result: DownloadSyncResponseModel) {
        // The video sync handles video IDs only, whatever the shown content's type, and after
        // reloading it requests the audio sync while leaving isRefreshUpdate true so the audio
        // result is processed.
        if (isRefreshUpdate.value == false) return
        DownloadUtil.deleteDownloadData(
            getContext(),
            ContentType.VIDEO.ordinal,
            result.deleteList.map { it.episodeId }
        )
        DownloadUtil.disableDownloadData(
            getContext(),
            ContentType.VIDEO.ordinal,
            result.disableList.map { it.episodeId }
        )
        downloadEpisodeList = DownloadUtil.getAllDownloadEpisode(
            getContext(),
            contentItem.value!!.contentId,
            contentItem.value!!.contentType
        ).toMutableList()
        fileSizeLabel.postValue(
            getContext().getString(
                R.string.download_content_detail_content_label,
                downloadEpisodeList.size,
                DownloadUtil.fileSizeFormat(downloadEpisodeList)
            )
        )
        controller.clearAllItem()
        controller.addItem(downloadEpisodeList)

        // 音声コンテンツの同期
        DownloadUtil.requestAudioDownloadSync()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAudioDownloadSyncResult(result: AudioDownloadSyncResponseModel) {
        if (isRefreshUpdate.value == false) return
        // Ends the sync chain, so any later sync result is ignored until another load or delete
        // posts true again.
        isRefreshUpdate.postValue(false)
        DownloadUtil.deleteDownloadData(
            getContext(),
            ContentType.AUDIO.ordinal,
            result.deleteList.map { it.episodeId }
        )
        DownloadUtil.disableDownloadData(
            getContext(),
            ContentType.AUDIO.ordinal,
            result.disableList.map { it.episodeId }
        )
        downloadEpisodeList = DownloadUtil.getAllDownloadEpisode(
            getContext(),
            contentItem.value!!.contentId,
            contentItem.value!!.contentType
        ).toMutableList()
        fileSizeLabel.postValue(
            getContext().getString(
                R.string.download_content_detail_content_label,
                downloadEpisodeList.size,
                DownloadUtil.fileSizeFormat(downloadEpisodeList)
            )
        )
        controller.clearAllItem()
        controller.addItem(downloadEpisodeList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadRefreshResult(result: DownloadRefreshResponseModel) {
        // The content type comes from the still-selected item and falls back to 0 when none is
        // selected. The list is then rebuilt so the refreshed limits and dates appear.
        indicatorVisibility.postValue(View.INVISIBLE)
        DownloadUtil.refreshDownloadData(
            selectedEpisodeItem?.contentType ?: 0,
            result.episodeId,
            result.memberLimitDate,
            result.downloadLimit,
            result.expirationDate
        )
        downloadEpisodeList = DownloadUtil.getAllDownloadEpisode(
            getContext(),
            contentItem.value!!.contentId,
            contentItem.value!!.contentType
        ).toMutableList()
        fileSizeLabel.postValue(
            getContext().getString(
                R.string.download_content_detail_content_label,
                downloadEpisodeList.size,
                DownloadUtil.fileSizeFormat(downloadEpisodeList)
            )
        )
        controller.clearAllItem()
        controller.addItem(downloadEpisodeList)
    }

    override fun refreshEnd() {
        // Resets both flags so pending sync results are ignored and the indicator hides.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onChangePlayFromStartFlag(flag: Boolean) {
        SharedPreferencesManager.updateIsAudioPlayFromStart(getContext(), flag)
    }

    override fun onDeleteClicked(item: DownloadItemViewModel) {
        // -1 means the item is not in the controller, so nothing is deleted; otherwise it reuses
        // the swipe deletion path.
        val position = controller.getItemPosition(item)
        if (position != -1) {
            deleteEpisodeBySwiping(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPauseDownload(dlEvent: DownloadEvent.PauseDownload) {
        Logger.d("onEventPauseDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDuringDownload(dlEvent: DownloadEvent.DuringDownload) {
        Logger.d("onEventDuringDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNoticeProgress(dlEvent: DownloadEvent.NoticeProgress) {
        Logger.d("onEventNoticeProgress")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndDownload(dlEvent: DownloadEvent.EndDownload) {
        Logger.d("onEventEndDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndCancelDelete(dlEvent: DownloadEvent.EndCancelDelete) {
        Logger.d("onEventEndCancelDelete")
        // A finished cancel or delete forces ENABLE, whatever status the entity carries.
        updateEpisodeItem(dlEvent.entity, DownloadStatus.ENABLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        Logger.d("onEventEndError")
        updateEpisodeItem(dlEvent.entity)
    }

    private fun updateEpisodeItem(entity: DownloadEntity) {
        // Events for episodes not shown here find no row and are dropped. Only the controller row
        // changes, so downloadEpisodeList keeps its old status and progress until the next reload.
        val targetItem = controller.getTargetItem(entity.contentType, entity.episodeId) ?: return
        val newItem = targetItem.copy(
            downloadStatus = DownloadStatus.getStatus(entity.downloadStatus) ?: DownloadStatus.ENABLE,
            downloadProgress = entity.downloadProgress
        )
        controller.changeItem(targetItem, newItem)
    }

    private fun postFileSizeLabel() {
        // The label shows the entry count and DownloadUtil's formatted total size of the current
        // list; for example, three entries give the count 3 with their combined size.
        fileSizeLabel.postValue(
            getContext().getString(
                R.string.download_content_detail_content_label,
                downloadEpisodeList.size,
                DownloadUtil.fileSizeFormat(downloadEpisodeList)
            )
        )
    }

    // Only the status changes; the progress shown stays as it was
    private fun updateEpisodeItem(entity: DownloadEntity, downloadStatus: DownloadStatus) {
        val targetItem = controller.getTargetItem(entity.contentType, entity.episodeId) ?: return
        val newItem = targetItem.copy(downloadStatus = downloadStatus)
        controller.changeItem(targetItem, newItem)
    }
}
