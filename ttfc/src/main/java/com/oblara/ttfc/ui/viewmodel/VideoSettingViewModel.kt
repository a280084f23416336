/*
 * Builds the video settings sheet: five option lists, one per VideoSettingController (quality,
 * speed, continuous play, subtitles, skip), plus a speed slider held in a StateFlow.
 * loadVideoSettings reads the stored preferences and writes defaults where they read -1. It also
 * reads renditionArray, subtitleArray and currentSubtitleLanguage, so those must be set before it
 * runs. Item taps toggle the selection in their controller, while slider events and speed items
 * snap to a 0.05 grid from 0.2 to 2.0 and store the result in selectedPlaybackSpeed.
 * onConfirmButtonClicked saves each active choice and posts the display names; close and cancel
 * only post events.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.view.epoxyController.VideoSettingController
import com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting
import com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

private const val MIN_VALUE = 0.2f
private const val MAX_VALUE = 2.0f
private const val STEP = 0.05f
/**
 * Highest slider index: (2.0 − 0.2) / 0.05 = 36, so indexes 0..36 cover 37 speeds.
 */
internal const val MAX_INDEX = 36

class VideoSettingViewModel(application: Application) : BaseViewModel(application),
    IVideoSetting {
    data class MarkViews(val line: View, val label: TextView)
    /**
     * Starts at index 0 (speed 0.2) until constructPlaybackSpeed snaps it to the stored speed.
     */
    private val _uiState = MutableStateFlow(SliderUiState())
    val uiState: StateFlow<SliderUiState> = _uiState
    /**
     * Each mark lies on the 0.05 grid, for example 0.75 is index 11 and 2.0 is index 36.
     */
    val marks = floatArrayOf(0.2f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)


    /**
     * id is the value saved through updateSkipSetting and compared against skipSetting.
     */
    enum class SkipDefine(val id: Int) {
        AUTO(0), EACH_TIME(1), NONE(2)
    }

    interface SliderUiEvent {
        data class SliderDrag(val rawValue: Float) : SliderUiEvent
        data class SliderDragEnd(val rawValue: Float) : SliderUiEvent
        data class SliderTap(val rawValue: Float) : SliderUiEvent
        data object PlusTap : SliderUiEvent
        data object MinusTap : SliderUiEvent
    }
    /**
     * Each list has its own controller, all reporting taps back to this view model.
     */
    val imageQualityController = VideoSettingController(this)
    val playbackSpeedController = VideoSettingController(this)
    val continuousController = VideoSettingController(this)
    val subtitlesController = VideoSettingController(this)
    val skipController = VideoSettingController(this)
    /**
     * GONE when isAmazonDevice is true, VISIBLE otherwise.
     */
    val chromeCastButtonVisibility: MutableLiveData<Int> = MutableLiveData(if (!SharedPreferencesManager.isAmazonDevice) View.VISIBLE else View.GONE)

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<VideoSettingNewValues>>()
    val confirmButtonClicked: LiveData<Event<VideoSettingNewValues>>
        get() = _confirmButtonClicked

    /**
     * Values written by onConfirmButtonClicked and by the slider; 0 by 0 is the Auto quality
     * choice.
     */
    var selectedVideoHeight = 0
    var selectedVideoWidth = 0
    var selectedPlaybackSpeed = 1.0f
    var selectedContinuous = true
    /**
     * "off" matches the code of the OFF subtitle item.
     */
    var selectedSubtitleLanguage: String = "off"
    var selectedSkip = SkipDefine.EACH_TIME.id

    /**
     * When null, only the Auto quality item is listed.
     */
    var renditionArray: Array<VideoInfoData.RenditionItem>? = null
    var subtitleArray: Array<VideoInfoData.SubtitleItem>? = null
    var currentSubtitleLanguage: String? = null

    /**
     * Each construct call appends items to its controller, so a second call adds a duplicate set.
     */
    fun loadVideoSettings(){
        constructImageQuality()
        constructPlaybackSpeed()
        constructContinuousSetting()
        constructSubtitleSetting()
        constructSkipSetting()
    }

    private fun constructImageQuality(){
        val imageQualityList = mutableListOf<VideoSettingItemViewModel>()

        var currentHeight = SharedPreferencesManager.videoHeight
        var currentWidth = SharedPreferencesManager.videoWidth

        // -1 for both stored values means no quality was ever saved; it is replaced by 0 by 0
        // (Auto) and stored.
        if(currentHeight == -1 && currentWidth == -1){
            SharedPreferencesManager.updateImageQuality(context = getContext(), videoHeight = 0, videoWidth = 0)
            currentHeight = 0
            currentWidth = 0
        }

        //自動選択
        val isSelectedAuto = currentHeight == 0 && currentWidth == 0
        // Auto is always the first entry and is checked when the stored size is 0 by 0.
        imageQualityList.add(VideoSettingItemViewModel.RenditionSettingItem(getContext().getString(R.string.video_setting_image_quality_auto), 0, 0, isSelectedAuto))

        //Set to true if a rendition exactly matches the stored height and width
        //If nothing matches, a fallback item in the list is marked as selected
        var hasExactlyMatchResult = isSelectedAuto

        //Rendition
        renditionArray?.forEach{
            if(it.videoHeight == currentHeight && it.videoWidth == currentWidth){
                hasExactlyMatchResult = true
            }

            // Checked only when both height and width equal the stored values.
            imageQualityList.add(VideoSettingItemViewModel.RenditionSettingItem(it.name, it.videoHeight, it.videoWidth, isChecked = (it.videoHeight == currentHeight && it.videoWidth == currentWidth)))
        }

        // Example: stored 480x854 with renditions 360x640, 1080x1920, 720x1280: the pick moves
        // Auto→360x640→1080x1920, and 720x1280 is not larger, so 1080x1920 gets checked.
        if(!hasExactlyMatchResult){
            //Take an item whenever its height or width exceeds the current pick
            var fallbackItem: VideoSettingItemViewModel.RenditionSettingItem? = null
            for(element in imageQualityList){
                // Every entry added above is a RenditionSettingItem, so this cast holds.
                val item = element as VideoSettingItemViewModel.RenditionSettingItem
                if(fallbackItem == null || item.videoHeight > fallbackItem.videoHeight || item.videoWidth > fallbackItem.videoWidth){
                    fallbackItem = item
                }
            }

            // The list always holds at least Auto, so fallbackItem is set by the loop.
            val targetIndex = imageQualityList.indexOf(fallbackItem!!)
            imageQualityList[targetIndex] = fallbackItem!!.copy(isChecked = true)
        }

        imageQualityController.addItem(imageQualityList)
    }

    private fun constructPlaybackSpeed(){
        var storePlaybackSpeed = SharedPreferencesManager.playbackSpeed
        // -1 means no speed was saved; 1.0 becomes the stored default.
        if(storePlaybackSpeed == -1.0f){
            SharedPreferencesManager.updatePlaybackSpeed(context = getContext(), playbackSpeed = 1.0f)
            storePlaybackSpeed = 1.0f
        }

        val itemList = mutableListOf<VideoSettingItemViewModel>()
        // Exact float equality: a stored speed that is not one of these six (for example 1.25 set
        // with the slider) leaves no item checked.
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("0.8倍", 0.8f, (0.8f == storePlaybackSpeed)))
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("1.0倍", 1.0f, (1.0f == storePlaybackSpeed)))
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("1.2倍", 1.2f, (1.2f == storePlaybackSpeed)))
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("1.5倍", 1.5f, (1.5f == storePlaybackSpeed)))
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("1.8倍", 1.8f, (1.8f == storePlaybackSpeed)))
        itemList.add(VideoSettingItemViewModel.PlaybackSpeedSettingItem("2.0倍", 2.0f, (2.0f == storePlaybackSpeed)))

        playbackSpeedController.addItem(itemList)

        // Moves the slider to the nearest grid step, so a stored 1.23 gives index round(20.6) =
        // 21, speed 1.25, which also becomes selectedPlaybackSpeed.
        snap(storePlaybackSpeed, false)
    }

    private fun constructContinuousSetting(){
        val storeContinuousValue = SharedPreferencesManager.isContinuousPlay

        val itemList = mutableListOf<VideoSettingItemViewModel>()
        // On is checked when the stored flag is true, and Off when it is false.
        itemList.add(VideoSettingItemViewModel.ContinuousSettingItem(getContext().getString(R.string.video_setting_continuous_on), storeContinuousValue))
        itemList.add(VideoSettingItemViewModel.ContinuousSettingItem(getContext().getString(R.string.video_setting_continuous_off), !storeContinuousValue))
        continuousController.addItem(itemList)
    }

    private fun constructSubtitleSetting(){
        val itemList = mutableListOf<VideoSettingItemViewModel>()

        subtitleArray?.forEach{
            // Checked when the code equals currentSubtitleLanguage; a null current language checks
            // none of these.
            itemList.add(VideoSettingItemViewModel.SubtitleSettingItem(it.name, it.code, (currentSubtitleLanguage == it.code)))
        }

        // OFF is always the last entry, checked only when the current language is "off".
        itemList.add(VideoSettingItemViewModel.SubtitleSettingItem("OFF", "off", (currentSubtitleLanguage == "off")))

        subtitlesController.addItem(itemList)
    }

    private fun constructSkipSetting(){
        var storedSkipValue = SharedPreferencesManager.skipSetting
        // -1 means no skip setting was saved; EACH_TIME is stored as the default.
        if(storedSkipValue == -1){
            storedSkipValue = SkipDefine.EACH_TIME.id
            SharedPreferencesManager.updateSkipSetting(getContext(), storedSkipValue)
        }

        val itemList = mutableListOf<VideoSettingItemViewModel>()

        itemList.add(VideoSettingItemViewModel.SkipSettingItem(getContext().getString(R.string.video_setting_skip_auto), SkipDefine.AUTO.id, (storedSkipValue == SkipDefine.AUTO.id)))
        itemList.add(VideoSettingItemViewModel.SkipSettingItem(getContext().getString(R.string.video_setting_skip_each_time), SkipDefine.EACH_TIME.id, (storedSkipValue == SkipDefine.EACH_TIME.id)))
        itemList.add(VideoSettingItemViewModel.SkipSettingItem(getContext().getString(R.string.video_setting_skip_none), SkipDefine.NONE.id, (storedSkipValue == SkipDefine.NONE.id)))

        skipController.addItem(itemList)
    }

    override fun onCloseButtonClicked() {
        // Close and cancel only post one-shot events; nothing is saved.
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onConfirmButtonClicked() {
        // Fields stay null for any setting that has no active item or, for speed, did not change.
        val newValues = VideoSettingNewValues()

        (imageQualityController.getActiveSetting() as VideoSettingItemViewModel.RenditionSettingItem?)?.let{imageQuality ->
            selectedVideoHeight = imageQuality.videoHeight
            // A null active item skips this block, leaving the stored quality and its new value
            // untouched.
            selectedVideoWidth = imageQuality.videoWidth
            SharedPreferencesManager.updateImageQuality(context = getContext(), videoHeight = selectedVideoHeight, videoWidth = selectedVideoWidth)

            newValues.imageQualityNewValue = imageQuality.name
        }

        // Speed is saved only when it differs from the stored value; for example stored 1.0 and
        // slider 1.25 saves 1.25 and reports "1.25".
        if(SharedPreferencesManager.playbackSpeed != selectedPlaybackSpeed){
            SharedPreferencesManager.updatePlaybackSpeed(context = getContext(), playbackSpeed = selectedPlaybackSpeed)
            newValues.playbackSpeedNewValue = selectedPlaybackSpeed.toString()
        }

        (continuousController.getActiveSetting() as VideoSettingItemViewModel.ContinuousSettingItem?)?.let{continuous ->
            selectedContinuous = (continuous.name == getContext().getString(R.string.video_setting_continuous_on))
            // The continuous flag comes from comparing the item name with the "on" string, not
            // from a stored boolean.
            SharedPreferencesManager.updateContinuousPlay(context = getContext(), isContinuous = selectedContinuous)

            newValues.continuousNewValue = continuous.name
        }

        (subtitlesController.getActiveSetting() as VideoSettingItemViewModel.SubtitleSettingItem?)?.let{subtitle ->
            selectedSubtitleLanguage = subtitle.code
            // Saves the subtitle code, while the display name goes into newValues.
            SharedPreferencesManager.updateSubtitleSetting(context = getContext(), subtitle = selectedSubtitleLanguage)

            newValues.subtitlesNewValue = subtitle.name
        }

        (skipController.getActiveSetting() as VideoSettingItemViewModel.SkipSettingItem?)?.let{skip ->
            selectedSkip = skip.value

            // Saves the SkipDefine id of the chosen item.
            SharedPreferencesManager.updateSkipSetting(getContext(), selectedSkip)
            newValues.skipNewValue = skip.name
        }

        // Posted even when no field changed, so observers get an all-null result in that case.
        _confirmButtonClicked.postValue(Event(newValues))
    }

    override fun onImageQualitySettingChange(target: VideoSettingItemViewModel.RenditionSettingItem) {
        // Selection state lives in the controller, and onConfirmButtonClicked reads it back
        // through getActiveSetting.
        imageQualityController.toggleSelectItem(target)
    }

    override fun onPlaybackSpeedSettingChange(target: VideoSettingItemViewModel.PlaybackSpeedSettingItem) {
        // The speed list and the slider share selectedPlaybackSpeed, so whichever was used last
        // decides the saved speed.
        playbackSpeedController.toggleSelectItem(target)
        // The slider and the speed that confirm saves follow the picked entry.
        snap(target.value, commit = true)
    }

    override fun onContinuousSettingChange(target: VideoSettingItemViewModel.ContinuousSettingItem) {
        continuousController.toggleSelectItem(target)
    }

    override fun onSubtitleSettingChange(target: VideoSettingItemViewModel.SubtitleSettingItem) {
        subtitlesController.toggleSelectItem(target)
    }

    override fun onSkipSettingChange(target: VideoSettingItemViewModel.SkipSettingItem) {
        skipController.toggleSelectItem(target)
    }

    /**
     * canMinus and canPlus are false at index 0 and at MAX_INDEX respectively.
     */
    data class SliderUiState(
        val enabled: Boolean = true,
        val index: Int = 0,
        val value: Float = 0.2f,      // 0.2 + 0.05*index
        val canMinus: Boolean = false,
        val canPlus: Boolean = true
    )

    /**
     * Drags, drag ends and taps snap to the grid, while the plus and minus buttons step one index.
     */
    fun onEvent(event: SliderUiEvent) {
        when (event) {
            is SliderUiEvent.SliderDrag    -> snap(event.rawValue, commit = false)
            is SliderUiEvent.SliderDragEnd -> snap(event.rawValue, commit = true)
            is SliderUiEvent.SliderTap     -> snap(event.rawValue, commit = true)
            SliderUiEvent.PlusTap          -> moveBy(+1)
            SliderUiEvent.MinusTap         -> moveBy(-1)
        }
    }

    private fun moveBy(delta: Int) {
        _uiState.update {
            // Clamped, so plus at index 36 stays at 36 (speed 2.0) and minus at 0 stays at 0.
            val newIndex = (it.index + delta).coerceIn(0, MAX_INDEX)
            val newValue = valueFromIndex(newIndex)
            it.copy(index = newIndex, value = newValue, canMinus = newIndex > 0, canPlus = newIndex < MAX_INDEX)
        }
        // Read after update so it matches the state just written.
        selectedPlaybackSpeed = _uiState.value.value
    }

    /**
     * commit does not change what this method does; every call updates the state and
     * selectedPlaybackSpeed.
     */
    private fun snap(raw: Float, commit: Boolean) {
        val newIndex = indexFromValue(raw)
        _uiState.update {
            it.copy(index = newIndex, value = valueFromIndex(newIndex), canMinus = newIndex > 0, canPlus = newIndex < MAX_INDEX)
        }
        selectedPlaybackSpeed = valueFromIndex(newIndex)
    }

    /**
     * Rounds to the nearest step: 1.23 gives 21; values under 0.2 clamp to 0, and values over 2.0
     * clamp to 36.
     */
    private fun indexFromValue(v: Float): Int =
        ((v - 0.2f) / 0.05f).roundToInt().coerceIn(0, MAX_INDEX)

    /**
     * Inverse of indexFromValue: index 16 gives 0.2 + 0.8 = 1.0.
     */
    private fun valueFromIndex(i: Int): Float = 0.2f + 0.05f * i


    /**
     * Parcelable so renditions and subtitles can be passed in Android bundles before they are set
     * on this view model.
     */
    sealed class VideoInfoData: Parcelable{
        @Parcelize
        data class RenditionItem(val name: String, val videoHeight: Int, val videoWidth: Int, val bitRate: Long): VideoInfoData()

        @Parcelize
        data class SubtitleItem(val code: String, val name: String): VideoInfoData()
    }

    /**
     * Display names of the values saved on confirm, with null for any setting left unsaved.
     */
    data class VideoSettingNewValues(
        var imageQualityNewValue: String? = null,
        var playbackSpeedNewValue: String? = null,
        var continuousNewValue: String? = null,
        var subtitlesNewValue: String? = null,
        var skipNewValue: String? = null,
    )

}
