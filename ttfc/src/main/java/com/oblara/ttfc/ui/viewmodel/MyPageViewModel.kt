/*
 * Runs the "my page" screen: load() sends a batch of REST requests through ApiManager and totals
 * the downloaded content on the device. Each result comes back to a matching EventBus subscriber
 * on the main thread, which rebuilds one Epoxy controller's items and sets that section's
 * visibility LiveData. Taps arrive through the IMyPage and list-item interfaces. Instead of
 * navigating itself, each handler posts an Event on a LiveData stream (fragment replacement,
 * dialog or global navigation) for the hosting view to act on. Every state change goes through
 * postValue, so callers may run on any thread and observers see updates later on the main thread.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.CampaignType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AppParamApi
import com.oblara.ttfc.data.api.BadgeListApi
import com.oblara.ttfc.data.api.CampaignListApi
import com.oblara.ttfc.data.api.CampaignPrepareApi
import com.oblara.ttfc.data.api.EnquetePrepareApi
import com.oblara.ttfc.data.api.FavoriteUserListApi
import com.oblara.ttfc.data.api.IconListApi
import com.oblara.ttfc.data.api.MessagecardListApi
import com.oblara.ttfc.data.api.NotificationCountApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.api.ViewingHistoryListApi
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.response.AppParamResponseModel
import com.oblara.ttfc.data.response.BadgeListResponseModel
import com.oblara.ttfc.data.response.CampaignListResponseModel
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.data.response.FavoriteUserListResponseModel
import com.oblara.ttfc.data.response.IconListResponseModel
import com.oblara.ttfc.data.response.MessagecardListResponseModel
import com.oblara.ttfc.data.response.NotificationCountResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.data.response.ViewingHistoryListResponseModel
import com.oblara.ttfc.ui.fragment.ActivityListFragment
import com.oblara.ttfc.ui.fragment.ArPhotoFrameCautionFragment
import com.oblara.ttfc.ui.fragment.AudioDetailFragment
import com.oblara.ttfc.ui.fragment.BadgeListFragment
import com.oblara.ttfc.ui.fragment.BookDetailFragment
import com.oblara.ttfc.ui.fragment.CampaignListFragment
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.FavoriteTagFragment
import com.oblara.ttfc.ui.fragment.FavoriteUserFragment
import com.oblara.ttfc.ui.fragment.FunctionFragment
import com.oblara.ttfc.ui.fragment.IconListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.MembershipCertificateDialogFragment
import com.oblara.ttfc.ui.fragment.MessagecardDetailFragment
import com.oblara.ttfc.ui.fragment.MessagecardListFragment
import com.oblara.ttfc.ui.fragment.MyPostListFragment
import com.oblara.ttfc.ui.fragment.NotificationFragment
import com.oblara.ttfc.ui.fragment.PlaylistFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.ViewingHistoryFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.view.epoxyController.BadgeController
import com.oblara.ttfc.ui.view.epoxyController.CampaignController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteUserController
import com.oblara.ttfc.ui.view.epoxyController.IconController
import com.oblara.ttfc.ui.view.epoxyController.MessagecardController
import com.oblara.ttfc.ui.view.epoxyController.ViewingHistoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IMyBadge
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IMyIconList
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPage
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the listener for every section of the page. It is passed as `this` to each Epoxy
 * controller and implements the result interface of each API it calls. The EventBus subscribers
 * below are paired one-to-one with the requests sent in load(), plus the two prepare requests sent
 * from onCampaignClicked.
 */
class MyPageViewModel(application: Application) : BaseViewModel(application),
    IMyPage, IViewingHistory, IMessagecard, IFavoriteUser, ICampaign, IMyIconList, IMyBadge,
    NotificationCountApi.OnResultEvent,
    ProfileApi.OnResultEvent,
    ViewingHistoryListApi.OnResultEvent,
    MessagecardListApi.OnResultEvent,
    IconListApi.OnResultEvent,
    BadgeListApi.OnResultEvent,
    FavoriteUserListApi.OnResultEvent,
    CampaignListApi.OnResultEvent,
    CampaignPrepareApi.OnResultEvent,
    EnquetePrepareApi.OnResultEvent,
    AppParamApi.OnResultEvent {

    /**
     * True while a refresh is running. load() sets it, and it is cleared by onCampaignListResult
     * or refreshEnd. It is not tied to the other eight responses, so other sections can still
     * update after it turns false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Starts INVISIBLE, so the indicator keeps its layout space. onCampaignClicked shows it while
     * a prepare request is pending. The prepare results and refreshEnd hide it again.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    /**
     * Every section starts GONE and becomes VISIBLE only when its result holds at least one entry.
     * The notification badge and AR photo frame have their own rules in their handlers.
     */
    val notificationBadgeVisibility = MutableLiveData(View.GONE)
    val profileContentVisibility = MutableLiveData(View.GONE)
    val viewingHistoryVisibility = MutableLiveData(View.GONE)
    val messagecardVisibility = MutableLiveData(View.GONE)
    val iconsVisibility = MutableLiveData(View.GONE)
    val badgesVisibility = MutableLiveData(View.GONE)
    val favoriteUsersVisibility = MutableLiveData(View.GONE)
    val unregisteredCampaignsVisibility = MutableLiveData(View.GONE)
    val arPhotoFrameVisibility = MutableLiveData(View.GONE)

    /**
     * Each controller holds the items of one horizontal section. The result handlers clear it and
     * refill it on every load.
     */
    val viewingHistoryController = ViewingHistoryController(this)
    val messagecardController = MessagecardController(this)
    val iconController = IconController(this, false)
    val badgeController = BadgeController(this, false)
    val favoriteUserController = FavoriteUserController(this)
    val campaignController = CampaignController(this)
    /**
     * Posted only when the count is positive. When the count later drops to zero, this keeps its
     * last value and only the badge visibility changes.
     */
    val notificationCount = MutableLiveData<Int>()
    /**
     * Holds the latest profile whose myselfFlag is true, and stays null until one arrives. The
     * icon and badge navigation handlers read badgeUrl and iconUrl from it.
     */
    val profile = MutableLiveData<ProfileResponseModel>()
    /**
     * Recomputed from local storage on every load(). An empty download list gives 0 here.
     */
    val downloadTotalNumber = MutableLiveData(0)
    val downloadTotalFormattedSize = MutableLiveData("")

    private var isCampaignPrepare = false

    /**
     * Every navigation posts a new Event around a newly created fragment. The private mutable and
     * public read-only pair keeps writes inside this view model.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showMembershipCertificationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showMembershipCertificationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showMembershipCertificationDialog

    private val _showNewMembershipRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMembershipRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMembershipRegistrationDialog

    /**
     * Asks the host to switch to another global tab instead of stacking a fragment.
     */
    private val _moveGlobalNavigation = MutableLiveData<Event<PageState>>()
    val moveGlobalNavigation: LiveData<Event<PageState>> get() = _moveGlobalNavigation

    /**
     * Returns a constant false. Nothing in this class changes it from the loaded profile.
     */
    override fun isMyself() = false

    /**
     * Starts a full reload. Each list request asks for page 1 with 10 entries. The responses
     * arrive later, in no fixed order, through the subscriber methods below. The download totals,
     * by contrast, are computed synchronously on the calling thread before this method returns.
     */
    fun load() {
        // Set before any request is sent, so the refresh state is already on when the first
        // response can arrive.
        isRefreshUpdate.postValue(true)
        ApiManager.requestNotificationCount()
        ApiManager.requestProfile(null)
        ApiManager.requestViewingHistoryList(10, 1)
        ApiManager.requestMessagecardList(null, 10, 1, true)
        ApiManager.requestIconList(null, 10, 1)
        ApiManager.requestBadgeList(null, 10, 1)
        ApiManager.requestFavoriteUserList(10, 1)
        ApiManager.requestCampaignList(10, 1)
        ApiManager.requestAppParam()

        // Reads the downloaded content from local storage on the calling thread, unlike the
        // network calls above.
        val list: List<ContentItem> = DownloadUtil.getAllDownloadContent(context)
        var totalNumber = 0
        // Sums per-item counts. For example, items with totalNumber 3 and 5 give 8, and an empty
        // list gives 0.
        list.forEach { totalNumber += it.totalNumber }

        downloadTotalNumber.postValue(totalNumber)
        // The size text is derived by DownloadUtil from the same list, so the count and the size
        // always describe the same snapshot.
        downloadTotalFormattedSize.postValue(DownloadUtil.fileSizeFormat(list))
    }

    /**
     * A swipe runs exactly the same reload as the first load, including resetting every section.
     */
    override fun onEventListSwiped() {
        load()
    }

    override fun onNotificationClicked() {
        Logger.d("onNotificationClicked")
        _replaceFragment.postValue(Event(NotificationFragment.newInstance()))
    }

    override fun onSettingClicked() {
        Logger.d("onSettingClicked")
        _replaceFragment.postValue(Event(FunctionFragment.newInstance()))
    }

    /**
     * Opens the profile with the flags taken from the given profile. The button variant below does
     * the same after logging a tracking event.
     */
    override fun onUserInfoClicked(profile: ProfileResponseModel) {
        Logger.d("onUserInfoClicked: myselfFlag=" + profile.myselfFlag + ", memberId=" + profile.memberId + ", userName=" + profile.name)
        _replaceFragment.postValue(Event(ProfileFragment.newInstance(profile.myselfFlag, profile.memberId, profile.name)))
    }

    override fun onProfileButtonClicked(profile: ProfileResponseModel) {
        Logger.d("onProfileButtonClicked: myselfFlag=" + profile.myselfFlag + ", memberId=" + profile.memberId + ", userName=" + profile.name)
        TrackingLogManager.track("マイページプロフィール", "マイページプロフィール")
        _replaceFragment.postValue(Event(ProfileFragment.newInstance(profile.myselfFlag, profile.memberId, profile.name)))
    }

    override fun onMembershipButtonClicked() {
        Logger.d("onMembershipButtonClicked")
        TrackingLogManager.track("会員証", "会員証")
        _showMembershipCertificationDialog.postValue(Event(MembershipCertificateDialogFragment.newInstance()))
    }

    /**
     * Switches the global tab to the favorites page instead of replacing the current fragment.
     */
    override fun onFavoriteProductionLabelClicked() {
        Logger.d("onFavoriteWorksLabelClicked")
        _moveGlobalNavigation.postValue(Event(PageState.FAVORITE))
    }

    override fun onViewingHistoryLabelClicked() {
        Logger.d("onViewingHistoryLabelClicked")
        TrackingLogManager.track("閲覧履歴一覧", "閲覧履歴一覧")
        _replaceFragment.postValue(Event(ViewingHistoryFragment.newInstance()))
    }

    override fun onDownloadLabelClicked() {
        Logger.d("onDownloadLabelClicked")
        _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
    }

    override fun onPlaylistLabelClicked() {
        Logger.d("onPlaylistLabelClicked")
        TrackingLogManager.track("音楽プレイリスト一覧", "音楽プレイリスト一覧")
        _replaceFragment.postValue(Event(PlaylistFragment.newInstance()))
    }

    override fun onMyPostDraftLabelClicked() {
        Logger.d("onMyPostDraftLabelClicked")
        _replaceFragment.postValue(Event(MyPostListFragment.newInstance()))
    }

    override fun onMessagecardFieldClicked() {
        Logger.d("onMessagecardLabelClicked")
        _replaceFragment.postValue(Event(MessagecardListFragment.newInstance()))
    }

    override fun onIconLabelClicked() {
        Logger.d("onIconLabelClicked")
        // Passes the badge URL from the latest own profile. It is null if no such profile result
        // has arrived yet.
        _replaceFragment.postValue(Event(IconListFragment.newInstance(badgeUrl = profile.value?.badgeUrl)))
    }

    override fun onClickUserIcon() {
        // Opens the same icon list as the label tap, without logging.
        _replaceFragment.postValue(Event(IconListFragment.newInstance(badgeUrl = profile.value?.badgeUrl)))
    }

    override fun onBadgeLabelClicked() {
        Logger.d("onBadgeLabelClicked")
        TrackingLogManager.track("バッジ詳細//", "バッジ詳細")
        // Passes the icon URL from the latest own profile, which is null before the first profile
        // result.
        _replaceFragment.postValue(Event(BadgeListFragment.newInstance(iconUrl = profile.value?.iconUrl)))
    }

    override fun onClickUserBadge(badge: BadgeItem) {
        // Tracking parameters are the badge id and description. For id 7 with description "Gold",
        // the page name gets "/7/Gold" appended. The tap opens the whole badge list, not a single
        // badge.
        val params: List<String> = listOf(badge.id.toString(), badge.description)
        TrackingLogManager.track("バッジ詳細" + "/${badge.id}/${badge.description}", "バッジ詳細", params)
        _replaceFragment.postValue(Event(BadgeListFragment.newInstance(iconUrl = profile.value?.iconUrl)))
    }

    override fun onFavoriteUsersLabelClicked() {
        Logger.d("onFavoriteUsersLabelClicked")
        _replaceFragment.postValue(Event(FavoriteUserFragment.newInstance()))
    }

    override fun onFavoriteTagsLabelClicked() {
        Logger.d("onFavoriteTagsLabelClicked")
        _replaceFragment.postValue(Event(FavoriteTagFragment.newInstance()))
    }

    override fun onActivityLabelClicked() {
        Logger.d("onActivityLabelClicked")
        TrackingLogManager.track("マイページアクティビティ", "マイページアクティビティ")
        _replaceFragment.postValue(Event(ActivityListFragment.newInstance()))
    }

    override fun onArPhotoFrameLabelClicked() {
        _replaceFragment.postValue(Event(ArPhotoFrameCautionFragment.newInstance()))
    }

    override fun onCampaignLabelClicked() {
        Logger.d("onCampaignLabelClicked")
        _replaceFragment.postValue(Event(CampaignListFragment.newInstance()))
    }

    override fun onViewingHistoryCellClicked(viewingHistoryItem: ViewingHistoryItem) {
        // DO NOTHING
    }

    /**
     * Chooses the detail screen by comparing contentType with ContentType ordinals. The server
     * integer must therefore match the enum's declaration order. Types that match none of the four
     * cases are only logged, and nothing is posted.
     */
    override fun onViewingHistoryThumbnailClicked(viewingHistoryItem: ViewingHistoryItem) {
        Logger.d("onViewingHistoryThumbnailClicked: viewingHistory=" + viewingHistoryItem)
        val contentType = viewingHistoryItem.contentType

        if (contentType == ContentType.VIDEO.ordinal) {
            // Video episodes open the episode detail in landscape boot mode, with both the episode
            // and content ids.
            _replaceFragment.postValue(Event(EpisodeDetailFragment.newInstance(viewingHistoryItem.episodeId, viewingHistoryItem.contentId, contentType, EpisodeDetailFragment.BootType.LANDSCAPE)))
        }
        else if (contentType == ContentType.AUDIO.ordinal) {
            // The audio player receives a one-element episode list holding only this episode.
            val episodeIdList = ArrayList<Int>()
            episodeIdList.add(viewingHistoryItem.episodeId)
            _replaceFragment.postValue(Event(AudioDetailFragment.newInstance(viewingHistoryItem.episodeId, episodeIdList, viewingHistoryItem.episodeTitle, true)))
        }
        else if (contentType == ContentType.BOOK.ordinal) {
            _replaceFragment.postValue(Event(BookDetailFragment.newInstance(viewingHistoryItem.episodeId, viewingHistoryItem.episodeTitle, true)))
        }
        else if (contentType == ContentType.LIVE.ordinal) {
            // Live entries open by content id alone. The episode id is not used.
            _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(viewingHistoryItem.contentId)))
        }
        else {
            Logger.e("Unknown ContentType")
        }
    }

    override fun onViewingHistoryTitleClicked(viewingHistoryItem: ViewingHistoryItem) {
        Logger.d("onViewingHistoryTitleClicked: viewingHistory=" + viewingHistoryItem)
        // ライブはエピソードリスト画面に遷移せず直接番組詳細画面に遷移
        if (viewingHistoryItem.contentType == ContentType.LIVE.ordinal) {
            _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(viewingHistoryItem.contentId)))
        }
        else {
            // Non-live titles open the episode list for the content, passing the episode id along
            // with the content type.
            _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(viewingHistoryItem.contentId, viewingHistoryItem.contentType, viewingHistoryItem.episodeId)))
        }
    }

    override fun onViewingHistoryDeleteClicked(viewingHistoryItem: ViewingHistoryItem) {
        // DO NOTHING
    }

    override fun onMessagecardClicked(messageId: Int, thumbnailUrl: String, messageTitle: String) {
        Logger.d("onMessagecardClicked: messageId=" + messageId)
        // Tracking parameters are the message id and title, which are also appended to the page
        // name as "/id/title".
        val params: List<String> = listOf(messageId.toString(), messageTitle)
        TrackingLogManager.track("メッセージカード再生" + "/${messageId}/${messageTitle}", "メッセージカード再生", params)
        // Only the id and thumbnail are passed to the detail screen. The title is used only for
        // tracking.
        _replaceFragment.postValue(Event(MessagecardDetailFragment.newInstance(messageId, thumbnailUrl)))
    }

    override fun onFavoriteButtonClicked(user: FavoriteUserItem) {
        // DO NOTHING
    }

    override fun onFavoriteFalseButtonClicked(user: FavoriteUserItem) {
        // DO NOTHING
    }

    override fun onFavoriteUserClicked(user: FavoriteUserItem) {
        Logger.d("onFavoriteUserClicked: memberId=" + user.id)
        // The flag is compared with true, so both null and false fall through to the toast.
        if (user.profileTransitionFlag == true) {
            // The profile opens as the user's own when the stored member id equals this user's id.
            val myselfFlag = SharedPreferencesManager.memberId == user.id
            _replaceFragment.postValue(Event(ProfileFragment.newInstance(
                myselfFlag,
                user.id,
                user.name
            )))
        } else {
            // Shows a short notice instead of navigating. The toast is created with the view
            // model's context and the string resource.
            Toast.makeText(context, context.getString(R.string.favorite_user_no_member_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the indicator first, then sends the prepare request that matches the campaign type.
     * The result returns through onCampaignPrepareResult or onEnquetePrepareResult. For any other
     * type no request is sent, and the indicator stays until refreshEnd or another prepare result
     * hides it.
     */
    override fun onCampaignClicked(item: CampaignItem) {
        Logger.d("onCampaignClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // Types are compared by CampaignType ordinal, so the server value must follow that enum's
        // order.
        if (item.type == CampaignType.MEMBER_BENEFITS.ordinal) {
            val params: List<String> = listOf(item.id.toString(), item.title)
            TrackingLogManager.track("会員特典詳細" + "/${item.id}/${item.title}", "会員特典詳細", params)
            ApiManager.requestCampaignPrepare(item.id)
        } else if (item.type == CampaignType.ENQUETE.ordinal) {
            val params: List<String> = listOf(item.id.toString(), item.title)
            TrackingLogManager.track("アンケート詳細" + "/${item.id}/${item.title}", "アンケート詳細", params)
            ApiManager.requestEnquetePrepare(item.id)
        }
    }

    // REST API リスナー
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNotificationCountResult(result: NotificationCountResponseModel) {
        // A count of 0 or less hides the badge and leaves notificationCount unchanged.
        if (result.count > 0) {
            notificationCount.postValue(result.count)

            // バッジ表示
            notificationBadgeVisibility.postValue(View.VISIBLE)

        } else {
            // バッジ非表示
            notificationBadgeVisibility.postValue(View.GONE)
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Only results flagged as the user's own are applied. Any other profile result is ignored,
     * with no visibility or cache change.
     */
    override fun onProfileResult(result: ProfileResponseModel) {
        if (result.myselfFlag == true) {
            profileContentVisibility.postValue(View.VISIBLE)
            profile.postValue(result)
            // Saves the profile to shared preferences. Nullable text fields are stored as empty
            // strings, and a missing gender is stored as -1.
            SharedPreferencesManager.updateProfile(context,
                result.name,
                result.memberId,
                result.joinDate ?: "",
                result.continuationDays ?: "",
                result.mailAddress ?: "",
                result.backgroundUrl ?: "",
                result.userIconUrl,
                result.iconUrl ?: "",
                result.badgeUrl ?: "",
                result.selfIntroduction ?: "",
                result.favoriteProductionFlag,
                result.gender ?: -1,
                result.birthday ?: "",
                result.prefectures ?: "",
                result.myselfFlag,
                result.needAccountDelFlag,
                result.paidMemberFlag,
                result.favoriteFlag,
                result.billingType,
                result.bnidLinkFlag,
                result.mainDeviceFlag,
                result.billingPossibleFlag,
                result.nameNotSetFlag
            )
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Visibility is decided from emptiness alone. The controller is then refilled even when the
     * list is empty, which leaves the section with no items.
     */
    override fun onViewingHistoryListResult(result: ViewingHistoryListResponseModel) {
        if (result.viewingHistoryList.isEmpty()) {
            viewingHistoryVisibility.postValue(View.GONE)
        } else {
            viewingHistoryVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        viewingHistoryController.clearAllItem()
        // Copies each entry into an item, replacing null thumbnail, genre and label strings with
        // empty strings. The two trailing false flags are fixed for this page.
        val list = ArrayList<ViewingHistoryItem>()
        for (viewingHistory in result.viewingHistoryList) {
            val item = ViewingHistoryItem(
                viewingHistory.viewingHistoryId,
                viewingHistory.productionId,
                viewingHistory.contentId,
                viewingHistory.episodeId,
                viewingHistory.contentType,
                viewingHistory.thumbnailUrl ?: "",
                viewingHistory.genreIconUrl ?: "",
                viewingHistory.genreLabel ?: "",
                viewingHistory.contentLabel ?: "",
                viewingHistory.contentTitle,
                viewingHistory.episodeTitle,
                viewingHistory.favoriteFlag,
                viewingHistory.playbackStatus,
                viewingHistory.viewingDate,
                false,
                false,
            )
            list.add(item)
        }
        // All items are handed over in one call, after the whole list is built.
        viewingHistoryController.addItem(list)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Follows the same pattern: visibility comes from emptiness, then the controller is cleared
     * and rebuilt. A null title becomes an empty string.
     */
    override fun onMessagecardListResult(result: MessagecardListResponseModel) {
        if (result.messagecardList.isEmpty()) {
            messagecardVisibility.postValue(View.GONE)
        } else {
            messagecardVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        messagecardController.clearAllItem()
        val list = ArrayList<MessagecardItem>()
        for (messageCard in result.messagecardList) {
            val item = MessagecardItem(
                messageCard.id,
                messageCard.thumbnailUrl,
                messageCard.url,
                messageCard.title ?: "",
            )
            list.add(item)
        }
        messagecardController.addItem(list)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Maps each icon's id, thumbnail, title, selected and new-arrival flags into items, with no
     * null replacement.
     */
    override fun onIconListResult(result: IconListResponseModel) {
        if (result.iconList.isEmpty()) {
            iconsVisibility.postValue(View.GONE)
        } else {
            iconsVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        iconController.clearAllItem()
        val list = ArrayList<IconItem>()
        for (icon in result.iconList) {
            val item = IconItem(
                icon.id,
                icon.thumbnailUrl,
                icon.title,
                icon.selectedFlag,
                icon.newArrivalsFlag
            )
            list.add(item)
        }
        iconController.addItem(list)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Unlike the icon items, badge items also carry the description, which onClickUserBadge later
     * uses for tracking.
     */
    override fun onBadgeListResult(result: BadgeListResponseModel) {
        val list = result.badgeList
        if (list.isEmpty()) {
            badgesVisibility.postValue(View.GONE)
        } else {
            badgesVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        badgeController.clearAllItem()
        val items = mutableListOf<BadgeItem>()
        for (badge in list) {
            val item = BadgeItem(
                badge.id,
                badge.thumbnailUrl,
                badge.title,
                badge.selectedFlag,
                badge.newArrivalsFlag,
                badge.description
            )
            items.add(item)
        }
        badgeController.addItem(items)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * The profile transition flag is copied as-is. onFavoriteUserClicked later decides from it
     * whether to open a profile or show the toast.
     */
    override fun onFavoriteUserListResult(result: FavoriteUserListResponseModel) {
        if (result.favoriteUserList.isEmpty()) {
            favoriteUsersVisibility.postValue(View.GONE)
        } else {
            favoriteUsersVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        favoriteUserController.clearAllItem()
        val list = ArrayList<FavoriteUserItem>()
        for (user in result.favoriteUserList) {
            val item = FavoriteUserItem(
                user.id,
                user.name,
                user.iconUrl,
                user.selfIntroduction,
                user.favoriteFlag,
                user.profileTransitionFlag,
            )
            list.add(item)
        }
        favoriteUserController.addItem(list)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Rebuilds the campaign section and also ends the refresh state. A null due date becomes an
     * empty string.
     */
    override fun onCampaignListResult(result: CampaignListResponseModel) {
        if (result.campaignList.isEmpty()) {
            unregisteredCampaignsVisibility.postValue(View.GONE)
        } else {
            unregisteredCampaignsVisibility.postValue(View.VISIBLE)
        }

        // リセットしてから追加
        campaignController.clearAllItem()
        val list = ArrayList<CampaignItem>()
        for (campaign in result.campaignList) {
            val item = CampaignItem(
                campaign.id,
                campaign.type,
                campaign.dueDate ?: "",
                campaign.title,
                campaign.appliedFlag,
                campaign.internalFlag
            )
            list.add(item)
        }
        campaignController.addItem(list)

        // Ends the refresh state when this response arrives, whether or not the other eight
        // requests have finished.
        isRefreshUpdate.postValue(false)

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Hides the indicator that onCampaignClicked showed, then opens the returned URL in a web
     * view.
     */
    override fun onCampaignPrepareResult(result: CampaignPrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        showCampaignDetail(result.title, result.url)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Enquete results take the same path as campaign results: indicator off, then the web view
     * with the returned title and URL.
     */
    override fun onEnquetePrepareResult(result: EnquetePrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        showCampaignDetail(result.title, result.url)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * A billing reload event triggers the same full reload as a swipe.
     */
    fun reloadMyPageEvent(event: BillingManager.ReloadMyPageEvent)  {
        load()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    override fun onAppParamResult(result: AppParamResponseModel) {
        // Shows the AR photo frame entry only when enabled equals 1. A missing arPhotoFrame makes
        // the comparison false, so it stays GONE, and so does any other value, such as 0.
        arPhotoFrameVisibility.postValue(
            when (result.arPhotoFrame?.enabled == 1) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        )
    }

    /**
     * Shared by both prepare results. Note that the fragment factory takes the URL first and the
     * title second.
     */
    private fun showCampaignDetail(title: String, url: String) {
        // WebView を表示
        val fragment = WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Clears both the refresh state and the campaign indicator. This is the only path besides the
     * responses that hides them.
     */
    override fun refreshEnd() {
        // リフレッシュ解除
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
