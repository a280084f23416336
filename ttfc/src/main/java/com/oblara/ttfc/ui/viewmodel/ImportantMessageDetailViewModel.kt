/*
 * Backs an important-message detail screen. load requests the detail for newsId and pushFlag, and
 * the result is stored in importantMessageDetail for the view to draw. Tapping the clip icon sends
 * a delete or a register request, chosen by the stored clipFlag. Either result shows a toast and
 * posts a copy of the detail with clipFlag inverted, so nothing is refetched. indicatorVisibility
 * is shown before each request and hidden by every result handler and by refreshEnd.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteClipApi
import com.oblara.ttfc.data.api.ImportantMessageDetailApi
import com.oblara.ttfc.data.api.RegistClipApi
import com.oblara.ttfc.data.response.DeleteClipResponseModel
import com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel
import com.oblara.ttfc.data.response.RegistClipResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IImportantMessageDetail
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImportantMessageDetailViewModel(application: Application)
    : BaseViewModel(application), IImportantMessageDetail,
    ImportantMessageDetailApi.OnResultEvent, DeleteClipApi.OnResultEvent,
    RegistClipApi.OnResultEvent {

    /** ニュースID  */
    var newsId: Int by Delegates.notNull()

    /** プッシュフラグ  */
    var pushFlag: Boolean by Delegates.notNull()

    /** インジケータの表示状態  */
    val indicatorVisibility = MutableLiveData(INVISIBLE)

    /** 重要なお知らせ詳細取得結果  */
    val importantMessageDetail = MutableLiveData<ImportantMessageDetailResponseModel>()

    /** 外部リンク表示イベント  */
    val showExternalLink: LiveData<Event<String>>
        get() = _showExternalLink
    private val _showExternalLink = MutableLiveData<Event<String>>()

    /**
     * お知らせ詳細取得APIを起動します。
     */
    fun load() {
        indicatorVisibility.postValue(VISIBLE)
        ApiManager.requestImportantMessageDetail(newsId, pushFlag)
    }

    /*--- クリックイベント ---*/

    /**
     * クリップアイコンをタップします。
     */
    override fun onClipIconClicked() {
        Logger.d("onClipIconClicked: importantMessageDetail=$importantMessageDetail")
        // Before a detail has loaded there is nothing to toggle, so the tap is ignored and the
        // indicator stays hidden.
        val messageDetail: ImportantMessageDetailResponseModel =
            importantMessageDetail.value ?: return

        indicatorVisibility.postValue(VISIBLE)
        // clipFlag true sends a delete and false sends a register, both using the detail's own
        // newsId.
        if (messageDetail.clipFlag) {
            ApiManager.requestDeleteClip(messageDetail.newsId)
        } else {
            ApiManager.requestRegistClip(messageDetail.newsId)
        }
    }

    /**
     * 外部リンクをタップします。
     */
    override fun onLinkLabelClicked(linkUrl: String) {
        Logger.d("onLinkLabelClicked")
        // The URL is passed on unchanged, wrapped in an Event for the view.
        _showExternalLink.postValue(Event(linkUrl))
    }

    /*--- APIリザルトイベント ---*/

    /**
     * 重要なお知らせ詳細取得 APIのレスポンス処理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onImportantMessageDetailResult(result: ImportantMessageDetailResponseModel) {
        // Replaces any earlier detail, including one whose clipFlag was toggled locally.
        importantMessageDetail.postValue(result)
        indicatorVisibility.postValue(INVISIBLE)
    }

    /**
     * クリップ削除 APIのレスポンス処理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteClipResult(result: DeleteClipResponseModel) {
        Toast.makeText(getContext(),
            getContext().getString(R.string.notification_delete_clip),
            Toast.LENGTH_SHORT
        ).show()
        val value = importantMessageDetail.value
        // Inverts the flag rather than setting it: a detail with clipFlag true becomes false. With
        // no stored detail, only the toast and indicator change.
        if (value != null) {
            // クリップフラグのみ再設定し、redrawを行う
            val detail: ImportantMessageDetailResponseModel = value.copy(
                clipFlag = !value.clipFlag
            )
            importantMessageDetail.postValue(detail)
        }
        indicatorVisibility.postValue(INVISIBLE)
    }

    /**
     * クリップ登録 APIのレスポンス処理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistClipResult(result: RegistClipResponseModel) {
        Toast.makeText(getContext(),
            getContext().getString(R.string.notification_registration_clip),
            Toast.LENGTH_SHORT
        ).show()
        val value = importantMessageDetail.value
        // Same inversion as the delete result, so clipFlag false becomes true.
        if (value != null) {
            // クリップフラグのみ再設定し、再描画を行う
            val detail: ImportantMessageDetailResponseModel = value.copy(
                clipFlag = !value.clipFlag
            )
            importantMessageDetail.postValue(detail)
        }
        indicatorVisibility.postValue(INVISIBLE)
    }

    /**
     * 一覧取得エラー時の処理
     */
    override fun refreshEnd() {
        // Only the indicator is reset, and importantMessageDetail keeps its clipFlag from before
        // the failed call.
        indicatorVisibility.postValue(INVISIBLE)
    }
}
