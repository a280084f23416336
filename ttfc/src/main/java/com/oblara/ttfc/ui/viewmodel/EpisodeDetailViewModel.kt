/*
 * Backs an episode detail screen: it loads the episode's detail, its post list and its favourite
 * scene list, then merges them into rows for an Epoxy-style controller, and it also drives the
 * video player's play parameters. The three list requests run in parallel. Each response lands in
 * a private field whose setter builds rows only once all three fields are non-null, so arrival
 * order does not matter. Results and download progress arrive through EventBus subscriber methods
 * on the main thread. User actions become one-shot Event values on LiveData that the hosting
 * fragment observes. For completed downloads viewed offline, the class builds the responses
 * locally and feeds them through the same result handlers, so one code path fills both online and
 * offline screens.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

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
import com.oblara.ttfc.data.api.ChromecastPlaylogKeyApi
import com.oblara.ttfc.data.api.ContentsPostListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.DownloadRefreshApi
import com.oblara.ttfc.data.api.EpisodeDetailApi
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.api.RegistSceneApi
import com.oblara.ttfc.data.api.VideoPlayParamsApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.ViewingStatusLogDatabase
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.ChromecastPlaylogKeyResponseModel
import com.oblara.ttfc.data.response.ContentsPostListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.data.response.EpisodeDetailResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.data.response.RegistSceneResponseModel
import com.oblara.ttfc.data.response.VideoPlayParamsResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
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
import com.oblara.ttfc.ui.fragment.RegistSceneFavoriteFragment
import com.oblara.ttfc.ui.fragment.VideoSettingDialogFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.EpisodeDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.VideoPlayParamsItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.convertToEpisodeDetailPostItem
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.ChromeCastManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements each API result interface, so every response reaches one of the subscriber methods
 * below. AudioManager listener calls go to the delegate object unless this class overrides them,
 * as it does for the mini-player toggle.
 */
class EpisodeDetailViewModel(application: Application) :
    BaseViewModel(application),
    IEpisodeDetail,
    EpisodeDetailApi.OnResultEvent,
    ContentsPostListApi.OnResultEvent,
    FavoriteSceneListApi.OnResultEvent,
    VideoPlayParamsApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    DeletePostApi.OnResultEvent,
    RegistFavoriteApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent,
    RegistSceneApi.OnResultEvent,
    ChromecastPlaylogKeyApi.OnResultEvent,
    DownloadRefreshApi.OnResultEvent,
    RegistSceneFavoriteFragment.RegistSceneFragmentListener,
    VideoSettingDialogFragment.VideoSettingDialogListener,
    CommonDialogFragment.CommonDialogListener,
    NewPostDialogFragment.DismissListener,
    AppendedDialogFragment.OnAppendedDialogListener,
    BottomNavigationDependBehavior.OnSlideEvent,
    AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods() {

    /**
     * Any time this field gets a non-null value, the row list is built if the other two responses
     * are also present. Because load nulls all three fields first, a fresh screen waits for a full
     * new set. Paging relies on the same rule. When loadMore brings page 2 of posts, the other two
     * fields still hold their page-1 values, so the setter fires at once and the new posts are
     * appended below the existing rows.
     */
    private var _contentsPostListResponseModel: ContentsPostListResponseModel? = null
        set (value) {
            field = value
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(
                    _episodeDetailResponseModel!!,
                    value,
                    _favoriteSceneListResponseModel!!
                )
            }
        }
    /**
     * Same completion check as the post list setter. Setting the episode detail last triggers the
     * build with the two responses already stored.
     */
    private var _episodeDetailResponseModel: EpisodeDetailResponseModel? = null
        set (value) {
            field = value
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(
                    value,
                    _contentsPostListResponseModel!!,
                    _favoriteSceneListResponseModel!!
                )
            }
        }
    /**
     * Same completion check. The favourite scene total from this response also feeds the sticky
     * header's count when the header is first built.
     */
    private var _favoriteSceneListResponseModel: FavoriteSceneListResponseModel? = null
        set (value) {
            field = value
            if (value != null && checkAllApiComplete()) {
                addToItemsToController(
                    _episodeDetailResponseModel!!,
                    _contentsPostListResponseModel!!,
                    value
                )
            }
        }


    /**
     * These ids come from load arguments. When a call passes null, the earlier value stays. The
     * episode detail result also overwrites contentId.
     */
    var contentId: Int = 0
        private set
    var contentType: Int = 0
        private set
    var episodeId: Int = 0
        private set

    /**
     * Starts INVISIBLE. It is set VISIBLE while a request the user is waiting on is in flight, and
     * each matching result or error handler hides it again.
     */
    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val thumbnailUrl: MutableLiveData<String> = MutableLiveData()
    var prevEpisodeId: Int = 0
        private set
    var nextEpisodeId: Int = 0
        private set
    val isShowPlayerView: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The cast button starts hidden on devices flagged by SharedPreferencesManager.isAmazonDevice
     * and visible everywhere else.
     */
    val chromeCastButtonVisibility: MutableLiveData<Int> = if (SharedPreferencesManager.isAmazonDevice) MutableLiveData(View.GONE) else MutableLiveData(View.VISIBLE)
    val isShowChromeCastLabel: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Built with this view model as its second argument. Rows are added, replaced and cleared only
     * through its methods.
     */
    val controller: EpisodeDetailController = EpisodeDetailController(context, this)
    /**
     * It is true from the start of a page-1 reload until the rows are built. The result handlers
     * read it to drop page-1 responses that arrive online while no reload is pending.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Holds the same header row the controller shows. Every change to the header replaces it here
     * too, so later copy() calls start from the current values.
     */
    var headerItem: EpisodeDetailItemViewModel.EpisodeDetailHeaderItem? = null
        private set

    /**
     * The player host. releasePlayer runs before switching episodes, and onVideoPlayParamResult
     * runs once videoParameter is ready.
     */
    var callback: OnVideoPlayParamResult? = null
    /**
     * Chooses which list the rows are built from and which API loadMore pages through.
     */
    private var isPostTabSelected: Boolean = true
    /**
     * A 1-based page index shared by both tabs. Each reload or tab switch resets it to 1.
     * Favourite and header refreshes also reuse it when they request again.
     */
    private var page: Int = 1
    /**
     * Set after a favourite is registered or deleted. The next episode detail result then only
     * patches the header's counts and flag, instead of rebuilding the list.
     */
    private var needUpdateHeader: Boolean = false
    /**
     * Checked by loadMore before it requests another page. Reloads and tab switches reset it to
     * false.
     */
    private var isDataEnded: Boolean = false
    /**
     * The scene whose favourite deletion is pending. While it is non-null, the delete-favourite
     * and scene-list results take the remove-one-row path.
     */
    private var targetSceneItem: FavoriteSceneItemViewModel.SceneItem? = null
    /**
     * The post chosen from an option menu. The delete-post dialog reads its postId when the
     * positive button is pressed.
     */
    var targetItem: EpisodeDetailItemViewModel.PostItem? = null
    // Rows whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()
    private val deleteLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()
    /**
     * True when playback uses a completed download. It selects movieUrl and playLogKey over the
     * server values and is sent with viewing status.
     */
    var isDownload = false
        private set
    /**
     * True only between a play-parameter request and its result. onErrorResult reads it to decide
     * whether an error belongs to the player.
     */
    private var isInCallingVideoPlayParamsApi = false
    private var isInFavoriteChanged = false

    var portraitFlag = true
    /**
     * Always the server's play URL from the latest parameters, even when a download is played.
     */
    var streamingUrl: String = ""
    /**
     * The local file and play-log key from the download record, used in place of the server values
     * while isDownload is true.
     */
    var movieUrl: String = ""
    var playLogKey: String = ""
    /**
     * Set when switching episodes with the player open. load then asks for new play parameters,
     * and the row build leaves the loading indicator shown until they arrive.
     */
    var needFetchPlayerParams: Boolean = false
    /**
     * A one-shot start position that overrides the server's resume point. onVideoPlayParamsResult
     * clears it after use.
     */
    var videoStartTime: Int? = null
    /**
     * The latest play parameters. openVideoSettingDialog and getThumbnailUrlFromCurrentPosition
     * assume it is non-null.
     */
    var videoParameter: VideoPlayParamsItemViewModel.VideoPlayParamItem? = null
    /**
     * The playback position reported by the player. sendViewingStatus divides it by totalTime, so
     * both must use the same unit.
     */
    var currentTime: Long = 0

    var isOfflineMode = false
    var isFromDownloadList = false

    /**
     * Seekbar thumbnails are cached under the app's external cache in this folder, one subfolder
     * per episode id, one PNG per second offset.
     */
    private val dirName = "thumbs"

    /**
     * Each one-shot action follows the same pair: a private mutable LiveData of Event and a public
     * read-only view. postValue is used so that background threads, such as the pixel-copy
     * callback, can emit too.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> = _replaceFragment

    private val _showCreateCaptureErrorDialog = MutableLiveData<Event<DialogFragment>>()
    val showCreateCaptureErrorDialog: LiveData<Event<DialogFragment>> = _showCreateCaptureErrorDialog

    private val _showRegistFavoriteSceneFragment = MutableLiveData<Event<RegistSceneFavoriteFragment>>()
    val showRegistFavoriteSceneFragment: LiveData<Event<RegistSceneFavoriteFragment>> = _showRegistFavoriteSceneFragment

    private val _videoSettingDialogFragment = MutableLiveData<Event<VideoSettingDialogFragment>>()
    val videoSettingDialogFragment: LiveData<Event<VideoSettingDialogFragment>> = _videoSettingDialogFragment

    private val _videoSettingUpdateParam = MutableLiveData<Event<VideoSettingUpdateParameter>>()
    val videoSettingUpdateParam: LiveData<Event<VideoSettingUpdateParameter>> = _videoSettingUpdateParam

    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>> = _sharePost

    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>> = _showAppendedDialog

    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForMyself: LiveData<Event<View>> = _openPostOptionMenuForMyself

    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>> = _openPostOptionMenuForOthers

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> = _showNewPostDialog

    private val _showDownloadPopupMenu = MutableLiveData<Event<View>>()
    val showDownloadPopupMenu: LiveData<Event<View>> = _showDownloadPopupMenu

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> = _showNewMemberRegistrationDialog

    private val _shareEpisode = MutableLiveData<Event<Unit>>()
    val shareEpisode: LiveData<Event<Unit>> = _shareEpisode

    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()
    val showCommentPostButton: LiveData<Event<Boolean>> = _showCommentPostButton

    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> = _updateBottomNavigationBarGuidelineEnd

    private val _chromeCastPlaylogKeyUpdate = MutableLiveData<Event<String>>()
    val chromeCastPlaylogKeyUpdate: LiveData<Event<String>> = _chromeCastPlaylogKeyUpdate

    private val _moveToFavoriteSceneList = MutableLiveData<Event<Unit>>()
    val moveToFavoriteSceneList: LiveData<Event<Unit>> = _moveToFavoriteSceneList

    private val _seekToFavoriteSceneStartTime = MutableLiveData<Event<Int>>()
    val seekToFavoriteSceneStartTime: LiveData<Event<Int>> = _seekToFavoriteSceneStartTime

    private val _replaceEpisodeListFragment = MutableLiveData<Event<Pair<Int, Int>>>()
    val replaceEpisodeListFragment: LiveData<Event<Pair<Int, Int>>> = _replaceEpisodeListFragment

    var contentTitle: String = ""
        private set
    var episodeTitle: String = ""
        private set

    /**
     * Returns at once when the controller already has rows. Callers that want a reload clear it
     * first, as the episode switch, swipe and dismiss handlers do. Null arguments keep the
     * previous ids, so load() reloads the current episode. Online, paging resets, the three stored
     * responses are nulled and the three requests start. Offline, or in offline mode, only the
     * previous and next ids come from the download records. Rows then appear only when
     * fetchPlayerParams feeds its locally built responses.
     */
    fun load(episodeId: Int? = null, contentId: Int? = null, contentType: Int? = null) {
        if (controller.getItemCount() != 0) {
            return
        }
        this.episodeId = episodeId ?: this.episodeId
        this.contentId = contentId ?: this.contentId
        this.contentType = contentType ?: this.contentType
        if (!isOfflineMode && NetworkChecker.isNetworkConnected()) {
            isDataEnded = false
            page = 1
            isRefreshUpdate.postValue(true)
            _episodeDetailResponseModel = null
            _contentsPostListResponseModel = null
            _favoriteSceneListResponseModel = null
            // All three requests use page 1 with NUMBER (5) items. The favourite scenes are asked
            // for in ascending order, filtered to this content type and episode.
            ApiManager.requestEpisodeDetail(this.episodeId, this.contentType, NUMBER, page)
            ApiManager.requestContentPostList(this.episodeId, HierarchyType.EPISODE.type, this.contentType, NUMBER, page)
            ApiManager.requestFavoriteSceneList(NUMBER, page, Order.ASCENDING.ordinal, null, null, this.contentType, this.episodeId)
            // Refetches play parameters only after an episode switch while the player is shown, so
            // a plain refresh keeps the running player.
            if (isShowPlayerView.value == true && needFetchPlayerParams) {
                fetchPlayerParams()
            }
            // The cast label shows only when the cast session already holds this same episode and
            // content type.
            isShowChromeCastLabel.postValue(ChromeCastManager.episodeId == this.episodeId && ChromeCastManager.contentType == this.contentType)
        } else {
            prevEpisodeId = DownloadUtil.getPreviousEpisodeId(context, this.contentId, this.contentType, this.episodeId)
            nextEpisodeId = DownloadUtil.getNextEpisodeId(context, this.contentId, this.contentType, this.episodeId)
            if (isShowPlayerView.value == true && needFetchPlayerParams) {
                fetchPlayerParams()
            }
        }
    }

    /**
     * Requests the next page only when every page so far came back full. For example, with page 1
     * and NUMBER 5, five list rows move to page 2, and four rows mean the last page was short, so
     * nothing is sent. On page 2, ten rows are then needed. The tab that is showing picks the API.
     */
    fun loadMore() {
        if (!isDataEnded) {
            if (controller.listItemCount >= page * NUMBER) {
                page++
                controller.showLoading()
                if (isPostTabSelected) {
                    ApiManager.requestContentPostList(episodeId, HierarchyType.EPISODE.type, contentType, NUMBER, page)
                } else {
                    ApiManager.requestFavoriteSceneList(NUMBER, page, Order.ASCENDING.ordinal, null, null, contentType , episodeId)
                }
            }
        }
    }

    /**
     * Releases the player first and marks needFetchPlayerParams, so the reload also brings new
     * play parameters. The controller is cleared so load's empty-list guard lets it run.
     */
    override fun onPreviousButtonClicked(episodeId: Int) {
        if (isShowPlayerView.value == true) {
            needFetchPlayerParams = true
            callback?.releasePlayer()
        }
        indicatorVisibility.postValue(View.VISIBLE)
        controller.clearAllItem()
        load(episodeId)
    }

    /**
     * Same sequence as the previous-episode handler, with the next episode's id.
     */
    override fun onNextButtonClicked(episodeId: Int) {
        if (isShowPlayerView.value == true) {
            needFetchPlayerParams = true
            callback?.releasePlayer()
        }
        indicatorVisibility.postValue(View.VISIBLE)
        controller.clearAllItem()
        load(episodeId)
    }

    /**
     * Ignored while the bottom navigation is hidden. Paid members without a name set are sent to
     * profile editing with a toast. The others need the thumbnail and header to be loaded, because
     * the new post's attachment is built from them. Non-members get the registration sheet.
     */
    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")
        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) {
            return
        }
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(context, context.getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
            } else {
                if (thumbnailUrl.value.isNullOrEmpty() || headerItem == null) {
                    return
                }
                val appendedItem = AppendedItemViewModel.AppendedItem(episodeId, HierarchyType.EPISODE.type, (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode), contentType, thumbnailUrl.value!!, headerItem!!.contentTitle, headerItem!!.title, "")
                val fragment = NewPostDialogFragment.newInstance(null, listOf(appendedItem), null, false, emptyList())
                fragment.listener = this
                _showNewPostDialog.postValue(Event(fragment))
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Turns the current subtitles and renditions into the dialog's arrays. The offline flag goes
     * to the dialog as well. Confirm and cancel come back through the listener methods below.
     */
    fun openVideoSettingDialog() {
        val subtitles = videoParameter!!.subtitleList.map { VideoSettingViewModel.VideoInfoData.SubtitleItem(it.languageCode, it.languageName) }.toTypedArray()
        val renditions = videoParameter!!.renditionInfoList.map { VideoSettingViewModel.VideoInfoData.RenditionItem(it.name, it.videoHeight, it.videoWidth, it.videoBitrate) }.toTypedArray()
        val fragment = VideoSettingDialogFragment.newInstance(null, subtitles, renditions, isOfflineMode)
        fragment.listener = this
        _videoSettingDialogFragment.postValue(Event(fragment))
    }

    /**
     * The percentage is rounded up to a whole number. For example, 30001 of 60000 gives 50.0017
     * and is sent as 51, while exactly half gives 50. A missing or zero total gives 0. Offline,
     * the value goes to the local viewing log. Online, it is sent to the server with the position
     * truncated to Int.
     */
    fun sendViewingStatus() {
        val player = videoParameter ?: return
        val totalTime = player.playParam?.totalTime
        // 視聴率
        val percent = if (totalTime == null || totalTime == 0L) {
            0
        } else {
            val currentPercent = (currentTime / totalTime.toFloat()) * 100
            DecimalFormat("#").let {
                it.roundingMode = RoundingMode.CEILING
                it.format(currentPercent).toInt()
            }
        }
        if (!NetworkChecker.isNetworkConnected()) {
            // 未接続時は、DBに保存
            val dao = ViewingStatusLogDatabase.getInstance()!!.sendViewingStatusDao()
            // The local log keys rows by content type and episode id. An existing row has its
            // position and percentage overwritten, so only the latest position is kept.
            dao.findByPrimaryKey(ContentType.VIDEO.ordinal, episodeId)
                .let { entity ->
                    if (entity == null) {
                        // DBに保存されていない場合はinsert
                        dao.insert(
                            ViewingStatusLogEntity().also {
                                it.contentType = ContentType.VIDEO.ordinal
                                it.contentId  = player.contentId
                                it.episodeId = episodeId
                                it.currentTime = currentTime
                                it.viewedPercentage = percent
                            }
                        )
                    } else {
                        entity.currentTime = currentTime
                        entity.viewedPercentage = percent
                        dao.update(entity)
                    }
                }

        } else {
            ApiManager.requestSendViewingStatus(ContentType.VIDEO.ordinal, player.contentId, episodeId , currentTime.toInt(), percent, isDownload)
        }
    }

    /**
     * Same calculation and storage, but for ids and times given by the caller, so it works without
     * videoParameter. A zero total gives 0.
     */
    fun sendViewingStatus(contentId: Int, episodeId: Int, currentTime: Long, totalTime: Long) {
        // 視聴率
        val percent = if (totalTime == 0L) {
            0
        } else {
            val currentPercent = (currentTime / totalTime.toFloat()) * 100
            DecimalFormat("#").let {
                it.roundingMode = RoundingMode.CEILING
                it.format(currentPercent).toInt()
            }
        }
        if (!NetworkChecker.isNetworkConnected()) {
            // 未接続時は、DBに保存
            val dao = ViewingStatusLogDatabase.getInstance()!!.sendViewingStatusDao()
            dao.findByPrimaryKey(ContentType.VIDEO.ordinal, episodeId)
                .let { entity ->
                    if (entity == null) {
                        // DBに保存されていない場合はinsert
                        dao.insert(
                            ViewingStatusLogEntity().also {
                                it.contentType = ContentType.VIDEO.ordinal
                                it.contentId  = contentId
                                it.episodeId = episodeId
                                it.currentTime = currentTime
                                it.viewedPercentage = percent
                            }
                        )
                    } else {
                        entity.currentTime = currentTime
                        entity.viewedPercentage = percent
                        dao.update(entity)
                    }
                }

        } else {
            ApiManager.requestSendViewingStatus(ContentType.VIDEO.ordinal, contentId, episodeId, currentTime.toInt(), percent, isDownload)
        }
    }

    /**
     * While a cast session is connected, the local player view is not opened, but the parameters
     * are still fetched.
     */
    fun onPlayButtonClicked() {
        if (!ChromeCastManager.isConnected()) {
            isShowPlayerView.postValue(true)
        }
        fetchPlayerParams()
    }

    /**
     * Always moves to nextEpisodeId and releases the player without checking whether it is shown,
     * because this is called from the player's own controls.
     */
    fun onExoPlayerNextButtonClicked()  {
        needFetchPlayerParams = true
        callback?.releasePlayer()
        controller.clearAllItem()
        load(nextEpisodeId)
    }

    /**
     * Mirror of the next-episode handler, using prevEpisodeId.
     */
    fun onExoPlayerPrevButtonClicked() {
        needFetchPlayerParams = true
        callback?.releasePlayer()
        controller.clearAllItem()
        load(prevEpisodeId)
    }

    /**
     * Does nothing if the posts tab is already selected. Otherwise the sticky header is swapped
     * for a copy with the flag flipped, the list rows are cleared, paging is reset and page 1 of
     * posts is requested. When the result arrives, the other two stored responses are still set,
     * so the setter builds right away.
     */
    override fun onPostTabClicked(item: EpisodeDetailItemViewModel) {
        if (isPostTabSelected) {
            return
        }
        if (item is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem) {
            val newItem = item.copy(isPostTabSelected = true)
            controller.changeItem(item, newItem, true)
        }
        isPostTabSelected = true
        controller.clearListItem()
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestContentPostList(episodeId, HierarchyType.EPISODE.type, contentType, NUMBER, page)
    }

    /**
     * Mirror of the post tab switch. It shows the favourite scene list from page 1.
     */
    override fun onFavoriteTabClicked(item: EpisodeDetailItemViewModel) {
        if (!isPostTabSelected) {
            return
        }
        if (item is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem) {
            val newItem = item.copy(isPostTabSelected = false)
            controller.changeItem(item, newItem, true)
        }
        isPostTabSelected = false
        controller.clearListItem()
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestFavoriteSceneList(NUMBER, page, Order.ASCENDING.ordinal, null, null, contentType , episodeId)
    }

    /**
     * Blocked in offline mode. For members, the header's current favoriteFlag decides between the
     * delete and register requests. The indicator shown here is hidden when the follow-up episode
     * detail result patches the header.
     */
    override fun onFavoriteButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onFavoriteButtonClicked")
        if (isOfflineMode) {
            Toast.makeText(context, R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }
        if (SharedPreferencesManager.paidMemberFlag) {
            if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
                indicatorVisibility.postValue(View.VISIBLE)
                if (item.favoriteFlag) {
                    val target = DeleteFavoriteRequestModel.Target(episodeId.toLong(),FavoriteType.EPISODE.ordinal,contentType)
                    ApiManager.requestDeleteFavorite(listOf(target))
                } else {
                    ApiManager.requestRegistFavorite(episodeId.toLong(), FavoriteType.EPISODE.ordinal, contentType)
                }
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Opens the list of users who favourited this episode. This is blocked in offline mode.
     */
    override fun onFavoriteCountClicked() {
        Logger.d("onContentFavoriteCountClicked")
        if (isOfflineMode) {
            Toast.makeText(context, R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }
        _replaceFragment.postValue(Event(ContentsUserListFragment.newInstance(episodeId,HierarchyType.EPISODE.ordinal, contentType)))
    }

    /**
     * Same flow as the comment button, except that offline mode blocks it and the bottom
     * navigation state does not.
     */
    override fun onEpisodeCommentButtonClicked() {
        Logger.d("onEpisodeCommentButtonClicked")
        if (isOfflineMode) {
            Toast.makeText(context, R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(context, context.getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
            } else {
                if (thumbnailUrl.value.isNullOrEmpty() || headerItem == null) {
                    return
                }
                val appendedItem = AppendedItemViewModel.AppendedItem(episodeId, HierarchyType.EPISODE.type, (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode), contentType, thumbnailUrl.value!!, headerItem!!.contentTitle, headerItem!!.title, "")
                val fragment = NewPostDialogFragment.newInstance(null, listOf(appendedItem), null, false, emptyList())
                fragment.listener = this
                _showNewPostDialog.postValue(Event(fragment))
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onShareButtonClicked() {
        Logger.d("onShareButtonClicked")
        _shareEpisode.postValue(Event(Unit))
    }

    /**
     * Stores the post for later menu actions. Official posts go straight to sharing. Own posts and
     * others' posts open different menus anchored to the tapped view.
     */
    override fun onPostOptionButtonClicked(view: View, item: PostItemViewModel.PostItem) {
        Logger.d("onPostOptionButtonClicked")
        targetItem = item.convertToEpisodeDetailPostItem()
        if (item.officialFlag) {
            _sharePost.postValue(Event(Unit))
        } else if (item.myselfFlag) {
            _openPostOptionMenuForMyself.postValue(Event(view))
        } else {
            _openPostOptionMenuForOthers.postValue(Event(view))
        }
    }

    /**
     * Only ENABLE starts a download. The request is wrapped in a Runnable and passed to
     * checkWifiOffDownload instead of being started here. COMPLETE opens the download list. Every
     * other known status shows the popup menu anchored to the button.
     */
    override fun onDownloadButtonClicked(view: View, downloadStatus: DownloadStatus) {
        Logger.d("onDownloadButtonClicked: downloadStatus=$downloadStatus")
        when (downloadStatus) {
            DownloadStatus.ENABLE -> {
                val download = Runnable {
                    DownloadUtil.requestDownload(contentId, contentType, episodeId)
                }
                checkWifiOffDownload(download)
            }
            DownloadStatus.DURING -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.WAIT -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.PREPARE -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.PAUSE -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.COMPLETE -> {
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }
            DownloadStatus.ERROR -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            DownloadStatus.DISABLE -> {
                _showDownloadPopupMenu.postValue(Event(view))
            }
            else -> {
                Logger.d("Unknown DownloadStatus")
            }
        }
    }

    /**
     * The header row is replaced with an expanded copy, and headerItem is kept in step so later
     * copies keep the expansion.
     */
    override fun onDescriptionOpenButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionOpenButtonClicked")
        if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand = true)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    /**
     * Collapses the description the same way the open handler expands it.
     */
    override fun onDescriptionCloseButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionCloseButtonClicked")
        if (item is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand = false)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    /**
     * Pull-to-refresh. Clearing first lets load's empty-list guard pass, so the current episode is
     * fetched again.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onContentTitleClicked() {
        _replaceEpisodeListFragment.postValue(Event(Pair(contentId, contentType)))
    }

    /**
     * Members get the attachment dialog for one scene-level attachment, opened at page 0.
     * Non-members get the registration sheet. Items that are not scenes are ignored.
     */
    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onFavoriteSceneSelected")
        if (item is FavoriteSceneItemViewModel.SceneItem) {
            if (SharedPreferencesManager.paidMemberFlag) {
                val params = AppendedDialogFragment.AppendedDialogParams(listOf(
                    AppendedDialogFragment.AppendedDialogParams.Param(
                        type = HierarchyType.SCENE.type,
                        productionId = null,
                        contentId = null,
                        episodeId = item.episodeId,
                        sceneId = item.sceneId,
                        contentType = item.contentType,
                        thumbnailUrl = item.thumbnailUrl,
                        sceneLabel = item.label,
                        linkTitle = item.contentTitle,
                        linkSubtitle = item.episodeTitle,
                        officialFlag = false
                    ))
                )
                val fragment = AppendedDialogFragment.newInstance(params, 0, this)
                _showAppendedDialog.postValue(Event(fragment))
            } else {
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    /**
     * Removes the scene's favourite on the server. Storing targetSceneItem sends the delete result
     * to refetch the scene list, which then drops this row and updates the count.
     */
    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {
        if (SharedPreferencesManager.paidMemberFlag) {
            item as FavoriteSceneItemViewModel.SceneItem
            targetSceneItem = item
            val target = DeleteFavoriteRequestModel.Target(item.sceneId.toLong(), FavoriteType.SCENE.ordinal, item.contentType)
            ApiManager.requestDeleteFavorite(listOf(target))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Scenes with no start time do nothing. Otherwise the player is asked to seek to the start
     * time.
     */
    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {
        if (item is FavoriteSceneItemViewModel.SceneItem) {
            val startTime = item.startTime ?: return
            _seekToFavoriteSceneStartTime.postValue(Event(startTime))
        }
    }

    /**
     * Official posts, and posts without a member id, have no profile to open.
     */
    override fun onProfileContentClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onProfileContentClicked")
        if (!item.officialFlag && item.memberId != null) {
            _replaceFragment.postValue(Event(ProfileFragment.newInstance(item.myselfFlag, item.memberId, item.userName)))
        }
    }

    /**
     * Only the first attachment decides where the link goes. Missing ids fall back to 0, and to -1
     * for the episode. Other type values are just logged.
     */
    override fun onLinkLabelClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onLinkLabelClicked")
        val appendedItem = item.appendedList.first()
        // Type of the first attachment: 0 production, 1 content, 2 and 3 episode level
        when (appendedItem.type) {
            0 -> {
                _replaceFragment.postValue(Event(ProductionContentFragment.newInstance(appendedItem.productionId ?: 0, false)))
            }
            1 -> {
                _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(appendedItem.contentId ?: 0, appendedItem.contentType)))
            }
            2, 3 -> {
                _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(appendedItem.contentId ?: 0, appendedItem.contentType, appendedItem.episodeId ?: -1)))
            }
            else -> Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appendedItem.type}")
        }
    }

    /**
     * Builds the attachment dialog from every attachment and opens it at the page of the tapped
     * thumbnail. The post's official flag is copied onto each entry.
     */
    override fun onThumbnailClicked(item: PostItemViewModel.PostItem, page: Int) {
        Logger.d("onThumbnailClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            val appendedList: List<AppendedDialogFragment.AppendedDialogParams.Param> = item.appendedList.map {
                AppendedDialogFragment.AppendedDialogParams.Param(it.type, it.productionId, it.contentId, it.episodeId, it.sceneId, it.contentType, it.thumbnailUrl, it.sceneLabel, it.linkTitle, it.linkSubtitle, item.officialFlag)
            }
            val params = AppendedDialogFragment.AppendedDialogParams(appendedList)
            val fragment = AppendedDialogFragment.newInstance(params, page, this)
            _showAppendedDialog.postValue(Event(fragment))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Members can open any post. Non-members can open only posts that are both free and official.
     * Everyone else gets the registration sheet.
     */
    override fun onTextClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onTextAppearanceClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else if (item.freeFlag && item.officialFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Same access rule as a text tap, applied to the spoiler cover.
     */
    override fun onSpoilerGroupClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onSpoilerGroupClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else if (item.freeFlag && item.officialFlag){
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Each pending like waits in the list of its request kind, and each result takes the oldest.
     * The count is updated locally instead of re-fetching the list.
     */
    override fun onLikeIconClicked(item: PostItemViewModel.PostItem) {
        // The like type follows the post's official flag. The indicator is hidden by the matching
        // result handler.
        Logger.d("onLikeIconClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            if (item.likeFlag) {
                deleteLikeTargetItems.add(item.convertToEpisodeDetailPostItem())
                val likeType = if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER
                ApiManager.requestDeleteLike(item.postId, likeType.ordinal)
            } else {
                registLikeTargetItems.add(item.convertToEpisodeDetailPostItem())
                val likeType = if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER
                ApiManager.requestRegistLike(item.postId, likeType.ordinal)
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Opens the likers list, with the article type chosen by the official flag.
     */
    override fun onLikeCountClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onLikeCountClicked")
        val articleType = if (item.officialFlag) ArticleType.OFFICIAL else ArticleType.USER
        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(item.postId, articleType.ordinal)))
    }

    /**
     * Same access rule as a text tap. The detail screen is opened with true as its last argument,
     * where the text and spoiler taps pass false.
     */
    override fun onCommentIconClicked(item: PostItemViewModel.PostItem) {
        Logger.d("onCommentIconClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, true)))
        } else if (item.freeFlag && item.officialFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, true)))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    // EpisodeDetailApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEpisodeDetailResult(result: EpisodeDetailResponseModel) {
        // Online, a page-1 result that arrives while no reload and no header update is pending is
        // dropped. Offline results always pass. In the header update path, only the favourite
        // count, post count and flag are copied into the existing header, and a toast reports the
        // new state. Otherwise the ids and titles are stored and the neighbours are read from the
        // download records when the screen came from the download list. Then the response feeds
        // the completion setter, and a page view is tracked at most once per view model.
        if (page == 1 && isRefreshUpdate.value == false && !needUpdateHeader && !isOfflineMode && NetworkChecker.isNetworkConnected()) {
            return
        }
        if (needUpdateHeader) {
            val oldHeaderItem = headerItem
            headerItem = oldHeaderItem?.copy(
                favoriteCount = result.favoriteCount,
                postCount = result.postCount,
                favoriteFlag = result.favoriteFlag
            )
            // Assumes the header row exists. The update path only starts from the header's
            // favourite button.
            controller.changeItem(oldHeaderItem!!, headerItem!!)
            if (result.favoriteFlag) {
                Toast.makeText(context, context.getString(R.string.favorite_toast_regist), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, context.getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
            }
            indicatorVisibility.postValue(View.INVISIBLE)
            needUpdateHeader = false
        } else {
            contentId = result.contentId
            contentTitle = result.contentTitle
            episodeTitle = result.episodeTitle
            if (isFromDownloadList) {
                prevEpisodeId = DownloadUtil.getPreviousEpisodeId(context, contentId, contentType, episodeId)
                nextEpisodeId = DownloadUtil.getNextEpisodeId(context, contentId, contentType, episodeId)
            } else {
                prevEpisodeId = result.previousEpisodeId
                nextEpisodeId = result.nextEpisodeId
            }
            thumbnailUrl.postValue(result.thumbnailUrl)
            _episodeDetailResponseModel = result
            if (!isLogSending) {
                isLogSending = true
                TrackingLogManager.track(pageId = "動画エピソード詳細/"+episodeId.toString()+"/"+ episodeTitle,
                    pageName = "動画エピソード詳細",
                    pararmeters = listOf(episodeId.toString(), episodeTitle))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel) {
        // After a scene favourite is deleted, the refetched total updates the sticky header's
        // count and only the deleted row is removed, so the list is not rebuilt. Any other result
        // feeds the completion setter, subject to the same stale page-1 guard as the other
        // results.
        if (page == 1 && isRefreshUpdate.value == false && targetSceneItem == null && !isOfflineMode && NetworkChecker.isNetworkConnected()) {
            return
        }
        if (targetSceneItem != null) {
            controller.getStickyHeaderItem()?.let { item ->
                val newItem = item.copy(favoriteSceneCount = result.totalNumber)
                controller.changeItem(item, newItem)
            }
            controller.removeSceneItem(targetSceneItem!!.sceneId)
            targetSceneItem = null
            Toast.makeText(context, context.getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
        } else {
            _favoriteSceneListResponseModel = result
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentsPostListResult(result: ContentsPostListResponseModel) {
        // Subject to the same stale page-1 guard. Otherwise it feeds the completion setter, which
        // also serves loadMore pages.
        if (page == 1 && isRefreshUpdate.value == false && !isOfflineMode && NetworkChecker.isNetworkConnected()) {
            return
        }
        _contentsPostListResponseModel = result
    }

    /**
     * True only once all three responses have been stored since load last nulled them.
     */
    private fun checkAllApiComplete(): Boolean = _favoriteSceneListResponseModel != null && _episodeDetailResponseModel != null && _contentsPostListResponseModel != null

    /**
     * Called only from the three setters, once all responses are present. The header and sticky
     * header are built only on an empty list. Later calls append just the selected tab's rows. The
     * indicator stays up while play parameters are still expected, because onVideoPlayParamsResult
     * hides it. Clearing isRefreshUpdate at the end makes later page-1 duplicates be ignored.
     */
    private fun addToItemsToController(
        episodeDetailResult: EpisodeDetailResponseModel,
        contentsPostListResult: ContentsPostListResponseModel,
        favoriteSceneListResult: FavoriteSceneListResponseModel
    ) {
        val downloadEpisode = DownloadUtil.getDownloadEpisode(context, ContentType.VIDEO.ordinal, episodeId)
        val downloadStatus = when {
            // A stored download record wins if its status code is known. If the code is not known,
            // or there is no record, the server's downloadEnableFlag picks ENABLE or DISABLE. So
            // an episode with no record and the flag false shows DISABLE.
            downloadEpisode != null -> DownloadStatus.getStatus(downloadEpisode.downloadStatus) ?: if (episodeDetailResult.downloadEnableFlag) DownloadStatus.ENABLE else DownloadStatus.DISABLE
            episodeDetailResult.downloadEnableFlag -> DownloadStatus.ENABLE
            else -> DownloadStatus.DISABLE
        }
        val newItemList = ArrayList<EpisodeDetailItemViewModel>()
        // Header and sticky header are added only while the list is empty
        if (controller.getItemCount() == 0) {
            // Neighbours come from the download records for screens opened from the download list,
            // and from the server response otherwise, just as onEpisodeDetailResult sets them.
            val previousEpisodeId = if (isFromDownloadList) DownloadUtil.getPreviousEpisodeId(context, contentId, contentType, episodeId) else episodeDetailResult.previousEpisodeId
            val nextEpisodeId = if (isFromDownloadList) DownloadUtil.getNextEpisodeId(context, contentId, contentType, episodeId) else episodeDetailResult.nextEpisodeId
            // The download icon shows only when the server allows downloads and the user is a paid
            // member. Missing end dates and age limits become empty strings.
            headerItem = EpisodeDetailItemViewModel.EpisodeDetailHeaderItem(
                previousEpisodeId = previousEpisodeId,
                nextEpisodeId = nextEpisodeId,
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
                downloadIconVisibility = if (episodeDetailResult.downloadEnableFlag && SharedPreferencesManager.paidMemberFlag) View.VISIBLE else View.GONE,
                playlistIconVisibility = View.GONE,
                downloadStatus = downloadStatus,
                downloadProgress = downloadEpisode?.downloadProgress ?: 0
            )
            newItemList.add(headerItem!!)
            // The sticky header holds both tab counts and the current tab, so tab switches can
            // flip it with a copy.
            newItemList.add(EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem(episodeDetailResult.postCount, context.getString(R.string.episode_detail_favorite_scene_tag), favoriteSceneListResult.totalNumber, isPostTabSelected))
        }
        // Only one tab's rows are built, even though both responses are stored.
        val newList = if (isPostTabSelected) {
            newItemList + buildPostTabItems(contentsPostListResult)
        } else {
            newItemList + buildFavoriteSceneTabItems(favoriteSceneListResult)
        }

        if (!needFetchPlayerParams){
            indicatorVisibility.postValue(View.INVISIBLE)
        }
        controller.addItem(newList, isShowNoResultAllowed = true)
        isRefreshUpdate.postValue(false)
    }

    /**
     * The first attachment's title and subtitle become the post's link text. The link is hidden
     * when both are empty. Null strings become empty ones, and a missing freeFlag counts as free.
     */
    private fun buildPostTabItems(result: ContentsPostListResponseModel): List<EpisodeDetailItemViewModel> {
        val items = ArrayList<EpisodeDetailItemViewModel>()
        result.contentsPostList.forEach { post ->
            val appendedList = ArrayList<PostItemViewModel.AppendedItem>()
            // 最初の添付ファイルがリンク付き
            // それ以外のファイルはグリッドで見せるだけ
            var linkLabel = ""
            var linkSubtitle = ""
            post.appendedList.forEachIndexed { index, appended ->
                if (index == 0) {
                    linkLabel = appended.linkTitle ?: ""
                    linkSubtitle = appended.linkSubtitle ?: ""
                }
                appendedList.add(PostItemViewModel.AppendedItem(appended.type, appended.productionId, appended.contentId, appended.episodeId, appended.sceneId, appended.contentType, appended.thumbnailUrl ?: "", appended.sceneLabel ?: "", appended.linkTitle ?: "", appended.linkSubtitle ?: ""))
            }
            val tagList = ArrayList<PostItemViewModel.TagItem>()
            post.tagList.forEach { tag ->
                tagList.add(PostItemViewModel.TagItem(tag.id, tag.title))
            }
            val item = EpisodeDetailItemViewModel.PostItem(
                postId = post.postId,
                memberId = post.memberId,
                userName = post.userName,
                userIconUrl = post.userIconUrl ?: "",
                officialFlag = post.officialFlag,
                draftFlag = post.draftFlag,
                myselfFlag = post.myselfFlag,
                postDate = post.postDate,
                postLabel = post.postLabel,
                text = post.text,
                spoilerFlag = post.spoilerFlag,
                likeCount = post.likeCount,
                commentCount = post.commentCount,
                likeFlag = post.likeFlag,
                title = post.title,
                appendedList = appendedList,
                tagList = tagList,
                freeFlag = post.freeFlag ?: true,
                linkTitle = linkLabel,
                linkSubtitle = linkSubtitle,
                linkVisibility = if (linkLabel.isEmpty() && linkSubtitle.isEmpty()) View.GONE else View.VISIBLE
            )
            items.add(item)
        }
        return items
    }

    /**
     * Maps each scene to a row. None start in the selecting state.
     */
    private fun buildFavoriteSceneTabItems(result: FavoriteSceneListResponseModel): List<EpisodeDetailItemViewModel> {
        val items = ArrayList<EpisodeDetailItemViewModel>()
        result.sceneList.forEach { scene ->
            val sceneItem = EpisodeDetailItemViewModel.SceneItem(
                sceneId = scene.id,
                contentId = scene.contentId,
                episodeId = scene.episodeId,
                contentType = scene.contentType,
                thumbnailUrl = scene.thumbnailUrl,
                contentTitle = scene.contentTitle,
                episodeTitle = scene.episodeTitle,
                startTime = scene.startTime,
                label = scene.label,
                favoriteFlag = scene.favoriteFlag,
                selectingFlag = false
            )
            items.add(sceneItem)
        }
        return items
    }

    // DeleteLikeApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        // Takes the oldest pending unlike and patches its row locally with the decremented count.
        // When refreshEnd has emptied the list, the reply changes nothing.
        indicatorVisibility.postValue(View.INVISIBLE)
        deleteLikeTargetItems.removeFirstOrNull()?.let {
            val item = it.copy(likeCount = StringUtils.decrementLikeCount(it.likeCount), likeFlag = false)
            controller.changeItem(it, item)
        }
    }

    // RegistLikeApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        // Like the unlike handler, but increments the count and sets the flag. Matching by order
        // assumes replies come back in the order they were requested.
        indicatorVisibility.postValue(View.INVISIBLE)
        registLikeTargetItems.removeFirstOrNull()?.let {
            val item = it.copy(likeCount = StringUtils.incrementLikeCount(it.likeCount), likeFlag = true)
            controller.changeItem(it, item)
        }
    }

    // DeletePostApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // Deleting a post reloads the whole screen, so the counts and list come from the server.
        Toast.makeText(context, R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()
        controller.clearAllItem()
        load()
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    // DeleteFavoriteApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // A pending scene deletion refetches the current page of scenes to get the new total.
        // Otherwise the episode favourite changed, so the header is marked for a patch and the
        // detail is fetched again.
        if (targetSceneItem != null) {
            ApiManager.requestFavoriteSceneList(NUMBER, page, Order.ASCENDING.ordinal, null, null, contentType , episodeId)
        } else {
            needUpdateHeader = true
            ApiManager.requestEpisodeDetail(episodeId, contentType, NUMBER, page)
        }
    }

    // RegistFavoriteApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // Same header refresh as after an episode favourite deletion.
        needUpdateHeader = true
        ApiManager.requestEpisodeDetail(episodeId, contentType, NUMBER, page)
    }

    /**
     * Returns null until the episode's thumbnail folder exists. The position in milliseconds is
     * floored to seconds and then to a multiple of the display interval. For example, 125400 ms
     * gives 125 s, and with an interval of 10 it gives 120, so the file is 120.png. The result is
     * still null if that tile has not been written yet.
     */
    fun getThumbnailUrlFromCurrentPosition(currentPosition:Long) : String? {
        if(!isExistEpisodeThumbDir()){
            return null
        }
        val currentSecond = (currentPosition / 1000).toInt()
        return getFilePathUrl(currentSecond - (currentSecond % videoParameter!!.seekbarThumbnailSetValue.displayInterval))
    }

    /**
     * Members get a still of the current surface. A failed copy shows an error dialog. A
     * successful one opens the scene registration sheet with that bitmap and time. The callback
     * can run on the copy thread, so results are sent with postValue.
     */
    fun processRegistFavoriteScene(view: SurfaceView, currentTime: Long) {
        if (SharedPreferencesManager.paidMemberFlag) {
            createCapture(view) { bitmap ->
                if (bitmap == null) {
                    val fragment = CommonDialogFragment.getInstance(
                        (getApplication() as TTFCApplication).getString(R.string.create_capture_fail_title),
                        (getApplication() as TTFCApplication).getString(R.string.create_capture_fail_string),
                        null,
                        (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button))
                    _showCreateCaptureErrorDialog.postValue(Event(fragment))
                } else {
                    val fragment = RegistSceneFavoriteFragment.newInstance(
                        episodeId,
                        contentTitle,
                        episodeTitle,
                        contentType,
                        bitmap,
                        currentTime
                    )
                    fragment.listener = this
                    _showRegistFavoriteSceneFragment.postValue(Event(fragment))
                }
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * The indicator is hidden again by onChromecastPlaylogKeyResult.
     */
    fun requestChromeCastPlaylogKey() {
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestChromecastPlaylogKey(
            contentType,
            episodeId
        )
    }

    /**
     * Copies the surface into a 1280x720 ARGB bitmap. The copy result arrives on a new
     * HandlerThread, which is quit after the callback. An IllegalArgumentException from the
     * request also quits the thread and reports null.
     */
    private fun createCapture(view: SurfaceView, callback: (Bitmap?) -> Unit) {
        val bitmap = Bitmap.createBitmap(CAPTURE_WIDTH, CAPTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        val handlerThread = HandlerThread("PixelCopier")
        try {
            handlerThread.start()
            PixelCopy.request(view, bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    callback(
                        bitmap
                    )
                } else {
                    callback(null)
                }
                handlerThread.quitSafely()
            }, Handler(handlerThread.looper))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            handlerThread.quitSafely()
            callback(null)
        }
    }

    /**
     * Called from the attachment dialog. It applies the same member and profile-name checks as the
     * comment button, then opens a new post prefilled with the chosen attachment and tags.
     */
    override fun onPostClicked(appendedItem: AppendedItemViewModel.AppendedItem, tagList: MutableList<TagItemViewModel.AddTagItem>) {
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(context, context.getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
            } else {
                val fragment = NewPostDialogFragment.newInstance(null, listOf(appendedItem), null, false, tagList)
                fragment.listener = this
                _showNewPostDialog.postValue(Event(fragment))
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    // RegistSceneFavoriteFragment.RegistSceneFragmentListener
    override fun onFavoriteSceneListClicked() {
        // Tells the UI to open the favourite scene list from the registration sheet.
        _moveToFavoriteSceneList.postValue(Event(Unit))
    }

    // VideoSettingDialogFragment.VideoSettingDialogListener
    override fun onCancelClicked() {
        Logger.d("onCancel clicked")
    }

    /**
     * Sends the chosen settings to the player as one event. Note that the event's constructor
     * takes height before width. Each setting whose new value is non-null is then tracked
     * separately.
     */
    override fun onConfirmClicked(
        videoWidth: Int,
        videoHeight: Int,
        playbackSpeed: Float,
        continuous: Boolean,
        subtitle: String,
        skipSetting: Int,
        newValues: VideoSettingViewModel.VideoSettingNewValues) {
        val eventParams = VideoSettingUpdateParameter(videoHeight, videoWidth, playbackSpeed, continuous, subtitle, skipSetting)
        _videoSettingUpdateParam.postValue(Event(eventParams))
        // ** setting tracking logを送信
        newValues.imageQualityNewValue?.let {
            TrackingLogManager.track(
                pageId = "画質設定/$contentId/$contentTitle/$episodeId/$episodeTitle/$it",
                pageName = "画質設定",
                pararmeters = listOf(contentId.toString(), contentTitle, episodeId.toString(), episodeTitle, it))
        }
        newValues.playbackSpeedNewValue?.let {
            TrackingLogManager.track(
                pageId = "動画再生速度変更/$contentId/$contentTitle/$episodeId/$episodeTitle/$it",
                pageName = "動画再生速度変更",
                pararmeters = listOf(contentId.toString(), contentTitle, episodeId.toString(), episodeTitle, it))
        }
        newValues.continuousNewValue?.let {
            TrackingLogManager.track(
                pageId = "連続再生設定/$it",
                pageName = "連続再生設定",
                pararmeters = listOf(it))
        }
        // A subtitle change is tracked only when the stored subtitle setting is non-empty and not
        // "off", so turning subtitles off is never logged.
        newValues.subtitlesNewValue?.let {
            if (SharedPreferencesManager.currentSubtitleSetting.isNotEmpty() &&
                SharedPreferencesManager.currentSubtitleSetting != "off") {
                TrackingLogManager.track(
                    pageId = "字幕利用/$contentId/$contentTitle/$episodeId/$episodeTitle",
                    pageName = "字幕利用",
                    pararmeters = listOf(contentId.toString(), contentTitle, episodeId.toString(), episodeTitle))
            }
        }
        newValues.skipNewValue?.let {
            TrackingLogManager.track(
                pageId = "スキップ設定/$it",
                pageName = "スキップ設定",
                pararmeters = listOf(it))
        }
        // ** setting tracking log送信 **
    }

    // CommonDialogFragment.CommonDialogListener
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // Only the delete-post dialog is handled. Negative dismisses it. Positive deletes
        // targetItem's post if one is stored, and onDeletePostResult then hides the indicator and
        // reloads.
        when (tag) {
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                    DialogInterface.BUTTON_POSITIVE -> {
                        if ( targetItem != null) {
                            indicatorVisibility.postValue(View.VISIBLE)
                            ApiManager.requestDeletePost(listOf(targetItem!!.postId))
                        }
                    }
                }
            }
            else -> Logger.d("Unknown Dialog")
        }
    }

    /**
     * These four getters read the player settings straight from shared preferences, so the player
     * sees the latest saved values.
     */
    fun getPlaybackSpeed(): Float = SharedPreferencesManager.playbackSpeed

    fun getContinuous(): Boolean = SharedPreferencesManager.isContinuousPlay

    fun getSubtitleSetting(): String = SharedPreferencesManager.currentSubtitleSetting

    fun skipSetting(): Int = SharedPreferencesManager.skipSetting

    // NewPostDialogFragment.DismissListener
    override fun onDialogDismissed() {
        // Reloads the screen after the new post dialog closes, so a new post shows up.
        controller.clearAllItem()
        load()
    }

    // Download
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPauseDownload(dlEvent: DownloadEvent.PauseDownload) {
        // Each download event goes through updateEpisodeItem, which ignores events for other
        // episodes.
        Logger.d("onEventPauseDownload")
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
        // A cancelled or deleted download is shown as downloadable again, whatever status the
        // entity carries.
        updateEpisodeItem(dlEvent.entity, DownloadStatus.ENABLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        Logger.d("onEventEndError")
        updateEpisodeItem(dlEvent.entity)
    }

    /**
     * Reads the stored record for this episode. An absent record or an unknown status shows as
     * ENABLE, unlike the initial build, which would fall back to the server flag.
     */
    fun updateDownloadStatus() {
        val header = controller.getHeaderItem() ?: return
        val downloadEpisode = DownloadUtil.getDownloadEpisode(context, ContentType.VIDEO.ordinal, episodeId)
        val status = if (downloadEpisode != null) {
            DownloadStatus.getStatus(downloadEpisode.downloadStatus) ?: DownloadStatus.ENABLE
        } else {
            DownloadStatus.ENABLE
        }
        val newItem = header.copy(downloadStatus = status)
        controller.changeItem(header, newItem)
        headerItem = newItem
    }

    /**
     * Acts only for this episode and content type, and only once the header row exists. An unknown
     * status code shows as ENABLE, and the progress is copied from the entity.
     */
    private fun updateEpisodeItem(entity: DownloadEntity) {
        if (entity.episodeId != episodeId || entity.contentType != contentType) {
            return
        }
        val header = controller.getHeaderItem() ?: return
        val status = DownloadStatus.getStatus(entity.downloadStatus)
        val newItem = header.copy(downloadStatus = status ?: DownloadStatus.ENABLE, downloadProgress = entity.downloadProgress)
        controller.changeItem(header, newItem)
        headerItem = newItem
    }

    /**
     * Same filtering, with the caller's status and the progress left unchanged.
     */
    private fun updateEpisodeItem(entity: DownloadEntity, downloadStatus: DownloadStatus) {
        if (entity.episodeId != episodeId || entity.contentType != contentType) {
            return
        }
        val header = controller.getHeaderItem() ?: return
        val newItem = header.copy(downloadStatus = downloadStatus)
        controller.changeItem(header, newItem)
        headerItem = newItem
    }

    // Post投稿ボタンの表示制御
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        // Shows or hides the post button along with the bottom navigation.
        _showCommentPostButton.postValue(Event(event.value))
    }

    // ミニプレイヤーの表示制御 -> BottomNavigationのソース縮小
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Tells the UI whether the mini audio player is visible, so it can move the bottom
        // navigation guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    /**
     * Clears `targetItem` and the like targets so a late like or delete result does not patch a
     * row from before the refresh.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        targetItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    /**
     * Lets rows ask for navigation through the same replaceFragment event as the rest of this
     * class.
     */
    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * These callbacks are not used on this screen.
     */
    override fun onOnboardingMaskClicked() {}

    override fun onPlaylistSaveButtonClicked() {}

    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {}

    /**
     * The settings confirmed in the video dialog, sent to the player through
     * videoSettingUpdateParam.
     */
    class VideoSettingUpdateParameter (
        val videoHeight: Int,

        val videoWidth: Int,

        val playbackSpeed: Float,

        val continuous: Boolean,

        val subtitle: String,

        val skipSetting: Int
    )

    // ChromecastPlaylogKeyApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChromecastPlaylogKeyResult(result: ChromecastPlaylogKeyResponseModel) {
        /**
         * Sends the key to the cast flow. A null key is sent as an empty string.
         */
        indicatorVisibility.postValue(View.INVISIBLE)
        _chromeCastPlaylogKeyUpdate.postValue(Event(result.playlogKey ?: ""))
    }

    // RegistSceneApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistSceneResult(result: RegistSceneResponseModel) {
        // A registered scene reloads the screen, so the scene list and counts include it.
        controller.clearAllItem()
        load()
    }

    // DownloadRefreshApi.OnResultEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadRefreshResult(result: DownloadRefreshResponseModel) {
        // Stores the new limit and expiry dates for the returned episode, then re-reads the record
        // to update the header's download status.
        indicatorVisibility.postValue(View.INVISIBLE)
        DownloadUtil.refreshDownloadData(
            contentType = contentType,
            episodeId = result.episodeId,
            memberLimitDate = result.memberLimitDate,
            downloadLimit = result.downloadLimit,
            expirationDate = result.expirationDate)
        updateDownloadStatus()
    }

    /**
     * Maps the response into player items. Null skip times become 0. A download keeps its local
     * file URL and play-log key. videoStartTime, when set, overrides the server's resume point.
     * videoParameter is set before thumbnail slicing starts, because the slicing reads it. The
     * callback is notified after a playback page view is tracked. Finally the pending flags are
     * cleared and the indicator is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onVideoPlayParamsResult(result: VideoPlayParamsResponseModel) {
        val renditionInfoList = result.playInfo.renditionInfo.map {
            VideoPlayParamsItemViewModel.RenditionInfoItem(
                name = it.name,
                videoWidth = it.videoWidth,
                videoHeight = it.videoHeight,
                videoBitrate = it.videoBitrate)
        }
        val skipInfo = VideoPlayParamsItemViewModel.SkipInfoItem(
            openingStartTime = result.playInfo.skipinfo.openingStartTime ?: 0L,
            openingEndTime = result.playInfo.skipinfo.openingEndTime ?: 0L,
            endingStartTime = result.playInfo.skipinfo.endingStartTime ?: 0L,
            endingEndTime = result.playInfo.skipinfo.endingEndTime ?: 0L
        )
        val subtitleList = result.playInfo.subtitles.map {
            VideoPlayParamsItemViewModel.SubtitleItem(
                languageName = it.languageName,
                languageCode = it.languageCode,
                url = it.url)
        }
        val setValue = VideoPlayParamsItemViewModel.SeekbarThumbnailSetValueItem(
            horizontalNumber = result.playInfo.seekbarThumbnailSetValue.horizontalNumber,
            verticalNumber = result.playInfo.seekbarThumbnailSetValue.verticalNumber,
            thumbnailWidth = result.playInfo.seekbarThumbnailSetValue.thumbnailWidth,
            thumbnailHeight = result.playInfo.seekbarThumbnailSetValue.thumbnailHeight,
            displayInterval = result.playInfo.seekbarThumbnailSetValue.displayInterval)
        val thumbnailList = result.playInfo.seekbarThumbnail.map {
            VideoPlayParamsItemViewModel.SeekbarThumbnailItem(
                thumbnailUrl = it.thumbnailUrl
            )
        }
        val playParam = VideoPlayParamsItemViewModel.PlayParamItem(
            url = if (isDownload) movieUrl else result.playInfo.playparam.url,
            totalTime = result.playInfo.playparam.totalTime,
            currentTime = videoStartTime?.toLong() ?: result.playInfo.playparam.currentTime)
        // Cleared so that the override applies to one playback only.
        videoStartTime = null
        val playInfo = VideoPlayParamsItemViewModel.VideoPlayParamItem(
            contentId = result.contentId,
            contentType = result.contentType,
            contentTitle = result.contentTitle,
            genreIconUrl = result.genreIconUrl ?: "",
            genreLabel = result.genreLabel ?: "",
            contentLabel = result.contentLabel ?: "",
            episodeTitle = result.episodeTitle,
            playLogKey = if (isDownload) playLogKey else result.playInfo.playlog.key,
            ageLimitLabel = result.playInfo.ageLimit.label,
            originalAgeLimitLabel = result.playInfo.ageLimit.originalLabel ?: "",
            ageLimitText = result.playInfo.ageLimit.text ?: "",
            playParam = playParam,
            renditionInfoList = renditionInfoList,
            skipInfo = skipInfo,
            subtitleList = subtitleList,
            seekbarThumbnailSetValue = setValue,
            seekbarThumbnailList = thumbnailList)
        videoParameter = playInfo
        streamingUrl = result.playInfo.playparam.url
        // Runs on the IO dispatcher, so the tiles can appear after playback has started.
        loadThumbnailAndSlice()
        callback?.apply {
            val pageId = if (isDownload) "DL動画再生" else "動画再生"
            TrackingLogManager.track(pageId = pageId + "/${contentId}/${result.contentTitle}/${episodeId}/${result.episodeTitle}",
                pageName = pageId,
                pararmeters = listOf(contentId.toString(), result.contentTitle, episodeId.toString(), result.episodeTitle),
                isDownload = isDownload)
            onVideoPlayParamResult()
        }
        if (needFetchPlayerParams) {
            needFetchPlayerParams = false
        }
        indicatorVisibility.postValue(View.INVISIBLE)
        isInCallingVideoPlayParamsApi = false
    }

    /**
     * Errors that arrive while no play-parameter request is pending get the base handling. For the
     * first listed code, members retry the request at once, and non-members get the registration
     * sheet. If that sheet is dismissed without registering, the player closes and no refetch
     * stays pending. The second listed code, and the listed message value, close the player before
     * the base handling. Every branch hides the indicator and clears the pending flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(result: ErrorResponseModel) {
        if (!isInCallingVideoPlayParamsApi) {
            super.onErrorResult(result)
            return
        }
        when {
            result.code == "203_ERR_09999" -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    fetchPlayerParams()
                } else {
                    needFetchPlayerParams = true
                    val fragment = NewMemberRegistrationDialogFragment.newInstance()
                    fragment.listener = object: NewMemberRegistrationDialogFragment.OnDismissListener {
                        override fun onDismiss(isRegistrationComplete: Boolean) {
                            if (!isRegistrationComplete) {
                                needFetchPlayerParams = false
                                isShowPlayerView.postValue(false)
                            }
                        }
                    }
                    _showNewMemberRegistrationDialog.postValue(Event(fragment))
                }
            }
            result.code == "203_ERR_09998" || result.message == "203_ERR_00601" -> {
                needFetchPlayerParams = false
                isShowPlayerView.postValue(false)
                super.onErrorResult(result)
            }
            else -> {
                super.onErrorResult(result)
            }
        }
        indicatorVisibility.postValue(View.INVISIBLE)
        isInCallingVideoPlayParamsApi = false
    }

    /**
     * Episodes without a completed download always ask the server. A completed download switches
     * to the local file. With a network, the server is still asked for the other parameters, and
     * the result keeps the local URL because isDownload is true. Without a network, a full
     * response is built from the download record and the local viewing log. It is delivered after
     * a one-second delay, and dummy detail, post and scene results fill the screen.
     */
    fun fetchPlayerParams() {
        val downloadEpisode = DownloadUtil.getDownloadEpisode(context, contentType, episodeId)
        if (downloadEpisode == null || downloadEpisode.downloadStatus != DownloadStatus.COMPLETE.type) {
            indicatorVisibility.postValue(View.VISIBLE)
            isInCallingVideoPlayParamsApi = true
            isDownload = false
            ApiManager.requestVideoPlayParams(episodeId, false)
        } else {
            isDownload = true
            movieUrl = downloadEpisode.movieUrl
            playLogKey = downloadEpisode.playLog
            // シークポジション取得
            val result = if (isOfflineMode || !NetworkChecker.isNetworkConnected()) {
                val dao = ViewingStatusLogDatabase.getInstance()!!.sendViewingStatusDao()
                val status = dao.findByPrimaryKey(downloadEpisode.contentType, downloadEpisode.episodeId)
                // The resume point comes from the last locally saved viewing status, or 0 when
                // there is none.
                val currentTime = status?.currentTime ?: 0L
                VideoPlayParamsResponseModel(
                    downloadEpisode.contentId,
                    downloadEpisode.contentType,
                    downloadEpisode.contentTitle,
                    "",
                    "",
                    downloadEpisode.genreLabel,
                    downloadEpisode.contentLabel,
                    downloadEpisode.episodeTitle,
                    "",
                    VideoPlayParamsResponseModel.PlayInfo(
                        playparam = VideoPlayParamsResponseModel.PlayParam(
                            url = downloadEpisode.movieUrl,
                            totalTime = downloadEpisode.totalTime,
                            currentTime = currentTime
                        ),
                        renditionInfo = listOf(),
                        playlog = VideoPlayParamsResponseModel.PlayLog(
                            key = downloadEpisode.playLog
                        ),
                        subtitles = downloadEpisode.subtitles.map {
                            VideoPlayParamsResponseModel.Subtitle(
                                languageName = it.languageName,
                                languageCode = it.languageCode,
                                url = it.url
                            )
                        },
                        skipinfo = VideoPlayParamsResponseModel.SkipInfo(
                            openingStartTime = downloadEpisode.openingStartTime,
                            openingEndTime = downloadEpisode.openingEndTime,
                            endingStartTime = downloadEpisode.endingStartTime,
                            endingEndTime = downloadEpisode.endingEndTime
                        ),
                        ageLimit = downloadEpisode.ageLimit.let {
                            Logger.d("fetchPlayerParams ageLimit=${downloadEpisode.ageLimit} originalAgeLimit=${downloadEpisode.originalAgeLimit} ageLimitText=${downloadEpisode.ageLimitText}")
                            VideoPlayParamsResponseModel.AgeLimit(
                                label = downloadEpisode.ageLimit,
                                originalLabel = downloadEpisode.originalAgeLimit,
                                text = downloadEpisode.ageLimitText
                            )
                        },
                        seekbarThumbnailSetValue = VideoPlayParamsResponseModel.SeekbarThumbnailSetValue(
                            horizontalNumber = downloadEpisode.seekbarThumbnailHorizontalNumber,
                            verticalNumber = downloadEpisode.seekbarThumbnailVerticalNumber,
                            thumbnailWidth = downloadEpisode.seekbarThumbnailWidth,
                            thumbnailHeight = downloadEpisode.seekbarThumbnailHeight,
                            displayInterval = downloadEpisode.seekbarThumbnailDisplayInterval
                        ),
                        seekbarThumbnail = downloadEpisode.thumbnailList.map {
                            VideoPlayParamsResponseModel.SeekbarThumbnail(
                                thumbnailUrl = it
                            )
                        }
                    )
                )
            } else {
                // if download, get the play-param from server
                ApiManager.requestVideoPlayParams(episodeId, false)
                return
            }
            // Delivered one second later on viewModelScope's main dispatcher, so callback runs
            // after this method returns.
            viewModelScope.launch {
                delay(1000)
                onVideoPlayParamsResult(result)
            }
            // This branch runs only offline or without a network, so onEpisodeDetailResult's
            // stale-result guard lets this through. It fills the header from the download record,
            // using the stored neighbour ids and the local thumbnail URL.
            onEpisodeDetailResult(
                EpisodeDetailResponseModel(
                    downloadEpisode.contentId,
                    downloadEpisode.episodeId,
                    prevEpisodeId,
                    nextEpisodeId,
                    null,
                    DownloadUtil.getVodDownloadEpisodeImageUrl(context, contentType, episodeId),
                    "",
                    downloadEpisode.contentTitle,
                    downloadEpisode.episodeTitle,
                    false,
                    "-",
                    "-",
                    "",
                    0,
                    false,
                    false,
                    downloadEpisode.ageLimit,
                    downloadEpisode.originalAgeLimit
                )
            )
            // Empty posts and a zero scene total complete the trio of responses, so the setters
            // build the header rows.
            onContentsPostListResult(ContentsPostListResponseModel(emptyList()))
            onFavoriteSceneListResult(FavoriteSceneListResponseModel(totalNumber = "0", sceneList = emptyList()))
        }
    }

    /**
     * Runs on the IO dispatcher, because sliceImageAndSave downloads images synchronously. The
     * episode's folder is reset, then every sprite sheet is sliced.
     */
    private fun loadThumbnailAndSlice() {
        viewModelScope.launch(Dispatchers.IO) {
            if(!isExistEpisodeThumbDir()){
                resetEpisodeThumbDir()
            }
            resetEpisodeThumbDir()
            constructSeekbarThumbnail()
        }
    }

    private fun resetSeekbarThumbnail() {
        val dir = File(context.externalCacheDir, dirName)
        if (dir.exists()) {
            dir.delete()
        }
        dir.mkdir()
    }

    /**
     * Creates the base folder and the episode folder if they are missing. Otherwise it deletes the
     * episode folder and creates it again.
     */
    private fun resetEpisodeThumbDir() {
        val dir = File(context.externalCacheDir, dirName)
        val episodeDir = File(context.externalCacheDir, dirName + "/" + episodeId)
        if (!dir.exists()) {
            dir.mkdir()
            episodeDir.mkdir()
        } else {
            if (episodeDir.exists()) {
                episodeDir.delete()
            }
            episodeDir.mkdir()
        }
    }

    /**
     * Tells getThumbnailUrlFromCurrentPosition whether slicing has started for the current
     * episode.
     */
    private fun isExistEpisodeThumbDir() : Boolean{
        val episodeDir = File(context.externalCacheDir, dirName + "/" + episodeId)
        return episodeDir.exists()
    }

    private fun getFilePathUrl(targetTime: Int): String? {
        val file = File(context.externalCacheDir, dirName+"/"+episodeId+"/"+targetTime+".png")
        return if(file.exists()){
            "file://"+file.path
        }else{
            return null
        }
    }

    /**
     * Each sprite sheet covers horizontal × vertical tiles, each one display interval apart. For
     * example, a 5x5 grid with an interval of 10 holds 25 tiles, so the sheet at index 2 starts at
     * 2 × 25 × 10 = 500 s. Sheets are processed one after another on the calling thread.
     */
    private fun constructSeekbarThumbnail() {
        val player = videoParameter ?: return

        val horizontalNumber = player.seekbarThumbnailSetValue.horizontalNumber
        val verticalNumber = player.seekbarThumbnailSetValue.verticalNumber
        val displayInterval = player.seekbarThumbnailSetValue.displayInterval
        val thumbnailWidth = player.seekbarThumbnailSetValue.thumbnailWidth
        val thumbnailHeight = player.seekbarThumbnailSetValue.thumbnailHeight
        val numberPerImage = horizontalNumber * verticalNumber

        player.seekbarThumbnailList.forEachIndexed { index, item ->
            val startTime = numberPerImage * index * displayInterval
            sliceImageAndSave(
                startTime,
                item.thumbnailUrl,
                thumbnailWidth,
                thumbnailHeight,
                verticalNumber,
                horizontalNumber,
                displayInterval
            )
        }
    }

    /**
     * Picasso's get() loads synchronously and must not run on the main thread. If a sheet fails to
     * load, it is skipped. Tiles are read row by row. For example, with startTime 500, five tiles
     * per row and an interval of 10, the tile at h=3, v=1 comes from x=3w, y=1h and is saved as
     * 580.png. Any error while cutting or writing stops the rest of that sheet.
     */
    private fun sliceImageAndSave(
        startTime : Int,
        imageUrl: String,
        thumbWidth: Int,
        thumbHeight: Int,
        verticalNum: Int,
        horizontalNum: Int,
        displayInterval: Int
    ) {
        Logger.d("starttime :" + startTime)
        val bitmap = try {
            Picasso.get().load(imageUrl).get()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            for (v in 0 until verticalNum) {
                for (h in 0 until horizontalNum) {
                    val x = thumbWidth * h
                    val y = thumbHeight * v
                    val newBitmap = Bitmap.createBitmap(
                        bitmap,
                        x,
                        y,
                        thumbWidth,
                        thumbHeight
                    )
                    val currentSecond = startTime + ((v * horizontalNum + h) * displayInterval)
                    val file = File(context.externalCacheDir, dirName + "/" + episodeId + "/" + currentSecond + ".png")
                    val stream = FileOutputStream(file)
                    stream.use { stream ->
                        newBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream)
                        stream.flush()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * NUMBER is the page size for every list request. The capture sizes set the still image
         * used for scene registration.
         */
        const val NUMBER = 5
        const val CAPTURE_WIDTH = 1280
        const val CAPTURE_HEIGHT = 720
    }

    /**
     * Implemented by the player host. releasePlayer is called before switching episodes, and
     * onVideoPlayParamResult is called once videoParameter holds new parameters.
     */
    interface OnVideoPlayParamResult {
        fun onVideoPlayParamResult()

        fun releasePlayer()
    }
}
