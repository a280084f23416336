/*
 * Drives the screen listing download devices. load() requests the list, and the EventBus result
 * rebuilds the Epoxy controller's items. In edit mode the user checks devices, which are tracked
 * in selectedDeviceList and deleted in one request. A per-item delete instead replaces the
 * selection with that single device. When the delete result arrives, the same selection is removed
 * from the controller and then cleared, so the selection must stay unchanged between request and
 * result.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteDownloadDeviceApi
import com.oblara.ttfc.data.api.DownloadDeviceListApi
import com.oblara.ttfc.data.response.DeleteDownloadDeviceResponseModel
import com.oblara.ttfc.data.response.DownloadDeviceListResponseModel
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.epoxyController.DownloadController
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadDeviceList
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadDeviceListViewModel(application: Application)
    :BaseViewModel(application), IDownloadDeviceList, IDownload, DownloadDeviceListApi.OnResultEvent, DeleteDownloadDeviceApi.OnResultEvent {

    // 画面遷移用通知データ
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    /**
     * Carries the WebView fragment for the FAQ; the observing screen performs the replacement.
     */
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)

    // EpoxyController
    val controller: DownloadController = DownloadController(this)

    /**
     * True when the last list result held no devices.
     */
    val isNoResult = MutableLiveData(false)

    // 編集モードON/OFF
    val isEditMode = MutableLiveData(false)

    // 削除ボタンの活性/非活性セット
    val isDeleteButtonEnabled = MutableLiveData(false)

    // 選択状態のアイテムリスト
    private val selectedDeviceList: ArrayList<DownloadItemViewModel.DeviceItem> = ArrayList()

    /**
     * Shows the indicator and requests the list; the answer arrives later in
     * onDownloadDeviceListResult.
     */
    fun load() {
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestDownloadDeviceList()
    }


    override fun onQuestionButtonClicked() {
        Logger.d("onQuestionButtonClicked")
        // The FAQ address is read from stored preferences, so what opens depends on what
        // SharedPreferencesManager holds.
        val url = SharedPreferencesManager.faqDownloadDevice
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_qa)
        val fragment = WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))

    }

    override fun onEditButtonClicked() {
        Logger.d("onEditButtonClicked")
        isEditMode.postValue(true)
        // switchEditMode is called both here and in onCancelButtonClicked, so entering and leaving
        // edit mode use the same toggle.
        controller.switchEditMode()
    }

    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")
        // With nothing selected, no request is sent and the indicator stays hidden.
        if (selectedDeviceList.isEmpty()) {
            return
        }
        indicatorVisibility.postValue(View.VISIBLE)
        // Sends the device numbers of every selected item, e.g. selected devices 3 and 7 become
        // [3, 7].
        ApiManager.requestDeleteDownloadDevice(selectedDeviceList.map { item -> item.deviceNumber })
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        // The selection and delete button are reset before the controller unchecks all items and
        // leaves edit mode.
        selectedDeviceList.clear()
        isDeleteButtonEnabled.postValue(false)
        controller.uncheckAllItem()
        controller.switchEditMode()
        isEditMode.postValue(false)
    }


    /**
     * These IDownload callbacks are left empty on this screen.
     */
    override fun onAllEpisodeButtonClicked() {
    }

    override fun onContentClicked(item: DownloadItemViewModel) {
    }

    override fun onEpisodeClicked(item: DownloadItemViewModel) {
    }

    override fun onDeviceClicked(item: DownloadItemViewModel) {
        Logger.d("onUsedDeviceClicked item=" + item)
        if (item is DownloadItemViewModel.DeviceItem) {
            // Items are replaced, not mutated: copy makes a toggled DeviceItem, and changeItem
            // swaps it in for the old one.
            val newItem = item.copy(isChecked = !item.isChecked)
            if (newItem.isChecked) {
                selectedDeviceList.add(newItem)
            } else {
                // Matching is by deviceNumber because the list holds the copy made when the item
                // was checked, not the instance passed in here.
                selectedDeviceList.removeIf{ it.deviceNumber == newItem.deviceNumber }
            }
            isDeleteButtonEnabled.postValue(selectedDeviceList.isNotEmpty())
            controller.changeItem(item, newItem)
        }
    }

    override fun onDeleteClicked(item: DownloadItemViewModel) {
        // Acts only on an item the controller still contains (-1 means not found); the earlier
        // selection is discarded so that the result handler removes just this device.
        if (controller.getItemPosition(item) != -1) {
            indicatorVisibility.postValue(View.VISIBLE)
            selectedDeviceList.clear()
            selectedDeviceList.add(item as DownloadItemViewModel.DeviceItem)

            ApiManager.requestDeleteDownloadDevice(selectedDeviceList.map { _item -> _item.deviceNumber })
        }
    }

    override fun onDownloadIconClicked(view: View, item: DownloadItemViewModel) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadDeviceListResult(result: DownloadDeviceListResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // The list is rebuilt from scratch, and every device arrives unchecked.
        controller.clearAllItem()
        val deviceList: ArrayList<DownloadItemViewModel.DeviceItem> = ArrayList()
        result.downloadDeviceList.forEach { item ->
            deviceList.add(DownloadItemViewModel.DeviceItem(item.deviceNumber, item.registDate, false))
        }
        isNoResult.postValue(result.downloadDeviceList.isEmpty())
        controller.addItem(deviceList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteDownloadDeviceResult(result: DeleteDownloadDeviceResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        Toast.makeText(getContext(this), getApplication<TTFCApplication>().getString(R.string.download_device_list_delete_message), Toast.LENGTH_SHORT).show()

        // Removes exactly the devices in selectedDeviceList, relying on it still matching the list
        // sent in the request.
        controller.removeItem(selectedDeviceList)
        selectedDeviceList.clear()
        isDeleteButtonEnabled.postValue(selectedDeviceList.isNotEmpty())
    }

    /**
     * Base-class hook that only hides the progress indicator.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
