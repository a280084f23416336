/*
 * Shows the detail screen for a stream, with a list driven by the view model's Epoxy controller, a
 * text input area and a video player. The player is the IVS player when the view model's liveFlag
 * is set and an ExoPlayer otherwise. The fragment mostly reacts to the view model: onViewCreated
 * subscribes to one-shot events, and each handler below turns one into a UI action such as
 * building a player, changing the requested orientation, showing a dialog or moving focus to the
 * keyboard. Each onResume requests the detail again by content id; onPause, onStop and
 * onDestroyView tear the player and listeners down in stages. Screen orientation is shared state
 * among the sensor listener, the auto-rotate setting observer, the maximize and minimize handlers
 * and onConfigurationChanged, which swaps constraints and system-bar visibility for each
 * orientation.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player.State
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.oblara.ttfc.ChatOptionType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.websocket.WebSocketManager
import com.oblara.ttfc.databinding.FragmentLiveDetailBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.activity.SplashActivity
import com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.ChromeCastManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NpfLogManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Receives ExoPlayer callbacks (onIsPlayingChanged, onPlaybackStateChanged) directly and handles
 * clicks on the chat popup menu; IVS player callbacks go through the anonymous listener added in
 * handlePlayerEvents.
 */
class LiveDetailFragment : BaseFragment(), Player.Listener, PopupMenu.OnMenuItemClickListener {
    companion object {
        /**
         * The content id is stored in the arguments. onResume and endCast read it back with
         * requireArguments, so a fragment built without this factory has no arguments and those
         * calls throw.
         */
        fun newInstance(contentId: Int) = LiveDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ArgumentKeys.CONTENT_ID.key, contentId)
            }
        }
    }

    enum class ArgumentKeys {
        CONTENT_ID;

        /**
         * The key is the constant's own name, so CONTENT_ID is stored under "CONTENT_ID".
         */
        val key = name
    }

    lateinit var binding: FragmentLiveDetailBinding
    private val viewModel : LiveDetailViewModel by viewModels()
    /**
     * Created in onCreateView, enabled only by onConfigurationChanged while a SENSOR_PORTRAIT or
     * SENSOR_LANDSCAPE request is active, and disabled in onDestroyView.
     */
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Holds the same instance that was registered, so onDestroyView can unregister it; it stays
     * null if no context was available at registration.
     */
    private var rotationSettingObserver: ContentObserver? = null

    /**
     * Gate for billing queries. It is cleared when a query starts and set again one second later
     * by a delayed post on the root view.
     */
    private var enableShowBillingDialog = true

    /** video playback state */
    private var currentPlaybackState: Int? = null

    /** IVS video playback state */
    private var currentIvsPlaybackState: State? = null

    /** exoplayer instance*/
    private var exoPlayer: ExoPlayer? = null

    /** Selected tab position */
    private var tabPosition = 0

    /**
     * Calls on the activity are cast to AppCompatActivity, so a different host activity throws
     * here. The toolbar becomes the action bar, with an up arrow and no title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLiveDetailBinding.inflate(inflater, container, false).apply {
            // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
            CastButtonFactory.setUpMediaRouteButton(requireContext(), chromeCastButton)
            val ctx = requireContext()
            // The sticky-header manager lets header models from the controller stay pinned while
            // the list scrolls.
            val layoutManager = StickyHeaderLinearLayoutManager(ctx)
            liveDetailList.layoutManager = layoutManager
            liveDetailList.setController(this@LiveDetailFragment.viewModel.controller)
            // While enabled, this listener releases a sensor-limited request once the device is
            // physically turned to match it. For example, after minimize requests SENSOR_PORTRAIT,
            // holding the device near 0 degrees switches to free SENSOR rotation; near 90 or 270
            // degrees it does the same for SENSOR_LANDSCAPE.
            orientationEventListener = object : OrientationEventListener(activity) {
                override fun onOrientationChanged(orientation: Int) {
                    when {
                        // ORIENTATION_UNKNOWN is reported when the device lies flat; the request
                        // is left unchanged.
                        orientation == ORIENTATION_UNKNOWN -> Unit
                        // Both 0 and 360 are tested because the angle wraps: 350 falls only in the
                        // 360 window (345 to 375) and 10 only in the 0 window (-15 to 15).
                        isWithinOrientationRange(orientation, 0) || isWithinOrientationRange(orientation, 360) -> {
                            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }
                        isWithinOrientationRange(orientation, 270) -> {
                            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }
                        // Upside-down portrait leaves any request untouched, even a
                        // SENSOR_PORTRAIT one.
                        isWithinOrientationRange(orientation, 180) -> Unit
                        isWithinOrientationRange(orientation, 90) -> {
                            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }
                    }
                }

                // Bounds are strict, so with epsilon 15 the target 90 matches 76 through 104. An
                // angle between windows, such as 45, matches no branch and changes nothing.
                private fun isWithinOrientationRange(currentOrientation: Int, targetOrientation: Int, epsilon: Int = 15): Boolean {
                    return currentOrientation > targetOrientation - epsilon && currentOrientation < targetOrientation + epsilon
                }
            }

            // Gaining focus is reported to the view model as a click on the edit text, and losing
            // it as a click on the mask view. Clearing focus in code (see onHideKeyboard)
            // therefore also reaches the view model.
            editText.setOnFocusChangeListener { _, hasFocus ->
                Logger.d("OnFocusChange: hasFocus = ${hasFocus}")
                if (hasFocus) this@LiveDetailFragment.viewModel.onEditTextClicked() else this@LiveDetailFragment.viewModel.onMaskViewClicked()
            }

            // With no context, nothing is registered and rotationSettingObserver stays null.
            context?.contentResolver?.run {
                val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
                val handler = Handler(Looper.getMainLooper())
                // The handler is on the main looper, so onChange runs on the main thread, where
                // requestedOrientation is changed.
                registerContentObserver(
                    uri,
                    true,
                    object : ContentObserver(handler) {
                        // When auto-rotate is turned on, rotation is handed to the sensor. When it
                        // is turned off, the orientation currently shown is locked, so the screen
                        // does not jump. Other configuration values leave the request as it is.
                        override fun onChange(selfChange: Boolean) {
                            val context = this@LiveDetailFragment.context
                            if (context != null && Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                                return
                            }
                            when (activity?.resources?.configuration?.orientation) {
                                Configuration.ORIENTATION_PORTRAIT ->
                                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                Configuration.ORIENTATION_LANDSCAPE ->
                                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                        }
                    }.also { rotationSettingObserver = it }
                )
            }
        }
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding exists. Binds the view model, subscribes to its events,
     * sets the first requested orientation and attaches the IVS listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Keeps the input area above whichever bottom inset is present. With the keyboard open, a
        // 900 px ime inset gives a 900 px margin; with it closed, a 48 px navigation bar gives 48.
        // The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.editArea) { v, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Keyboard startup/shutdown timing (imeBottom = 0)
            val bottomMargin = if (imeBottom > 0) imeBottom else navigationBarBottom + 0
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = bottomMargin
            }
            insets
        }
        // Each of these EventObserver subscriptions is also removed one by one in onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showLiveVideo.observe(viewLifecycleOwner, onShowLiveVideo())
        viewModel.stopLiveVideo.observe(viewLifecycleOwner, onStopLiveVideo())
        viewModel.maximizeButtonClicked.observe(viewLifecycleOwner, onMaximizeButtonClicked())
        viewModel.minimizeButtonClicked.observe(viewLifecycleOwner, onMinimizeButtonClicked())
        viewModel.showKeyboard.observe(viewLifecycleOwner, onShowKeyboard())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.showPostGuidelineDialog.observe(viewLifecycleOwner, onShowPostGuidelineDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.showPopupMenu.observe(viewLifecycleOwner, onShowPopupMenu())
        viewModel.showBillingDialog.observe(viewLifecycleOwner, onShowBillingDialogEvent())
        viewModel.moveToSplash.observe(viewLifecycleOwner, onMoveToSplashEvent())

        // Bottom navigation and the input area never show together: showing the input hides the
        // navigation. Hiding the input brings the navigation back only when portraitFlag is true;
        // false or unset keeps it hidden.
        viewModel.isEditAreaDisplaying.observe(viewLifecycleOwner) { visible ->
            Logger.d("isEditAreaDisplaying.observe visible = $visible")
            if (visible) {
                // Edit area display(Hide bottom navigation)
                (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
            } else {
                // Edit area hidden(Show bottom navigation)
                if (viewModel.portraitFlag.value == true) {
                    (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
                }
            }
        }

        // The first orientation follows the system auto-rotate setting: free sensor rotation when
        // it reads 1, otherwise a fixed portrait. A missing setting (default 0) or a null context
        // also gives portrait.
        val ctx = context
        if (ctx != null && Settings.System.getInt(ctx.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The IVS view's built-in controls are off; this fragment drives playback itself.
        binding.ivsPlayerView.setControlsEnabled(false)
        // Attached once per view; the IVS player is released in onDestroyView.
        handlePlayerEvents()
    }

    /**
     * Each resume registers the view model's event bus and error observer, requests the detail
     * again, stops a visible audio mini player and keeps the screen on. onPause reverses the bus,
     * the observer and the screen flag.
     */
    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // getInt returns 0 when the arguments lack the key; missing arguments make
        // requireArguments throw.
        ApiManager.requestLiveDetail(requireArguments().getInt(ArgumentKeys.CONTENT_ID.key))

        if (AudioManager.isVisibleMiniPlayer) {
            AudioManager.release()
        }
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)

        // Live IVS playback is only paused so that it can resume in place. ExoPlayer is released
        // entirely, and initPlayer builds a new one on the next showLiveVideo event, because it
        // only builds when exoPlayer is null.
        if (viewModel.liveFlag) binding.ivsPlayerView.player.pause() else releasePlayer()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Removes the observers, stops the orientation listener and the setting observer, closes the
     * socket, then forces portrait and shows the bottom navigation before releasing the IVS player
     * and unbinding. super is called last, so binding is still usable throughout.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).removeBottomNavigationFollowAnimationView(binding.editArea)

        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showLiveVideo.removeObservers(viewLifecycleOwner)
        viewModel.stopLiveVideo.removeObservers(viewLifecycleOwner)
        viewModel.maximizeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.minimizeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.showKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.showPostGuidelineDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showPopupMenu.removeObservers(viewLifecycleOwner)
        viewModel.showBillingDialog.removeObservers(viewLifecycleOwner)
        viewModel.isMaskViewDisplaying.removeObservers(viewLifecycleOwner)
        viewModel.moveToSplash.removeObservers(viewLifecycleOwner)

        orientationEventListener?.disable()
        // Unregisters only when registered; nulling the field prevents a second unregister.
        rotationSettingObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
        rotationSettingObserver = null
        WebSocketManager.close()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
        binding.ivsPlayerView.player.release()
        binding.unbind()

        super.onDestroyView()
    }

    /**
     * If onPause already released ExoPlayer, the null-safe call skips the release, but
     * npfLogSendEnd still runs again. In live mode exoPlayer is already null, so only the end log
     * is sent.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Applies layout and system-bar settings for the new orientation. The sensor listener runs
     * only while SENSOR_PORTRAIT or SENSOR_LANDSCAPE is requested, which maximize and minimize set
     * when auto-rotate is on.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            editConstraintAndSettingsForLandscape()
            changeWindowInsetsLandscape()
        } else {
            editConstraintAndSettingsForPortrait()
            changeWindowInsetsPortrait()
        }

        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            orientationEventListener?.enable() else orientationEventListener?.disable()
    }

    /**
     * Sends the NPF start log each time ExoPlayer starts playing, including after a pause or
     * buffering; the end log is sent in releasePlayer.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // NPF log
            NpfLogManager.npfLogSendStart(exoPlayer, viewModel.playLogKey, false)
        }
    }

    /**
     * The dialog appears only when the state drops to IDLE from BUFFERING or READY, as after a
     * playback error. The first IDLE, when the previous state is still null, shows nothing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when(playbackState) {
            Player.STATE_IDLE -> {
                if (currentPlaybackState == Player.STATE_BUFFERING || currentPlaybackState == Player.STATE_READY) {
                    val fragment = CommonDialogFragment.getInstance(
                        title = requireContext().getString(R.string.common_error_dialog_title),
                        message = requireContext().getString(R.string.video_buffering_message),
                        negative = null,
                        positive = requireContext().getString(R.string.common_error_dialog_positive_button)
                    )
                    showDialogFragment(fragment, DialogTags.VIDEO_BUFFERING)
                }
            }
            Player.STATE_BUFFERING -> {}
            Player.STATE_READY -> {}
            // Playback reaching the end tells the view model to hide the player.
            Player.STATE_ENDED -> {
                viewModel.isPlayerDisplaying.postValue(false)
            }
        }
        // Stored after the when, so the next callback compares against this state.
        currentPlaybackState = playbackState
    }

    /**
     * Hands the stream to the cast receiver. It does nothing without a URL, or when the cast
     * session already holds this episode or any live content type. Local playback is paused, and
     * the start time is ExoPlayer's position; with IVS there is no exoPlayer, so it is 0.
     */
    fun startCast() {
        if (viewModel.liveUrl.isEmpty()) return
        if (ChromeCastManager.episodeId == viewModel.episodeId || ChromeCastManager.contentType == ContentType.LIVE.ordinal) return

        if (viewModel.liveFlag) binding.ivsPlayerView.player.pause() else exoPlayer?.pause()
        val currentTime = exoPlayer?.currentPosition ?: 0L
        ChromeCastManager.loadRemoteMedia(
            currentTime,
            true,
            viewModel.episodeTitle,
            viewModel.title.value ?: "",
            viewModel.thumbnailUrl.value?: "",
            viewModel.liveUrl,
            viewModel.contentId,
            viewModel.episodeId,
            ContentType.LIVE.ordinal,
            null)
        // Tells the view model to show the casting label; endCast clears it.
        viewModel.isShowChromeCastLabel.postValue(true)
    }

    /**
     * Releases ExoPlayer and requests the detail again with the same content id as onResume.
     */
    fun endCast() {
        viewModel.isShowChromeCastLabel.postValue(false)
        releasePlayer()
        ApiManager.requestLiveDetail(requireArguments().getInt(ArgumentKeys.CONTENT_ID.key))
    }

    /**
     * Restores the portrait layout: bottom constraints are cleared and a fixed dimension ratio is
     * set for the player, the thumbnail and the IVS view. The IVS view is pinned to the parent's
     * top, and the landscape background is hidden.
     */
    private fun editConstraintAndSettingsForPortrait() {
        viewModel.portraitFlag.postValue(true)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val constraintLayout = binding.liveDetailConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(binding.playerView.id, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(binding.playerView.id, "W,210:375")
        constraintSet.clear(binding.thumbnail.id, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(binding.thumbnail.id, "W,210:375")
        constraintSet.clear(binding.playerView.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.ivsPlayerView.id, ConstraintSet.TOP, binding.liveDetailConstraintLayout.id, ConstraintSet.TOP)
        constraintSet.clear(binding.ivsPlayerView.id, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(binding.ivsPlayerView.id, "W,210:375")
        constraintSet.applyTo(constraintLayout)
        binding.playerViewBackground.isVisible = false

        // In portrait the input area is shown unless the description tab is active.
        viewModel.isEditAreaDisplaying.postValue(!viewModel.isDescriptionTabActive)
    }

    /**
     * The landscape layout clears each view's ratio and connects its bottom to the parent, so the
     * player views and the thumbnail fill the screen. Bottom navigation is hidden and the window
     * goes fullscreen.
     */
    private fun editConstraintAndSettingsForLandscape() {
        viewModel.portraitFlag.postValue(false)
        (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val constraintLayout = binding.liveDetailConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(binding.playerView.id, "")
        constraintSet.connect(binding.playerView.id, ConstraintSet.BOTTOM, binding.liveDetailConstraintLayout.id, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(binding.thumbnail.id, "")
        constraintSet.connect(binding.thumbnail.id, ConstraintSet.BOTTOM, binding.liveDetailConstraintLayout.id, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(binding.ivsPlayerView.id, "")
        constraintSet.connect(binding.ivsPlayerView.id, ConstraintSet.BOTTOM, binding.liveDetailConstraintLayout.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(constraintLayout)
        viewModel.goneLandscapeViews5SecondsLater()
        // The background behind the player is shown only in landscape; the portrait path hides it
        // again.
        binding.playerViewBackground.isVisible = true

        // The input area is always hidden in landscape, whatever tab is active.
        viewModel.isEditAreaDisplaying.postValue(false)
    }

    /**
     * On API 30 and above, content fits inside the system bars again and the bars are shown with
     * default behaviour. Older versions reset systemUiVisibility and clear FLAG_LAYOUT_NO_LIMITS.
     * FLAG_FULLSCREEN is cleared on both paths.
     */
    private fun changeWindowInsetsPortrait() {
        Logger.d("changeWindowInsetsPortrait")
        activity?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, true)
                insetsController?.apply {
                    show(WindowInsets.Type.systemBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_DEFAULT
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Content draws behind the system bars, which stay hidden and come back briefly on a swipe.
     * Below API 30 the same effect uses sticky immersive flags plus FLAG_LAYOUT_NO_LIMITS.
     */
    private fun changeWindowInsetsLandscape() {
        Logger.d("changeWindowInsetsLandscape")
        activity?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                insetsController?.apply {
                    hide(WindowInsets.Type.systemBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * The parent fragment must be a BaseFragment, or the cast throws; the new fragment replaces a
     * child of the parent, not of this fragment.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver<Fragment> { fragment ->
            (this.parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    /**
     * When a cast session is connected, initPlayer builds ExoPlayer with playWhenReady false, so
     * startCast can take over without local playback starting first.
     */
    private fun onShowLiveVideo(): EventObserver<Unit> {
        return EventObserver<Unit> {
            initPlayer()
            if (ChromeCastManager.isConnected()) startCast()
        }
    }

    private fun onStopLiveVideo(): EventObserver<Unit> {
        return EventObserver<Unit> {
            releasePlayer()
        }
    }

    /**
     * With auto-rotate on, SENSOR_PORTRAIT allows either portrait direction but no landscape, and
     * onConfigurationChanged then enables the listener that restores SENSOR once the device is
     * upright. With auto-rotate off, plain PORTRAIT is locked.
     */
    private fun onMinimizeButtonClicked(): EventObserver<Unit> {
        return EventObserver<Unit> {
            val ctx = context
            if (ctx != null && Settings.System.getInt(ctx.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Mirror of the minimize handler: SENSOR_LANDSCAPE with auto-rotate on, fixed LANDSCAPE
     * otherwise.
     */
    private fun onMaximizeButtonClicked(): EventObserver<Unit> {
        return EventObserver<Unit> {
            val ctx = context
            if (ctx != null && Settings.System.getInt(ctx.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    private fun onShowKeyboard(): EventObserver<Unit> {
        return EventObserver<Unit> {
            // The keyboard is restored only while the post guideline dialog is still attached
            // under its tag and the view model asked for a reshow. The flag is reset inside the
            // delayed block, so one request shows the keyboard at most once.
            if (childFragmentManager.findFragmentByTag(DialogTags.POST_GUIDELINE.tag) != null &&
                viewModel.isReShowKeyboard
            ) {
                binding.editText.postDelayed({
                    binding.editText.requestFocus()
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.editText, 0)
                    viewModel.isReShowKeyboard = false
                }, 50)
            }
        }
    }

    private fun onHideKeyboard(): EventObserver<Unit> {
        return EventObserver<Unit> {
            // Runs only if some view holds focus. If editText held it, clearing focus fires its
            // focus listener with hasFocus false, which reports onMaskViewClicked.
            activity?.currentFocus?.let {
                binding.editText.clearFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    private fun onShowPostGuidelineDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver<BottomSheetDialogFragment> {
            // Shown under the POST_GUIDELINE tag, which onShowKeyboard looks up to decide whether
            // to reshow the keyboard.
            showDialogFragment(it, DialogTags.POST_GUIDELINE)
        }
    }

    /** Show Popup menu */
    private fun onShowPopupMenu(): EventObserver<View> {
        return EventObserver<View> { anchorView ->
            PopupMenu(requireContext(), anchorView).apply {
                menu.apply {
                    // Item ids are ChatOptionType ordinals, so onMenuItemClick can map each click
                    // back with fromOrdinal.
                    add(1, ChatOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.live_detail_report))
                    add(1, ChatOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.live_detail_cancel))
                }
                setOnMenuItemClickListener(this@LiveDetailFragment)
                show()
            }
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver<BottomSheetDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    /** Queries product details for the billing dialog */
    private fun onShowBillingDialogEvent(): EventObserver<BillingManager.ProductParams> {
        return EventObserver<BillingManager.ProductParams> {
            // Debounce: taps at 0 ms and 300 ms query once, and a tap at 1,200 ms queries again.
            // The billing manager is taken from the host, which must be a MainActivity.
            if (enableShowBillingDialog) {
                enableShowBillingDialog = false
                (requireActivity() as MainActivity).billingManager.queryProductDetails(it)
                // Enable it again after one second
                binding.root.postDelayed({ enableShowBillingDialog = true }, 1000L)
            }
        }
    }

    /** Called when the Popup menu is pressed */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Report calls chatReport only when a target message is set. Both choices clear
        // targetItem, so a later report cannot reuse an old target. Every item returns true,
        // marking the click handled.
        when (ChatOptionType.fromOrdinal(item.itemId)) {
            ChatOptionType.REPORT -> {
                viewModel.targetItem?.let {
                    viewModel.chatReport()
                }
                viewModel.targetItem = null
            }
            ChatOptionType.CANCEL -> {
                viewModel.targetItem = null
            }
            else -> {}
        }
        return true
    }

    /**
     * The IVS path loads the URL into the view's existing player on each call, and the READY state
     * in handlePlayerEvents then starts playback. The ExoPlayer path builds only when none exists
     * and a URL is present, so repeated events never stack players.
     */
    private fun initPlayer() {
        if (viewModel.liveFlag) {
            if (viewModel.liveUrl.isNotEmpty()) {
                // IVS Player start
                Logger.d("IVS Player起動")
                binding.ivsPlayerView.player.load(Uri.parse(viewModel.liveUrl))
            }
        } else {
            if (exoPlayer == null && viewModel.liveUrl.isNotEmpty()) {
                // EXO Player start
                Logger.d("EXO Player起動")
                val exo = ExoPlayer.Builder(requireContext()).build()
                binding.playerView.player = exo
                val item = MediaItem.fromUri(viewModel.liveUrl)
                exo.setMediaItem(item)
                viewModel.currentTime?.let {
                    // currentTime is multiplied by 1000 for seekTo's milliseconds, so 90 becomes
                    // 90000.
                    exo.seekTo(it * 1000)
                }
                // Registers this fragment so onPlaybackStateChanged and onIsPlayingChanged receive
                // this player's callbacks.
                exo.addListener(this)
                exo.playWhenReady = !ChromeCastManager.isConnected()
                exo.prepare()
                exoPlayer = exo

                // Tracking log
                viewModel.let { vm ->
                    val screenName = "ライブ再生/${vm.contentId}/${vm.title.value ?: ""}/${vm.episodeId}/${vm.episodeTitle}"
                    val label = "ライブ再生"
                    // Targets follow the same order as the screen name segments: content id, title
                    // (empty if not loaded), episode id and episode title.
                    val targets = mutableListOf<String>().apply {
                        add(vm.contentId.toString())
                        add(vm.title.value ?: "")
                        add(vm.episodeId.toString())
                        add(vm.episodeTitle)
                    }
                    TrackingLogManager.track(
                        screen = screenName,
                        label = label,
                        target = targets
                    )
                }
            }
        }
    }

    /**
     * Releases only ExoPlayer; the IVS player lives until onDestroyView. The NPF end log is sent
     * even when no ExoPlayer existed.
     */
    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null

        // NPF log
        NpfLogManager.npfLogSendEnd()
    }

    /**
     * Only onStateChanged acts; the other callbacks are empty. Because READY always calls play,
     * each load from initPlayer starts playing once ready, and startCast pauses it afterwards.
     */
    private fun handlePlayerEvents() {
        binding.ivsPlayerView.player.addListener(object: com.amazonaws.ivs.player.Player.Listener() {
            override fun onCue(p0: Cue) {
            }

            override fun onDurationChanged(p0: Long) {
            }

            override fun onError(p0: PlayerException) {
            }

            override fun onQualityChanged(p0: Quality) {
            }

            override fun onRebuffering() {
            }

            override fun onSeekCompleted(p0: Long) {
            }

            override fun onVideoSizeChanged(p0: Int, p1: Int) {
            }

            override fun onStateChanged(state: State) {
                when (state) {
                    State.READY -> {
                        binding.ivsPlayerView.player.play()
                    }

                    State.IDLE -> {
                        // Same rule as the ExoPlayer path: the buffering dialog appears only on a
                        // drop to IDLE from BUFFERING or READY.
                        if (currentIvsPlaybackState == State.BUFFERING || currentIvsPlaybackState == State.READY) {
                            val fragment = CommonDialogFragment.getInstance(
                                title = requireContext().getString(R.string.common_error_dialog_title),
                                message = requireContext().getString(R.string.video_buffering_message),
                                negative = null,
                                positive = requireContext().getString(R.string.common_error_dialog_positive_button)
                            )
                            showDialogFragment(fragment, DialogTags.VIDEO_BUFFERING)
                        }
                    }

                    else -> {}
                }
                // Stored after the when, so the next state change compares against this one.
                currentIvsPlaybackState = state
            }
        })
    }

    /** Called when moving to a splash screen */
    private fun onMoveToSplashEvent(): EventObserver<Unit> {
        // Starts SplashActivity from the host; this fragment and its activity are not finished
        // here.
        return EventObserver<Unit> {
            (activity as MainActivity).startActivity(Intent(context, SplashActivity::class.java))
        }
    }
}
