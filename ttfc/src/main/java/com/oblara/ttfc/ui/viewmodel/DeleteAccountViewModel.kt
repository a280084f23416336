/*
 * Backs the account deletion screen. A confirmation checkbox gates the delete request, and a
 * loading indicator shows while the API call runs. The EventBus result hides the indicator, stops
 * audio, shows a toast and posts a splash navigation event.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteProfileApi
import com.oblara.ttfc.data.response.DeleteProfileResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IDeleteAccount
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeleteAccountViewModel(application: Application)
    :BaseViewModel(application), IDeleteAccount, DeleteProfileApi.OnResultEvent {

    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    private val _moveToSplash = MutableLiveData<Event<Unit>>()
    val moveToSplash: LiveData<Event<Unit>> get() = _moveToSplash


    val isChecked = MutableLiveData(false)

    override fun onCheckButtonClicked() {
        // Flips the confirmation flag, e.g. false becomes true; onDeleteButtonClicked reads this
        // flag to decide whether deletion may go ahead.
        isChecked.postValue(isChecked.value?.not())
    }

    // 削除ボタンクリック
    override fun onDeleteButtonClicked() {
        // If the confirmation is not checked, the click is ignored and no request is sent.
        if (isChecked.value == true) {
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestDeleteProfile()
        }
    }

    /**
     * EventBus delivers this on the main thread, so the Toast can be shown directly; any delivered
     * result counts as completed deletion, since no response field is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteProfileResult(result: DeleteProfileResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // 再生中の音声を止める
        AudioManager.release(false)
        Toast.makeText(getContext(this), getContext(this).getString(R.string.delete_account_completed), Toast.LENGTH_SHORT).show()
        // A new Event is posted for each completed deletion, which gives observers a fresh value
        // that triggers the splash transition.
        _moveToSplash.postValue(Event(Unit))
    }

    /**
     * Base-class hook that only hides the progress indicator.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
