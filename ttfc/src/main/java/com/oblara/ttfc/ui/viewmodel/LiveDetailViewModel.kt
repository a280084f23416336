/*
 * Drives a live-stream detail screen: it turns live-detail results into player, delivery-date and
 * members-only state and into a list of items for the controller. It also handles a chat
 * websocket, chat input and reporting, and a purchase check. Results from the API and websocket
 * arrive through the @Subscribe handlers on the main thread. Each live-detail result decides from
 * its status whether to request play parameters, sets a timer that re-fetches the detail when
 * delivery starts or ends, and then opens the chat socket. UI state is exposed as MutableLiveData,
 * and one-off actions are exposed as Event-wrapped LiveData that the view observes.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.LiveStatus
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ChatReportApi
import com.oblara.ttfc.data.api.CheckProfileApi
import com.oblara.ttfc.data.api.LiveDetailApi
import com.oblara.ttfc.data.api.LivePlayParamsApi
import com.oblara.ttfc.data.response.ChatReportResponseModel
import com.oblara.ttfc.data.response.CheckProfileResponseModel
import com.oblara.ttfc.data.response.LiveDetailResponseModel
import com.oblara.ttfc.data.response.LivePlayParamsResponseModel
import com.oblara.ttfc.data.response.WebSocketConnectedResponseModel
import com.oblara.ttfc.data.response.WebSocketFailureResponseModel
import com.oblara.ttfc.data.response.WebSocketOtherResponseModel
import com.oblara.ttfc.data.response.WebSocketReceiveInitializeMessageResponseModel
import com.oblara.ttfc.data.response.WebSocketReceiveMessageResponseModel
import com.oblara.ttfc.data.websocket.WebSocketManager
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.PostGuidelineDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.LiveDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the item callbacks of ILiveDetail, it implements the result interfaces of the live,
 * play-params, websocket, chat-report and profile sources, and TextWatcher so the chat input field
 * can report typed text straight to it.
 */
class LiveDetailViewModel(
    application: Application
) : BaseViewModel(application),
    ILiveDetail,
    LiveDetailApi.OnResultEvent,
    LivePlayParamsApi.OnResultEvent,
    WebSocketManager.OnResultEvent,
    ChatReportApi.OnResultEvent,
    CheckProfileApi.OnResultEvent,
    TextWatcher
{
    // Built with this ViewModel as its ILiveDetail listener, so clicks on list items come back
    // through the override methods below.
    @Suppress("MemberVisibilityCanBePrivate")
    val controller = LiveDetailController(this)

    // Set in each matched status branch of onLiveDetailResult to the status that was last applied.
    private var liveStatus: LiveStatus = LiveStatus.BEFORE_DELIVERY
    // One-shot timer that re-requests the live detail when delivery starts or ends. Each
    // BEFORE_DELIVERY or DURING_DELIVERY result cancels it and replaces it, so at most one
    // re-check is pending.
    private var liveCheckTimer: Timer? = null
    // Reconnect timer for the chat socket. It is armed 10 s after a failure and cancelled when a
    // connection succeeds or the ViewModel is cleared.
    private var webSocketConnectTimer: Timer? = null
    // Bound to the main looper, so the delayed auto-hide of the landscape controls runs on the UI
    // thread.
    private val autoGoneLandscapeViewsHandler = Handler(Looper.getMainLooper())

    val deliveryDate: MutableLiveData<String> = MutableLiveData()
    val thumbnailUrl: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val portraitFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    val officialFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val postDate: MutableLiveData<String> = MutableLiveData("")
    val userIconUrl: MutableLiveData<String> = MutableLiveData("")
    val userName: MutableLiveData<String> = MutableLiveData("")
    val text: MutableLiveData<String> = MutableLiveData("")
    val emergencyMessage: MutableLiveData<String> = MutableLiveData("")
    val isPlayerDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDeliveryDateDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isMembersOnlyDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val portraitControllerVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val landscapeControllerVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val chatAreaVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val isLandscapeChatDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    // Evaluated once at construction, so the Chromecast button stays hidden for the ViewModel's
    // lifetime on Amazon devices.
    val chromeCastButtonVisibility: MutableLiveData<Int> = MutableLiveData(if (SharedPreferencesManager.isAmazonDevice) View.GONE else View.VISIBLE)
    val isShowChromeCastLabel: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEditAreaDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val wordCount: MutableLiveData<String> = MutableLiveData("0")
    val isMaskViewDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSendButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val editText: MutableLiveData<String> = MutableLiveData("")
    // liveUrl, currentTime, playLogKey and liveFlag are filled from the play-params result before
    // showLiveVideo is posted. The BEFORE_DELIVERY and AFTER_DELIVERY branches reset liveUrl to
    // "".
    var liveUrl = ""
    var currentTime : Long? = null
    var playLogKey = ""
    var liveFlag = false
    var contentId = 0
    var episodeId = 0
    var episodeTitle = ""
    var isDescriptionTabActive = true
    // Records whether the input mask, and so the keyboard, was up when the guideline sheet opened.
    var isReShowKeyboard = false
    // Chat item whose popup menu was opened last; chatReport reads it.
    var targetItem : LiveDetailItemViewModel? = null
    // Latest text from afterTextChanged. This, not editText, is what onSendButtonClicked sends.
    private var inputText = ""
    // Stored by onPackClicked and read when the profile check answers in onProfileResult. It is
    // never cleared.
    private var productParams : BillingManager.ProductParams? = null

    private val _replaceFragment: MutableLiveData<Event<Fragment>> = MutableLiveData()
    private val _showLiveVideo: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _stopLiveVideo: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _minimizeButtonClicked: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _maximizeButtonClicked: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _showKeyboard: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _hideKeyboard: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _showPostGuidelineDialog: MutableLiveData<Event<BottomSheetDialogFragment>> = MutableLiveData()
    private val _showPopupMenu: MutableLiveData<Event<View>> = MutableLiveData()
    private val _showNewMemberRegistrationDialog: MutableLiveData<Event<BottomSheetDialogFragment>> = MutableLiveData()
    private val _showBillingDialog: MutableLiveData<Event<BillingManager.ProductParams>> = MutableLiveData()
    private val _moveToSplash: MutableLiveData<Event<Unit>> = MutableLiveData()

    // Makes the chat-tab tracking log fire only on the first chat tab selection in this
    // ViewModel's life.
    private var alreadySelectedChatTab = false

    // Only read-only LiveData views are exposed from here on, so observers cannot post to the
    // private sources.
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    val showLiveVideo: LiveData<Event<Unit>>
        get() = _showLiveVideo
    val stopLiveVideo: LiveData<Event<Unit>>
        get() = _stopLiveVideo
    val minimizeButtonClicked: LiveData<Event<Unit>>
        get() = _minimizeButtonClicked
    val maximizeButtonClicked: LiveData<Event<Unit>>
        get() = _maximizeButtonClicked
    val showKeyboard: LiveData<Event<Unit>>
        get() = _showKeyboard
    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard
    val showPostGuidelineDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showPostGuidelineDialog
    val showPopupMenu: LiveData<Event<View>>
        get() = _showPopupMenu
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog
    val showBillingDialog: LiveData<Event<BillingManager.ProductParams>>
        get() = _showBillingDialog
    val moveToSplash: LiveData<Event<Unit>>
        get() = _moveToSplash

    @Suppress("MemberVisibilityCanBePrivate")
    fun goneLandscapeViews5SecondsLater() {
        autoGoneLandscapeViewsHandler.removeCallbacksAndMessages(null) // すべてのコールバックとメッセージを削除します
        autoGoneLandscapeViewsHandler.postDelayed({
            landscapeControllerVisibility.postValue(View.GONE)
        }, 5000)
    }

    // Acts only when the target is a UserChatItem; official items and a null target do nothing.
    // The outcome arrives in onChatReportResult.
    fun chatReport() {
        if (targetItem != null) {
            (targetItem as? LiveDetailItemViewModel.UserChatItem)?.let {
                ApiManager.requestChatReport(
                    (it).chatId,
                    (it).memberId,
                    (it).text
                )
            }
        }
    }

    // Guards run in order: a purchased pack returns silently, Amazon devices get the unsupported
    // dialog, billingPossibleFlag false gets the unavailable dialog, and any non-null start or end
    // date gets a toast. Only when none of these applies is the purchase started.
    override fun onPackClicked(item: LiveDetailItemViewModel.LiveDescriptionItem) {
        if (item.purchasedFlag) {
            return
        }

        if (SharedPreferencesManager.isAmazonDevice) {
            // 現状Amazonでの決済をサポートしていないため、商品が存在するコンテンツの場合には決済非対応のダイアログを表示します
            showErrorDialog(CommonDialogFragment.getInstance(
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_title),
                    getApplication<TTFCApplication>().getString(R.string.billing_content_not_supported),
                null,
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_positive_button)
            ))
            return
        } else if (!SharedPreferencesManager.billingPossibleFlag) {
            showErrorDialog(CommonDialogFragment.getInstance(
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_title),
                    getApplication<TTFCApplication>().getString(R.string.billing_content_not_available),
                null,
                getApplication<TTFCApplication>().getString(R.string.common_error_dialog_positive_button)
            ))
            return
        } else if (item.productStartDate != null) {
            Toast.makeText(
                getApplication(),
                getApplication<TTFCApplication>().getString(R.string.billing_content_before_sale, item.productStartDate),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (item.productEndDate != null) {
            Toast.makeText(
                getApplication(),
                getApplication<TTFCApplication>().getString(R.string.billing_content_after_sale, item.productEndDate),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Reaching this point requires item.product to be non-null, because the !! throws
        // otherwise. The stored params wait for the profile check.
        productParams = BillingManager.ProductParams(
            false,
            item.product!!.productId,
            item.product!!.productCode,
            ContentType.LIVE.ordinal
        )

        // The indicator stays up until onProfileResult hides it.
        indicatorVisibility.postValue(View.VISIBLE)

        ApiManager.requestCheckProfile()
    }

    override fun onThumbnailClicked() {
        // Reads .value, so a visibility posted but not yet dispatched is not seen. The new state
        // is the opposite of the current one for whichever orientation portraitFlag selects.
        val currentVisibility = if (portraitFlag.value == true) {
            // ポートレートモードの場合
            if (portraitControllerVisibility.value == View.VISIBLE) View.GONE else View.VISIBLE
        } else {
            // ランドスケープモードの場合
            if (landscapeControllerVisibility.value == View.VISIBLE) View.GONE else View.VISIBLE
        }

        if (portraitFlag.value == true) {
            portraitControllerVisibility.postValue(currentVisibility)
        } else {
            landscapeControllerVisibility.postValue(currentVisibility)
        }

        // Only a landscape show starts the 5-second auto-hide; portrait controls stay until tapped
        // again.
        if (portraitFlag.value == false && currentVisibility == View.VISIBLE) {
            goneLandscapeViews5SecondsLater()
        }
    }

    override fun onMinimizeButtonClicked() {
        Logger.d("onMinimizeButtonClicked")
        _minimizeButtonClicked.postValue(Event(Unit))
    }

    override fun onMaximizeButtonClicked() {
        Logger.d("onMaximizeButtonClicked")
        _maximizeButtonClicked.postValue(Event(Unit))
    }

    override fun onLandscapeChatSwitchingButtonClicked() {
        Logger.d("onLandscapeChatSwitchingButtonClicked")
        // The switch flag and the chat area visibility always change together, so turning
        // landscape chat off also hides the area.
        if (isLandscapeChatDisplaying.value == true) {
            isLandscapeChatDisplaying.postValue(false)
            chatAreaVisibility.postValue(View.INVISIBLE)
        } else {
            isLandscapeChatDisplaying.postValue(true)
            chatAreaVisibility.postValue(View.VISIBLE)
        }
    }

    // The description tab hides the chat edit area and passes true to changeStickyHeader; the chat
    // tab does the opposite.
    override fun onDescriptionTabClicked(item: LiveDetailItemViewModel.LiveDetailStickyHeaderItem) {
        isEditAreaDisplaying.postValue(false)
        controller.changeStickyHeader(true)
        isDescriptionTabActive = true
    }

    override fun onChatTabClicked(item: LiveDetailItemViewModel.LiveDetailStickyHeaderItem) {
        isEditAreaDisplaying.postValue(true)
        controller.changeStickyHeader(false)
        isDescriptionTabActive = false
        // The tracking path joins contentId and the title, falling back to "" while the title is
        // still null: contentId 12 with title "A" gives "ライブチャット/12/A".
        if (!alreadySelectedChatTab) {
            TrackingLogManager.track("ライブチャット" + "/" + contentId.toString() + "/" + (title.value ?: ""), "ライブチャット", listOf(contentId.toString(), title.value ?: ""))
            alreadySelectedChatTab = true
        }
    }

    override fun onChatAreaClicked() {
        // Tapping the chat area toggles it only while landscape chat mode is on; otherwise the tap
        // is ignored.
        if (isLandscapeChatDisplaying.value == true) {
            if (chatAreaVisibility.value == View.VISIBLE) {
                chatAreaVisibility.postValue(View.INVISIBLE)
            } else {
                chatAreaVisibility.postValue(View.VISIBLE)
            }
        }
    }

    override fun onSendButtonClicked() {
        Logger.d("onSendButtonClicked: text=${text}")
        // Members without a name set are sent to profile editing with a toast, and nothing is
        // sent. Members with a name send inputText over the socket and clear the field.
        // Non-members get the registration sheet.
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                // プロフィール編集画面へ遷移する
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(
                    getApplication(),
                    getApplication<TTFCApplication>().getString(R.string.live_detail_chat_unable_send),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // 表示順の都合上、hideKeyboard呼び出し後に書きこみイベント発行
                isMaskViewDisplaying.postValue(false)
                _hideKeyboard.postValue(Event(Unit))
                WebSocketManager.send(inputText)
                editText.postValue("")
            }
        } else {
            val bottomSheetFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetFragment))
        }
    }

    override fun onGuidelineClicked() {
        Logger.d("onGuidelineClicked")
        // Captured before hideKeyboard is posted, which changes what is displayed. The dismiss
        // listener below posts showKeyboard without checking this flag.
        isReShowKeyboard = isMaskViewDisplaying.value == true
        val bottomSheetFragment = PostGuidelineDialogFragment.newInstance()
        bottomSheetFragment.listener = object : PostGuidelineDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // キーボードを再表示する
                _showKeyboard.postValue(Event(Unit))
            }
        }
        // 表示順の都合上、hideKeyboard呼び出し後にガイドライン表示イベント発行
        _hideKeyboard.postValue(Event(Unit))
        _showPostGuidelineDialog.postValue(Event(bottomSheetFragment))
    }

    override fun onEditTextClicked() {
        Logger.d("onEditTextClicked")
        isMaskViewDisplaying.postValue(true)
    }

    override fun onMaskViewClicked() {
        Logger.d("onMaskViewClicked")
        isMaskViewDisplaying.postValue(false)
        // 表示順の都合上、ここでhideKeyboard呼び出し
        _hideKeyboard.postValue(Event(Unit))
    }

    // No menu opens for your own messages, compared by memberId. targetItem is set before the menu
    // event so a report from the menu acts on this item.
    override fun onUserChatClicked(view: View, item: LiveDetailItemViewModel.UserChatItem) {
        // 自分の投稿の場合はメニューを表示しない
        if (item.memberId != SharedPreferencesManager.memberId) {
            targetItem = item
            _showPopupMenu.postValue(Event(view))
        }
    }

    // status is compared with LiveStatus ordinals. A value that matches none leaves the player and
    // timers untouched, but the item list is still rebuilt and the chat still opened.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLiveDetailResult(result: LiveDetailResponseModel) {
        Logger.d("LiveDetailViewModel.onLiveDetailResult")

        deliveryDate.postValue(result.deliveryDate)
        title.postValue(result.contentTitle)
        thumbnailUrl.postValue(result.thumbnailUrl)
        episodeTitle = result.title
        contentId = result.contentId
        episodeId = result.episodeId
        // The members-only overlay shows only for non-paid users when freeFlag is exactly false.
        isMembersOnlyDisplaying.postValue(!SharedPreferencesManager.paidMemberFlag && result.freeFlag == false)

        when(result.status) {
            LiveStatus.BEFORE_DELIVERY.ordinal -> {
                Logger.d("LiveDetailViewModel.onLiveDetailResult BEFORE_DELIVERY")
                isPlayerDisplaying.postValue(false)
                isDeliveryDateDisplaying.postValue(true)
                liveStatus = LiveStatus.BEFORE_DELIVERY
                _stopLiveVideo.postValue(Event(Unit))
                liveUrl = ""
                liveCheckTimer?.cancel()
                // Re-fetches when delivery should begin, with the delay converted from seconds to
                // ms: 90 gives 90000 ms. A negative delay makes Timer.schedule throw.
                liveCheckTimer = Timer()
                liveCheckTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        ApiManager.requestLiveDetail(result.contentId)
                    }
                }, (result.deliveryStartSeconds * 1000))
            }
            LiveStatus.DURING_DELIVERY.ordinal -> {
                Logger.d("LiveDetailViewModel.onLiveDetailResult DURING_DELIVERY")
                isDeliveryDateDisplaying.postValue(false)
                liveStatus = LiveStatus.DURING_DELIVERY
                // Playback is blocked for non-members on paid content and for unpurchased paid
                // products. Otherwise play params are requested, with the indicator up until
                // onLivePlayParamsResult.
                if (!SharedPreferencesManager.paidMemberFlag && result.freeFlag == false) {
                    isPlayerDisplaying.postValue(false)
                } else if (result.product != null && !result.purchasedFlag && result.freeFlag == false) {
                    isPlayerDisplaying.postValue(false)
                } else {
                    isPlayerDisplaying.postValue(true)
                    indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestLivePlayParams(result.episodeId)
                }
                // The re-check at deliveryEndSeconds lets the next result take the AFTER_DELIVERY
                // branch and stop the video.
                liveCheckTimer?.cancel()
                liveCheckTimer = Timer()
                liveCheckTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        ApiManager.requestLiveDetail(result.contentId)
                    }
                }, (result.deliveryEndSeconds * 1000))
            }
            // This branch schedules no further re-check, so the timer-driven polling ends once
            // delivery is over.
            LiveStatus.AFTER_DELIVERY.ordinal -> {
                Logger.d("LiveDetailViewModel.onLiveDetailResult AFTER_DELIVERY")
                isPlayerDisplaying.postValue(false)
                isDeliveryDateDisplaying.postValue(false)
                liveStatus = LiveStatus.AFTER_DELIVERY
                _stopLiveVideo.postValue(Event(Unit))
                liveUrl = ""

                Toast.makeText(
                    getApplication(),
                    getApplication<TTFCApplication>().getString(R.string.live_detail_after_delivery),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The whole list is rebuilt for every result and handed to controller.addItem. The chat
        // header starts with empty counts until onOtherResult replaces it.
        val items = ArrayList<LiveDetailItemViewModel>()

        // チャット窓以下の先頭の項目はStickyHeaderに存在する
        items.add(LiveDetailItemViewModel.LiveDetailStickyHeaderItem(isEditAreaDisplaying.value == false))

        // スクロール対象部分のチャット(コメント)部分(ヘッダー部分)
        items.add(LiveDetailItemViewModel.LiveChatHeaderItem(
            "",
            ""
        ))

        // A product is attached only to paid content that has not ended; free, unpriced or
        // finished lives get null.
        val product = if (result.product != null && result.freeFlag == false && result.status != LiveStatus.AFTER_DELIVERY.ordinal) {
            LiveDetailItemViewModel.Product(result.product!!.productId, result.product!!.productCode)
        } else null
        
        // Shows the price before purchase and the expiration date after it, or "" when there is no
        // product. This check ignores freeFlag and status.
        val productString = if (result.product != null) {
            if (!result.purchasedFlag) {
                String.format(getApplication<TTFCApplication>().getString(R.string.live_detail_product_price), result.product!!.price)
            } else {
                String.format(getApplication<TTFCApplication>().getString(R.string.live_detail_product_expiration_date), result.product!!.expirationDate)
            }
        } else ""
        items.add(
            LiveDetailItemViewModel.LiveDescriptionItem(
                result.description,
                result.contentTitle,
                result.purchasedFlag,
                result.productStartDate,
                result.productEndDate,
                product,
                productString
            )
        )
        // Schedule entries are appended after the description, in the order they appear in
        // scheduleList.
        for (schedule in result.scheduleList) {
            items.add(
                LiveDetailItemViewModel.LiveScheduleItem(
                    schedule.thumbnailUrl,
                    schedule.deliveryDate,
                    schedule.title
                )
            )
        }
        controller.addItem(items)

        // Runs after every detail result, including timer, network and purchase re-fetches, so the
        // socket is opened again with the current contentId and episodeId.
        chatOpen()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onConnectedResult(result: WebSocketConnectedResponseModel) {
        // A successful connection drops any pending retry from onFailureResult.
        webSocketConnectTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFailureResult(result: WebSocketFailureResponseModel) {
        // Cancelling before rescheduling keeps one pending retry. Each failure moves the retry to
        // 10 s after the latest failure, and the retry runs chatOpen on the timer's thread.
        webSocketConnectTimer?.cancel()
        webSocketConnectTimer = Timer()
        webSocketConnectTimer?.schedule(object : TimerTask() {
            override fun run() {
                chatOpen()
            }
        }, 10000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChatResult(result: WebSocketReceiveMessageResponseModel) {
        // The newest message is mirrored into the single-message fields and also appended to the
        // list. adminFlag 0 makes a reportable UserChatItem; any other value makes an
        // OfficialChatItem.
        officialFlag.postValue(result.data.adminFlag != 0)
        postDate.postValue(result.data.date)
        userIconUrl.postValue(result.data.iconUrl)
        userName.postValue(result.data.nickname)
        text.postValue(result.data.message)
        val item = if (result.data.adminFlag == 0) {
            LiveDetailItemViewModel.UserChatItem(
                result.data.messageId,
                result.data.memberId,
                result.data.iconUrl,
                result.data.nickname,
                result.data.date,
                result.data.message
            )
        } else {
            LiveDetailItemViewModel.OfficialChatItem(
                result.data.messageId,
                result.data.memberId,
                result.data.iconUrl,
                result.data.nickname,
                result.data.date,
                result.data.message
            )
        }
        controller.addChatItem(listOf(item))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInitializeChatResult(result: WebSocketReceiveInitializeMessageResponseModel) {
        // Only the last message of the batch fills the single-message fields. When data is null or
        // empty these keep their values, and an empty list is passed on.
        val listData = result.data?.lastOrNull()
        if (listData != null) {
            officialFlag.postValue(listData.adminFlag != 0)
            postDate.postValue(listData.date)
            userIconUrl.postValue(listData.iconUrl)
            userName.postValue(listData.nickname)
            text.postValue(listData.message)
        }
        val items = ArrayList<LiveDetailItemViewModel>()
        result.data?.forEach {
            items.add(if (it.adminFlag == 0) {
                LiveDetailItemViewModel.UserChatItem(
                    it.messageId,
                    it.memberId,
                    it.iconUrl,
                    it.nickname,
                    it.date,
                    it.message
                )
            } else {
                LiveDetailItemViewModel.OfficialChatItem(
                    it.messageId,
                    it.memberId,
                    it.iconUrl,
                    it.nickname,
                    it.date,
                    it.message
                )
            })
        }
        controller.addChatItem(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOtherResult(result: WebSocketOtherResponseModel) {
        // Replaces the chat header with live counts: messageCount 5 and connectCount 20 become "5"
        // and "20".
        emergencyMessage.postValue(result.data.urgentMessage)
        val item = LiveDetailItemViewModel.LiveChatHeaderItem(
            result.data.messageCount.toString(),
            result.data.connectCount.toString()
        )
        controller.changeChatHeader(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLivePlayParamsResult(result: LivePlayParamsResponseModel) {
        // Hides the indicator shown in the DURING_DELIVERY branch. The playback fields are set
        // before showLiveVideo so observers read the new values.
        indicatorVisibility.postValue(View.INVISIBLE)
        liveUrl = result.playInfo.playparam.url
        currentTime = result.playInfo.playparam.currentTime
        liveFlag = result.playInfo.playparam.liveFlag
        playLogKey = result.playInfo.playLog.key
        _showLiveVideo.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkLost(event: NetworkChecker.onEventLost) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkAvailable(event: NetworkChecker.onEventAvailable) {
        // Stops the video before re-fetching, so the DURING_DELIVERY branch can request fresh play
        // params if it still applies.
        _stopLiveVideo.postValue(Event(Unit))
        ApiManager.requestLiveDetail(contentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessfulPurchased(event: MainActivity.SuccessfulPurchasedEvent) {
        // 購入後、ライブ詳細APIのpurchasedFlagが変更になっているのでリロードする
        ApiManager.requestLiveDetail(contentId)
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    // Cancels both timers so no re-fetch or reconnect fires after the ViewModel is gone.
    override fun onCleared() {
        super.onCleared()
        liveCheckTimer?.cancel()
        liveCheckTimer = null
        webSocketConnectTimer?.cancel()
        webSocketConnectTimer = null
    }

    private fun chatOpen() {
        WebSocketManager.open(contentId, episodeId)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Blank input disables sending but is still counted: "   " gives count "3" with the button
        // disabled.
        inputText = s.toString()
        isSendButtonEnabled.postValue(inputText.isNotBlank())
        wordCount.postValue(inputText.length.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChatReportResult(result: ChatReportResponseModel) {
        // The completion toast is shown without inspecting the result.
        Toast.makeText(
            getApplication(),
            getApplication<TTFCApplication>().getString(R.string.live_detail_report_complete),
            Toast.LENGTH_SHORT
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: CheckProfileResponseModel) {
        // Without stored productParams nothing follows the hide. Otherwise billing opens with the
        // stored params if allowed, or the app moves to the splash screen.
        indicatorVisibility.postValue(View.INVISIBLE)
        productParams?.let {
            if (result.billingPossibleFlag) {
                _showBillingDialog.postValue(Event(it))
            } else {
                _moveToSplash.postValue(Event(Unit))
            }
        }
    }
}
