/*
 * Backs the report screen. reportInfo carries the reported item's details. The report button
 * either warns with a toast when the reason is empty, or shows the indicator and sends the report
 * through ApiManager. The reply arrives as an event-bus call on the main thread, which hides the
 * indicator, shows a completion toast and posts a one-shot event for the screen.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ReportApi
import com.oblara.ttfc.data.response.ReportResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IReport
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportViewModel(application: Application) : BaseViewModel(application), IReport,
    ReportApi.OnResultEvent {

    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val reportText = MutableLiveData("")
    val reportInfo = MutableLiveData<ReportInfo>()
    val isMaskViewDisplaying = MutableLiveData(false)

    private val _sendReportCompleted = MutableLiveData<Event<Unit>>()
    val sendReportCompleted: LiveData<Event<Unit>> get() = _sendReportCompleted

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>> get() = _cancelButtonClicked

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    val hideKeyboard: LiveData<Event<Unit>> get() = _hideKeyboard

    override fun onReportButtonClicked(
        targetId: Int,
        articleType: Int,
        reportType: Int,
        reason: String
    ) {
        // Only an empty reason is rejected; any other string, including one of only spaces, is
        // sent as given.
        if (reason.isEmpty()) {
            Toast.makeText(
                getContext(this),
                getContext(this).getString(R.string.report_dialog_no_report_message),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestReport(
                id = targetId,
                articleType = articleType,
                reportType = reportType,
                reason = reason
            )
        }
    }

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    /**
     * Hides the mask and posts a one-shot event asking the view to close the keyboard.
     */
    override fun onMaskViewClicked() {
        isMaskViewDisplaying.postValue(false)
        _hideKeyboard.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReportResult(result: ReportResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.report_dialog_report_complete),
            Toast.LENGTH_SHORT
        ).show()
        _sendReportCompleted.postValue(Event(Unit))
    }

    /**
     * Only the indicator is reset here; no toast or completion event is posted.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Describes the reported target. The icon URL, text and stamp URL are nullable; the user name
     * and the ids are not.
     */
    data class ReportInfo(
        val targetId: Int,
        val iconUrl: String?,
        val userName: String,
        val articleType: Int,
        val reportType: Int,
        val text: String?,
        val stampUrl: String?
    )
}
