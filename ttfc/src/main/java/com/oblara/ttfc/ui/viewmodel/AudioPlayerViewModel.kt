/*
 * Drives the full-screen audio player UI by mirroring the shared AudioManager singleton into
 * LiveData and sending every control action back to it. load either only refreshes the UI when the
 * episode and list are unchanged, or writes the new episode, playlist and list into AudioManager
 * before loading the episode. Playback changes come back through the EventBus @Subscribe handlers,
 * and favorite results come back from ApiManager through the result callbacks. Navigation and
 * dialogs are posted as Event objects for the screen to open. Every update uses postValue, so
 * observers see the new values later on the main thread, not at the time of the call.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteAudioPlayerApi
import com.oblara.ttfc.data.api.RegistFavoriteAudioPlayerApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteAudioPlayerResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteAudioPlayerResponseModel
import com.oblara.ttfc.ui.fragment.AddAudioTrackFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioPlayerViewModel(
    application: Application
) : BaseViewModel(application),
    AudioManager.AudioManagerListener,
    RegistFavoriteAudioPlayerApi.OnResultEvent,
    DeleteFavoriteAudioPlayerApi.OnResultEvent {
    /**
     * Receives the two listener callbacks this class does not handle itself: onFinishedAudioPlayer
     * and onToggleIsVisibleMiniAudioPlayer.
     */
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()
    /**
     * Local copy of the current episode id. load sets it, and setAudioPlayerParams refreshes it
     * from AudioManager.episodeId. It is used as the id of the episode attached to a new post.
     */
    private var episodeId: Int = 0
    /**
     * Copied from the latest play params. When true, onSavePlaylistButtonClicked shows an error
     * dialog instead of the add-track sheet.
     */
    private var billingFlag: Boolean = false

    /**
     * Set by the caller. When true, the episode title, favorite, comment and save-playlist actions
     * only show a toast.
     */
    var isOfflineMode = false

    /**
     * Made visible when a favorite request starts and hidden by either result callback or by
     * refreshEnd.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val thumbnailUrl = MutableLiveData<String>()
    val contentTitle = MutableLiveData<String>()
    val episodeTitle = MutableLiveData<String>()
    /**
     * Read from SharedPreferences once, when the ViewModel is built. After that, only
     * onPlayFromStartButtonClicked changes it, and it writes the new value back to preferences.
     */
    val playFromStartFlag = MutableLiveData(SharedPreferencesManager.isAudioPlayFromStart)
    val isPlaying = MutableLiveData(false)
    /**
     * True when the repeat mode is REPEAT_ALL or a next id exists in the current list. It is
     * recomputed after a load, a repeat or shuffle change, and a params change.
     */
    val isInActiveNextButton = MutableLiveData(true)
    /**
     * Playback position in milliseconds, as are totalTime and the seek bar progress.
     */
    val currentTime = MutableLiveData(0)
    /**
     * Reformats on each currentTime change, for example 75000 becomes "1:15". The source only
     * feeds the mediator while the mediator has active observers.
     */
    val currentTimeLabel = MediatorLiveData<String>().apply {
        addSource(currentTime) { postValue(getFormattedTime(it)) }
    }
    val totalTime = MutableLiveData(0)
    val totalTimeLabel = MediatorLiveData<String>().apply {
        addSource(totalTime) { postValue(getFormattedTime(it)) }
    }
    val favoriteFlag = MutableLiveData<Boolean>()
    /**
     * Always follows AudioManager.repeatType: off, all or one.
     */
    val repeatIconRes = MutableLiveData(R.drawable.icon_repeat_off)
    val shuffleFlag = MutableLiveData(false)
    val audioVolume = MutableLiveData(0)

    /**
     * Each of these screen actions is a private mutable Event holder paired with a read-only
     * LiveData for the view. Only this ViewModel posts to them.
     */
    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> = _showNewPostDialog

    /**
     * The pair is (contentId, contentType). Both fall back to 0 when no play params are loaded.
     */
    private val _transitionToEpisodeList = MutableLiveData<Event<Pair<Int, Int>>>()
    val transitionToEpisodeList: LiveData<Event<Pair<Int, Int>>> = _transitionToEpisodeList

    private val _transitionToEditProfile = MutableLiveData<Event<EditProfileFragment>>()
    val transitionToEditProfile: LiveData<Event<EditProfileFragment>> = _transitionToEditProfile

    private val _showAddAudioTrackDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showAddAudioTrackDialog: LiveData<Event<BottomSheetDialogFragment>> = _showAddAudioTrackDialog

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>> = _closeButtonClicked
    private val _shrinkButtonClicked = MutableLiveData<Event<Unit>>()
    val shrinkButtonClicked: LiveData<Event<Unit>> = _shrinkButtonClicked

    private val _showAddToPlaylistErrorDialog = MutableLiveData<Event<DialogFragment>>()
    val showAddToPlaylistErrorDialog: LiveData<Event<DialogFragment>> = _showAddToPlaylistErrorDialog

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> = _showNewMemberRegistrationDialog

    /**
     * The early return uses list equality on the contents, so passing an equal list for the same
     * episode keeps the current playback and only redraws the UI.
     */
    fun load(playlistId: Int?, episodeId: Int, episodeIdList: ArrayList<Int>, shuffleFlag: Boolean) {
        // 同じ入力パラメータの場合：AudioManagerの状態を画面表示に反映させるのみ
        if (AudioManager.episodeId == episodeId && AudioManager.episodeIdList == episodeIdList) {
            // Shows the episode AudioManager already holds, without reloading it.
            restore()
            return
        }

        this.episodeId = episodeId

        // The AudioManager fields must be set before initUiState and loadEpisode, because the
        // next-track check reads AudioManager.episodeId and the current list.
        AudioManager.episodeId = this.episodeId
        AudioManager.playlistId = playlistId
        AudioManager.episodeIdList = episodeIdList

        initUiState()

        AudioManager.loadEpisode(getContext(), this.episodeId)
        AudioManager.toggleShuffleEpisodeList(shuffleFlag)
    }

    fun restore() {
        initUiState()
        // When no params are loaded yet, only the controls are refreshed. Titles and times wait
        // for onChangedAudioPlayParams.
        AudioManager.audioParams?.let { audioPlayParams ->
            setAudioPlayerParams(audioPlayParams)
        }
    }

    /**
     * Copies the repeat mode, playing state, volume, shuffle state and next-button state from
     * AudioManager into LiveData.
     */
    private fun initUiState() {
        when (AudioManager.repeatType) {
            AudioManager.RepeatType.REPEAT_ONE_SONG -> {
                repeatIconRes.postValue(R.drawable.icon_repeat_1repeat)
            }
            AudioManager.RepeatType.REPEAT_ALL -> {
                repeatIconRes.postValue(R.drawable.icon_repeat_on)
            }
            AudioManager.RepeatType.OFF -> {
                repeatIconRes.postValue(R.drawable.icon_repeat_off)
            }
            else -> Unit
        }
        isPlaying.postValue(AudioManager.isPlaying)
        audioVolume.postValue(AudioManager.getAudioVolume(getContext()))
        shuffleFlag.postValue(AudioManager.isPlayingShuffle)
        // Example: the list is [5, 8, 9], the current id is 9 and repeat is OFF. The index is 2,
        // getOrNull(3) is null, so the result is false. Under REPEAT_ALL it would be true.
        isInActiveNextButton.postValue(AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL || getNextTrackEpisodeId() != null)
    }

    fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    fun onShrinkButtonClicked() {
        _shrinkButtonClicked.postValue(Event(Unit))
    }

    fun onEpisodeTitleClicked() {
        if (isOfflineMode) {
            Toast.makeText(getContext(), R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }

        val contentId = AudioManager.audioParams?.contentId ?: 0
        val contentType = AudioManager.audioParams?.contentType ?: 0
        Logger.d("contentId=$contentId, contentType=$contentType")
        _transitionToEpisodeList.postValue(Event(Pair(contentId, contentType)))
    }

    fun onPlayFromStartButtonClicked() {
        // A stored true becomes false and false becomes true. A null value also yields false,
        // because null == false is false.
        val newState = (playFromStartFlag.value == false)
        playFromStartFlag.postValue(newState)
        SharedPreferencesManager.updateIsAudioPlayFromStart(getContext(), newState)
    }

    fun onPrevButtonClicked() {
        // Going to the previous track happens only when the position is below 1 ms. Any progress
        // rewinds instead. At the first track this does nothing unless the repeat mode is
        // REPEAT_ALL, where it wraps to the last track.
        if (AudioManager.getCurrentTime() < 1) {
            // 前の曲へ
            getPrevTrackEpisodeId()?.let { prevTrackEpisodeId ->
                AudioManager.loadEpisode(getContext(), prevTrackEpisodeId)
            }
        } else {
            // 先頭に戻る
            currentTime.postValue(0)
            // currentTime is posted before seeking so the bar moves at once, without waiting for
            // the next UpdateSeekBarEvent.
            AudioManager.seekTo(0)
        }
    }

    fun onPlayButtonClicked() {
        AudioManager.playOrPause()
        // Flips the shown state right away. onIsPlayingChanged later posts the state reported by
        // AudioManager.
        isPlaying.postValue(isPlaying.value?.not())
    }

    fun onNextButtonClicked() {
        // 次の曲へ(次の曲がない場合(Repeat OFF/ONE SONGの場合)は何もしない)
        getNextTrackEpisodeId()?.let { nextTrackEpisodeId ->
            AudioManager.loadEpisode(getContext(), nextTrackEpisodeId)
        } ?: run {
            // 次がない場合は１曲目へ(REPEAT_ALLの場合)
            if (AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL) {
                // Example: the list is [5, 8, 9], the current id is 9 and the mode is REPEAT_ALL.
                // There is no next id, so episode 5 loads.
                val firstEpisodeId = AudioManager.getCurrentEpisodeIdList().first()
                AudioManager.loadEpisode(getContext(), firstEpisodeId)
            }
        }
    }

    fun onFavoriteButtonClicked() {
        if (isOfflineMode) {
            Toast.makeText(getContext(), R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }

        // Only paid members can set favorites. Others get the registration sheet.
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            // The request type depends on the last known favoriteFlag, which comes from the play
            // params or the previous result.
            if (favoriteFlag.value == true) {
                // お気に入り済みの場合 -> remove
                val target = DeleteFavoriteRequestModel.Target(AudioManager.episodeId.toLong(), FavoriteType.EPISODE.ordinal, ContentType.AUDIO.ordinal)
                ApiManager.requestDeleteFavoriteAudioPlayer(listOf(target))
            } else {
                // お気に未登録の場合 -> regist
                ApiManager.requestRegistFavoriteAudioPlayer(AudioManager.episodeId.toLong(), FavoriteType.EPISODE.ordinal, ContentType.AUDIO.ordinal)
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    fun onCommentButtonClicked() {
        if (isOfflineMode) {
            Toast.makeText(getContext(), R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }

        if (SharedPreferencesManager.paidMemberFlag) {

            // Without a nickname, posting is blocked. The profile editor opens and a toast
            // explains why.
            if (SharedPreferencesManager.nameNotSetFlag) {
                // ニックネームの設定がされていない時
                val dialog = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _transitionToEditProfile.postValue(Event(dialog))
                Toast.makeText(getContext(), getContext().getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
                return
            }

            // ポスト先のメインコンテンツとなるエピソードの情報を作成
            if (thumbnailUrl.value.isNullOrEmpty() || episodeTitle.value.isNullOrEmpty()) {
                return
            }
            // Uses the local episodeId field and the current title and thumbnail values as the
            // post's only attachment.
            val item = AppendedItemViewModel.AppendedItem(
                episodeId,
                HierarchyType.EPISODE.type,
                (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode),
                ContentType.AUDIO.ordinal,
                thumbnailUrl.value!!,
                contentTitle.value!!,
                episodeTitle.value!!,
                ""
            )
            // エピソードのみが添付された状態でダイアログを表示
            val dialog = NewPostDialogFragment.newInstance(
                null,
                listOf(item),
                null,
                false,
                emptyList()
            )
            _showNewPostDialog.postValue(Event(dialog))
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    /**
     * The repeat mode cycles OFF → REPEAT_ONE_SONG → REPEAT_ALL → OFF. The new mode is stored
     * before the next-button state is recomputed below.
     */
    fun onRepeatButtonClicked() {
        when (AudioManager.repeatType) {
            AudioManager.RepeatType.REPEAT_ONE_SONG -> {
                AudioManager.repeatType = AudioManager.RepeatType.REPEAT_ALL
                repeatIconRes.postValue(R.drawable.icon_repeat_on)
            }
            AudioManager.RepeatType.REPEAT_ALL -> {
                AudioManager.repeatType = AudioManager.RepeatType.OFF
                repeatIconRes.postValue(R.drawable.icon_repeat_off)
            }
            AudioManager.RepeatType.OFF -> {
                AudioManager.repeatType = AudioManager.RepeatType.REPEAT_ONE_SONG
                repeatIconRes.postValue(R.drawable.icon_repeat_1repeat)
            }
            else -> Unit
        }

        isInActiveNextButton.postValue(
            AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL || getNextTrackEpisodeId() != null
        )
    }

    fun onShuffleButtonClicked() {
        // Shuffle is toggled before the recompute, because getCurrentEpisodeIdList returns the
        // order that applies after the toggle.
        val newState = (shuffleFlag.value == false)
        AudioManager.toggleShuffleEpisodeList(newState)
        shuffleFlag.postValue(newState)
        isInActiveNextButton.postValue(AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL || getNextTrackEpisodeId() != null)
    }

    fun onSavePlaylistButtonClicked() {
        if (isOfflineMode) {
            Toast.makeText(getContext(), R.string.offline_mode_disable_message, Toast.LENGTH_SHORT).show()
            return
        }

        // 課金対象のエピソードの場合はプレイリストに追加できない
        if (billingFlag) {
            val errorDialog = CommonDialogFragment.getInstance(
                (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_title),
                (getApplication() as TTFCApplication).getString(R.string.track_cannot_add_to_playlist_dialog_message),
                null,
                (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button)
            )
            _showAddToPlaylistErrorDialog.postValue(Event(errorDialog))
        } else {
            // Does nothing if no play params are loaded.
            AudioManager.audioParams?.let { audioParams ->
                val track = CreatePlaylistItemViewModel.TrackItem(
                    audioParams.episodeId,
                    audioParams.thumbnailUrl,
                    audioParams.episodeTitle
                )
                _showAddAudioTrackDialog.postValue(Event(AddAudioTrackFragment.newInstance(track)))
            }
        }
    }

    /**
     * Ignores progress changes that code makes, such as the bar following currentTime, so only a
     * user drag seeks.
     */
    fun onSeekBarMove(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            AudioManager.seekTo(progress)
            currentTime.postValue(progress)
        }
    }

    /**
     * The slider progress is passed to AudioManager as the volume as-is and echoed to audioVolume.
     */
    fun onVolumeSeekBarMove(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            AudioManager.setAudioVolume(getContext(), progress)
            audioVolume.postValue(progress)
        }
    }

    /**
     * If the current id is missing, indexOf gives -1 and getOrNull(-2) is null. Example: the list
     * is [5, 8, 9] and the current id is 5. getOrNull(-1) is null, so REPEAT_ALL gives 9 and other
     * modes give null.
     */
    private fun getPrevTrackEpisodeId(): Int? {
        val currentEpisodeIndex = AudioManager.getCurrentEpisodeIdList().indexOf(AudioManager.episodeId)

        return if (AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL) {
            // 最初の曲が流れているときにREPEAT_ALLの場合は、最後の曲に切り替え
            AudioManager.getCurrentEpisodeIdList().getOrNull(currentEpisodeIndex - 1) ?: AudioManager.getCurrentEpisodeIdList().last()
        } else {
            AudioManager.getCurrentEpisodeIdList().getOrNull(currentEpisodeIndex - 1)
        }
    }

    /**
     * Example: with [5, 8, 9], the id after 8 is 9 and 9 gives null. A missing current id gives
     * index -1, so the first entry is returned.
     */
    private fun getNextTrackEpisodeId(): Int? {
        val currentEpisodeIndex = AudioManager.getCurrentEpisodeIdList().indexOf(AudioManager.episodeId)
        return AudioManager.getCurrentEpisodeIdList().getOrNull(currentEpisodeIndex + 1)
    }

    /**
     * Called by both restore and the params-change event, so both paths fill the same fields.
     */
    private fun setAudioPlayerParams(audioPlayParams: AudioPlayParamsResponseModel) {
        episodeId = AudioManager.episodeId
        thumbnailUrl.postValue(audioPlayParams.thumbnailUrl)
        contentTitle.postValue(audioPlayParams.contentTitle ?: "")
        episodeTitle.postValue(audioPlayParams.episodeTitle)
        // totalTime is converted to milliseconds to match currentTime. Example: 185 becomes
        // 185000, shown as "3:05".
        totalTime.postValue(audioPlayParams.audioInfo.totalTime.toInt() * 1000)
        currentTime.postValue(AudioManager.getCurrentTime())
        favoriteFlag.postValue(audioPlayParams.favoriteFlag)
        billingFlag = audioPlayParams.billingFlag
    }

    // ミリ秒の再生時間を m:ss のフォーマットに変換する
    private fun getFormattedTime(timeMs: Int): String {
        val minute = (timeMs / 1000 / 60).toString()
        val second = (timeMs / 1000 % 60).run {
            if (this < 10) "0$this" else this.toString()
        }
        return "$minute:$second"
    }

    /**
     * ThreadMode.MAIN delivers these bus events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        isPlaying.postValue(event.isPlaying)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) {
        audioVolume.postValue(event.newVolume)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) {
        currentTime.postValue(event.newProgress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        Logger.d("onChangedAudioPlayParams")
        setAudioPlayerParams(event.audioPlayParams)
        isInActiveNextButton.postValue(AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ALL || getNextTrackEpisodeId() != null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        shuffleFlag.postValue(event.flag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteAudioPlayerResponseModel) {
        favoriteFlag.postValue(true)
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(), getContext().getString(R.string.favorite_toast_regist), Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteAudioPlayerResponseModel) {
        favoriteFlag.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(), getContext().getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
    }

    /**
     * Not subscribed here. The call goes straight to the delegate.
     */
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        audioManagerDelegate.onFinishedAudioPlayer(event)
    }

    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        audioManagerDelegate.onToggleIsVisibleMiniAudioPlayer(event)
    }

    /**
     * Hides the favorite-request indicator.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
