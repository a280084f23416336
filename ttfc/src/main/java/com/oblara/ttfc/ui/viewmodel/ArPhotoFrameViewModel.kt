/*
 * Drives an AR photo frame screen. load asks ApiManager for the frame list, and the result arrives
 * through the EventBus subscriber. That subscriber rebuilds arPhotoFrameList with a home entry at
 * index 0 and the frames after it, then signals the view. Selection and scroll positions run one
 * ahead of list indices, so position 1 is the home entry and position p reads index p - 1.
 * activeFrameId is shared by selection, click, capture and tracking, and it is -1 while no frame
 * is active.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ArPhotoFrameListApi
import com.oblara.ttfc.data.response.ArPhotoFrameListResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame
import com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrameList
import com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArPhotoFrameViewModel(application: Application) :
    BaseViewModel(application), IArPhotoFrameList, IArPhotoFrame, ArPhotoFrameListApi.OnResultEvent {

    /**
     * Text values start empty and the three visibility values start INVISIBLE; onFrameSelected
     * fills the text from the chosen frame.
     */
    val logoUrl = MutableLiveData<String>("")
    val promotionalText = MutableLiveData<String>("")
    val copyright = MutableLiveData<String>("")
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val previewVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val captureViewVisibility = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * Rebuilt by each list result. The view reads it after setUpFrameList fires, and the selection
     * handlers index into it.
     */
    var arPhotoFrameList = mutableListOf<ArPhotoFrameItemViewModel>()

    private val _setUpFrameList = MutableLiveData<Event<Unit>>()
    val setUpFrameList: LiveData<Event<Unit>>
        get() = _setUpFrameList

    private val _setUpGestureImageView = MutableLiveData<Event<String>>()
    val setUpGestureImageView: LiveData<Event<String>>
        get() = _setUpGestureImageView

    private val _createCapture = MutableLiveData<Event<Unit>>()
    val createCapture: LiveData<Event<Unit>>
        get() = _createCapture

    private val _saveCapture = MutableLiveData<Event<Unit>>()
    val saveCapture: LiveData<Event<Unit>>
        get() = _saveCapture

    private val _changeCamera = MutableLiveData<Event<Unit>>()
    val changeCamera: LiveData<Event<Unit>>
        get() = _changeCamera

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    private val _scrollToPosition = MutableLiveData<Event<Int>>()
    val scrollToPosition: LiveData<Event<Int>>
        get() = _scrollToPosition

    /**
     * Id of the frame the user is on, or -1 for none.
     */
    private var activeFrameId: Int = -1

    fun load() {
        ApiManager.requestArPhotoFrameList()
    }

    fun createCapture() {
        // Does nothing while no frame is active, so a capture always has a frame id to track.
        if (activeFrameId != -1) {
            indicatorVisibility.postValue(View.VISIBLE)
            _createCapture.postValue(Event(Unit))
            TrackingLogManager.track(
                "ARフォトフレームで写真撮影/$activeFrameId",
                "ARフォトフレームで写真撮影",
                listOf(activeFrameId.toString())
            )
        }
    }

    override fun onCancelButtonClicked() {
        previewVisibility.postValue(View.INVISIBLE)
    }

    override fun onSaveButtonClicked() {
        // Tracking uses whatever activeFrameId holds at save time, which may be -1 after a home
        // selection.
        _saveCapture.postValue(Event(Unit))
        previewVisibility.postValue(View.INVISIBLE)
        TrackingLogManager.track(
            "ARフォトフレームで写真保存/$activeFrameId",
            "ARフォトフレームで写真保存",
            listOf(activeFrameId.toString())
        )
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onCameraChangeButtonClicked() {
        _changeCamera.postValue(Event(Unit))
    }

    override fun onFrameSelected(position: Int) {
        Logger.d("onFrameSelected position=$position")
        // 先頭はホームボタンなのでcaptureViewは無視
        if (position == 1) {
            activeFrameId = -1
            captureViewVisibility.postValue(View.INVISIBLE)
        } else {
            (arPhotoFrameList[position - 1] as? ArPhotoFrameItemViewModel.ArPhotoFrameItem)?.let {
                _setUpGestureImageView.postValue(Event(it.frameUrl))
                activeFrameId = it.id
                logoUrl.postValue(it.logoUrl)
                promotionalText.postValue(it.promotionalText)
                copyright.postValue(it.copyright)
            }
            captureViewVisibility.postValue(View.VISIBLE)
        }
    }

    override fun onHomeButtonClicked() {
        // Position 1 is the home entry, which onFrameSelected handles by hiding the capture view.
        activeFrameId = -1
        // ２つ目は先頭のホームボタン分を計算しないといけないため＋１のところスクロールする
        _scrollToPosition.postValue(Event(1))
    }

    override fun onFrameClicked(item: ArPhotoFrameItemViewModel.ArPhotoFrameItem) {
        // A second click on the already active frame takes the photo. A first click only marks the
        // frame active and scrolls to it.
        if (item.id == activeFrameId) {
            // 選択されたフレームがすでに選択されていた場合
            createCapture()
        } else {
            activeFrameId = item.id
            // For example, the first frame sits at index 1 after HomeItem, so the scroll goes to
            // position 2, which onFrameSelected maps back to index 1.
            val position =
                arPhotoFrameList.indexOf(item)
            // ホームボタン分の１プラスしてスクロールする
            _scrollToPosition.postValue(Event(position + 1))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onArPhotoFrameListResult(result: ArPhotoFrameListResponseModel) {
        Logger.d("onArPhotoFrameListResult result=$result")
        // 一覧取得が実行される場合はすべて一度クリアする
        arPhotoFrameList.clear()
        // HomeItem is added first even when the frame list is empty, which keeps the one-position
        // offset that the selection code depends on.
        arPhotoFrameList.add(ArPhotoFrameItemViewModel.HomeItem)
        result.frameList.forEach {
            arPhotoFrameList.add(
                ArPhotoFrameItemViewModel.ArPhotoFrameItem(
                    id = it.id,
                    frameUrl = it.frameUrl,
                    logoUrl = it.logoUrl,
                    buttonUrl = it.buttonUrl,
                    promotionalText = it.promotionalText,
                    copyright = it.copyright,
                    newArrivalsFlag = it.newArrivalsFlag
                )
            )
        }
        // Posted only after the list is fully rebuilt, so the view sees the complete list.
        _setUpFrameList.postValue(Event(Unit))
    }
}
