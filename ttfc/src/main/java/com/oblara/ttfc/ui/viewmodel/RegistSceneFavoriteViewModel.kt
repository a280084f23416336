/*
 * Registers one moment of an episode as a favorite scene and then lets the user turn it into a
 * post. The screen fills thumbnailBitmap, sceneTime in milliseconds and the content fields first.
 * The register button then encodes the bitmap as a Base64 data string and requests a 60-second
 * range from ApiManager. The result arrives through the event bus, stores the returned scene id
 * and thumbnail URL, and sets isRegistComplete; only after that does the post button build the
 * AppendedItem and tags. isRegisteringScene blocks repeat requests and is cleared by the result or
 * by refreshEnd.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.RegistSceneApi
import com.oblara.ttfc.data.response.RegistSceneResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IRegistSceneFavorite
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Event
import java.io.ByteArrayOutputStream
import java.util.Base64
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegistSceneFavoriteViewModel(application: Application) : BaseViewModel(application),
    IRegistSceneFavorite, RegistSceneApi.OnResultEvent {

    /**
     * Must be set, together with sceneTime, before the register button is pressed, because both
     * are read there with non-null assertions.
     */
    var thumbnailBitmap: Bitmap? = null
    var sceneTime: Long? = null
    var contentType: Int = 0
    var contentTitle: String = ""
    var episodeTitle: String = ""
    var episodeId: Int = 0
    var appendedItem: AppendedItemViewModel.AppendedItem? = null
    var tagList: MutableList<TagItemViewModel.AddTagItem> = mutableListOf()
    /**
     * Set only from the registration result; onMoveToPostButtonClicked does nothing while this or
     * thumbnailUrl is null.
     */
    private var sceneId: Int? = null
    private var thumbnailUrl: String? = null

    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    var isRegistComplete = MutableLiveData(false)
    private var isRegisteringScene: Boolean = false

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>> get() = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>> get() = _cancelButtonClicked

    private val _moveToPostButtonClicked = MutableLiveData<Event<Unit>>()
    val moveToPostButtonClicked: LiveData<Event<Unit>> get() = _moveToPostButtonClicked

    private val _moveToFavoriteSceneListButtonClicked = MutableLiveData<Event<Unit>>()
    val moveToFavoriteSceneListButtonClicked: LiveData<Event<Unit>>
        get() = _moveToFavoriteSceneListButtonClicked

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onRegistSceneFavoriteButtonClicked() {
        if (isRegisteringScene) {
            // 既にシーンのお気に入り登録リクエスト中である場合、処理を抜ける
            return
        }
        isRegisteringScene = true
        indicatorVisibility.postValue(View.VISIBLE)

        val base64ConvertedBitmap = convertBitmapToPNGBase64String(srcData = thumbnailBitmap!!)
        // sceneTime is in milliseconds and integer division drops the remainder: 125500 ms gives a
        // startTime of 125 and an endTime of 185.
        ApiManager.requestRegistScene(
            episodeId = episodeId,
            base64 = base64ConvertedBitmap,
            startTime = (sceneTime!! / 1000).toInt(),
            endTime = (sceneTime!! / 1000).toInt() + 60 // 開始 + 60秒
        )
    }

    /**
     * Compresses the bitmap to PNG in memory and returns the bytes as one Base64 string behind a
     * data-URI prefix.
     */
    private fun convertBitmapToPNGBase64String(srcData: Bitmap): String {
        val bo = ByteArrayOutputStream()
        srcData.compress(Bitmap.CompressFormat.PNG, 100, bo)
        val byteArray = bo.toByteArray()
        bo.close()

        // java.util.Base64 exists only from API 26. Below that, android.util.Base64 with NO_WRAP
        // gives the same unbroken output without line breaks.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(byteArray)
        } else {
            "data:image/jpeg;base64," + android.util.Base64.encodeToString(
                byteArray,
                android.util.Base64.NO_WRAP
            )
        }
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onMoveToPostButtonClicked() {
        if (sceneId == null || thumbnailUrl == null) return
        // The appended item combines the server's scene id and thumbnail URL with the locally held
        // titles and a formatted time label.
        appendedItem = AppendedItemViewModel.AppendedItem(
            id = sceneId!!,
            type = HierarchyType.SCENE.type,
            typeText = getContext(this).getString(R.string.new_post_type_text_scene),
            contentType = contentType,
            thumbnailUrl = thumbnailUrl!!,
            linkTitle = contentTitle,
            linkSubTitle = episodeTitle,
            sceneLabel = createSceneLabel()
        )
        // Adds one #-prefixed tag for the content title and one for the episode title.
        tagList.add(TagItemViewModel.AddTagItem(null, "#$contentTitle", "0"))
        tagList.add(TagItemViewModel.AddTagItem(null, "#$episodeTitle", "0"))
        _moveToPostButtonClicked.postValue(Event(Unit))
    }

    /**
     * Formats sceneTime as "シーン HH:MM:SS", with each part padded to two digits. For example,
     * 3725000 ms becomes 3725 s, which is 1 h 2 min 5 s and gives "シーン 01:02:05"; 65000 ms gives
     * "シーン 00:01:05".
     */
    private fun createSceneLabel(): String {
        var sceneText = "シーン "
        var hoursStr: String
        var minutesStr: String
        var secondsStr: String
        // A null sceneTime counts as zero and gives "シーン 00:00:00".
        val timeSec = (sceneTime ?: 0L).div(1000)
        val hours = ((timeSec / 60) / 60).toInt()
        val minutes = ((timeSec / 60) % 60).toInt()
        val seconds = (timeSec % 60).toInt()

        hoursStr = if (hours < 10) "0$hours" else "$hours"
        minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
        secondsStr = if (seconds < 10) "0$seconds" else "$seconds"

        // minutes is always below 60, and the hour field reads 00 whenever hours is zero. So every
        // branch yields the same zero-padded form for a non-negative time.
        sceneText += when {
            seconds >= 0 && minutes >= 0 && hours > 0 -> "$hoursStr:$minutesStr:$secondsStr" // 1時間以上
            seconds >= 0 && minutes > 0 -> "00:$minutesStr:$secondsStr" // 1分以上59分59秒以下
            seconds >= 0 -> "00:00:$secondsStr" // 0分0秒から59秒
            else -> "00:00:00"
        }
        return sceneText
    }

    override fun onMoveToFavoriteSceneListClicked() {
        _moveToFavoriteSceneListButtonClicked.postValue(Event(Unit))
    }

    /**
     * Delivered on the main thread. Storing sceneId and thumbnailUrl here is what lets the post
     * button act.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistSceneResult(result: RegistSceneResponseModel) {
        sceneId = result.sceneId
        thumbnailUrl = result.thumbnailUrl
        indicatorVisibility.postValue(View.INVISIBLE)
        isRegisteringScene = false
        isRegistComplete.postValue(true)
    }

    /**
     * Clears the in-flight flag as well as the indicator, so the register button can send again.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
        isRegisteringScene = false
    }
}
