/*
 * Backs a popup dialog with a check-mark toggle and one-time events for closing the dialog and
 * tapping its image. A tap on the image counts only when the caller has set popup and it has a
 * link URL. The link is then parsed into a LinkUrl subtype and turned into a Japanese content
 * label plus a content or article id. A tracking log is sent with the membership, member and
 * device values, and then the click event fires.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.response.PopupListResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.LinkUrl
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager

class PopupViewModel(application: Application) : BaseViewModel(application), IPopupList {

    /**
     * Both events are sent with postValue, so the callers may fire them from any thread.
     */
    private val _closePopupDialog = MutableLiveData<Event<Unit>>()
    private val _clickPopupImage = MutableLiveData<Event<Unit>>()

    val isChecked = MutableLiveData(false) // チェックマークの表示非表示判定
    var popup: PopupListResponseModel.Popup? = null

    val closePopupDialog: LiveData<Event<Unit>>
        get() = _closePopupDialog

    val clickPopupImage: LiveData<Event<Unit>>
        get() = _clickPopupImage

    fun onCheckButtonClicked() {
        // Flips the current value, so false becomes true; the initial false keeps the value
        // non-null.
        isChecked.postValue(isChecked.value?.not())
    }

    fun onNextOrCloseButton() {
        _closePopupDialog.postValue(Event(Unit))
    }

    override fun onPopupClicked() {
        if(popup != null && popup?.linkUrl != null) {
            // The label depends only on the stored paid flag, so anyone who is not paid is logged
            // as a non-member.
            val membershipType:String = if(SharedPreferencesManager.paidMemberFlag) "有料会員" else "非会員"
            val memberId = SharedPreferencesManager.memberId
            val deviceId = SharedPreferencesManager.deviceId

            // contentTypeが動画：VIDEO、音楽：AUDIO、書籍：BOOK、ライブ：LIVEの4つ
            // contentIdは動画、音楽、書籍
            // articleIdは記事、会員特典、アンケート
            var contentName = ""
            var contentId = ""
            var articleId = ""
            // The when branches fill in only the fields that suit each link type. ExternalLink
            // leaves both ids empty, and an unmatched type leaves the label and both ids empty, so
            // the log still has all seven fields.
            when (val url = LinkUrl.parseToLinkUrl(popup?.linkUrl ?:"")) {
                is LinkUrl.Content -> {
                    // Compares the parsed numeric type with the enum ordinals, so a value that
                    // matches none of the four gives an empty label.
                    contentName =    if (url.contentType == ContentType.VIDEO.ordinal) "動画"
                    else if (url.contentType == ContentType.AUDIO.ordinal) "音楽"
                    else if (url.contentType == ContentType.BOOK.ordinal) "書籍"
                    else if (url.contentType == ContentType.LIVE.ordinal) "ライブ"
                    else ""
                    contentId = url.contentId.toString()
                }
                is LinkUrl.Article -> {
                    contentName = "公式記事"
                    articleId = url.articleId.toString()
                }
                is LinkUrl.Column -> {
                    contentName = "公式記事"
                    // A column uses the same official-article label as an article, with its column
                    // id logged in the article id slot.
                    articleId = url.columnId.toString()
                }
                is LinkUrl.FanArticle -> {
                    contentName = "ユーザ記事"
                    articleId = url.fanArticleId.toString()
                }
                is LinkUrl.Campaign -> {
                    contentName = "会員特典"
                    articleId = url.campaignId.toString()
                }
                is LinkUrl.Enquete -> {
                    contentName = "アンケート"
                    articleId = url.enqueteId.toString()
                }
                is LinkUrl.ExternalLink -> {
                    contentName = "外部リンク"
                }
                else -> {
                    //何もしない
                }
            }

            // ポップアップ遷移/ポップアップID/有料会員/会員ID/デバイスID/コンテンツタイプ/動画音楽書籍ID/記事ID
            TrackingLogManager.track("ポップアップ遷移/${popup?.id?.toString() ?: ""}/$membershipType/$memberId/$deviceId/$contentName/$contentId/$articleId", "ポップアップ遷移",
                listOf(
                    popup?.id?.toString() ?: "",
                    membershipType,
                    memberId.toString(),
                    deviceId,
                    contentName,
                    contentId,
                    articleId
                )
            )

            // Fires only after the tracking call, and only for a popup that has a link.
            _clickPopupImage.postValue(Event(Unit))
        }
    }
}
