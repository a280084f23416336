/*
 * Drives the home screen: it requests each home section from the server, turns the results into
 * list items and visibility flags, and turns taps into navigation requests. load() sends every
 * section request through ApiManager, and each reply arrives in a @Subscribe callback that
 * rebuilds one Epoxy controller and posts that section's LiveData flags. Taps from the item view
 * models come back through the I* interfaces and become Event values on replaceFragment,
 * moveGlobalNavigation, showBrowser or the registration dialog, or trigger a prepare request.
 * Those prepare requests show an indicator, and the matching result hides it. A first load also
 * fetches popups, which are shown one at a time, with navigation disabled until the last one
 * closes. The ids the user checked are then saved to PopupDatabase, and
 * TopFragment.isShowedPopupDialog is set.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.CampaignType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BroadcastLatestStoryListApi
import com.oblara.ttfc.data.api.BrowsingContentApi
import com.oblara.ttfc.data.api.CampaignPrepareApi
import com.oblara.ttfc.data.api.EnquetePrepareApi
import com.oblara.ttfc.data.api.LiveListApi
import com.oblara.ttfc.data.api.NotificationCountApi
import com.oblara.ttfc.data.api.OnlineStorePrepareApi
import com.oblara.ttfc.data.api.PopupListApi
import com.oblara.ttfc.data.api.TopCampaignListApi
import com.oblara.ttfc.data.api.TopMaintenanceNoticeListApi
import com.oblara.ttfc.data.api.TopNewsListApi
import com.oblara.ttfc.data.api.TopPostListApi
import com.oblara.ttfc.data.api.TopRecommendationListApi
import com.oblara.ttfc.data.api.TopSpecialFeatureListApi
import com.oblara.ttfc.data.database.PopupDatabase
import com.oblara.ttfc.data.database.entity.PopupEntity
import com.oblara.ttfc.data.response.BroadcastLatestStoryListResponseModel
import com.oblara.ttfc.data.response.BrowsingContentResponseModel
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.data.response.LiveListResponseModel
import com.oblara.ttfc.data.response.NotificationCountResponseModel
import com.oblara.ttfc.data.response.OnlineStorePrepareResponseModel
import com.oblara.ttfc.data.response.PopupListResponseModel
import com.oblara.ttfc.data.response.TopCampaignListResponseModel
import com.oblara.ttfc.data.response.TopMaintenanceNoticeListResponseModel
import com.oblara.ttfc.data.response.TopNewsListResponseModel
import com.oblara.ttfc.data.response.TopPostListResponseModel
import com.oblara.ttfc.data.response.TopRecommendationListResponseModel
import com.oblara.ttfc.data.response.TopSpecialFeatureListResponseModel
import com.oblara.ttfc.ui.fragment.CampaignListFragment
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.FunctionFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.NewsListFragment
import com.oblara.ttfc.ui.fragment.NotificationFragment
import com.oblara.ttfc.ui.fragment.PopupDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.PostListFragment
import com.oblara.ttfc.ui.fragment.RecommendationListFragment
import com.oblara.ttfc.ui.fragment.SpecialFeatureContentFragment
import com.oblara.ttfc.ui.fragment.SpecialFeatureListFragment
import com.oblara.ttfc.ui.fragment.TopFragment
import com.oblara.ttfc.ui.fragment.ViewingHistoryFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.view.epoxyController.CampaignController
import com.oblara.ttfc.ui.view.epoxyController.LatestStoryController
import com.oblara.ttfc.ui.view.epoxyController.LiveController
import com.oblara.ttfc.ui.view.epoxyController.MaintenanceNoticeController
import com.oblara.ttfc.ui.view.epoxyController.NewsController
import com.oblara.ttfc.ui.view.epoxyController.RecommendationController
import com.oblara.ttfc.ui.view.epoxyController.SpecialFeatureController
import com.oblara.ttfc.ui.view.epoxyController.TopMenuController
import com.oblara.ttfc.ui.view.epoxyController.TopUserPostController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign
import com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive
import com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice
import com.oblara.ttfc.ui.viewmodel.interfaces.INews
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature
import com.oblara.ttfc.ui.viewmodel.interfaces.ITop
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost
import com.oblara.ttfc.ui.viewmodel.items.BrowsingContentItemViewModel.BrowsingContentItem
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsItem
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsParentItem
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsSeeMoreItem
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureItem
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureParentItem
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostItem
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostSeeMoreItem
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopUserTopUserPostItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for every home-screen controller, because each controller is built
 * with this, and also as the result listener for each API it requests. Mutable fields such as
 * liveId, the top-menu lists and the post category lists are written by result callbacks and read
 * later by click handlers. A click that arrives before its result has come back therefore sees the
 * initial 0, empty string or empty list.
 */
class TopViewModel(application: Application) :
    BaseViewModel(application),
    ITop,
    ILatestStory,
    INews,
    IMaintenanceNotice,
    ITopUserPost,
    ISpecialFeature,
    IRecommendation,
    ICampaign,
    ILive,
    ITopMenu,
    NotificationCountApi.OnResultEvent,
    BroadcastLatestStoryListApi.OnResultEvent,
    BrowsingContentApi.OnResultEvent,
    LiveListApi.OnResultEvent,
    TopNewsListApi.OnResultEvent,
    TopMaintenanceNoticeListApi.OnResultEvent,
    TopPostListApi.OnResultEvent,
    TopSpecialFeatureListApi.OnResultEvent,
    TopRecommendationListApi.OnResultEvent,
    TopCampaignListApi.OnResultEvent,
    PopupListApi.OnResultEvent,
    CampaignPrepareApi.OnResultEvent,
    EnquetePrepareApi.OnResultEvent,
    OnlineStorePrepareApi.OnResultEvent,
    PopupDialogFragment.PopupDialogListener {

    // リフレッシュアップデート
    val isRefreshUpdate = MutableLiveData<Boolean>()

    // 画面遷移のインジケータ表示
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    // 画面遷移時のインジケータ表示中にオーバーレイさせるビュー判定用
    val coverViewVisibility = MutableLiveData(View.INVISIBLE)

    // 通知件数
    val notificationCount = MutableLiveData<Int>()
    /**
     * Set to VISIBLE only when the server count is above zero, and otherwise GONE;
     * notificationCount itself is not cleared when the count drops to zero.
     */
    val notificationBadgeVisibility = MutableLiveData(View.GONE)

    // ヘッダーの代表ボタンのアイコンURL
    val newsButtonIconUrl = MutableLiveData<String>()
    /**
     * Each header shortcut icon below is updated only when its representative item is present in
     * the section result, so a missing item leaves the previous URL in place.
     */
    val columnButtonIconUrl = MutableLiveData<String>()
    val pickupButtonIconUrl = MutableLiveData<String>()
    val questionnaireButtonIconUrl = MutableLiveData<String>()

    // ヘッダーの代表ボタンの度新着表示判定フラグ
    val newsNewArrivalsFlag = MutableLiveData(false)
    /**
     * Like newsNewArrivalsFlag, each flag starts false and is overwritten only from a non-null
     * representative item.
     */
    val columnNewArrivalsFlag = MutableLiveData(false)
    val pickupNewArrivalsFlag = MutableLiveData(false)
    val questionnaireNewArrivalsFlag = MutableLiveData(false)

    // TopMenu表示の切替
    val topMenuVisibility = MutableLiveData<Boolean>()

    // 視聴中コンテンツの表示判定
    val browsingContentVisibility = MutableLiveData(View.GONE)

    // ライブの表示判定
    val liveVisibility = MutableLiveData(View.GONE)
    /**
     * True only when the live list has two or more entries; liveTitle and liveThumbnailUrl are
     * updated only in the single-live case, so they keep stale values when the count is 0 or at
     * least 2.
     */
    val hasMultipleLives = MutableLiveData(false)
    val liveTitle = MutableLiveData("")
    val liveThumbnailUrl = MutableLiveData("")

    //TV放送最新話の表示判定
    val latestStoryVisibility = MutableLiveData(View.GONE)

    // 代表ニュースの表示判定
    val newsVisibility = MutableLiveData(View.GONE)

    // 代表メンテナンスの表示判定
    val maintenanceVisibility = MutableLiveData(View.GONE)

    // 代表アプリ公式投稿とユーザー投稿の表示判定
    val postVisibility = MutableLiveData(View.GONE)
    /**
     * These follow the official and user post lists separately, while postVisibility above is GONE
     * only when both lists are empty.
     */
    val officialPostVisibility = MutableLiveData(View.GONE)
    val userPostVisibility = MutableLiveData(View.GONE)

    // 代表特集の表示判定
    val specialFeatureVisibility = MutableLiveData(View.GONE)

    // おすすめの表示判定
    val recommendationVisibility = MutableLiveData(View.GONE)

    // 代表アンケートの表示判定
    val campaignVisibility = MutableLiveData(View.GONE)

    // グッズリンクバナーの表示判定
    val onlineStoreBannerVisibility = MutableLiveData(View.GONE)

    /**
     * Written only when exactly one live is returned, so with zero or several lives it keeps
     * whatever value it held before (0 initially).
     */
    var liveId: Int = 0

    // 視聴中コンテンツ
    val browsingContentItem = MutableLiveData<BrowsingContentItem>()

    // TV放送最新話のリスト
    val latestStoryController = LatestStoryController(this)

    // 代表ニュースのリスト
    val newsController = NewsController(this)
    /**
     * Last news blocks from onTopNewsListResult; onMenuButtonClicked builds the news submenu from
     * it, and onTopMenuClicked uses the submenu item id as an index into it, so both must see the
     * same list.
     */
    private var topMenuNewsItems: List<TopNewsParentItem> = mutableListOf()

    // メンテナンスニュースのリスト
    val maintenanceNoticeController = MaintenanceNoticeController(this)
    /**
     * Stay 0 and empty until onTopMaintenanceNoticeListResult runs; the maintenance label and
     * notice clicks pass whatever is stored here at click time.
     */
    private var maintenanceNewsCategoryId: Int = 0
    private var maintenanceNewsCategoryName: String = ""

    // 代表アプリ公式投稿のリスト
    val officialTopUserPostController = TopUserPostController(this)

    // 代表ユーザー投稿のリスト
    val userTopUserPostController = TopUserPostController(this)

    /**
     * topMenuSpecialFeatureItems below is replaced together with this controller's content, and
     * onTopMenuClicked indexes it by submenu position, the same way topMenuNewsItems is used.
     */
    val specialFeatureController = SpecialFeatureController(this)
    private var topMenuSpecialFeatureItems: List<TopSpecialFeatureParentItem> = mutableListOf()

    // おすすめのリスト
    val recommendationController = RecommendationController(this)

    // 代表アンケートのリスト
    val campaignController = CampaignController(this)

    // 代表ライブのリスト
    val liveController = LiveController(this)

    // テェッカーに表示するライブテキストリスト
    val liveTickerController = LiveController(this)

    // 全メニューのリスト
    val topMenuController = TopMenuController(this)

    // ポップアップ用
    private var currentPopupIndex = -1
    /**
     * currentPopupIndex is -1 until a non-empty popup list arrives, then points at the dialog on
     * screen; it equals popupCount once the last one is closed. popupCount is the size of
     * popupList after already-seen ids were removed.
     */
    private var popupCount = 0
    private var popupList = mutableListOf<PopupListResponseModel.Popup>()
    /**
     * Ids the user checked in each dialog; they are collected across the whole sequence and
     * written to PopupDatabase only after the last popup closes.
     */
    private val checkedPopupIdList = mutableListOf<Int>()

    // 画面遷移
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    /**
     * Private mutable source, read-only public view: every screen change in this class is posted
     * here as an Event wrapping a new fragment instance.
     */
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    // ポップアップダイアログ表示
    private val _showPopupDialog = MutableLiveData<Event<Fragment>>()
    /**
     * Carries a PopupDialogFragment built by showPopupDialog; the fragment receives this view
     * model as its listener.
     */
    val showPopupDialog: LiveData<Event<Fragment>>
        get() = _showPopupDialog

    // ポップアップから画面遷移
    private val _replaceFragmentFromPopup = MutableLiveData<Event<String>>()
    /**
     * Carries the link URL of the popup currently shown, posted by
     * onTopTransitionFragmentByLinkUrl only when that URL is non-null.
     */
    val replaceFragmentFromPopup: LiveData<Event<String>>
        get() = _replaceFragmentFromPopup

    // グローバルナビゲーションへ遷移
    private val _moveGlobalNavigation = MutableLiveData<Event<PageState>>()
    /**
     * Switches the bottom-level page instead of pushing a fragment; used for the post, product,
     * favorite and my-page destinations.
     */
    val moveGlobalNavigation: LiveData<Event<PageState>>
        get() = _moveGlobalNavigation

    // スクロールのポジション
    private val _scrollPosition = MutableLiveData<Event<String>>()
    /**
     * Carries one of the fixed keys "NEWS", "COLUMN", "SPECIAL_FEATURE" or "ENQUETE", posted by
     * the four header shortcut buttons.
     */
    val scrollPosition: LiveData<Event<String>>
        get() = _scrollPosition

    // ナビゲーション無効化
    private val _navigationDisable = MutableLiveData<Event<Unit>>()
    /**
     * Posted when a popup request starts and each time a popup dialog is shown, paired with a
     * VISIBLE cover view.
     */
    val navigationDisable: LiveData<Event<Unit>>
        get() = _navigationDisable

    // ナビゲーション有効化
    private val _navigationEnable = MutableLiveData<Event<Unit>>()
    /**
     * Posted when no unseen popup remains, when the last popup is closed, or from refreshEnd, each
     * time together with hiding the cover view.
     */
    val navigationEnable: LiveData<Event<Unit>>
        get() = _navigationEnable

    // ブラウザの表示
    private val _showBrowser = MutableLiveData<Event<String>>()
    val showBrowser: LiveData<Event<String>>
        get() = _showBrowser

    // 新規会員登録のダイアログ表示
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    /**
     * Built fresh on each blocked tap; a tap is blocked when the user is not a paid member and the
     * item is not marked free (or, for user posts, whenever the user is not a paid member).
     */
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    // TopMenuのスライドアニメーション反映フラグ
    private val _updateCloseDrawerAnimationFlag = MutableLiveData<Event<Boolean>>()
    /**
     * True when the drawer opens or its close button is tapped; false for submenu items and for
     * the NEWS, NOTIFICATION, FUNCTION, DOWNLOAD and HISTORY parents.
     */
    val updateCloseDrawerAnimationFlag: LiveData<Event<Boolean>>
        get() = _updateCloseDrawerAnimationFlag

    // アプリ公式投稿一覧へ遷移の番号とタイトル
    private var officialPostCategoryIds: List<Int> = emptyList()
    /**
     * Both pairs are filled by onTopPostListResult and copied into PostListFragment's static
     * filters by the see-more handlers; they stay empty until the first post result arrives.
     */
    private var officialPostCategoryNames: List<String> = emptyList()

    // ユーザー投稿一覧へ遷移の番号とタイトル
    private var userPostCategoryIds: List<Int> = emptyList()
    private var userPostCategoryNames: List<String> = emptyList()

    fun load() {
        // Stays true until onTopCampaignListResult or refreshEnd posts false, so the refresh state
        // ends with the campaign reply, whatever the other replies are doing.
        isRefreshUpdate.postValue(true)
        // The goods banner is hidden on devices for which SharedPreferencesManager.isAmazonDevice
        // is true, and is shown on all others.
        onlineStoreBannerVisibility.postValue(
            if (SharedPreferencesManager.isAmazonDevice) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        // The requests are sent without waiting on each other, so their results may arrive in any
        // order; each callback touches only its own section's state.
        ApiManager.requestNotificationCount()
        ApiManager.requestBrowsingContent()
        ApiManager.requestBroadcastLatestStoryList()
        ApiManager.requestLiveList()
        ApiManager.requestTopNewsList()
        ApiManager.requestTopMaintenanceNoticeList()
        ApiManager.requestTopPostList()
        ApiManager.requestTopSpecialFeatureList()
        ApiManager.requestTopRecommendationList()
        ApiManager.requestTopCampaignList()

        // Popups are fetched only while the static flag is unset and this instance has not yet
        // received a non-empty list. An empty reply leaves the index at -1, so the next load asks
        // again.
        if (TopFragment.isShowedPopupDialog.not() && currentPopupIndex == -1) {
            // The cover and the disabled navigation stay in place until onPopupListResult or a
            // later popup close re-enables them.
            coverViewVisibility.postValue(View.VISIBLE)
            _navigationDisable.postValue(Event(Unit))
            ApiManager.requestPopupList()
        }
    }

    /**
     * Pull-to-refresh reuses load(), which also re-checks the popup gate.
     */
    override fun onEventListSwiped() {
        load()
    }

    override fun onNoticeButtonClicked() {
        Logger.d("onNoticeButtonClicked")
        _replaceFragment.postValue(Event(NotificationFragment.newInstance()))
    }


    /**
     * Rebuilds the drawer menu from scratch each time it opens, so it reflects the news and
     * special-feature lists from the most recent results.
     */
    override fun onMenuButtonClicked() {
        Logger.d("onMenuButtonClicked")
        // TopMenuの生成
        topMenuController.clearAllItem()
        // topMenuParentItems is held by TopMenuItemViewModel, and its entries are changed in place
        // here: titles and child items are overwritten on every open.
        val topMenuItems = TopMenuItemViewModel.topMenuParentItems
        topMenuItems.forEach { topMenuParentItem ->
            when (topMenuParentItem.topMenuParentId) {
                // Titles are resolved from string resources on each open, so they follow the
                // current locale; ids not listed keep whatever title they had.
                TopMenuItemViewModel.TopMenuParent.HOME.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_home)
                TopMenuItemViewModel.TopMenuParent.NEWS.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_news)
                TopMenuItemViewModel.TopMenuParent.PRODUCTION_LIST.id ->
                    topMenuParentItem.title =
                        getApplication<TTFCApplication>().getString(R.string.top_menu_production_list)
                TopMenuItemViewModel.TopMenuParent.POST_AND_COLUMN.id ->
                    topMenuParentItem.title =
                        getApplication<TTFCApplication>().getString(R.string.top_menu_post_and_column)
                TopMenuItemViewModel.TopMenuParent.SPECIAL_FEATURE.id ->
                    topMenuParentItem.title =
                        getApplication<TTFCApplication>().getString(R.string.top_menu_special_feature)
                TopMenuItemViewModel.TopMenuParent.FOR_YOU.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_for_you)
                TopMenuItemViewModel.TopMenuParent.FAVORITE.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_favorite)
                TopMenuItemViewModel.TopMenuParent.MY_PAGE.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_mypage)
                TopMenuItemViewModel.TopMenuParent.NOTIFICATION.id ->
                    topMenuParentItem.title =
                        getApplication<TTFCApplication>().getString(R.string.top_menu_notification)
                TopMenuItemViewModel.TopMenuParent.FUNCTION.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_function)
                TopMenuItemViewModel.TopMenuParent.DOWNLOAD.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_download)
                TopMenuItemViewModel.TopMenuParent.HISTORY.id ->
                    topMenuParentItem.title = getApplication<TTFCApplication>().getString(R.string.top_menu_history)
            }

            // 代表ニュースの場合
            if (topMenuParentItem.topMenuParentId == TopMenuItemViewModel.TopMenuParent.NEWS.id) {
                // Each child gets its list position as its id. For example, three news blocks give
                // ids 0, 1 and 2, and onTopMenuClicked uses that id to index topMenuNewsItems.
                // Before any news result arrives, the submenu is empty.
                val topMenuNewsItems = mutableListOf<TopMenuItemViewModel.TopMenuItem>()
                this@TopViewModel.topMenuNewsItems.forEachIndexed { index, item ->
                    topMenuNewsItems.add(
                        TopMenuItemViewModel.TopMenuItem(
                            topMenuParentItem.topMenuParentId,
                            index,
                            item.title
                        )
                    )
                }
                topMenuParentItem.items = topMenuNewsItems
            }

            // 代表特集の場合
            if (topMenuParentItem.topMenuParentId == TopMenuItemViewModel.TopMenuParent.SPECIAL_FEATURE.id) {
                // Same scheme for special features: position as id, specialFeatureName as label,
                // and the same index used later into topMenuSpecialFeatureItems.
                val topSpecialFeatureItems = mutableListOf<TopMenuItemViewModel.TopMenuItem>()
                this@TopViewModel.topMenuSpecialFeatureItems.forEachIndexed { index, item ->
                    topSpecialFeatureItems.add(
                        TopMenuItemViewModel.TopMenuItem(
                            topMenuParentItem.topMenuParentId,
                            index,
                            item.specialFeatureName
                        )
                    )
                }
                topMenuParentItem.items = topSpecialFeatureItems
            }
        }

        // Added only after every parent has been updated, so the controller receives the finished
        // titles and children.
        topMenuController.addItem(topMenuItems)
        // The drawer opens with animation: the flag is true, and then the visibility becomes true.
        _updateCloseDrawerAnimationFlag.postValue(Event(true))
        topMenuVisibility.postValue(true)
    }

    override fun onNewsButtonClicked() {
        Logger.d("onNewsButtonClicked")
        // The key is matched by whoever observes scrollPosition; the four header buttons map to
        // NEWS, COLUMN, SPECIAL_FEATURE and ENQUETE.
        _scrollPosition.postValue(Event("NEWS"))
    }

    override fun onColumnButtonClicked() {
        Logger.d("onColumnButtonClicked")
        _scrollPosition.postValue(Event("COLUMN"))
    }

    override fun onPickupButtonClicked() {
        Logger.d("onPickupButtonClicked")
        _scrollPosition.postValue(Event("SPECIAL_FEATURE"))
    }

    override fun onQuestionnaireButtonClicked() {
        Logger.d("onQuestionnaireButtonClicked")
        _scrollPosition.postValue(Event("ENQUETE"))
    }

    /**
     * Plays the episode in landscape when the user is a paid member or the episode is free;
     * otherwise it shows the registration dialog. A tracking entry is sent only on the play path.
     */
    override fun onLatestStoryThumbnailClicked(contentId: Int, episodeId: Int, episodeTitle: String, freeFlag: Boolean) {
        Logger.d("onLatestStoryThumbnailClicked: contentId=$contentId episodeId=$episodeId")

        if (SharedPreferencesManager.paidMemberFlag || freeFlag) {
            TrackingLogManager.track(
                "TV放送最新話から動画を再生/$contentId/$episodeId/$episodeTitle",
                "TV放送最新話から動画を再生",
                listOf(contentId.toString(), episodeId.toString(), episodeTitle)
            )
            _replaceFragment.postValue(
                Event(
                    EpisodeDetailFragment.newInstance(
                        episodeId,
                        contentId,
                        ContentType.VIDEO.ordinal,
                        EpisodeDetailFragment.BootType.LANDSCAPE
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * No membership check here: the title opens the content's episode list with episodeId passed
     * along, not the player.
     */
    override fun onLatestStoryTitleClicked(contentId: Int, episodeId: Int, episodeTitle: String) {
        Logger.d("onLatestStoryTitleClicked: contentId=$contentId, episodeId=$episodeId")
        TrackingLogManager.track(
            "TV放送最新話からエピソード詳細/$contentId/$episodeId/$episodeTitle",
            "TV放送最新話からエピソード詳細",
            listOf(contentId.toString(), episodeId.toString(), episodeTitle)
        )
        _replaceFragment.postValue(
            Event(
                EpisodeListFragment.newInstance(
                    contentId,
                    ContentType.VIDEO.ordinal,
                    episodeId
                )
            )
        )
    }

    override fun onNewsLabelClicked() {
        Logger.d("onNewsLabelClicked")
        _replaceFragment.postValue(Event(NewsListFragment.newInstance()))
    }

    /**
     * The same gate as the thumbnails: paid member or free item opens the detail, and anyone else
     * gets the registration dialog. The category ids are copied into an ArrayList for the fragment
     * factory.
     */
    override fun onTopNewsClicked(smallCategoryIdList: List<Int>, newsId: Int, freeFlag: Boolean) {
        Logger.d("onNewsClicked: newsId=$newsId freeFlag=$freeFlag")
        if (SharedPreferencesManager.paidMemberFlag || freeFlag) {
            _replaceFragment.postValue(
                Event(
                    NewsDetailFragment.newInstance(
                        newsId,
                        false,
                        null,
                        ArrayList(smallCategoryIdList)
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * Only the see-more item of a news block reacts. It expects a non-empty smallCategoryIdList,
     * because the first id goes into the tracking title, while the whole list is passed to
     * NewsListFragment.
     */
    override fun onNewsSeeMoreButtonClicked(item: NewsItemViewModel) {
        if (item is TopNewsSeeMoreItem) {
            Logger.d("onSeeMoreButtonClicked: categoryName=${item.title}")
            val title = "代表ニュース一覧/${item.title}/${item.smallCategoryIdList.first()}"
            TrackingLogManager.track(
                title,
                "代表ニュース一覧",
                listOf(item.title, item.smallCategoryIdList.first().toString())
            )
            _replaceFragment.postValue(
                Event(
                    NewsListFragment.newInstance(
                        item.title,
                        ArrayList(item.smallCategoryIdList)
                    )
                )
            )
        }
    }

    /**
     * Uses the category id and name stored by the last maintenance result; before that result, 0
     * and an empty name are passed.
     */
    override fun onMaintenanceNoticeLabelClicked() {
        _replaceFragment.postValue(
            Event(
                NewsListFragment.newInstance(
                    null, null, arrayListOf(maintenanceNewsCategoryId), maintenanceNewsCategoryName
                )
            )
        )
    }

    /**
     * Gated like the other news: paid or free opens NewsDetailFragment with the stored maintenance
     * category id, and otherwise the registration dialog is shown.
     */
    override fun onMaintenanceNoticeClicked(newsId: Int, freeFlag: Boolean) {
        Logger.d("onMaintenanceNoticeClicked: newsId=$newsId freeFlag=$freeFlag")
        if (SharedPreferencesManager.paidMemberFlag || freeFlag) {
            _replaceFragment.postValue(
                Event(
                    NewsDetailFragment.newInstance(
                        newsId,
                        false,
                        arrayListOf(maintenanceNewsCategoryId)
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * Switches to the post page without touching PostListFragment's static filters, so any filter
     * set by an earlier see-more tap is left as it was.
     */
    override fun onPostLabelClicked() {
        Logger.d("onPostLabelClicked")
        _moveGlobalNavigation.postValue(Event(PageState.POST))
    }

    /**
     * Official posts follow the paid-or-free gate; the true argument marks the detail as an
     * official post, in contrast to onUserPostClicked.
     */
    override fun onOfficialPostClicked(postId: Int, label: String, freeFlag: Boolean) {
        Logger.d("onOfficialPostClicked: postId=$postId freeFlag=$freeFlag")
        if (SharedPreferencesManager.paidMemberFlag || freeFlag) {
            _replaceFragment.postValue(
                Event(
                    PostDetailFragment.newInstance(
                        postId,
                        true
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * User posts have no free flag, so only paid members get through and every other user sees the
     * registration dialog.
     */
    override fun onUserPostClicked(postId: Int, postName: String) {
        Logger.d("onUserPostClicked: postId=$postId")
        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(
                Event(
                    PostDetailFragment.newInstance(
                        postId,
                        false
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * The filters are written into PostListFragment's static fields before the page switch, so the
     * post list reads them when it shows. Values come from the latest post result and are empty
     * before it.
     */
    override fun onOfficialPostSeeMoreButtonClicked() {
        Logger.d("onOfficialPostSeeMoreButtonClicked")
        PostListFragment.filterByCategoryIds = officialPostCategoryIds
        PostListFragment.filterByCategoryNames = officialPostCategoryNames
        _moveGlobalNavigation.postValue(Event(PageState.POST))
    }

    /**
     * Same as the official see-more handler, but with the user-post category ids and names.
     */
    override fun onUserPostMoreSeeMoreClicked() {
        Logger.d("onUserPostMoreSeeMoreClicked")
        PostListFragment.filterByCategoryIds = userPostCategoryIds
        PostListFragment.filterByCategoryNames = userPostCategoryNames
        _moveGlobalNavigation.postValue(Event(PageState.POST))
    }

    /**
     * The label, like the drawer's special-feature entry, opens the full special-feature list.
     */
    override fun onSpecialFeatureLabelClicked() {
        Logger.d("onSpecialFeatureLabelClicked")
        TrackingLogManager.track("特集一覧", "特集一覧")
        _replaceFragment.postValue(Event(SpecialFeatureListFragment.newInstance()))
    }

    /**
     * No membership check: the content type from the item is passed through, unlike the
     * latest-story handlers, which pass VIDEO.
     */
    override fun onSpecialFeatureClicked(contentId: Int, contentType: Int, contentTitle: String) {
        Logger.d("onSpecialFeatureClicked: contentId=$contentId, contentType=$contentType")
        TrackingLogManager.track(
            "特集からコンテンツ詳細/$contentId/$contentTitle",
            "特集からコンテンツ詳細",
            listOf(contentId.toString(), contentTitle)
        )
        _replaceFragment.postValue(
            Event(
                EpisodeListFragment.newInstance(
                    contentId,
                    contentType
                )
            )
        )
    }

    /**
     * Only the see-more item of a block reacts; it opens that block's content by specialFeatureId.
     */
    override fun onSpecialFeatureSeeMoreButtonClicked(item: SpecialFeatureItemViewModel) {
        if (item is TopSpecialFeatureSeeMoreItem) {
            TrackingLogManager.track(
                "特集もっとみる/${item.specialFeatureName}",
                "特集もっとみる",
                listOf(item.specialFeatureName)
            )
            _replaceFragment.postValue(Event(SpecialFeatureContentFragment.newInstance(item.specialFeatureId)))
        }
    }

    /**
     * The recommendation label and the see-more button both open RecommendationListFragment, each
     * with its own tracking name.
     */
    override fun onRecommendationLabelClicked() {
        Logger.d("onRecommendationLabelClicked")
        TrackingLogManager.track("あなたへのおすすめ一覧", "あなたへのおすすめ一覧")
        _replaceFragment.postValue(Event(RecommendationListFragment.newInstance()))
    }

    /**
     * Opens the episode list for the tapped content, passing the content type given by the item.
     */
    override fun onRecommendationClicked(contentId: Int, contentType: Int, contentTitle: String) {
        Logger.d("onRecommendationClicked: contentId=$contentId, contentType=$contentType")
        TrackingLogManager.track(
            "あなたへのおすすめからコンテンツ詳細/$contentId/$contentTitle",
            "あなたへのおすすめからコンテンツ詳細",
            listOf(contentId.toString(), contentTitle)
        )
        _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(contentId, contentType)))
    }

    /**
     * Has the same destination as the label, but records a different tracking entry.
     */
    override fun onRecommendationSeeMoreButtonClicked() {
        Logger.d("onRecommendationSeeMoreButtonClicked")
        TrackingLogManager.track("あなたへのおすすめもっと見る", "あなたへのおすすめもっと見る")
        _replaceFragment.postValue(Event(RecommendationListFragment.newInstance()))
    }

    /**
     * The indicator stays visible until onOnlineStorePrepareResult hides it and hands the URL to
     * showBrowser.
     */
    override fun onOnlineStoreBannerClicked() {
        Logger.d("onOnlineStoreBannerClicked")
        TrackingLogManager.track("グッズリンク", "グッズリンク")
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestOnlineStorePrepare()
    }

    override fun onCampaignLabelClicked() {
        TrackingLogManager.track("会員特典一覧", "会員特典一覧")
        _replaceFragment.postValue(Event(CampaignListFragment.newInstance()))
    }

    /**
     * The indicator is shown before the branch. MEMBER_BENEFITS and ENQUETE each send their own
     * prepare request, and the result callbacks hide the indicator and open the returned URL in a
     * WebView.
     */
    override fun onCampaignClicked(item: CampaignItemViewModel.CampaignItem) {
        Logger.d("onCampaignClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // item.type is compared against enum ordinals, so it must be encoded the same way as
        // CampaignType's declaration order.
        when (item.type) {
            CampaignType.MEMBER_BENEFITS.ordinal -> {
                TrackingLogManager.track(
                    "会員特典詳細/${item.id}/${item.title}",
                    "会員特典詳細",
                    listOf(item.id.toString(), item.title)
                )
                ApiManager.requestCampaignPrepare(item.id)
            }
            CampaignType.ENQUETE.ordinal -> {
                TrackingLogManager.track(
                    "アンケート詳細/${item.id}/${item.title}",
                    "アンケート詳細",
                    listOf(item.id.toString(), item.title)
                )
                ApiManager.requestEnquetePrepare(item.id)
            }

        }
    }

    /**
     * Ticker taps and list taps both open LiveDetailFragment; only the tracking entry differs, and
     * the title is left out for the ticker.
     */
    override fun onLiveClicked(isTicker: Boolean, liveId: Int, liveTitle: String) {
        Logger.d("onLiveClicked: liveId=$liveId")
        if (isTicker) {
            TrackingLogManager.track("ティッカー/$liveId", "ティッカー", listOf(liveId.toString()))
        } else {
            TrackingLogManager.track("ライブ詳細/$liveId/$liveTitle", "ライブ詳細", listOf(liveId.toString(), liveTitle))
        }
        _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(liveId)))
    }

    /**
     * Removes just that entry from the ticker controller; liveController and the live visibility
     * flags are unchanged.
     */
    override fun onCloseButtonClicked(item: LiveItemViewModel) {
        Logger.d("onCloseButtonClicked")
        liveTickerController.clearItem(item)
    }

    /**
     * Reads the current browsing item; if nothing has been posted yet, 0 ids and an empty title go
     * to tracking and to EpisodeListFragment.
     */
    override fun onBrowsingContentClicked() {
        Logger.d("onBrowsingContentClicked")
        TrackingLogManager.track(
            "PLAYからエピソード詳細/${browsingContentItem.value?.contentId ?: 0}/${browsingContentItem.value?.episodeId ?: 0}/${browsingContentItem.value?.episodeTitle ?: ""}",
            "PLAYからエピソード詳細",
            listOf(
                (browsingContentItem.value?.contentId ?: 0).toString(),
                (browsingContentItem.value?.episodeId ?: 0).toString(),
                browsingContentItem.value?.episodeTitle ?: ""
            )
        )
        _replaceFragment.postValue(
            Event(
                EpisodeListFragment.newInstance(
                    browsingContentItem.value?.contentId ?: 0,
                    ContentType.VIDEO.ordinal,
                    browsingContentItem.value?.episodeId ?: 0
                )
            )
        )
    }

    /**
     * Plays the content for paid members and when freeFlag is null or true, since the test is !=
     * false; only a non-paid user with freeFlag false sees the registration dialog.
     */
    override fun onBrowsingContentThumbnailClicked() {
        Logger.d("onBrowsingContentThumbnailClicked")
        // 無料会員は無料でないコンテンツの場合のみ会員登録ダイアログを表示
        if (SharedPreferencesManager.paidMemberFlag || browsingContentItem.value?.freeFlag != false) {
            TrackingLogManager.track(
                "PLAYから動画再生/${browsingContentItem.value?.contentId ?: 0}/${browsingContentItem.value?.episodeId ?: 0}/${browsingContentItem.value?.episodeTitle ?: ""}",
                "PLAYから動画再生",
                listOf(
                    (browsingContentItem.value?.contentId ?: 0).toString(),
                    (browsingContentItem.value?.episodeId ?: 0).toString(),
                    browsingContentItem.value?.episodeTitle ?: ""
                )
            )
            _replaceFragment.postValue(
                Event(
                    EpisodeDetailFragment.newInstance(
                        browsingContentItem.value?.episodeId ?: 0,
                        browsingContentItem.value?.contentId ?: 0,
                        ContentType.VIDEO.ordinal,
                        EpisodeDetailFragment.BootType.LANDSCAPE
                    )
                )
            )
        } else {
            val newMemberRegistrationDialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(newMemberRegistrationDialogFragment))
        }
    }

    /**
     * Closes the drawer with animation; the flag must be posted before the visibility change so
     * the observer picks up the animation setting.
     */
    override fun onTopMenuCloseClicked() {
        Logger.d("onTopMenuCloseClicked")
        _updateCloseDrawerAnimationFlag.postValue(Event(true))
        topMenuVisibility.postValue(false)
    }

    /**
     * Closes the drawer, then routes by parent id. The close is not animated for the destinations
     * that push a fragment on top (NEWS, NOTIFICATION, FUNCTION, DOWNLOAD, HISTORY), and it is
     * animated for the rest, including HOME.
     */
    override fun onTopMenuParentClicked(topMenuParentId: Int) {
        Logger.d("onTopMenuParentClicked: $topMenuParentId")
        val animationFlag = when (topMenuParentId) {
            TopMenuItemViewModel.TopMenuParent.NEWS.id,
            TopMenuItemViewModel.TopMenuParent.NOTIFICATION.id,
            TopMenuItemViewModel.TopMenuParent.FUNCTION.id,
            TopMenuItemViewModel.TopMenuParent.DOWNLOAD.id,
            TopMenuItemViewModel.TopMenuParent.HISTORY.id -> false
            else -> true
        }
        _updateCloseDrawerAnimationFlag.postValue(Event(animationFlag))
        topMenuVisibility.postValue(false)
        when (topMenuParentId) {
            // HOME only closes the drawer, because the home screen is already showing.
            TopMenuItemViewModel.TopMenuParent.HOME.id -> {
                // do nothing
            }
            TopMenuItemViewModel.TopMenuParent.NEWS.id -> {
                _replaceFragment.postValue(Event(NewsListFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.PRODUCTION_LIST.id -> {
                _moveGlobalNavigation.postValue(Event(PageState.PRODUCT))
            }
            TopMenuItemViewModel.TopMenuParent.POST_AND_COLUMN.id -> {
                _moveGlobalNavigation.postValue(Event(PageState.POST))
            }
            TopMenuItemViewModel.TopMenuParent.SPECIAL_FEATURE.id -> {
                TrackingLogManager.track("特集一覧", "特集一覧")
                _replaceFragment.postValue(Event(SpecialFeatureListFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.FOR_YOU.id -> {
                TrackingLogManager.track("あなたへのおすすめ一覧", "あなたへのおすすめ一覧")
                _replaceFragment.postValue(Event(RecommendationListFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.FAVORITE.id -> {
                _moveGlobalNavigation.postValue(Event(PageState.FAVORITE))
            }
            TopMenuItemViewModel.TopMenuParent.MY_PAGE.id -> {
                _moveGlobalNavigation.postValue(Event(PageState.MYPAGE))
            }
            TopMenuItemViewModel.TopMenuParent.NOTIFICATION.id -> {
                _replaceFragment.postValue(Event(NotificationFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.FUNCTION.id -> {
                _replaceFragment.postValue(Event(FunctionFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.DOWNLOAD.id -> {
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }
            TopMenuItemViewModel.TopMenuParent.HISTORY.id -> {
                _replaceFragment.postValue(Event(ViewingHistoryFragment.newInstance()))
            }
        }
    }

    /**
     * topMenuItemId is the list position given in onMenuButtonClicked. For example, id 1 under
     * NEWS opens the second entry of topMenuNewsItems with its title and category ids.
     */
    override fun onTopMenuClicked(topMenuParentId: Int, topMenuItemId: Int) {
        Logger.d("onTopMenuClicked: $topMenuParentId, $topMenuItemId")
        _updateCloseDrawerAnimationFlag.postValue(Event(false))
        topMenuVisibility.postValue(false)
        if (topMenuParentId == TopMenuItemViewModel.TopMenuParent.NEWS.id) {
            Logger.d("target id: ${topMenuNewsItems[topMenuItemId].smallCategoryIdList}")
            _replaceFragment.postValue(Event(NewsListFragment.newInstance(topMenuNewsItems[topMenuItemId].title, topMenuNewsItems[topMenuItemId].smallCategoryIdList as ArrayList<Int>)))
        } else if (topMenuParentId == TopMenuItemViewModel.TopMenuParent.SPECIAL_FEATURE.id) {
            Logger.d("target id: ${topMenuSpecialFeatureItems[topMenuItemId].specialFeatureId}")
            _replaceFragment.postValue(Event(SpecialFeatureContentFragment.newInstance(topMenuSpecialFeatureItems[topMenuItemId].specialFeatureId)))
        }
    }

    /**
     * Empty bodies such as this one exist because the implemented interfaces declare these
     * callbacks; the home screen has no action for them.
     */
    override fun onFavoriteButtonClicked() {
        // do nothing
    }

    override fun onNewsSearchButtonClicked() {
        // do nothing
    }

    override fun onThumbnailChangeButtonClicked() {
        // do nothing
    }

    /**
     * News items on this screen call onTopNewsClicked instead, which also carries the category
     * ids.
     */
    override fun onNewsClicked(newsId: Int, freeFlag: Boolean) {
        // do nothing(TopViewModelではonTopNewsClickedを用いる)
    }

    /**
     * EventBus delivers each API result on the main thread; postValue is still used, so observers
     * see the new values on the next main-loop pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNotificationCountResult(result: NotificationCountResponseModel) {
        // Hides the badge for a count of zero or less, without resetting notificationCount.
        if (result.count > 0) {
            notificationCount.postValue(result.count)
            notificationBadgeVisibility.postValue(View.VISIBLE)
        } else {
            notificationBadgeVisibility.postValue(View.GONE)
        }
    }

    /**
     * Rebuilds the latest-story row: the section is hidden when the list is empty, and the
     * controller is then filled with one item per entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBroadcastLatestStoryListResult(result: BroadcastLatestStoryListResponseModel) {
        Logger.d("onBroadcastLatestStoryListResult")
        if (result.broadcastLatestStoryList.isEmpty()) {
            latestStoryVisibility.postValue(View.GONE)
        } else {
            latestStoryVisibility.postValue(View.VISIBLE)
        }
        latestStoryController.clearAllItem()
        val latestStoryList = mutableListOf<LatestStoryItem>()
        for (broadcastLatestStoryListItem in result.broadcastLatestStoryList) {
            // A missing freeFlag is treated as free (true), so such episodes play without the
            // registration gate.
            latestStoryList.add(
                LatestStoryItem(
                    broadcastLatestStoryListItem.contentId,
                    broadcastLatestStoryListItem.episodeId,
                    broadcastLatestStoryListItem.thumbnailUrl,
                    broadcastLatestStoryListItem.contentTitle,
                    broadcastLatestStoryListItem.episodeTitle,
                    broadcastLatestStoryListItem.onAirDate,
                    broadcastLatestStoryListItem.freeFlag ?: true
                )
            )
        }
        latestStoryController.addItem(latestStoryList)
    }

    /**
     * The section shows when either id is present and hides only when both are null. The item is
     * posted even when hidden, with missing fields replaced by 0, empty strings and free.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBrowsingContentResult(result: BrowsingContentResponseModel) {
        if (result.contentId == null && result.episodeId == null) {
            browsingContentVisibility.postValue(View.GONE)
        } else {
            browsingContentVisibility.postValue(View.VISIBLE)
        }
        browsingContentItem.postValue(
            BrowsingContentItem(
                result.contentId ?: 0,
                result.episodeId ?: 0,
                result.thumbnailUrl ?: "",
                result.contentTitle ?: "",
                result.episodeTitle ?: "",
                result.freeFlag ?: true
            )
        )
    }

    /**
     * The three branches set the top live card: zero lives hides it, exactly one also fills
     * liveId, title and thumbnail, and two or more switch to the multiple-live layout flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLiveListResult(result: LiveListResponseModel) {
        if (result.liveList.isEmpty()) {
            // ライブが0件の場合
            liveVisibility.postValue(View.GONE)
            hasMultipleLives.postValue(false)
        } else if (result.liveList.size == 1) {
            // ライブが1件の場合
            liveVisibility.postValue(View.VISIBLE)
            hasMultipleLives.postValue(false)
            liveId = result.liveList.first().liveId
            liveThumbnailUrl.postValue(result.liveList.first().thumbnailUrl)
            liveTitle.postValue(result.liveList.first().liveTitle)
        } else {
            // ライブが2件以上の場合
            liveVisibility.postValue(View.VISIBLE)
            hasMultipleLives.postValue(true)
        }

        // リストコントローラーに反映
        liveController.clearAllItem()
        liveTickerController.clearAllItem()
        val topLiveList = mutableListOf<LiveItemViewModel.LiveItem>()
        val topLiveTextList = mutableListOf<LiveItemViewModel.LiveTickerItem>()
        for (liveItem in result.liveList) {
            topLiveList.add(
                LiveItemViewModel.LiveItem(
                    liveItem.liveId,
                    liveItem.liveTitle,
                    liveItem.thumbnailUrl
                )
            )
            topLiveTextList.add(
                LiveItemViewModel.LiveTickerItem(
                    liveItem.liveId,
                    liveItem.liveTitle
                )
            )
        }
        liveController.addItem(topLiveList)
        // The ticker never shows more than two entries. With 0 to 2 lives it takes them all, and
        // with 3 or more it takes indices 0 and 1, because subList's end index is exclusive.
        if (topLiveTextList.size < 3) {
            liveTickerController.addItem(topLiveTextList)
        } else {
            liveTickerController.addItem(topLiveTextList.subList(0, 2))
        }
    }

    /**
     * Rebuilds the news blocks. Each block becomes a parent item holding its news items and an
     * optional see-more item, and the same list is kept for the drawer's news submenu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopNewsListResult(result: TopNewsListResponseModel) {
        if (result.newsBlockList.isEmpty()) {
            newsVisibility.postValue(View.GONE)
        } else {
            newsVisibility.postValue(View.VISIBLE)
        }
        // When the representative news is null, GONE is posted after the VISIBLE above. With
        // postValue, the later value wins, so the whole section is hidden even if blocks exist.
        if (result.representativeNews != null) {
            newsButtonIconUrl.postValue(result.representativeNews!!.thumbnailUrl)
            newsNewArrivalsFlag.postValue(result.representativeNews!!.newArrivalsFlag)
        } else {
            newsVisibility.postValue(View.GONE)
        }

        // リストコントローラーに反映
        newsController.clearAllItem()
        val newsItems = mutableListOf<TopNewsParentItem>()
        result.newsBlockList.forEach { parent ->
            val newsItemViewModelList = mutableListOf<NewsItemViewModel>()
            // The last TopNewsItem argument is false for paid members; for everyone else it is the
            // server flag, with a missing value treated as true.
            parent.newsList.forEach { newsItem ->
                newsItemViewModelList.add(
                    TopNewsItem(
                        parent.smallCategoryIdList,
                        newsItem.newsId,
                        newsItem.thumbnailUrl,
                        newsItem.title,
                        newsItem.deliveryDate,
                        newsItem.label ?: "",
                        if (!SharedPreferencesManager.paidMemberFlag) {
                            newsItem.freeFlag ?: true
                        } else {
                            false
                        }
                    )
                )
            }
            // The see-more entry is appended after that block's news items, so it always comes
            // last in the block.
            if (parent.seeMoreFlag) {
                newsItemViewModelList.add(
                    TopNewsSeeMoreItem(
                        parent.smallCategoryIdList,
                        parent.title
                    )
                )
            }
            newsItems.add(
                TopNewsParentItem(
                    parent.smallCategoryIdList,
                    parent.title,
                    newsItemViewModelList
                )
            )
        }
        // This is stored before the controller is filled; the drawer's submenu positions match
        // this list until the next news result replaces it.
        topMenuNewsItems = newsItems
        newsController.addItem(newsItems)
    }

    /**
     * Rebuilds the maintenance list, applying the same free-flag rule as news, and then stores the
     * category used by the maintenance label and notice taps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopMaintenanceNoticeListResult(result: TopMaintenanceNoticeListResponseModel) {
        if (result.maintenanceNoticeList.isEmpty()) {
            maintenanceVisibility.postValue(View.GONE)
        } else {
            maintenanceVisibility.postValue(View.VISIBLE)
        }

        // リストコントローラーに反映
        maintenanceNoticeController.clearAllItem()
        val maintenanceItems = mutableListOf<MaintenanceNoticeItemViewModel.MaintenanceNoticeItem>()
        result.maintenanceNoticeList.forEach { maintenanceNoticeItem ->
            maintenanceItems.add(
                MaintenanceNoticeItemViewModel.MaintenanceNoticeItem(
                    maintenanceNoticeItem.newsId,
                    maintenanceNoticeItem.deliveryDate,
                    maintenanceNoticeItem.categoryName,
                    maintenanceNoticeItem.title,
                    if (!SharedPreferencesManager.paidMemberFlag) {
                        maintenanceNoticeItem.freeFlag ?: true
                    } else {
                        false
                    }
                )
            )
        }
        maintenanceNoticeController.addItem(maintenanceItems)
        maintenanceNewsCategoryId = result.categoryId
        maintenanceNewsCategoryName = result.categoryName
    }

    /**
     * The category ids and names are stored first, so a later see-more tap uses this result's
     * filters even if the lists turn out empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopPostListResult(result: TopPostListResponseModel) {
        officialPostCategoryIds = result.officialPostCategoryId
        officialPostCategoryNames = result.officialPostCategoryName
        userPostCategoryIds = result.userPostCategoryId
        userPostCategoryNames = result.userPostCategoryName
        if (result.officialPost.officialPostList.isEmpty()) {
            officialPostVisibility.postValue(View.GONE)
        } else {
            officialPostVisibility.postValue(View.VISIBLE)
        }
        if (result.userPostList.isEmpty()) {
            userPostVisibility.postValue(View.GONE)
        } else {
            userPostVisibility.postValue(View.VISIBLE)
        }
        // The parent section hides only when both lists are empty; for example, one official post
        // and no user posts keeps it visible.
        if (result.officialPost.officialPostList.isEmpty() && result.userPostList.isEmpty()) {
            postVisibility.postValue(View.GONE)
        } else {
            postVisibility.postValue(View.VISIBLE)
        }
        // With no representative post, the column shortcut keeps its previous icon and
        // new-arrivals flag.
        if (result.representativePost != null) {
            columnButtonIconUrl.postValue(result.representativePost!!.thumbnailUrl)
            columnNewArrivalsFlag.postValue(result.representativePost!!.newArrivalsFlag)
        }

        // リストコントローラーに反映
        officialTopUserPostController.clearAllItem()
        val topOfficialTopUserPostItems = mutableListOf<TopUserPostItemViewModel>()
        result.officialPost.officialPostList.forEach { officialPostListItem ->
            topOfficialTopUserPostItems.add(
                TopOfficialTopUserPostItem(
                    officialPostListItem.postId,
                    officialPostListItem.thumbnailUrl,
                    officialPostListItem.deliveryDate,
                    officialPostListItem.label ?: "",
                    officialPostListItem.title,
                    officialPostListItem.text ?: "",
                    officialPostListItem.freeFlag ?: true
                )
            )
        }
        // The see-more marker for official posts is a single object, added at most once after the
        // posts when the server sets seeMoreFlag.
        if (result.officialPost.seeMoreFlag) {
            topOfficialTopUserPostItems.add(
                TopOfficialTopUserPostSeeMoreItem
            )
        }
        officialTopUserPostController.addItem(topOfficialTopUserPostItems)
        userTopUserPostController.clearAllItem()
        val topUserTopUserPostItems = mutableListOf<TopUserPostItemViewModel>()
        // A missing user-post thumbnail becomes an empty string; the new-arrivals flag is passed
        // as given, and there is no free flag for user posts.
        result.userPostList.forEach { userPostListItem ->
            topUserTopUserPostItems.add(
                TopUserTopUserPostItem(
                    userPostListItem.postId,
                    userPostListItem.thumbnailUrl ?: "",
                    userPostListItem.deliveryDate,
                    userPostListItem.postName,
                    userPostListItem.text,
                    userPostListItem.newArrivalsFlag
                )
            )
        }
        userTopUserPostController.addItem(topUserTopUserPostItems)
    }

    /**
     * Same pattern as news: the visibility follows the list, the free flag is false for paid
     * members and defaults to true otherwise, and a see-more item is added last when the server
     * asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopRecommendationListResult(result: TopRecommendationListResponseModel) {
        if (result.recommendationList.isEmpty()) {
            recommendationVisibility.postValue(View.GONE)
        } else {
            recommendationVisibility.postValue(View.VISIBLE)
        }

        // リストコントローラーに反映
        recommendationController.clearAllItem()
        val recommendationItems = mutableListOf<RecommendationItemViewModel>()
        result.recommendationList.forEach { recommendationItem ->
            recommendationItems.add(
                RecommendationItemViewModel.RecommendationItem(
                    recommendationItem.contentId,
                    recommendationItem.contentType,
                    recommendationItem.thumbnailUrl,
                    recommendationItem.title,
                    recommendationItem.description,
                    if (!SharedPreferencesManager.paidMemberFlag) {
                        recommendationItem.freeFlag ?: true
                    } else {
                        false
                    }
                )
            )
        }
        if (result.seeMoreFlag) {
            recommendationItems.add(
                RecommendationItemViewModel.RecommendationSeeMoreItem
            )
        }
        recommendationController.addItem(recommendationItems)
    }

    /**
     * Builds the special-feature blocks and the drawer's submenu source together. As with news, a
     * null representative content hides the section even when blocks exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopSpecialFeatureListResult(result: TopSpecialFeatureListResponseModel) {
        if (result.specialFeatureBlockList.isEmpty()) {
            specialFeatureVisibility.postValue(View.GONE)
        } else {
            specialFeatureVisibility.postValue(View.VISIBLE)
        }
        if (result.representativeContent != null) {
            pickupButtonIconUrl.postValue(result.representativeContent!!.thumbnailUrl)
            pickupNewArrivalsFlag.postValue(result.representativeContent!!.newArrivalsFlag)
        } else {
            specialFeatureVisibility.postValue(View.GONE)
        }

        // リストコントローラーに反映
        specialFeatureController.clearAllItem()
        val specialFeatureItems = mutableListOf<TopSpecialFeatureParentItem>()
        result.specialFeatureBlockList.forEach { parent ->
            val specialFeatureItemViewModelList = mutableListOf<SpecialFeatureItemViewModel>()
            parent.contentList.forEach { contentItem ->
                specialFeatureItemViewModelList.add(
                    TopSpecialFeatureItem(
                        contentItem.contentId,
                        contentItem.contentType,
                        contentItem.thumbnailUrl,
                        contentItem.title,
                        contentItem.description,
                        if (!SharedPreferencesManager.paidMemberFlag) {
                            contentItem.freeFlag ?: true
                        } else {
                            false
                        }
                    )
                )
            }
            // This see-more item carries the block id so that onSpecialFeatureSeeMoreButtonClicked
            // can open that block's content.
            if (parent.seeMoreFlag) {
                specialFeatureItemViewModelList.add(
                    TopSpecialFeatureSeeMoreItem(
                        parent.id,
                        parent.name
                    )
                )
            }
            specialFeatureItems.add(
                TopSpecialFeatureParentItem(
                    parent.id,
                    parent.name,
                    specialFeatureItemViewModelList
                )
            )
        }
        topMenuSpecialFeatureItems = specialFeatureItems
        specialFeatureController.addItem(specialFeatureItems)
    }

    /**
     * Rebuilds the campaign list. A null representative campaign hides the section, the same as an
     * empty list does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTopCampaignListResult(result: TopCampaignListResponseModel) {
        if (result.campaignList.isEmpty()) {
            campaignVisibility.postValue(View.GONE)
        } else {
            campaignVisibility.postValue(View.VISIBLE)
        }
        if (result.representativeCampaign != null) {
            questionnaireButtonIconUrl.postValue(result.representativeCampaign!!.thumbnailUrl)
            questionnaireNewArrivalsFlag.postValue(result.representativeCampaign!!.newArrivalsFlag)
        } else {
            campaignVisibility.postValue(View.GONE)
        }

        // リストコントローラーに反映
        campaignController.clearAllItem()
        val campaignItems = mutableListOf<CampaignItemViewModel.CampaignItem>()
        result.campaignList.forEach { campaignItem ->
            campaignItems.add(
                CampaignItemViewModel.CampaignItem(
                    campaignItem.id,
                    campaignItem.type,
                    campaignItem.dueDate ?: "",
                    campaignItem.title,
                    false,
                    campaignItem.internalFlag
                )
            )
        }
        campaignController.addItem(campaignItems)
        // Ends the refresh state set in load(); it is tied to this reply alone, not to every
        // section having answered.
        isRefreshUpdate.postValue(false)
    }

    /**
     * Filters out the popups already recorded in PopupDatabase and starts the sequence with the
     * first remaining one, or lifts the cover when none remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPopupListResult(result: PopupListResponseModel) {
        // A mutable copy is needed because removeIf below drops the stored ids from it.
        popupList = result.popupList.toMutableList()

        // ポップアップDBの既読状態を確認
        PopupDatabase.getInstance()!!.popupDao().findAll()?.forEach { popupEntity ->
            popupList.removeIf {
                it.id == popupEntity.popupId
            }
        }
        // Counted after filtering. For example, 4 popups from the server with 1 id stored gives
        // popupCount 3 and indices 0 to 2.
        popupCount = popupList.size

        // Setting the index to 0 also closes the load() gate, so later refreshes in this instance
        // do not request popups again.
        if (popupList.isNotEmpty()) {
            currentPopupIndex = 0
            showPopupDialog(popupList[0])
        } else {
            // ポップアップページが0件の場合
            coverViewVisibility.postValue(View.INVISIBLE)
            _navigationEnable.postValue(Event(Unit))
        }
    }

    /**
     * Both prepare replies hide the indicator raised in onCampaignClicked and open the returned
     * URL with its title in WebviewFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCampaignPrepareResult(result: CampaignPrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        showCampaignDetail(result.title, result.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEnquetePrepareResult(result: EnquetePrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        showCampaignDetail(result.title, result.url)
    }

    /**
     * The goods URL goes to showBrowser rather than to a WebView fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOnlineStorePrepareResult(result: OnlineStorePrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        _showBrowser.postValue(Event(result.url))
    }

    /**
     * Member benefits and surveys share this path to WebviewFragment; the factory takes the URL
     * first, then the title.
     */
    private fun showCampaignDetail(title: String, url: String) {
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    /**
     * Clears every loading state this class raises (refresh, indicator, cover) and re-enables
     * navigation; it is part of the ITop interface.
     */
    override fun refreshEnd() {
        // リフレッシュ完了
        isRefreshUpdate.postValue(false)

        // インジケータ非表示
        indicatorVisibility.postValue(View.INVISIBLE)

        // オーバーレイを非表示
        coverViewVisibility.postValue(View.INVISIBLE)
        _navigationEnable.postValue(Event(Unit))
    }

    /**
     * Called from the dialog while its popup is current, so currentPopupIndex still points at it;
     * a popup without a link posts nothing.
     */
    override fun onTransitionFragmentByLinkUrl() {
        val linkUrl = popupList[currentPopupIndex].linkUrl ?: return
        _replaceFragmentFromPopup.postValue(Event(linkUrl))
    }

    /**
     * Re-shows the pending popup when the sequence has started, the static flag is unset and the
     * index is still below popupCount, and returns whether it did so. For example, index 1 of 3
     * shows popupList[1].
     */
    fun resumeShowPopupDialog(): Boolean {
        val hasNext =
            currentPopupIndex > -1
                    && TopFragment.isShowedPopupDialog.not()
                    && currentPopupIndex < popupCount
        if (hasNext) {
            showPopupDialog(popupList[currentPopupIndex])
        }
        return hasNext
    }

    /**
     * Moves to the next popup and records the id if the user checked it. It shows the next dialog
     * if one remains; otherwise it saves the checked ids, marks popups as shown, and releases the
     * cover and the navigation.
     */
    override fun onClosePopupDialog(isCheckedPopupId: Int?) {
        currentPopupIndex++
        if (isCheckedPopupId != null) {
            checkedPopupIdList.add(isCheckedPopupId)
        }
        if (currentPopupIndex < popupCount) {
            showPopupDialog(popupList[currentPopupIndex])
        } else {
            // チェックされたポップアップIDをDBに保存
            if (checkedPopupIdList.isNotEmpty()) {
                // Each checked id gets its own PopupEntity insert, so onPopupListResult filters
                // those popups out on later fetches.
                val popupDao = PopupDatabase.getInstance()!!.popupDao()
                checkedPopupIdList.forEach {
                    val popupEntity = PopupEntity()
                    popupEntity.popupId = it
                    popupDao.insert(popupEntity)
                }
            }
            // This static flag stops both load() and resumeShowPopupDialog from showing popups
            // again while it stays set.
            TopFragment.isShowedPopupDialog = true

            // 最後のポップアップを閉じた場合
            coverViewVisibility.postValue(View.INVISIBLE)
            _navigationEnable.postValue(Event(Unit))
        }
    }

    /**
     * Blocks the screen, records a tracking entry, and posts the dialog fragment; it runs once for
     * each popup in the sequence.
     */
    private fun showPopupDialog(popupItem: PopupListResponseModel.Popup) {
        coverViewVisibility.postValue(View.VISIBLE)
        _navigationDisable.postValue(Event(Unit))
        // The tracking entry records the popup id, the membership state label, the member id and
        // the device id, as both a slash-joined title and a list.
        val isPaidFlag =
            if (SharedPreferencesManager.paidMemberFlag) {
                "有料会員"
            } else {
                "非会員"
            }
        val memberId = SharedPreferencesManager.memberId
        val deviceId = SharedPreferencesManager.deviceId
        val title = "ポップアップ表示/${popupItem.id}/$isPaidFlag/$memberId/$deviceId"

        TrackingLogManager.track(
            title,
            "ポップアップ",
            listOf(
                popupItem.id.toString(),
                isPaidFlag,
                memberId.toString(),
                deviceId
            )
        )
        // Passing this makes the view model the dialog's PopupDialogListener, so link taps and
        // close events return to onTransitionFragmentByLinkUrl and onClosePopupDialog.
        _showPopupDialog.postValue(Event(PopupDialogFragment.newInstance(popupItem, this)))
    }
}
