/*
 * Backs the membership certificate screen by showing the stored user name, member id and join date
 * next to a QR code of a token fetched through ApiManager. load() fills the profile fields and
 * requests a token, and the answer arrives in onQrcodeTokenResult, which draws the bitmap and
 * posts reloadQrcodeTokenRunnable on the main-looper handler. That runnable requests again, and
 * its result posts the next run, so the cycle repeats until onCleared removes the pending
 * runnable. indicatorVisibility stays VISIBLE while a request is in flight.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.QrcodeTokenApi
import com.oblara.ttfc.data.response.QrcodeTokenResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IMembershipCertificate
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MembershipCertificateViewModel(application: Application) : BaseViewModel(application),
    IMembershipCertificate, QrcodeTokenApi.OnResultEvent {

    companion object {
        /**
         * Edge length of the QR image in dp; convertDp2Px turns it into pixels before encoding.
         */
        const val QRCODE_SIZE = 160.0f
    }

    val userName = MutableLiveData<String>()
    val memberId = MutableLiveData<String>()
    val joinDate = MutableLiveData<String>()
    val qrcode = MutableLiveData<Bitmap>()
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    val reloadQrcodeTokenHandler = Handler(Looper.getMainLooper())
    /**
     * Only onQrcodeTokenResult posts this runnable, so each new token is requested 60 s after the
     * previous one arrived, not on a fixed clock.
     */
    var reloadQrcodeTokenRunnable: Runnable = Runnable {
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestQrcodeToken()
    }

    private val _closeButtonClicked: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    val closeButtonClicked: LiveData<Event<Unit>> get() = _closeButtonClicked

    fun load() {
        userName.postValue(SharedPreferencesManager.userName)
        memberId.postValue(SharedPreferencesManager.memberId.toString())
        joinDate.postValue(SharedPreferencesManager.joinDate)
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestQrcodeToken()
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onQrcodeTokenResult(result: QrcodeTokenResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        qrcode.postValue(createQrcode(result.token))
        reloadQrcodeTokenHandler.postDelayed(reloadQrcodeTokenRunnable, 60 * 1000L)
    }

    /**
     * Hides the indicator without posting the reload runnable, so no further token is requested
     * from here.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onCleared() {
        // Without this, the handler bound to the main looper would still fire and request tokens
        // after the view model is gone.
        reloadQrcodeTokenHandler.removeCallbacks(reloadQrcodeTokenRunnable)
        super.onCleared()
    }

    /**
     * Returns null when zxing fails to encode, and that null is posted to qrcode unchanged.
     */
    private fun createQrcode(token: String): Bitmap? {
        try {
            val barcodeEncoder = BarcodeEncoder()
            val size = convertDp2Px(QRCODE_SIZE)
            val hints = mapOf(EncodeHintType.MARGIN to 1)
            return barcodeEncoder.encodeBitmap(token, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            Logger.e(e.message)
            return null
        }
    }

    /**
     * Multiplies by display density and truncates: 160 dp at density 2.625 gives 420.0, so 420 px.
     */
    private fun convertDp2Px(size: Float): Int {
        val scale = (getApplication() as TTFCApplication).resources.displayMetrics.density
        return (size * scale).toInt()
    }
}
