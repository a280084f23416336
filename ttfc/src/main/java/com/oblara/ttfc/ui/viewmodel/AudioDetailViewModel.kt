/*
 * Drives the detail screen for one audio episode. load sends three requests: episode detail, the
 * episode's post list and the user's own post list. Their replies arrive as EventBus events on the
 * main thread and are stored in three backing properties. When the last of the three is set, the
 * header, sticky tab header and post rows are built into the Epoxy controller. Clicks from list
 * items, dialogs and the player reach this class through its listener interfaces. It answers by
 * posting one-shot Event values that the hosting fragment observes to open dialogs or replace
 * fragments. AudioManager events feed the playback LiveData, and download events patch the
 * header's download state.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ContentsPostListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.DownloadRefreshApi
import com.oblara.ttfc.data.api.EpisodeDetailApi
import com.oblara.ttfc.data.api.OwnPostListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.ContentsPostListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.data.response.EpisodeDetailResponseModel
import com.oblara.ttfc.data.response.OwnPostListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AddAudioTrackFragment
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.ContentsUserListFragment
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.EpisodeDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.convertToEpisodeDetailPostItem
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every listener interface the screen needs, so one instance is the callback target for
 * API replies, the player fragment, AudioManager, dialogs, bottom navigation and the Epoxy
 * controller. Handlers marked with Subscribe only run while the instance is registered on the
 * event bus.
 */
class AudioDetailViewModel(application: Application) : BaseViewModel(application),
        EpisodeDetailApi.OnResultEvent,
        ContentsPostListApi.OnResultEvent,
        OwnPostListApi.OnResultEvent,
        DeleteLikeApi.OnResultEvent,
        RegistLikeApi.OnResultEvent,
        DeletePostApi.OnResultEvent,
        RegistFavoriteApi.OnResultEvent,
        DeleteFavoriteApi.OnResultEvent,
        DownloadRefreshApi.OnResultEvent,
        AudioPlayerFragment.AudioPlayerListener,
        AudioManager.AudioManagerListener,
        CommonDialogFragment.CommonDialogListener,
        NewPostDialogFragment.DismissListener,
        AppendedDialogFragment.OnAppendedDialogListener,
        BottomNavigationDependBehavior.OnSlideEvent,
        IEpisodeDetail {

    companion object {
        /**
         * Page size passed to every list request here, including the detail request. loadMore also
         * uses it for its threshold: it needs NUMBER * 0.5 * page rows already shown before it
         * asks for the next page.
         */
        const val NUMBER = 10
    }

    /**
     * Setting a non-null value triggers a list build only when the two other responses are also
     * present. load nulls all three first, so the build waits for the last of the trio to arrive,
     * whatever order the replies come in. The favorite-refresh path in onEpisodeDetailResult
     * bypasses this property, so it never rebuilds the list.
     */
    private var _episodeDetailResponseModel: EpisodeDetailResponseModel? = null
        set(value) {
            field = value
            // checkAllApiComplete has just confirmed that the other two properties are non-null,
            // so the !! on them cannot throw here.
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(value, _contentsPostListResponseModel!!, _ownPostListResponseModel!!)
            }
        }

    /**
     * Each own-post-list reply, including later pages from loadMore, re-enters
     * addToItemsToController. The header already exists by then, so only the new page's rows are
     * appended.
     */
    private var _ownPostListResponseModel: OwnPostListResponseModel? = null
        set(value) {
            field = value
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(_episodeDetailResponseModel!!, _contentsPostListResponseModel!!, value)
            }
        }

    /**
     * On later pages the other two responses are still set from the first load, so assigning a new
     * page here appends that page's rows right away.
     */
    private var _contentsPostListResponseModel: ContentsPostListResponseModel? = null
        set(value) {
            field = value
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(_episodeDetailResponseModel!!, value, _ownPostListResponseModel!!)
            }
        }

    /**
     * Target that onChangedShuffleFlag and onVolumeChanged forward their events to unchanged.
     */
    private val audioManagerListener = AudioManager.interfaceDelegateMethods()

    /**
     * The controller receives this view model as its item listener, which is why the header and
     * post click handlers below are interface overrides.
     */
    val controller = EpisodeDetailController(getContext(this), this, true)

    /**
     * Taken from each full episode detail reply and stays 0 until the first one. It is used for
     * download requests and for navigating to the episode list.
     */
    var contentId = 0

    /**
     * One-based page of the currently selected tab's list. load and tab switches reset it to 1 and
     * loadMore increments it. The result handlers also read it to decide whether page-one replies
     * are still wanted.
     */
    private var page = 1

    /**
     * While true, loadMore returns immediately. load and both tab handlers reset it to false.
     */
    private var isDataEnded = false

    /**
     * Copied from the episode detail reply. When true, the playlist save button shows an error
     * dialog instead of the add-track dialog.
     */
    private var billingFlag = false

    /**
     * true means the post tab, backed by the contents post list. false means the own-post tab. It
     * chooses which request loadMore sends and which list addToItemsToController turns into rows.
     */
    private var isPostTabSelected = true

    /**
     * Set after a favorite is registered or removed. The next episode detail reply then only
     * patches the header's favorite fields and toasts, instead of going through the full build.
     */
    private var needUpdateHeader = false

    /**
     * Episode shown on this screen. Comparing it with AudioManager.episodeId decides whether
     * playback events and the player UI belong to this screen.
     */
    var episodeId = 0
    /**
     * Play order handed to the player. load keeps the previous list when called without one, so
     * previous/next navigation keeps the same list.
     */
    private var episodeIdList = arrayListOf<Int>()

    val title = MutableLiveData<String>()
    val thumbnailUrl = MutableLiveData<String>()
    val episodeNumber = MutableLiveData<String>()

    val isPlaying = MutableLiveData(false)
    val isShowPlayerUI = MutableLiveData(false)
    val playFromStartFlag = MutableLiveData(false)
    val currentTime = MutableLiveData(0)
    /**
     * Re-formats currentTime, in milliseconds, whenever it changes. For example 65000 becomes
     * "1:05".
     */
    val currentTimeLabel = MediatorLiveData<String>().apply { addSource(currentTime) { value = getFormattedTime(it) } }
    val totalTime = MutableLiveData(0)
    val totalTimeLabel = MediatorLiveData<String>().apply { addSource(totalTime) { value = getFormattedTime(it) } }

    /**
     * true from the moment a load or tab switch starts until a list build or refreshEnd finishes
     * it. Page-one replies that arrive while it is false are dropped by the result handlers.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Starts hidden. load shows it until the user taps the onboarding mask, which persists the
     * finished flag.
     */
    val onboardingVisibility = MutableLiveData(View.GONE)

    /**
     * Progress indicator shown while a like, favorite, delete-post or download-refresh round trip
     * is pending. Each result handler hides it again.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /**
     * Mirror of the header instance currently held by the controller. changeItem is called with
     * the old instance, so every path that replaces the header stores the new copy here right
     * after.
     */
    var headerItem: EpisodeDetailItemViewModel.EpisodeDetailHeaderItem? = null

    /**
     * Built once per full list build, together with the header, from the post count and the
     * own-post total.
     */
    var stickyHeaderItem: EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem? = null
        private set

    /**
     * Set by onPostOptionButtonClicked, read when the delete-post dialog is confirmed, and cleared
     * by refreshEnd.
     */
    var targetPostItem: EpisodeDetailItemViewModel.PostItem? = null // 投稿削除時の対象PostのViewModel
    // いいね／いいね削除の応答待ちのPost（リクエスト種別ごとに送信順）
    private val registLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()
    /**
     * Each like result handler removes the oldest entry of its own queue. So the Nth reply patches
     * the Nth queued post, and a reply that finds the queue empty, for example after refreshEnd
     * cleared it, patches nothing.
     */
    private val deleteLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()

    /**
     * Navigation requests wrapped in Event so that the observing fragment can handle each request
     * once.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment : LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showAudioPlayerDialog = MutableLiveData<Event<AudioPlayerFragment>>()
    val showAudioPlayerDialog: LiveData<Event<AudioPlayerFragment>>
        get() = _showAudioPlayerDialog

    private val _showAddAudioTrackDialog = MutableLiveData<Event<AddAudioTrackFragment>>()

    val showAddAudioTrackDialog: LiveData<Event<AddAudioTrackFragment>>
        get() = _showAddAudioTrackDialog

    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>>
        get() = _showAppendedDialog

    /**
     * Posted when the option button of an official post is tapped. No payload is needed, because
     * the post is stored in targetPostItem.
     */
    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost

    /**
     * Carries the tapped option button so the fragment can anchor the popup menu for the user's
     * own posts on it.
     */
    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForMyself: LiveData<Event<View>>
        get() = _openPostOptionMenuForMyself

    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>>
        get() = _openPostOptionMenuForOthers

    /**
     * Carries a ready NewPostDialogFragment whose dismiss listener is already set to this view
     * model.
     */
    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>>
        get() = _showNewPostDialog

    private val _showDownloadPopupMenu = MutableLiveData<Event<View>>()
    val showDownloadPopupMenu: LiveData<Event<View>>
        get() = _showDownloadPopupMenu

    private val _showAddToPlaylistErrorDialog = MutableLiveData<Event<DialogFragment>>()
    val showAddToPlaylistErrorDialog: LiveData<Event<DialogFragment>>
        get() = _showAddToPlaylistErrorDialog

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    private val _shareEpisode = MutableLiveData<Event<Unit>>()
    val shareEpisode: LiveData<Event<Unit>>
        get() = _shareEpisode

    /**
     * Mirrors each bottom navigation show/hide event into the comment post button's visibility.
     */
    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()
    val showCommentPostButton: LiveData<Event<Boolean>>
        get() = _showCommentPostButton

    /**
     * Mirrors the mini player's visibility so the fragment can move the guideline above the bottom
     * navigation bar.
     */
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Carries the pair of contentId and the audio content type ordinal that the fragment needs to
     * open the episode list.
     */
    private val _replaceEpisodeListFragment = MutableLiveData<Event<Pair<Int, Int>>>()
    val replaceEpisodeListFragment: LiveData<Event<Pair<Int, Int>>>
        get() = _replaceEpisodeListFragment

    /**
     * Starts a fresh load of one episode. It returns at once while the controller still holds
     * items, so every reload path clears the controller first. Omitted arguments keep the current
     * episode and list: load() after a post deletion reloads the same episode. Playback UI is
     * synced from AudioManager, page-one requests go out in parallel, and the player dialog and
     * onboarding are shown when requested.
     */
    fun load(episodeId: Int? = null, episodeIdList: ArrayList<Int>? = null, showAudioPlayer: Boolean = false, shuffleFlag: Boolean = false) {
        if (controller.getItemCount() != 0) return // コントローラーにアイテムがあれば何もしない

        // Paging state is reset before any request goes out, so replies and loadMore both work
        // from page 1.
        isDataEnded = false
        page = 1

        this.episodeId = episodeId ?: this.episodeId
        this.episodeIdList = episodeIdList ?: this.episodeIdList
        // Opens the gate that lets the three page-one replies through their handlers.
        isRefreshUpdate.postValue(true)

        // The player UI only appears here if AudioManager is already on this episode.
        if (this.episodeId == AudioManager.episodeId) {
            isShowPlayerUI.postValue(true)
            isPlaying.postValue(AudioManager.isPlaying)
            // Relies on audioParams being set whenever AudioManager.episodeId matches. totalTime
            // is in seconds and is scaled to milliseconds: 245 becomes 245000, shown as "4:05".
            totalTime.postValue(AudioManager.audioParams!!.audioInfo.totalTime.toInt() * 1000)
        } else {
            isShowPlayerUI.postValue(false)
            isPlaying.postValue(false)
        }
        playFromStartFlag.postValue(SharedPreferencesManager.isAudioPlayFromStart)

        // Clearing all three before the requests makes the setters wait for a complete new trio.
        // Assigning null never triggers a build.
        _episodeDetailResponseModel = null
        _contentsPostListResponseModel = null
        _ownPostListResponseModel = null
        with(ApiManager) {
            // The three requests are sent without waiting on each other. Their replies can arrive
            // in any order, because the property setters only build once all three are present.
            requestEpisodeDetail(this@AudioDetailViewModel.episodeId, ContentType.AUDIO.ordinal, NUMBER, page)
            requestContentPostList(this@AudioDetailViewModel.episodeId, HierarchyType.EPISODE.type, ContentType.AUDIO.ordinal, NUMBER, page)
            requestOwnPostList(this@AudioDetailViewModel.episodeId, NUMBER, page, 0, Order.DESCENDING.ordinal, null)
        }
        // Uses the episodeId and list just resolved above, so the player starts on the episode
        // being loaded.
        if (showAudioPlayer) {
            val audioPlayerFragment = AudioPlayerFragment.newInstance(null, episodeId = this.episodeId, episodeIdList = this.episodeIdList, shuffleFlag = shuffleFlag, listener = this)
            _showAudioPlayerDialog.postValue(Event(audioPlayerFragment))
        }

        if (!SharedPreferencesManager.isFinishAudioOnboarding) {
            onboardingVisibility.postValue(View.VISIBLE)
        }
    }
    /**
     * Requests the next page of the selected tab. It does nothing once data has ended or when
     * fewer rows are shown than half a page per page loaded. With page 1 and 4 rows, 4 < 5 and
     * nothing happens. With 10 rows, page becomes 2 and page 2 is requested. The reply goes
     * through the matching property setter, which appends rows.
     */
    fun loadMore() {
        if (isDataEnded) return
        if (controller.listItemCount < NUMBER * 0.5 * page) return
        page++
        controller.showLoading()
        // Only the visible tab's list is paged. The other tab starts from page 1 again when it is
        // selected.
        if (isPostTabSelected) {
            ApiManager.requestContentPostList(episodeId, HierarchyType.EPISODE.type, ContentType.AUDIO.ordinal, NUMBER, page)
        } else {
            ApiManager.requestOwnPostList(episodeId, NUMBER, page, 0, Order.DESCENDING.ordinal, null)
        }
    }

    /**
     * Pull to refresh clears the controller first so that the guard at the top of load lets the
     * reload through.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load(episodeId, episodeIdList)
    }

    /**
     * Reopens the running player in full screen only when AudioManager is playing this same
     * episode with this same list. Otherwise it starts a new player on this episode with shuffle
     * off.
     */
    fun onPlayButtonClicked() {
        val fragment =
                if (AudioManager.isPlaying && AudioManager.episodeId == episodeId && AudioManager.episodeIdList == episodeIdList) {
                    AudioPlayerFragment.fullScreenAudioPlayer(this)
                } else {
                    AudioPlayerFragment.newInstance(null, episodeId = episodeId, episodeIdList = episodeIdList, shuffleFlag = false, listener = this)
                }
        _showAudioPlayerDialog.postValue(Event(fragment))
    }

    fun onPlayFromStartButtonClicked() {
        TrackingLogManager.track("音楽最初から再生", "音楽最初から再生")

        // Inverts the current flag. A null value counts as not false, so it becomes false. The new
        // value is also persisted so later loads start from it.
        val newFlag = playFromStartFlag.value == false
        playFromStartFlag.postValue(newFlag)
        SharedPreferencesManager.updateIsAudioPlayFromStart(getContext(this), newFlag)
    }

    /**
     * Only drags by the user seek the player. Progress set from code, such as onUpdateSeekBar
     * updates, is not sent back to AudioManager.
     */
    fun onSeekBarMove(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            AudioManager.seekTo(progress)
            currentTime.postValue(progress)
        }
    }

    /**
     * Loads the episode chosen in the player, keeping the current episodeIdList because no list is
     * passed.
     */
    override fun onPreviousButtonClicked(episodeId: Int) {
        controller.clearAllItem()
        load(episodeId)
    }
    override fun onNextButtonClicked(episodeId: Int) {
        controller.clearAllItem()
        load(episodeId)
    }

    // region Header Event

    override fun onCommentButtonClicked() {
        // Works only while the bottom navigation is showing. Paid members with no name set are
        // sent to profile editing with a toast. Other paid members get a new post dialog with this
        // episode attached, and non-members get the registration sheet.
        Logger.d("onCommentButtonClicked")

        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) return

        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))

                Toast.makeText(getContext(this), getContext(this).getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()

                return
            }

            // headerItem is null until the first build, so taps before that do nothing.
            if (headerItem == null) return
            // A thumbnail that has not arrived yet is replaced by an empty string.
            // onEpisodeCommentButtonClicked instead refuses to open the dialog in that case.
            val appendedItem = AppendedItemViewModel.AppendedItem(episodeId, HierarchyType.EPISODE.type, getApplication<TTFCApplication>().getString((R.string.new_post_type_text_episode)), ContentType.AUDIO.ordinal, thumbnailUrl.value ?: "", headerItem!!.contentTitle, headerItem!!.title, "")
            val newPostDialog = NewPostDialogFragment.newInstance(null, listOf(appendedItem), null, false, emptyList())
            newPostDialog.listener = this
            _showNewPostDialog.postValue(Event(newPostDialog))
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    /**
     * Does nothing if the post tab is already active. Otherwise it flips the sticky header's tab
     * state, drops only the list rows (the header and sticky header stay), resets paging and
     * reopens the refresh gate. The page-one reply then appends rows under the existing headers.
     */
    override fun onPostTabClicked(item: EpisodeDetailItemViewModel) {
        if (isPostTabSelected) return

        if (item is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem) {
            controller.changeItem(item, item.copy(isPostTabSelected = true), true)
        }

        isPostTabSelected = true
        controller.clearListItem()
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)

        ApiManager.requestContentPostList(episodeId, HierarchyType.EPISODE.type, ContentType.AUDIO.ordinal, NUMBER, page)
    }

    /**
     * Mirror image of onPostTabClicked for the own-post tab, requesting the user's own post list
     * instead.
     */
    override fun onFavoriteTabClicked(item: EpisodeDetailItemViewModel) {
        if (!isPostTabSelected) return

        if (item is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem) {
            controller.changeItem(item, item.copy(isPostTabSelected = false), true)
        }

        isPostTabSelected = false
        controller.clearListItem()
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)

        ApiManager.requestOwnPostList(episodeId, NUMBER, page, 0, Order.DESCENDING.ordinal, null)
    }

    /**
     * Paid members only, and only for header items. The header's current favoriteFlag picks the
     * request: a favorited episode gets a delete, otherwise a register. The indicator stays
     * visible until the episode detail re-fetch triggered by the favorite result updates the
     * header.
     */
    override fun onFavoriteButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onFavoriteButtonClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
                indicatorVisibility.postValue(View.VISIBLE)

                if (item.favoriteFlag) {
                    ApiManager.requestDeleteFavorite(listOf(DeleteFavoriteRequestModel.Target(episodeId.toLong(), FavoriteType.EPISODE.ordinal, ContentType.AUDIO.ordinal)))
                } else {
                    ApiManager.requestRegistFavorite(episodeId.toLong(), FavoriteType.EPISODE.ordinal, ContentType.AUDIO.ordinal)
                }
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    /**
     * Opens ContentsUserListFragment for this episode. This handler has no membership check.
     */
    override fun onFavoriteCountClicked() {
        Logger.d("onContentFavoriteCountClicked")

        val fragment = ContentsUserListFragment.newInstance(episodeId, HierarchyType.EPISODE.ordinal, ContentType.AUDIO.ordinal)
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Same membership and name checks as onCommentButtonClicked, but without the bottom navigation
     * check. It also needs a non-empty thumbnail URL and a built header before opening the dialog.
     */
    override fun onEpisodeCommentButtonClicked() {
        Logger.d("onEpisodeCommentButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))

                Toast.makeText(getContext(this), getContext(this).getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()

                return
            }

            if (thumbnailUrl.value.isNullOrEmpty() || headerItem == null) return
            val appendedItem = AppendedItemViewModel.AppendedItem(episodeId, HierarchyType.EPISODE.type, getApplication<TTFCApplication>().getString((R.string.new_post_type_text_episode)), ContentType.AUDIO.ordinal, thumbnailUrl.value!!, headerItem!!.contentTitle, headerItem!!.title, "")
            val newPostDialog = NewPostDialogFragment.newInstance(null, listOf(appendedItem), null, false, emptyList())
            newPostDialog.listener = this
            _showNewPostDialog.postValue(Event(newPostDialog))
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onShareButtonClicked() {
        Logger.d("onShareButtonClicked")

        _shareEpisode.postValue(Event(Unit))
    }

    /**
     * Stores the post converted to this screen's item type, so the option menus and the delete
     * dialog can act on it later. An official post always goes to sharing, even if it is also
     * marked as the user's own.
     */
    override fun onPostOptionButtonClicked(
        view: View,
        item: PostItemViewModel.PostItem
    ) {
        Logger.d("onPostOptionButtonClicked")

        targetPostItem = item.convertToEpisodeDetailPostItem() // ストアしておく

        if (item.officialFlag) {
            _sharePost.postValue(Event(Unit))
        } else if (item.myselfFlag) {
            _openPostOptionMenuForMyself.postValue(Event(view))
        } else {
            _openPostOptionMenuForOthers.postValue(Event(view))
        }
    }

    /**
     * Non-members get the registration sheet. For members, an episode with billingFlag set shows
     * the cannot-add error dialog. Otherwise the add-track dialog opens with a track built from
     * the current id, thumbnail and title, using empty strings for missing values.
     */
    override fun onPlaylistSaveButtonClicked() {
        if (SharedPreferencesManager.paidMemberFlag) {
            if (billingFlag) {
                val errorDialog = CommonDialogFragment.getInstance(getApplication<TTFCApplication>().getString(R.string.common_error_dialog_title)
                        , getApplication<TTFCApplication>().getString(R.string.track_cannot_add_to_playlist_dialog_message)
                        , null
                        , getApplication<TTFCApplication>().getString(R.string.common_error_dialog_positive_button))
                _showAddToPlaylistErrorDialog.postValue(Event(errorDialog))
            } else {
                val trackItem = CreatePlaylistItemViewModel.TrackItem(this@AudioDetailViewModel.episodeId, thumbnailUrl.value ?: "", title.value ?: "")
                _showAddAudioTrackDialog.postValue(Event(AddAudioTrackFragment.newInstance(trackItem)))
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    /**
     * ENABLE starts a download of this episode through checkWifiOffDownload. Disabled, waiting,
     * active, paused and error states open a popup menu anchored on the tapped view. COMPLETE
     * opens the downloaded content list, and any other value is only logged.
     */
    override fun onDownloadButtonClicked(view: View, downloadStatus: DownloadStatus) {
        Logger.d("onDownloadButtonClicked: downloadStatus=$downloadStatus")

        when (downloadStatus) {
            DownloadStatus.ENABLE -> {
                checkWifiOffDownload { DownloadUtil.requestDownload(contentId, ContentType.AUDIO.ordinal, episodeId) }
            }
            DownloadStatus.DISABLE,
            DownloadStatus.WAIT,
            DownloadStatus.PREPARE,
            DownloadStatus.DURING,
            DownloadStatus.PAUSE,
            DownloadStatus.ERROR,
            DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.COMPLETE -> {
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }
            else -> Logger.d("Unknown DownloadStatus")
        }
    }

    /**
     * Replaces the header with an expanded copy and keeps headerItem in step, so later header
     * updates start from the expanded state.
     */
    override fun onDescriptionOpenButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionOpenButtonClicked")

        if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand=true)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    override fun onDescriptionCloseButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionCloseButtonClicked")

        if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand=false)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    /**
     * Persists that onboarding is done, so later loads no longer show it.
     */
    override fun onOnboardingMaskClicked() {
        SharedPreferencesManager.updateIsFinishAudioOnboardings(getContext(this), true)
        onboardingVisibility.postValue(View.GONE)
    }

    /**
     * Hands navigation to the fragment through replaceEpisodeListFragment, using the contentId
     * from the last detail reply.
     */
    override fun onContentTitleClicked() {
        _replaceEpisodeListFragment.postValue(Event(Pair(contentId, ContentType.AUDIO.ordinal)))
    }

    // endregion

    // region Post Event

    override fun onProfileContentClicked(item: PostItemViewModel.PostItem) {
        // Official posts and posts without a memberId have no profile to open, so the tap is
        // ignored.
        Logger.d("onProfileContentClicked")

        if (!item.officialFlag && item.memberId != null) {
            val fragment = ProfileFragment.newInstance(item.myselfFlag, item.memberId, item.userName)
            _replaceFragment.postValue(Event(fragment))
        }
    }

    override fun onLinkLabelClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onLinkLabelClicked")

        // Only the first attachment decides where the link goes. first() throws on an empty list,
        // so this expects posts whose link label is visible, which needs at least one attachment.
        val firstAppended = item.appendedList.first()
        when (firstAppended.type)
        {
            // Type 0 opens ProductionContentFragment with productionId, using 0 when it is
            // missing. Type 1 opens the episode list of contentId. Types 2 and 3 also pass
            // episodeId, or -1 when it is missing. Other types are only logged.
            0 -> {
                val fragment = ProductionContentFragment.newInstance(firstAppended.productionId ?: 0, false)
                _replaceFragment.postValue(Event(fragment))
            }
            1 -> {
                val fragment = EpisodeListFragment.newInstance(firstAppended.contentId ?: 0, firstAppended.contentType)
                _replaceFragment.postValue(Event(fragment))
            }
            2, 3 -> {
                val fragment = EpisodeListFragment.newInstance(firstAppended.contentId ?: 0, firstAppended.contentType, firstAppended.episodeId ?: -1)
                _replaceFragment.postValue(Event(fragment))
            }
            else -> {
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: " + firstAppended.type)
            }
        }
    }

    override fun onThumbnailClicked(
        item: PostItemViewModel.PostItem,
        page: Int
    ) {
        // Members get a dialog listing all of the post's attachments. The post's officialFlag is
        // copied onto each entry, and the page argument is passed through as the starting index.
        // Non-members get the registration sheet.
        Logger.d("onThumbnailClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            val param = AppendedDialogFragment.AppendedDialogParams(item.appendedList.map {
                    AppendedDialogFragment.AppendedDialogParams.Param(type = it.type,
                            productionId = it.productionId,
                            contentId = it.contentId,
                            episodeId = it.episodeId,
                            sceneId = it.sceneId,
                            contentType = it.contentType,
                            thumbnailUrl = it.thumbnailUrl,
                            sceneLabel = it.sceneLabel,
                            linkTitle = it.linkTitle,
                            linkSubtitle = it.linkSubtitle,
                            officialFlag = item.officialFlag)
            })

            val dialog = AppendedDialogFragment.newInstance(param, page, this)
            _showAppendedDialog.postValue(Event(dialog))
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onTextClicked(item: PostItemViewModel.PostItem) {
        // Members always reach the post detail. Non-members only do for posts that are both free
        // and official. Own-tab rows are built with freeFlag false, so they never pass that check.
        Logger.d("onTextAppearanceClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, false)))
        } else {
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, false)))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onSpoilerGroupClicked(item: PostItemViewModel.PostItem) {
        // Same access rule as onTextClicked, applied to taps on the spoiler cover.
        Logger.d("onSpoilerGroupClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, false)))
        } else {
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, false)))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onLikeIconClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onLikeIconClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)

            // The item is queued so the like result can patch this exact entry. The indicator stays
            // visible until onRegistLikeResult or onDeleteLikeResult runs.
            if (item.likeFlag) {
                // The post's current likeFlag picks the direction: a liked post is queued for
                // removal, an unliked one for registration.
                deleteLikeTargetItems.add(item.convertToEpisodeDetailPostItem())
                // The like type follows officialFlag: OFFICIAL for official posts, USER for all
                // others.
                ApiManager.requestDeleteLike(item.postId, (if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER).ordinal)
            } else {
                registLikeTargetItems.add(item.convertToEpisodeDetailPostItem())
                ApiManager.requestRegistLike(item.postId, (if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER).ordinal)
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onLikeCountClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onLikeCountClicked")

        // Maps officialFlag to the article type expected by LikeUserListFragment.
        val articleType = (if (item.officialFlag) ArticleType.OFFICIAL else ArticleType.USER).ordinal
        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(item.postId, articleType)))
    }

    override fun onCommentIconClicked(item: PostItemViewModel.PostItem) {
        // Same access rule as onTextClicked, but passes true instead of false as
        // PostDetailFragment's third argument.
        Logger.d("onCommentIconClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, true)))
        } else {
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId,item.officialFlag, true)))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // Only the delete-post confirmation is handled. Confirming with no stored targetPostItem
        // sends nothing, and the negative button just dismisses.
        when (tag) {
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        targetPostItem?.let { item ->
                            indicatorVisibility.postValue(View.VISIBLE)
                            ApiManager.requestDeletePost(listOf(item.postId))
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss() // キャンセル
                }
            }
            else -> Logger.d("Unknown Dialog")
        }
    }

    // endregion

    // region APIの戻り値

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEpisodeDetailResult(result: EpisodeDetailResponseModel) {
        // Drops a page-one reply when no refresh is pending and no favorite update is waiting.
        // After loadMore, page is above 1, so the gate is skipped.
        if (page == 1 && isRefreshUpdate.value == false && !needUpdateHeader) return

        // Favorite update path: it copies only the favorite flag, favorite count and post count
        // onto the existing header. The toast reports the flag the server now returns, and the
        // indicator is hidden.
        if (needUpdateHeader) {
            val oldHeaderItem = headerItem
            headerItem = oldHeaderItem?.copy(favoriteFlag = result.favoriteFlag, favoriteCount = result.favoriteCount, postCount = result.postCount)
            controller.changeItem(oldHeaderItem!!, headerItem!!)

            if (result.favoriteFlag) {
                Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_regist), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
            }
            indicatorVisibility.postValue(View.INVISIBLE)
            needUpdateHeader = false
        } else {
            // Full load path: it stores the episode metadata used elsewhere and then assigns the
            // backing property. The build starts there if the two list replies are already in.
            contentId = result.contentId
            billingFlag = result.billingFlag
            title.postValue(result.episodeTitle)
            thumbnailUrl.postValue(result.thumbnailUrl)
            // The episode number is shown with a fixed label prefix.
            episodeNumber.postValue("トラック" + result.episodeNumber)
            _episodeDetailResponseModel = result
        }
    }

    /**
     * Uses the same page-one gate as the detail reply, without the header-update exception.
     * Accepted pages go to the setter, which builds or appends rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentsPostListResult(result: ContentsPostListResponseModel) {
        if (page == 1 && isRefreshUpdate.value == false) return
        _contentsPostListResponseModel = result
    }

    /**
     * Same handling as the contents list reply, for the own-post tab's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOwnPostListResult(result: OwnPostListResponseModel) {
        if (page == 1 && isRefreshUpdate.value == false) return
        _ownPostListResponseModel = result
    }

    /**
     * Hides the indicator and patches the oldest queued unlike target. StringUtils lowers its
     * count and the like flag is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        deleteLikeTargetItems.removeFirstOrNull()?.let { item ->
            val newItem = item.copy(likeCount = StringUtils.decrementLikeCount(item.likeCount), likeFlag = false)
            controller.changeItem(item, newItem)
        }
    }

    /**
     * Registration counterpart: raises the oldest queued target's count through StringUtils and
     * sets its like flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        registLikeTargetItems.removeFirstOrNull()?.let { item ->
            val newItem = item.copy(likeCount = StringUtils.incrementLikeCount(item.likeCount), likeFlag = true)
            controller.changeItem(item, newItem)
        }
    }

    /**
     * After a deletion the whole screen is rebuilt from page one for the same episode. The
     * controller is cleared first so load does not return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        Toast.makeText(getContext(this), R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()
        controller.clearAllItem()
        load()
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * The favorite reply itself is not used to change the header. It marks the header for patching
     * and re-fetches the episode detail so the header shows the server's counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        needUpdateHeader = true
        ApiManager.requestEpisodeDetail(episodeId, ContentType.AUDIO.ordinal, NUMBER, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        needUpdateHeader = true
        ApiManager.requestEpisodeDetail(episodeId, ContentType.AUDIO.ordinal, NUMBER, page)
    }

    /**
     * Hides the indicator and stores the refreshed download limits and dates for the episode in
     * the reply. The header's download status is then recomputed from the stored data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadRefreshResult(result: DownloadRefreshResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        DownloadUtil.refreshDownloadData(ContentType.AUDIO.ordinal, result.episodeId, result.memberLimitDate, result.downloadLimit, result.expirationDate)
        updateDownloadStatus()
    }

    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) {
        val fragment = EpisodeListFragment.newInstance(contentId, contentType)
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) {
        _replaceFragment.postValue(Event(editProfileFragment))
    }
    /**
     * Keeps the screen's toggle and the saved preference in step with changes made inside the
     * player.
     */
    override fun onChangePlayFromStartFlag(flag: Boolean) {
        playFromStartFlag.postValue(flag)
        SharedPreferencesManager.updateIsAudioPlayFromStart(getContext(this), flag)
    }

    // endregion

    // region player event

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // The player UI and the playing state only turn on when the new params belong to this
        // episode. totalTime is still scaled from seconds to milliseconds for any episode.
        isShowPlayerUI.postValue(episodeId == AudioManager.episodeId)
        isPlaying.postValue(episodeId == AudioManager.episodeId)
        totalTime.postValue(event.audioPlayParams.audioInfo.totalTime.toInt() * 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        // Playing changes for other episodes always show as not playing on this screen.
        isPlaying.postValue(if (episodeId == AudioManager.episodeId) event.isPlaying else false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) {
        // Progress is mirrored without comparing episodes. A user drag goes the other way through
        // onSeekBarMove.
        currentTime.postValue(event.newProgress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        // When the player finishes, both the playing state and the player UI are turned off,
        // whatever the episode.
        isPlaying.postValue(false)
        isShowPlayerUI.postValue(false)
    }

    // endregion

    // region Bottom Navigation Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        _showCommentPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    // endregion

    // region その他

    fun getFormattedTime(timeMs: Int): String {
        // Truncating division turns milliseconds into m:ss. Minutes are not split into hours. For
        // example 999 gives "0:00", 65000 gives "1:05" and 3725000 gives "62:05".
        val totalSec = timeMs / 1000
        val min = (totalSec / 60).toString()
        val sec = totalSec % 60
        return min + ":" + if (sec < 10) "0" + sec else sec.toString()
    }

    private fun checkAllApiComplete(): Boolean {
        // true only once all three replies for the current load have been stored.
        return _episodeDetailResponseModel != null && _contentsPostListResponseModel != null && _ownPostListResponseModel != null
    }

    private fun addToItemsToController(episodeDetailResult: EpisodeDetailResponseModel,
                                       contentsPostListResult: ContentsPostListResponseModel,
                                       ownPostListResult: OwnPostListResponseModel) {
        // A stored download row wins. Its status is used when it maps to a known value. With no
        // row or an unmapped value, the episode's downloadEnableFlag picks ENABLE or DISABLE.
        val downloadEntity = DownloadUtil.getDownloadEpisode(getContext(this), ContentType.AUDIO.ordinal, this.episodeId)
        var downloadStatus: DownloadStatus? = downloadEntity?.let { DownloadStatus.getStatus(it.downloadStatus) }
        if (downloadStatus == null) {
            downloadStatus = if (episodeDetailResult.downloadEnableFlag) DownloadStatus.ENABLE else DownloadStatus.DISABLE
        }

        val items = mutableListOf<EpisodeDetailItemViewModel>()

        // The header and sticky header are created only for an empty controller, that is on the
        // first build after a clear. Later pages and tab switches append only post rows below
        // them.
        if (controller.getItemCount() == 0) {
            headerItem = EpisodeDetailItemViewModel.EpisodeDetailHeaderItem(
                    previousEpisodeId = episodeDetailResult.previousEpisodeId,
                    nextEpisodeId = episodeDetailResult.nextEpisodeId,
                    contentTitle = episodeDetailResult.contentTitle,
                    title = episodeDetailResult.episodeTitle,
                    favoriteCount = episodeDetailResult.favoriteCount,
                    postCount = episodeDetailResult.postCount,
                    favoriteFlag = episodeDetailResult.favoriteFlag,
                    publicationEndDate = episodeDetailResult.publicationEndDate ?: "",
                    description = episodeDetailResult.description,
                    ageLimit = episodeDetailResult.ageLimit ?: "",
                    originalAgeLimit = episodeDetailResult.originalAgeLimit ?: "",
                    isExpand = false,
                    downloadIconVisibility = if (episodeDetailResult.downloadEnableFlag && SharedPreferencesManager.paidMemberFlag) View.VISIBLE  else View.GONE,
                    0,
                    downloadStatus = downloadStatus,
                    downloadProgress = downloadEntity?.downloadProgress ?: 0)
            items.add(headerItem!!)
            stickyHeaderItem = EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem(
                    postCount = episodeDetailResult.postCount,
                    rightTabTitle = getContext(this).getString(R.string.audio_detail_your_post_tag),
                    favoriteSceneCount = ownPostListResult.totalNumber,
                    isPostTabSelected = isPostTabSelected
            )
            items.add(stickyHeaderItem!!)
        }

        // Both lists are fetched on every load, but only the selected tab's list becomes rows.
        items.addAll(if (isPostTabSelected) buildPostTabItems(contentsPostListResult) else buildOwnPostTabItems(ownPostListResult))

        controller.addItem(items, true)

        // Closes the refresh gate, so late duplicate page-one replies are ignored from now on.
        isRefreshUpdate.postValue(false)
    }

    /**
     * Maps each contents post to a row, replacing missing optional strings with empty ones. A
     * missing freeFlag counts as free. With no attachments, both link texts stay empty and the
     * link row is hidden.
     */
    private fun buildPostTabItems(result: ContentsPostListResponseModel): MutableList<EpisodeDetailItemViewModel> {
        val items = mutableListOf<EpisodeDetailItemViewModel>()

        result.contentsPostList.forEach { contentsPost->
            val appendedItems = mutableListOf<PostItemViewModel.AppendedItem>()

            var appendedItemLinkTitle = ""
            var appendedItemLinkSubtitle = ""
            contentsPost.appendedList.forEachIndexed { index, appended ->
                if (index == 0) { // 先頭アイテムのタイトル/補足のみを表示する
                    appendedItemLinkTitle = appended.linkTitle ?: ""
                    appendedItemLinkSubtitle = appended.linkSubtitle ?: ""
                }

                val item = PostItemViewModel.AppendedItem(
                        type = appended.type,
                        productionId = appended.productionId,
                        contentId = appended.contentId,
                        episodeId = appended.episodeId,
                        sceneId = appended.sceneId,
                        contentType = appended.contentType,
                        thumbnailUrl = appended.thumbnailUrl ?: "",
                        sceneLabel = appended.sceneLabel ?: "",
                        linkTitle = appended.linkTitle ?: "",
                        linkSubtitle = appended.linkSubtitle ?: "")
                appendedItems.add(item)
            }

            val tagItems = mutableListOf<PostItemViewModel.TagItem>()
            contentsPost.tagList.forEach { tagList ->
                tagItems.add(PostItemViewModel.TagItem(id = tagList.id, title = tagList.title))
            }

            val item = EpisodeDetailItemViewModel.PostItem(
                    postId = contentsPost.postId,
                    memberId = contentsPost.memberId,
                    userName = contentsPost.userName,
                    userIconUrl = contentsPost.userIconUrl ?: "",
                    officialFlag = contentsPost.officialFlag,
                    draftFlag = contentsPost.draftFlag,
                    myselfFlag = contentsPost.myselfFlag,
                    postDate = contentsPost.postDate,
                    postLabel = contentsPost.postLabel,
                    text = contentsPost.text,
                    spoilerFlag = contentsPost.spoilerFlag,
                    likeCount = contentsPost.likeCount,
                    commentCount = contentsPost.commentCount,
                    likeFlag = contentsPost.likeFlag,
                    title = contentsPost.title,
                    appendedList = appendedItems,
                    tagList = tagItems,
                    freeFlag = contentsPost.freeFlag ?: true,
                    linkTitle = appendedItemLinkTitle,
                    linkSubtitle = appendedItemLinkSubtitle,
                    linkVisibility = if (appendedItemLinkTitle.isEmpty() && appendedItemLinkSubtitle.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    })
            items.add(item)
        }

        return items
    }

    /**
     * Same mapping as buildPostTabItems for the own-post tab, except that freeFlag is always false
     * and userIconUrl is passed through unchanged.
     */
    private fun buildOwnPostTabItems(result: OwnPostListResponseModel): MutableList<EpisodeDetailItemViewModel> {
        val items = mutableListOf<EpisodeDetailItemViewModel>()

        result.postList.forEach { ownPost->
            val appendedItems = mutableListOf<PostItemViewModel.AppendedItem>()

            var appendedItemLinkTitle = ""
            var appendedItemLinkSubtitle = ""
            ownPost.appendedList.forEachIndexed { index, appended ->
                if (index == 0) { // 先頭アイテムのタイトル/補足のみを表示する
                    appendedItemLinkTitle = appended.linkTitle ?: ""
                    appendedItemLinkSubtitle = appended.linkSubtitle ?: ""
                }

                val item = PostItemViewModel.AppendedItem(
                        type = appended.type,
                        productionId = appended.productionId,
                        contentId = appended.contentId,
                        episodeId = appended.episodeId,
                        sceneId = appended.sceneId,
                        contentType = appended.contentType,
                        thumbnailUrl = appended.thumbnailUrl ?: "",
                        sceneLabel = appended.sceneLabel ?: "",
                        linkTitle = appended.linkTitle ?: "",
                        linkSubtitle = appended.linkSubtitle ?: "")
                appendedItems.add(item)
            }

            val tagItems = mutableListOf<PostItemViewModel.TagItem>()
            ownPost.tagList.forEach { tagList ->
                tagItems.add(PostItemViewModel.TagItem(id = tagList.id, title = tagList.title))
            }

            val item = EpisodeDetailItemViewModel.PostItem(
                    postId = ownPost.postId,
                    memberId = ownPost.memberId,
                    userName = ownPost.userName,
                    userIconUrl = ownPost.userIconUrl,
                    officialFlag = ownPost.officialFlag,
                    draftFlag = ownPost.draftFlag,
                    myselfFlag = ownPost.myselfFlag,
                    postDate = ownPost.postDate,
                    postLabel = ownPost.postLabel,
                    text = ownPost.text,
                    spoilerFlag = ownPost.spoilerFlag,
                    likeCount = ownPost.likeCount,
                    commentCount = ownPost.commentCount,
                    likeFlag = ownPost.likeFlag,
                    title = ownPost.title,
                    appendedList = appendedItems,
                    tagList = tagItems,
                    freeFlag = false,
                    linkTitle = appendedItemLinkTitle,
                    linkSubtitle = appendedItemLinkSubtitle,
                    linkVisibility = if (appendedItemLinkTitle.isEmpty() && appendedItemLinkSubtitle.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    })
            items.add(item)
        }

        return items
    }

    // endregion

    // region implements

    override fun onReplaceFragment(fragment: Fragment) {
        // Forwards a fragment requested by the controller or a dialog to the same navigation
        // stream used elsewhere.
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        // Shuffle and volume events are not handled here and go to the AudioManager delegate
        // unchanged.
        audioManagerListener.onChangedShuffleFlag(event)
    }

    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) {
        audioManagerListener.onVolumeChanged(event)
    }

    override fun refreshEnd() {
        // Ends a refresh without a build: it closes the page-one gate and hides the indicator.
        // Pending like targets and the delete target are dropped, so replies arriving later patch
        // nothing.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        targetPostItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        // 未実装
    }

    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {
        // 未実装
    }

    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {
        // 未実装
    }

    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {
        // 未実装
    }

    override fun onDialogDismissed() {
        // The controller is cleared first so that load passes its early-return guard and rebuilds
        // the screen for the current episode.
        controller.clearAllItem() // ダイアログが閉じた後に再ロード
        load()
    }

    // endregion

    // region download event

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPauseDownload(dlEvent: DownloadEvent.PauseDownload) {
        // Each download event below passes its entity to updateEpisodeItem, which ignores entities
        // for other episodes or content types.
        Logger.d("onEventPauseDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDuringDownload(dlEvent: DownloadEvent.DuringDownload) {
        Logger.d("onEventDuringDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNoticeProgress(dlEvent: DownloadEvent.NoticeProgress) {
        Logger.d("onEventNoticeProgress")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndDownload(dlEvent: DownloadEvent.EndDownload) {
        Logger.d("onEventEndDownload")
        updateEpisodeItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndCancelDelete(dlEvent: DownloadEvent.EndCancelDelete) {
        Logger.d("onEventEndCancelDelete")
        // Cancel or delete resets the header to ENABLE whatever status the entity still carries.
        updateEpisodeItem(dlEvent.entity, DownloadStatus.ENABLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        Logger.d("onEventEndError")
        updateEpisodeItem(dlEvent.entity)
    }

    fun updateDownloadStatus() {
        // Does nothing until the controller has a header. A missing download row or an unmapped
        // status shows ENABLE here. In the initial build, that case uses the episode's
        // downloadEnableFlag instead.
        val currentHeader = controller.getHeaderItem() ?: return

        val entity = DownloadUtil.getDownloadEpisode(getContext(this), ContentType.AUDIO.ordinal, episodeId)
        val status = entity?.let { DownloadStatus.getStatus(it.downloadStatus) ?: DownloadStatus.ENABLE } ?: DownloadStatus.ENABLE

        val newItem = currentHeader.copy(downloadStatus = status)
        controller.changeItem(currentHeader, newItem)
        headerItem = newItem
    }

    private fun updateEpisodeItem(entity: DownloadEntity, newStatus: DownloadStatus) {
        // Events for other episodes or other content types are ignored.
        if (!(entity.episodeId == episodeId && entity.contentType == ContentType.AUDIO.ordinal)) {
            return
        }
        // Before the first build there is no header to patch, so the event is dropped.
        val currentHeader = controller.getHeaderItem() ?: return
        val newItem = currentHeader.copy(downloadStatus = newStatus)
        controller.changeItem(currentHeader, newItem)
        headerItem = newItem
    }

    private fun updateEpisodeItem(entity: DownloadEntity) {
        if (!(entity.episodeId == episodeId && entity.contentType == ContentType.AUDIO.ordinal)) {
            return
        }
        val currentHeader = controller.getHeaderItem() ?: return
        // Copies both progress and status from the entity. A status that getStatus cannot map
        // falls back to ENABLE.
        val newItem = currentHeader.copy(
                downloadProgress = entity.downloadProgress,
                downloadStatus = DownloadStatus.getStatus(entity.downloadStatus) ?: DownloadStatus.ENABLE)
        controller.changeItem(currentHeader, newItem)
        headerItem = newItem
    }

    // endregion

}
