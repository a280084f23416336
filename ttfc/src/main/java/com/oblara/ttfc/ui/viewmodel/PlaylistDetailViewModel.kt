/*
 * Backs a playlist detail screen by asking ApiManager for the playlist's tracks and receiving the
 * answer on the EventBus in onPlaylistDetailResult. That answer becomes HeaderItem,
 * StickyHeaderItem and TrackItem entries held by PlaylistDetailController, which is the only store
 * of loaded rows. Taps on rows come back through the IPlaylistDetail overrides and turn into
 * navigation, dialog or popup requests posted as Event LiveData for the fragment to observe.
 * Download and AudioManager events arrive on the main thread and patch single rows through
 * controller.changeItem. load requests data only while the controller is empty and no edit dialog
 * is open, so each reload path clears the list first.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DownloadRefreshApi
import com.oblara.ttfc.data.api.PlaylistDetailApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.data.response.PlaylistDetailResponseModel
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.view.epoxyController.PlaylistDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The AudioManagerListener methods that are not overridden in this class are delegated, by Kotlin
 * interface delegation, to the object returned by AudioManager.interfaceDelegateMethods().
 */
class PlaylistDetailViewModel(application: Application)
    : BaseViewModel(application), IPlaylistDetail, PlaylistDetailApi.OnResultEvent, DownloadRefreshApi.OnResultEvent, AudioPlayerFragment.AudioPlayerListener, CreatePlaylistFragment.CreatePlaylistDialogListener, AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods(){
    /**
     * Reset to false by load and set to true when a result arrives with an empty trackList.
     */
    private var isDataEnded = false // 全てのデータを受け取ったかどうか
    /**
     * True from onEditButtonClicked until onDismissCreatePlaylistDialog; while it is true, load
     * sends no request.
     */
    private var isInEditPlaylist = false // 編集ダイアログを表示中かどうか
    /**
     * Must be set before load, since it is sent with the detail request, the download-all request
     * and the fragments created here.
     */
    var playlistId = 0 // プレイリストID
    /**
     * Made visible by a sort tap and hidden again by each detail result, each download refresh
     * result and refreshEnd.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE) // リスト下部のインジケータ表示・非表示
    val isRefreshUpdate = MutableLiveData<Boolean>() // リストの更新中かどうか

    // 以下、ヘッダに表示するプレイリストのデータ
    val title = MutableLiveData<String?>()
    val thumbnailUrl = MutableLiveData<String?>()

    /**
     * The controller is given this view model as its IPlaylistDetail callback target, so row taps
     * call the overrides below.
     */
    val controller =  PlaylistDetailController(this)
    /**
     * The target fields are written just before a popup menu is posted; updateDownloadStatus later
     * reads targetEpisodeId to find the row to refresh.
     */
    var targetEpisodeId = 0 // メニュー表示対象のエピソード ID
    var targetContentId = 0 // メニュー表示対象のエピソードが紐付くコンテンツ ID
    var targetDownloadStatus: DownloadStatus = DownloadStatus.DISABLE // メニュー表示対象のエピソードのダウンロード状態

    /**
     * Mutable holders stay private and are exposed as read-only LiveData below, so only this class
     * posts navigation and dialog requests.
     */
    private val _replaceFragment =        MutableLiveData<Event<Fragment>>()
    private val _showAudioPlayerDialog =  MutableLiveData<Event<AudioPlayerFragment>>()
    private val _showCreatePlaylistDialog = MutableLiveData<Event<CreatePlaylistFragment>>()
    private val _showPopupMenu =          MutableLiveData<Event<View>>()

    val replaceFragment:        LiveData<Event<Fragment>>       get() = _replaceFragment
    val showAudioPlayerDialog:  LiveData<Event<AudioPlayerFragment>> get() = _showAudioPlayerDialog
    val showCreatePlaylistDialog: LiveData<Event<CreatePlaylistFragment>> get() = _showCreatePlaylistDialog
    val showPopupMenu:          LiveData<Event<View>>           get() = _showPopupMenu


    /**
     * true makes load ask for Order.ASCENDING and false for Order.DESCENDING; the value is also
     * shown on the sticky header as orderFlag.
     */
    private var sortFlag = true // オーディオのソート 正順・逆順
    /**
     * Read from AudioManager once at construction; afterwards it changes only through the shuffle
     * button and onChangedShuffleFlag.
     */
    private var shuffleFlag = AudioManager.isPlayingShuffle // シャッフルフラグ


    /** データを読み込む */
    fun load() {
        /* 初期化 */
        if (controller.getItemCount() == 0 && !isInEditPlaylist) {
            // データ状況を初期化
            isDataEnded = false

            // ロード開始
            isRefreshUpdate.postValue(true)

            // リクエストパラメータ設定
            val order = if (sortFlag) Order.ASCENDING else Order.DESCENDING

            // リクエスト
            ApiManager.requestPlaylistDetail(this@PlaylistDetailViewModel.playlistId, order.ordinal)
        }
    }

    /** リストがスワイプされた UIイベントをハンドリングします */
    fun onEventListSwiped() {
        // 全データを消去して再読込
        controller.clearAllItem()
        // load is a no-op while the controller holds any item, so clearing must come first or the
        // list would not reload.
        load()
    }

    /** 編集ボタンが押された UIイベントをハンドリングします */
    fun onEditButtonClicked() {
        // The flag is set before the dialog is posted so that any load call during the dialog
        // sends no request.
        isInEditPlaylist = true
        _showCreatePlaylistDialog.postValue(Event(CreatePlaylistFragment.newInstance(playlistId, createPlaylistDialogListener = this)))
        // While unregistered, the @Subscribe handlers here receive no results or download events;
        // onDismissCreatePlaylistDialog registers again.
        unregisterEventBus() // EventBus登録解除 ダイアログから戻ってきたらregisterEventBus()される
    }

    /** 再生中エピソードの再生状態を更新 */
    fun syncAudioIsPlaying(isPlaying: Boolean = AudioManager.isPlaying) {
        // Finds the row for the episode AudioManager reports as current; the default argument
        // reads AudioManager.isPlaying at call time.
        val targetItem = controller.getTargetItem(AudioManager.episodeId)
        controller.changeItem(targetItem, targetItem.copy(isPlayingAudio = isPlaying))
    }


    /* ---------------------------------------- */

    /* ----- IPlaylistDetail Implements ----- */

    /** シャッフルボタンが押された UIイベントをハンドリングします */
    override fun onShufflePlayButtonClicked(item: PlaylistDetailItemViewModel) {
        // シャッフルしてボタンの表記変更
        shuffleFlag = !shuffleFlag
        // The flag is flipped first, so AudioManager and the header both get the new value, for
        // example false becomes true.
        AudioManager.toggleShuffleEpisodeList(shuffleFlag)

        // Only a StickyHeaderItem has a shuffleFlag to copy; for other item types the playback
        // shuffle still toggles but no row changes.
        if (item is PlaylistDetailItemViewModel.StickyHeaderItem) {
            controller.changeItem(item, item.copy(shuffleFlag = shuffleFlag))
        }
    }

    /** ソートボタンが押された UIイベントをハンドリングします */
    override fun onSortButtonClicked(item: PlaylistDetailItemViewModel) {
        // Shown here and hidden when onPlaylistDetailResult finishes adding the reloaded rows.
        indicatorVisibility.postValue(View.VISIBLE)

        // ソート順の切り替え
        sortFlag = !sortFlag

        // 全データを消去して再読込
        controller.clearAllItem()
        // After the flip the list is reloaded in the new order, for example sortFlag false
        // requests Order.DESCENDING.
        load()
    }


    /** [全件ダウンロード／全件キャンセル／削除]が押された UIイベントをハンドリングします */
    override fun onAllDownloadButtonClicked(view: View, downloadStatus: DownloadStatus) {
        Logger.d("onAllDownloadButtonClicked")

        // ENABLE starts downloading every track, DURING opens the cancel or delete menu, and every
        // other status opens the downloads screen.
        when (downloadStatus) {
            /* 全件ダウンロード */
            DownloadStatus.ENABLE -> {
                // The request and the header change both live in the block handed to
                // checkWifiOffDownload, so neither happens unless that block runs.
                checkWifiOffDownload {
                    /* --- この中でダウンロード開始 --- */
                    // episodeId - contentIdの組み合わせマップ
                    val decoratedEpisodeList =
                        controller.getDownloadEnableItemList().filterIsInstance<PlaylistDetailItemViewModel.TrackItem>().associate { item -> item.episodeId to item.contentId }
                    // associate builds an episodeId to contentId map, keeping the last contentId
                    // for a repeated episodeId, for example tracks (5,2) and (7,3) give {5=2,
                    // 7=3}.
                    DownloadUtil.requestAllDownload(ContentType.AUDIO.ordinal, playlistId, decoratedEpisodeList)

                    // Status変更
                    controller.getHeaderItem().apply { controller.changeItem(this, copy(downloadStatus = DownloadStatus.DURING)) }
                }
            }

            /* 全件キャンセル／削除 */
            DownloadStatus.DURING -> {
                // メニュー表示対象情報をリセット
                targetEpisodeId = -1
                // Both ids are set to -1 rather than one episode's ids because this menu concerns
                // the whole playlist; targetDownloadStatus keeps DURING.
                targetContentId = -1
                targetDownloadStatus = downloadStatus
                // PopupMenu表示
                _showPopupMenu.postValue(Event(view))
            }

            /* 全件ダウンロード済み */
            else -> {
                // ダウンロード先を開く
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }
        }
    }

    /** エピソードがクリックされた UIイベントをハンドリングします */
    override fun onTrackClicked(item: PlaylistDetailItemViewModel) {
        // Audioプレイヤーを表示
        val transmissionEpisodeId = (item as PlaylistDetailItemViewModel.TrackItem).episodeId
        // Passes the controller's episode id list and the current shuffleFlag, with this view
        // model as the AudioPlayerListener.
        val fragment = AudioPlayerFragment.newInstance(playlistId, transmissionEpisodeId, controller.getEpisodeIdList(), shuffleFlag, this)
        _showAudioPlayerDialog.postValue(Event(fragment))
    }

    /** ダウンロードボタンがクリックされた UIイベントをハンドリングします */
    override fun onDownloadButtonClicked(view: View, contentId: Int, episodeId: Int, downloadStatus: DownloadStatus) {
        Logger.d("onDownloadButtonClicked")

        // Every status except ENABLE and COMPLETE opens the same popup menu for this single
        // episode.
        when (downloadStatus) {
            /* ダウンロード対象 */
            DownloadStatus.ENABLE -> {
                // Starts one episode download only if checkWifiOffDownload runs this block; the
                // row changes later through download events.
                checkWifiOffDownload {
                    /* --- この中でダウンロード開始 --- */
                    DownloadUtil.requestDownload(contentId, ContentType.AUDIO.ordinal, episodeId)
                }
            }

            /* ダウンロード中／エラー／停止中 */
            DownloadStatus.DURING,
            DownloadStatus.WAIT,
            DownloadStatus.PREPARE,
            DownloadStatus.PAUSE,
            DownloadStatus.ERROR,
            DownloadStatus.ERROR_FILE_WRITE_ERROR,
            DownloadStatus.DISABLE -> {
                // メニュー表示対象情報をセット
                targetEpisodeId = episodeId
                // Stored so the menu handler and updateDownloadStatus act on this episode.
                targetContentId = contentId
                targetDownloadStatus = downloadStatus
                // PopupMenu表示
                _showPopupMenu.postValue(Event(view))
            }

            /* ダウンロード済み */
            DownloadStatus.COMPLETE -> {
                // ダウンロード先を開く
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }

            else -> {
                // Other statuses are only logged and change nothing.
                Logger.d("Unknown DownloadStatus")
            }
        }
    }

    /* ---------------------------------------- */

    /* ----- Override OnResultEvent ----- */

    /** プレイリストの詳細情報を取得しました */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPlaylistDetailResult(result: PlaylistDetailResponseModel) {
        // 全件取得が完了フラグ
        if (result.trackList.isEmpty()) isDataEnded = true

        // Header title and thumbnail are posted again with every result, including later pages.
        title.postValue(result.name)
        thumbnailUrl.postValue(result.thumbnailUrl)

        // アイテムに変換
        var itemList = result.trackList.map<_, PlaylistDetailItemViewModel> {
            // A local download record decides the status; if there is none, or getStatus gives
            // null, the server flag picks ENABLE or DISABLE.
            val downloadEpisodeEntity = DownloadUtil.getDownloadEpisode(context, ContentType.AUDIO.ordinal, it.episodeId)
            val downloadStatus = downloadEpisodeEntity?.let { entity -> DownloadStatus.getStatus(entity.downloadStatus) }
                ?: if (it.downloadEnableFlag) DownloadStatus.ENABLE else DownloadStatus.DISABLE
            // The download icon shows only when the track is downloadable and the user is a paid
            // member; isPlayingAudio is true only for the current episode while it plays.
            PlaylistDetailItemViewModel.TrackItem(
                contentId = it.contentId,
                episodeId = it.episodeId,
                thumbnailUrl = it.thumbnailUrl ?: "",
                deliveryDate = it.deliveryDate,
                playbackStatus = it.playbackStatus,
                isPlayingAudio = AudioManager.episodeId == it.episodeId && AudioManager.isPlaying,
                title = it.title,
                downloadIconVisibility = if (it.downloadEnableFlag && SharedPreferencesManager.paidMemberFlag) View.VISIBLE else View.GONE,
                downloadStatus = downloadStatus,
                downloadProgress= downloadEpisodeEntity?.downloadProgress ?: 0
            )
        }.toMutableList()

        // スティッキーヘッダ アイテムを追加
        if (controller.getItemCount() == 0) {
            // Header rows are built only when the controller is empty, that is, for the first
            // result after a clear; later results append tracks only.
            val label = String.format(
                getApplication<TTFCApplication>().getString(R.string.content_episode_audio_episode_count_label),
                result.trackCount
            )
            // Both header rows are inserted at index 0, so the final order is HeaderItem,
            // StickyHeaderItem, then the tracks.
            itemList.add(0, PlaylistDetailItemViewModel.StickyHeaderItem(episodeCount = label, shuffleFlag = shuffleFlag, orderFlag = sortFlag))

            // ヘッダに追加
            val hasDownloadableEpisodes = SharedPreferencesManager.paidMemberFlag && result.trackList.any { it.downloadEnableFlag }
            // Despite its name, this checks for any track still in ENABLE state; if none is found
            // the header shows COMPLETE, for example when every track is COMPLETE or DISABLE.
            val hasDownloadingEpisodes = itemList.any { item -> item is PlaylistDetailItemViewModel.TrackItem && item.downloadStatus == DownloadStatus.ENABLE }
            itemList.add(0, PlaylistDetailItemViewModel.HeaderItem(
                if (hasDownloadableEpisodes) View.VISIBLE else View.GONE,
                when {
                    !hasDownloadingEpisodes -> DownloadStatus.COMPLETE // ダウンロード可能(ENABLE)なエピソードがない場合
                    else -> DownloadStatus.ENABLE
                },
                0
            ))
        }

        // コントローラに渡す (indicatorVisibility 更新)
        controller.addItem(itemList)
        // Loading state is cleared only after the rows are handed to the controller.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /** ダウンロードデータ更新を受け取りました　*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadRefreshResult(result: DownloadRefreshResponseModel) {
        // The indicator is hidden before the refresh is applied.
        indicatorVisibility.postValue(View.INVISIBLE)

        DownloadUtil.refreshDownloadData(ContentType.AUDIO.ordinal, result.episodeId, result.memberLimitDate, result.downloadLimit, result.expirationDate)
        // Refreshes the row for targetEpisodeId, the episode last chosen in a menu, not
        // result.episodeId.
        updateDownloadStatus()
    }

    /**
     * Ends both loading indicators without touching the list.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /* ---------------------------------------- */

    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) {
        // エピソード一覧画面に遷移
        val fragment = EpisodeListFragment.newInstance(contentId, contentType)
        // Asks the observer to replace the current screen with the episode list of the given
        // content.
        _replaceFragment.postValue(Event(fragment))
    }

    /* ---------------------------------------- */

    /* ----- AudioPlayerListener Implements ----- */

    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) {
        // Forwards the profile screen handed over by the player as a screen replacement.
        _replaceFragment.postValue(Event(editProfileFragment))
    }

    /* ---------------------------------------- */

    /* ----- CreatePlaylistDialogListener Implements ----- */

    /** 編集ダイアログが閉じた */
    override fun onDismissCreatePlaylistDialog() {
        isInEditPlaylist = false
        // Undoes onEditButtonClicked, so loads and events work again.
        registerEventBus() // EventBus登録再開
    }

    /** プレイリスト編集が完了 */
    override fun onFinishCreatePlaylist() {
        // Dismiss handling runs first so isInEditPlaylist is false, then the clear empties the
        // list; load would do nothing if either step were skipped.
        onDismissCreatePlaylistDialog()
        // プレイリスト再取得
        controller.clearAllItem()
        load()
    }

    /* ---------------------------------------- */


    /** 選択エピソードのステータスを更新 */
    fun updateDownloadStatus() {
        val targetItem = controller.getTargetItem(targetEpisodeId)
        val downloadEpisodeEntity = DownloadUtil.getDownloadEpisode(context, ContentType.AUDIO.ordinal, targetEpisodeId)
        // Without a local record the row falls back to ENABLE.
        val downloadStatus = downloadEpisodeEntity?.let { DownloadStatus.getStatus(it.downloadStatus) } ?: DownloadStatus.ENABLE
        controller.changeItem(targetItem, targetItem.copy(
            downloadStatus = downloadStatus
        ))
    }

    /** 選択エピソードのステータスを更新 */
    private fun updateTrackItem(entity: DownloadEntity) {
        // Events for other content types are ignored because this list shows only audio.
        if (entity.contentType != ContentType.AUDIO.ordinal) return // ガード

        val targetItem = controller.getTargetItem(entity.episodeId)
        // A status code that getStatus cannot map falls back to ENABLE.
        val downloadStatus = DownloadStatus.getStatus(entity.downloadStatus) ?: DownloadStatus.ENABLE
        controller.changeItem(targetItem, targetItem.copy(
            downloadStatus = downloadStatus,
            downloadProgress = entity.downloadProgress
        ))
    }

    /** 選択エピソードのステータスを更新 */
    private fun updateTrackItem(entity: DownloadEntity, downloadStatus: DownloadStatus) {
        // Used when the caller already knows the status to show.
        if (entity.contentType != ContentType.AUDIO.ordinal) return // ガード
        val targetItem = controller.getTargetItem(entity.episodeId)
        controller.changeItem(targetItem, targetItem.copy(
            downloadStatus = downloadStatus
        ))
    }

    /** ヘッダアイテムを更新 */
    private fun updateHeaderItem(downloadAllEntity: DownloadAllEntity?) {
        val downloadEnableList = controller.getDownloadEnableItemList()
        // A download-all record decides the status; without one the header is COMPLETE when no
        // downloadable rows remain and ENABLE otherwise.
        val downloadStatus = downloadAllEntity?.getDownloadStatus() ?: (if (downloadEnableList.isEmpty()) DownloadStatus.COMPLETE else DownloadStatus.ENABLE)
        // Progress falls back to 0 without a download-all record.
        val downloadProgress = downloadAllEntity?.getProgress() ?: 0
        controller.getHeaderItem().apply { controller.changeItem(this, copy(downloadStatus = downloadStatus, downloadProgress = downloadProgress)) }
    }


    /* ---------------------------------------- */

    /* ----- AudioManager.Event Implements ----- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        // Updates only the row of AudioManager's current episode.
        syncAudioIsPlaying(event.isPlaying)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // Every track row is rewritten: the row matching the event's episode takes event.isPlaying
        // and all others get false.
        controller.getTrackItems().forEach {
            controller.changeItem(it, it.copy(isPlayingAudio = if (it.episodeId == event.audioPlayParams.episodeId) event.isPlaying else false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        // Stored so later header rebuilds and player launches use the shuffle state set elsewhere.
        shuffleFlag = event.flag
        controller.getStickyHeaderItem().apply { controller.changeItem(this, copy(shuffleFlag = shuffleFlag)) }
    }

    /**
     * Overridden with an empty body, so this call never reaches the delegate.
     */
    override fun onChangePlayFromStartFlag(flag: Boolean) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        // Clears the playing mark on the row the controller reports as playing.
        controller.getPlayingAudioItem().apply {
            controller.changeItem(this, copy(isPlayingAudio = false))
        }
    }
    /* ---------------------------------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPauseDownload(dlEvent: DownloadEvent.PauseDownload) {
        Logger.d("onEventPauseDownload")
        // Pause events carry the entity whose status and progress are copied into the row.
        updateTrackItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDuringDownload(dlEvent: DownloadEvent.DuringDownload) {
        Logger.d("onEventDuringDownload")
        // Status and progress are taken from the entity.
        updateTrackItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNoticeProgress(dlEvent: DownloadEvent.NoticeProgress) {
        Logger.d("onEventNoticeProgress")
        // Each progress notice rewrites the row's status and progress.
        updateTrackItem(dlEvent.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndDownload(dlEvent: DownloadEvent.EndDownload) {
        Logger.d("onEventEndDownload")
        updateTrackItem(dlEvent.entity)
        // After a finished download the header follows the download-all record carried by the
        // event.
        updateHeaderItem(dlEvent.downloadAllEntity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndCancelDelete(dlEvent: DownloadEvent.EndCancelDelete) {
        Logger.d("onEventEndCancelDelete")
        // The row is forced back to ENABLE, and the header is recomputed from the remaining
        // downloadable rows.
        updateTrackItem(dlEvent.entity, DownloadStatus.ENABLE)
        updateHeaderItem(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        Logger.d("onEventEndError")
        // The row takes the error status from the entity; the header is recomputed without a
        // download-all record.
        updateTrackItem(dlEvent.entity)
        updateHeaderItem(null)
    }

}
