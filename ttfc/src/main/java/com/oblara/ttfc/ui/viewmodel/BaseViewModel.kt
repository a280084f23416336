/*
 * Shared base for the screen view models. It registers and unregisters them on the default
 * EventBus. It turns error and maintenance results into a dialog posted through showErrorDialog.
 * It asks for confirmation before a download when NetworkChecker reports that Wi-Fi-only
 * downloading is not satisfied. Both result handlers first call the overridable refreshEnd, so
 * subclasses can stop their loading state, and they post the dialog only while something observes
 * showErrorDialog. Dialogs go out as Event values on LiveData for a fragment to show.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.BaseApi
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.MaintenanceResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.NetworkChecker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 共通UIの付いたViewModel
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    BaseApi.OnResultResponse {
    /**
     * Resolves to the application context, which subclasses use for toasts and string lookups.
     */
    val AndroidViewModel.context : Context
        get() = getApplication<Application>().applicationContext

    /**
     * ログ送信用の識別子。初期設定ではfalse。
     */
    var isLogSending = false

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check lets this
     * be called repeatedly, for example on each start of a screen.
     */
    fun registerEventBus() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    // showErrorDialog

    private val _showErrorDialog = MutableLiveData<Event<DialogFragment>>()
    val showErrorDialog : LiveData<Event<DialogFragment>>
        get() = _showErrorDialog

    fun showErrorDialog(dialog: CommonDialogFragment) {
        _showErrorDialog.postValue(Event(dialog))
    }

    /**
     * EventBus delivers each posted ErrorResponseModel to every registered subscriber of that
     * type, so the handler runs in every view model that is registered at the time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(result: ErrorResponseModel) {
        refreshEnd()
        // With no observer the dialog is not posted at all, so a fragment that starts observing
        // later does not receive this error.
        if(showErrorDialog.hasObservers()) {
            showErrorDialog(
                CommonDialogFragment.getInstance(
                    result.code,
                    result.message,
                    null,
                    (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button)
                ))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMaintenanceResult(result: MaintenanceResponseModel) {
        refreshEnd()
        if(showErrorDialog.hasObservers()) {
            showErrorDialog(
                CommonDialogFragment.getInstance(
                    result.code,
                    result.message,
                    null,
                    (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button)
                ))
        }
    }

    // wifi off download

    private val _wifiOffDialogFragment = MutableLiveData<Event<DialogFragment>>()
    val wifiOffDialogFragment : LiveData<Event<DialogFragment>>
        get() = _wifiOffDialogFragment

    /**
     * Runs the download at once when NetworkChecker allows it. Otherwise it posts a confirmation
     * dialog whose positive button runs it, while the negative button or any other tag does
     * nothing.
     */
    fun checkWifiOffDownload(downloadRunnable: Runnable) {
        val listener = object : CommonDialogFragment.CommonDialogListener {
            override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
                if(DialogTags.WIFI_ONLY_CONFIRMATION.tag == tag) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // 肯定ボタンが選択されたときのみダウンロード
                            downloadRunnable.run()
                        }
                        else -> { /* NOP */ }
                    }
                }
            }
        }

        if (!NetworkChecker.enableWifiDownload()) {
            val dialog = CommonDialogFragment.getInstance(
                title = (getApplication() as TTFCApplication).getString(R.string.confirm_wifi_off_download_title),
                message = (getApplication() as TTFCApplication).getString(R.string.confirm_wifi_off_download_message),
                negative = (getApplication() as TTFCApplication).getString(R.string.confirm_wifi_off_download_no),
                positive = (getApplication() as TTFCApplication).getString(R.string.confirm_wifi_off_download_yes)
            )
            // The listener is attached to this dialog instance, so only this confirmation triggers
            // this download.
            dialog.listener = listener
            _wifiOffDialogFragment.postValue(Event(dialog))
        } else {
            downloadRunnable.run()
        }
    }

    /**
     * BaseViewModelで適切に各種キャッチをしてUI制御が出来ないAPIとBaseViewModel側での共通対応。
     * **必要な場合**にのみ呼び出す
     */
    open fun refreshEnd() {
    }
}
