/*
 * Shows the downloaded content as a list, with checking, deleting and a two-step sync with the
 * server. load reads the stored downloads into allDownloadContent. Offline, it fills the
 * controller straight away. Online, it starts a video sync. The video result removes or disables
 * entries, reloads the list and then asks for the audio sync. The audio result closes the round.
 * isRefreshUpdate ties these steps together, and allDownloadContent is kept in step with the rows
 * of the controller so that the top label and the empty state can be computed from it.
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
import com.oblara.ttfc.data.api.AudioDownloadSyncApi
import com.oblara.ttfc.data.api.DownloadSyncApi
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.response.AudioDownloadSyncResponseModel
import com.oblara.ttfc.data.response.DownloadSyncResponseModel
import com.oblara.ttfc.ui.fragment.DownloadContentDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.DownloadController
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadContentList
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadListViewModel(application: Application) : BaseViewModel(application),
    IDownloadContentList, IDownload, DownloadSyncApi.OnResultEvent,
    AudioDownloadSyncApi.OnResultEvent {
    /**
     * True while a sync round is pending. Both sync result handlers return early when it is false.
     * Only the audio handler and refreshEnd set it back to false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val controller = DownloadController(this@DownloadListViewModel)
    val isNoResult = MutableLiveData(false)
    val topLabel = MutableLiveData<String>()
    val isEditMode = MutableLiveData(false)
    val isOfflineMode = MutableLiveData(false)
    /**
     * Local mirror of the controller's rows, including their checked state; updateTopLabel and the
     * empty-state flag are computed from it.
     */
    private var allDownloadContent = mutableListOf<ContentItem>()
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment
    private val _backButtonClicked = MutableLiveData<Event<Unit>>()
    val backButtonClicked: LiveData<Event<Unit>> get() = _backButtonClicked


    /**
     * Online, the controller is not filled here; the rows appear only when onDownloadSyncResult
     * reloads them.
     */
    fun load() {
        allDownloadContent = DownloadUtil.getAllDownloadContent(context).toMutableList()

        if (isOfflineMode.value == false) {
            isRefreshUpdate.postValue(true)
            DownloadUtil.requestDownloadSync()
        } else {
            isRefreshUpdate.postValue(false)
            isNoResult.postValue(allDownloadContent.size == 0)
            updateTopLabel()
            controller.clearAllItem()
            controller.addItem(allDownloadContent)
        }

    }

    /**
     * Clearing first means that, when online, the list stays empty until the sync result arrives.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onEditButtonClicked() {
        Logger.d("onEditButtonClicked")
        isEditMode.postValue(true)
        controller.switchEditMode()
    }

    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")

        val checkedItems = mutableListOf<ContentItem>()
        // Collects and drops the checked rows in one pass; for example, A(checked), B, C(checked)
        // leaves [B] with checkedItems [A, C].
        allDownloadContent.removeIf {
            if (it.isChecked) {
                checkedItems.add(it)
                true
            } else {
                false
            }
        }
        for (item in checkedItems) {
            DownloadUtil.deleteDownloadData(context, item.contentType, item.contentId)
        }
        controller.deleteCheckedItems()
        controller.uncheckAllItem()
        controller.switchEditMode()

        // Unchecks the remaining rows to match controller.uncheckAllItem, so the next toggle
        // starts from unchecked.
        allDownloadContent.replaceAll {
            it.copy(isChecked = false)
        }

        isEditMode.postValue(false)

        // Online, the label and empty state are refreshed by the sync handlers rather than here.
        if (isOfflineMode.value == false) {
            isRefreshUpdate.postValue(true)
            DownloadUtil.requestDownloadSync()
        } else {
            isNoResult.postValue(allDownloadContent.size == 0)
            updateTopLabel()
        }
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")

        controller.uncheckAllItem()
        controller.switchEditMode()

        allDownloadContent.replaceAll {
            it.copy(isChecked = false)
        }

        isEditMode.postValue(false)
    }

    override fun onAllEpisodeButtonClicked() {
    }

    /**
     * The back event is posted only when a network is connected; otherwise a toast is shown and
     * nothing is emitted.
     */
    override fun onBackButtonClicked() {
        if (NetworkChecker.isNetworkConnected()) {
            _backButtonClicked.postValue(Event(Unit))
        } else {
            Toast.makeText(
                context, context.getString(R.string.download_content_list_offline), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onContentClicked(item: DownloadItemViewModel) {
        Logger.d("onContentClicked item=$item")

        if (item is ContentItem) {
            // isEditMode starts as false, so the !! holds unless null is posted to it.
            if (isEditMode.value!!) {
                // 編集モードの場合はタップしてもコンテンツ詳細画面へ遷移しない
                val itemCopy = item.copy(isChecked = !item.isChecked)
                controller.changeItem(item, itemCopy)

                // Every row with the clicked contentId gets the opposite of the clicked item's
                // checked flag, matching the copy handed to the controller.
                allDownloadContent.replaceAll { v ->
                    if (v.contentId == item.contentId) {
                        v.copy(isChecked = !item.isChecked)
                    } else {
                        v
                    }
                }
            } else {
                // 編集モードでない場合はコンテンツ詳細画面へ遷移する
                _replaceFragment.postValue(
                    Event(
                        DownloadContentDetailFragment.newInstance(
                            item, isOfflineMode.value == true
                        )
                    )
                )
            }
        }
    }

    /**
     * getItemPosition gives -1 when the item is not in the controller, and then nothing is
     * deleted.
     */
    override fun onDeleteClicked(item: DownloadItemViewModel) {
        val index = controller.getItemPosition(item)
        if (index != -1) {
            deleteContentBySwiping(index)
        }
    }

    /**
     * First sync step, delivered on the main thread: applies the video delete and disable lists,
     * reloads from storage, then requests the audio sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadSyncResult(result: DownloadSyncResponseModel) {
        // Only an explicit false stops it; a value that was never set lets the handler run.
        if (isRefreshUpdate.value == false) return

        DownloadUtil.deleteDownloadData(
            context,
            ContentType.VIDEO.ordinal,
            result.deleteList.map { it.episodeId })

        DownloadUtil.disableDownloadData(
            context,
            ContentType.VIDEO.ordinal,
            result.disableList.map { it.episodeId })

        allDownloadContent = DownloadUtil.getAllDownloadContent(context).toMutableList()

        isNoResult.postValue(allDownloadContent.size == 0)
        updateTopLabel()
        controller.clearAllItem()
        controller.addItem(allDownloadContent)

        DownloadUtil.requestAudioDownloadSync()

    }

    /**
     * Second and last sync step; it marks the round as finished before applying the audio delete
     * and disable lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAudioDownloadSyncResult(result: AudioDownloadSyncResponseModel) {
        if (isRefreshUpdate.value == false) return

        isRefreshUpdate.postValue(false)

        DownloadUtil.deleteDownloadData(
            context, ContentType.AUDIO.ordinal, result.deleteList.map { it.episodeId })

        DownloadUtil.disableDownloadData(
            context, ContentType.AUDIO.ordinal, result.disableList.map { it.episodeId })

        allDownloadContent = DownloadUtil.getAllDownloadContent(context).toMutableList()

        isNoResult.postValue(allDownloadContent.size == 0)
        updateTopLabel()
        controller.clearAllItem()
        controller.addItem(allDownloadContent)
    }

    /**
     * The position refers to the controller. The local row is removed only when both contentId and
     * contentType match, so an item of the other type with the same id is kept.
     */
    private fun deleteContentBySwiping(position: Int) {
        val item = controller.getItem(position)

        if (item is ContentItem) {
            DownloadUtil.deleteDownloadData(context, item.contentType, item.contentId)

            controller.deleteItemBySwiping(position)
            allDownloadContent.removeIf {
                it.contentId == item.contentId && it.contentType == item.contentType
            }

            // When offline, no sync is requested; the swiped row is removed and the label and
            // empty state are refreshed from the local list.
            if (isOfflineMode.value == false) {
                isRefreshUpdate.postValue(true)
                DownloadUtil.requestDownloadSync()
            } else {
                isNoResult.postValue(allDownloadContent.size == 0)
                updateTopLabel()
            }
        }
    }

    /**
     * Adds up totalNumber over every row and formats the combined size; for example, rows with
     * totalNumber 3 and 2 give 5 in the label.
     */
    private fun updateTopLabel() {
        var number = 0
        for (item in allDownloadContent) {
            number += item.totalNumber
        }

        val size = DownloadUtil.fileSizeFormat(allDownloadContent)

        topLabel.postValue(context.getString(R.string.download_content_list_label, number, size))
    }

    override fun onEpisodeClicked(item: DownloadItemViewModel) {
    }

    override fun onDeviceClicked(item: DownloadItemViewModel) {
    }

    override fun onDownloadIconClicked(view: View, item: DownloadItemViewModel) {
    }

    /**
     * Clears the refresh flag, so sync results that arrive later are ignored.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }
}
