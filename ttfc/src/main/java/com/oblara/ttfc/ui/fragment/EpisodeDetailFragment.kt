/*
 * Shows one episode's detail list with an embedded ExoPlayer, and switches between a portrait
 * layout, a full-screen landscape layout and picture-in-picture. onActivityCreated reads the
 * arguments into EpisodeDetailViewModel, subscribes to its one-shot events and picks the starting
 * orientation. The view model then calls back onVideoPlayParamResult, which either hands playback
 * to the cast session or builds the local player in initPlayer. Player.Listener callbacks drive
 * the opening/ending skip buttons, auto-skip polling, continuous playback and viewing-status
 * reports. A companion-level local HTTP server, started on the first player build and stopped by
 * releasePlayer once no instance is left, serves downloaded media and decrypts ".key" files as it
 * streams them.
 */
package com.oblara.ttfc.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.DownloadPopupMenu
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.HttpdServerHelper
import com.oblara.ttfc.databinding.FragmentEpisodeDetailBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.ChromeCastManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.NpfLogManager
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.github.rubensousa.previewseekbar.PreviewBar
import com.github.rubensousa.previewseekbar.PreviewLoader
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso

import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.newFixedLengthResponse

import java.io.File
import java.io.FileInputStream
import java.util.Locale

import javax.crypto.CipherInputStream

import kotlin.jvm.internal.Ref

/**
 * Acts as the player's listener, the seek bar's preview loader, the view model's play-parameter
 * callback and the single click listener for every popup menu it opens. That is why
 * onMenuItemClick has to tell the popups apart by downloadPopupMenuFlag.
 */
class EpisodeDetailFragment : BaseFragment(),
    Player.Listener,
    PreviewLoader,
    EpisodeDetailViewModel.OnVideoPlayParamResult,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Bundle keys for newInstance arguments. Every key is stored under the constant's own name, so
     * renaming a constant also renames its key and stops arguments saved under the old name from
     * being found.
     */
    enum class ArgumentKeys {
        EPISODE_ID,
        CONTENT_ID,
        CONTENT_TYPE,
        IS_OFFLINE_MODE,
        IS_FROM_DOWNLOAD_LIST,
        START_TIME;

        /**
         * Derived from name rather than stored separately, so key and constant can never diverge.
         */
        val key: String = name
    }

    /**
     * Only LANDSCAPE changes behaviour: newInstance turns it into fullscreenBootFlag, which
     * onActivityCreated reads to start in landscape and fetch player parameters at once.
     */
    enum class BootType { PORTRAIT, LANDSCAPE }

    /**
     * Everything here is process-wide and shared by all fragment instances, so these fields
     * outlive any single fragment.
     */
    companion object {
        /**
         * Created by initPlayer only while null, so at most one server runs however many fragments
         * exist. releasePlayer stops and clears it only once instancesCount has dropped below one.
         */
        private var httpd: HttpdServerHelper? = null
        /**
         * Incremented in onCreate and decremented in onDestroy before releasePlayer runs. For the
         * last instance to be destroyed the count reads 0 at release time, and the shared server
         * is stopped.
         */
        private var instancesCount = 0

        /**
         * Passed through a static field instead of the arguments bundle. Only the next
         * onActivityCreated reads it, and then it is reset to false, so a fragment recreated from
         * saved state always boots in portrait.
         */
        private var fullscreenBootFlag = false

        fun newInstance(
            episodeId: Int,
            contentId: Int,
            contentType: Int,
            bootType: BootType = BootType.PORTRAIT,
            isOfflineMode: Boolean = false,
            isFromDownloadList: Boolean = false,
            startTime: Int? = null
        ): EpisodeDetailFragment {
            // The most recent newInstance call wins. If two fragments are created before either
            // reaches onActivityCreated, the first to get there takes the flag and clears it.
            fullscreenBootFlag = bootType == BootType.LANDSCAPE

            return EpisodeDetailFragment().apply {
                val bundle = Bundle().apply {
                    putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
                    putInt(ArgumentKeys.CONTENT_ID.key, contentId)
                    putInt(ArgumentKeys.CONTENT_TYPE.key, contentType)
                    putBoolean(ArgumentKeys.IS_OFFLINE_MODE.key, isOfflineMode)
                    putBoolean(ArgumentKeys.IS_FROM_DOWNLOAD_LIST.key, isFromDownloadList)
                    // START_TIME is written only when a value is given. onActivityCreated reads it
                    // with -1 as the "absent" default, so a passed start time of -1 would also
                    // count as absent.
                    startTime?.let {
                        putInt(ArgumentKeys.START_TIME.key, it)
                    }
                }
                arguments = bundle
            }
        }
        /**
         * Compares the raw touch point against the view's visible rectangle from
         * getGlobalVisibleRect. Views that are not shown never match, and a partly clipped view
         * matches only on its visible part.
         */
        private fun isTouchInsideView(event: MotionEvent, view: View): Boolean {
            if (!view.isShown) return false
            val r = Rect()
            view.getGlobalVisibleRect(r)
            return r.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        /**
         * タッチ位置がインタラクティブ要素上か（→コントロール側でそのまま処理させる）
         * interactiveViews は「ボタン/スライダーなど」コントローラー根より下位の
         * ビュー集合を事前キャッシュしてあるものを入れる
         */
        internal fun isTouchOnInteractivePart(controls: View?, interactiveViews: List<View>, event: MotionEvent): Boolean {
            // A missing or non-VISIBLE controller means no part of it can intercept the touch, so
            // the long-press speed-up is allowed anywhere on the player.
            if (controls == null) return false
            if (controls.visibility != View.VISIBLE) return false
            // Returns on the first hit. Because the cached list can contain clickable containers
            // as well as their children, a touch anywhere inside such a container counts as
            // interactive.
            interactiveViews.forEach { v ->
                if (isTouchInsideView(event, v)) return true
            }
            return false
        }

        /**
         * 「タッチが背景（=見えているコントロールの一部）だけに当たったか」
         */
        internal fun isTouchOnControllerBackground(controls: View?, interactiveViews: List<View>, event: MotionEvent): Boolean {
            // True only for a touch that lands inside the visible controller but on none of the
            // cached interactive views, i.e. on the bare overlay behind the buttons.
            if (controls == null) return false
            if (controls.visibility != View.VISIBLE) return false
            val insideControls = isTouchInsideView(event, controls)
            if (!insideControls) return false

            // interactive 上なら背景ではない
            return !isTouchOnInteractivePart(controls, interactiveViews, event)
        }

        /**
         * A view counts as interactive if any one of three tests passes: its id is in the fixed
         * list of player controls, it is a material Slider, or it is enabled and clickable,
         * long-clickable or focusable.
         */
        private fun looksInteractive(v: View): Boolean {
            val byId = v.id == R.id.video_controller_close
                    || v.id == R.id.episode_info_section
                    || v.id == R.id.video_control_title
                    || v.id == R.id.video_control_episode_title
                    || v.id == R.id.controller_cast_button
                    || v.id == R.id.custom_ui_setting
                    || v.id == R.id.video_controller_scene_button

                    || v.id == R.id.exo_prev                             // ← 前
                    || v.id == R.id.short_rewind  // ← 10秒戻し
                    || v.id == R.id.exo_pause
                    || v.id == R.id.exo_play
                    || v.id == R.id.short_forward  // ← 10秒送り
                    || v.id == R.id.custom_exo_next                             // ← 次
                    || v.id == R.id.exo_position                         // ← 現在の再生位置 "00:50"
                    || v.id == R.id.exo_progress                         // ← シークバー
                    || v.id == R.id.exo_duration                         // ← 総再生時間 "02:00"

                    || v.id == R.id.custom_ui_minimize
                    || v.id == R.id.custom_ui_maximize
            // Checked by type so that a slider without one of the listed ids is still treated as a
            // control.
            val byType = v is com.google.android.material.slider.Slider
            // プレイヤー制御系は大抵何らかのクリックハンドラを持っている
            val clickable = (v.isClickable || v.isLongClickable || v.isFocusable || v.isFocusableInTouchMode) && v.isEnabled
            return byId || byType || clickable
        }

    }

    /**
     * The orientation is captured before super runs. The layout constraints are applied first,
     * then the system bars, then controller visibility, and the full-screen cast button is
     * recomputed last because it depends on the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = newConfig.orientation
        super.onConfigurationChanged(newConfig)
        Logger.d("onConfigurationChanged orientation=" + if (orientation == Configuration.ORIENTATION_LANDSCAPE) "ORIENTATION_LANDSCAPE" else "ORIENTATION_PORTRAIT")

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            editConstraintAndSettingsForLandscape()
            changeWindowInsetsLandscape()

        } else {
            editConstraintAndSettingsForPortrait()
            changeWindowInsetsPortrait()
        }
        changeControllerVisible(orientation)
        changeFullScreenCastButtonVisibility()

        // OrientationEventListener の制御除外
        if( activity?.requestedOrientation ==  ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            || activity?.requestedOrientation ==  ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            orientationEventListener?.enable()
        } else {
            orientationEventListener?.disable()
        }

    }

    /**
     * portraitFlag is written before the picture-in-picture early return, so
     * changeLayoutPictureInPicture can later rely on it to decide whether to restore the portrait
     * layout when PiP ends.
     */
    private fun editConstraintAndSettingsForPortrait() {
        Logger.d("editConstraintAndSettingsForPortrait: isPictureInPicture=$isPictureInPicture")
        // In PiP the layout is left as PiP set it; only the flag is updated.
        viewModel.portraitFlag = true

        if (isPictureInPicture) {
            return
        }

        // The bottom navigation belongs to MainActivity and is only touched in online mode. The
        // cast assumes the host is a MainActivity.
        arguments?.let { args ->
            if (!args.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
            }
        }

        // Offline mode never shows the post button, even in portrait.
        if (!viewModel.isOfflineMode) {
            binding.sendPostButton.visibility = View.VISIBLE
        }

        // The current constraints are cloned, the player's bottom anchor is dropped and the fixed
        // "W,210:375" ratio is set, so the player's size follows that ratio instead of stretching
        // to the parent's bottom.
        val constraintLayout = binding.episodeDetailConstraintLayout
        ConstraintSet().also {
            it.clone(constraintLayout)
            it.clear(binding.playerView.id, ConstraintSet.BOTTOM)
            it.setDimensionRatio(binding.playerView.id, "W,210:375")
            it.applyTo(constraintLayout)
        }
        // The dark backdrop is needed only while the player fills the screen in landscape.
        binding.playerViewBackground.visibility = View.GONE

        // The age-limit overlay is shown only in landscape by initPlayer, so it is cleared here
        // along with its shadow.
        binding.ageLimitLabel.visibility = View.GONE
        binding.originalAgeLimitLabel.visibility = View.GONE
        binding.ageLimitText.visibility = View.GONE
        binding.ageLimitShadow.visibility = View.GONE

        // Open video-setting and scene-registration dialogs are dismissed so they do not stay on
        // screen across the layout switch.
        hideChildFragment()
    }

    /**
     * Mirror of the portrait setup. portraitFlag is likewise written before the PiP early return.
     */
    private fun editConstraintAndSettingsForLandscape() {
        Logger.d("editConstraintAndSettingsForLandscape: isPictureInPicture=$isPictureInPicture")
        viewModel.portraitFlag = false

        if (isPictureInPicture) {
            return
        }

        arguments?.let { args ->
            if (!args.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
            }
        }

        // Always hidden in landscape, whether or not the fragment is in offline mode.
        binding.sendPostButton.visibility = View.GONE

        // The ratio is cleared and the bottom is anchored to the parent, so together with the
        // existing top anchor the player stretches over the whole constraint layout.
        val constraintLayout = binding.episodeDetailConstraintLayout
        ConstraintSet().also {
            it.clone(constraintLayout)
            it.setDimensionRatio(binding.playerView.id, "")
            it.connect(
                binding.playerView.id,
                ConstraintSet.BOTTOM,
                binding.episodeDetailConstraintLayout.id,
                ConstraintSet.BOTTOM
            )
            it.applyTo(constraintLayout)
        }

        // Shown behind the stretched player so letterboxed areas are not see-through.
        binding.playerViewBackground.visibility = View.VISIBLE
    }

    /**
     * Restores normal system bars. API 30+ goes through the insets controller; older versions use
     * the deprecated systemUiVisibility flags. FLAG_FULLSCREEN is cleared on both paths because
     * changeWindowInsetsLandscape sets it on both.
     */
    private fun changeWindowInsetsPortrait() {
        Logger.d("changeWindowInsetsPortrait")
        activity?.let {
            it.window?.let { window ->
                hideChildFragment()
                // With decor fitting on, the content is laid out inside the status and navigation
                // bars again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                    window.insetsController?.let { controller ->
                        controller.show(WindowInsets.Type.systemBars())
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
                    }
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    @Suppress("DEPRECATION")
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Enters immersive full screen. On API 30+ the bars are hidden and a swipe shows them only
     * briefly; older versions get the equivalent sticky-immersive flags plus
     * FLAG_LAYOUT_NO_LIMITS.
     */
    private fun changeWindowInsetsLandscape() {
        Logger.d("changeWindowInsetsLandscape")
        activity?.let {
            it.window?.let { window ->
                hideChildFragment()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Decor fitting is turned off so the player can draw under the area the hidden
                    // bars would use.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    window.insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.systemBars())
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    @Suppress("DEPRECATION")
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Assigned in onCreateView; touching it earlier throws. onDestroyView unbinds it but does not
     * clear the reference.
     */
    lateinit var binding: FragmentEpisodeDetailBinding
    /**
     * Scoped to this fragment, so each EpisodeDetailFragment gets its own view model and state.
     */
    val viewModel: EpisodeDetailViewModel by viewModels()

    /**
     * Non-null only from a successful initPlayer until releasePlayer. Several event handlers read
     * null as "not playing in the app", for example to fetch parameters instead of seeking.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Set in onTracksChanged to the first preferred text language of the player's current
     * parameters, or null when none is set.
     */
    private var selectedLanguageCode: String? = null

    /**
     * Both kinds of popup share this fragment as click listener, and their item ids are ordinals
     * of different enums. The flag, set right after each popup is shown, tells onMenuItemClick
     * which enum to decode with.
     */
    private var downloadPopupMenuFlag = false

    /**
     * Created in onActivityCreated, switched on and off by onConfigurationChanged, and disabled in
     * onDestroyView.
     */
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Holds the auto-rotate settings observer so onDestroyView can unregister it.
     */
    private var autoRotateObserver: ContentObserver? = null

    // used to skip scene
    private var invisible5secLaterHandler = Handler(Looper.getMainLooper())
    private var invisible5secLaterRunnable: Runnable? = null

    /**
     * Shows the preview time label while the user drags the seek bar and hides it again on
     * release. Moving the thumb only logs; the label text itself is filled in by loadPreview.
     */
    private val previewScrub = object : PreviewBar.OnScrubListener {
        override fun onScrubStart(previewBar: PreviewBar) {
            binding.playerView.findViewById<TextView>(R.id.previewSeekTimeText)!!.visibility =
                View.VISIBLE
        }

        override fun onScrubMove(previewBar: PreviewBar, progress: Int, fromUser: Boolean) {
            Logger.d("Not yet implemented")
        }

        override fun onScrubStop(previewBar: PreviewBar) {
            binding.playerView.findViewById<TextView>(R.id.previewSeekTimeText)!!.visibility =
                View.INVISIBLE
        }
    }

    /**
     * Kept in a field so the same instance is added to the list; its onLoadMore asks the view
     * model for the next page.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Set when the end of an episode triggers the next one automatically. The next initPlayer then
     * skips seeking to the saved resume point and clears the flag.
     */
    private var continuousPlaybackFlag = false

    /**
     * Previous playback state, stored at the end of onPlaybackStateChanged so the next call can
     * detect which transition happened.
     */
    private var currentPlaybackState: Int? = null

    /**
     * Counting in onCreate, paired with onDestroy, keeps the count per fragment instance and not
     * per view, so a view recreation does not stop the shared server.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ++instancesCount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded; the view returned is always the one inflated here.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEpisodeDetailBinding.inflate(inflater, container, false)
        // Lets data-bound LiveData in the layout follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)


        // Hooks the toolbar cast button to the cast framework; initPlayer sets up the controller's
        // own cast buttons later.
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(),
            binding.chromeCastButton
        )

        // Sets the bottom guideline right away from whether the audio mini player is currently
        // showing.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        // Paired with the unregister in onDestroyView, so network callbacks reach
        // changeNetworkListener only while a view exists.
        NetworkChecker.registerAndUnregisterNetworkCallback(true, changeNetworkListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)
        // Starting the postponed transition just before the first draw means it runs once the
        // layout has been measured.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    /**
     * Wires the list, the controller visibility logic and all view-model events, then loads the
     * episode. Most of this work needs arguments that newInstance put in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // Sticky headers need this Epoxy layout manager; the same manager is handed to the
        // endless-scroll listener so it can measure how far the list has scrolled.
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.episodeDetailList.setLayoutManager(layoutManager)
        this.scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.episodeDetailList.addOnScrollListener(this.scrollListener!!)
        // The list is driven by the view model's Epoxy controller, so its contents change through
        // the view model, not through an adapter here.
        binding.episodeDetailList.setController(viewModel.controller)

        /** Disable auto control visibility logic from exoplayer.isPlaying */
        binding.playerView.controllerAutoShow = false  // hide controller

        /** Can not control visibility, have to add  **/
        binding.playerView.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                // When the controller appears, the skip button for the range the playhead is in is
                // offered again, and the age-limit overlay is removed so it does not collide with
                // the controls.
                if (isIncludedOpeningSkipTimeRange(exoPlayer?.currentPosition ?: 0L)) {
                    showSkipUi(0)
                } else if (isIncludedEndingSkipTimeRange(exoPlayer?.currentPosition ?: 0L)) {
                    showSkipUi(1)
                }

                binding.ageLimitLabel.visibility = View.GONE
                binding.originalAgeLimitLabel.visibility = View.GONE
                binding.ageLimitText.visibility = View.GONE
                binding.ageLimitShadow.visibility = View.GONE

            } else {// INVISIBLE
                // When the controller hides and a delayed hide is pending, it runs now and is
                // taken off the handler, so the skip button disappears together with the controls
                // and is not hidden twice. With nothing pending, both skip buttons are simply
                // hidden.
                if (invisible5secLaterRunnable != null) {
                    invisible5secLaterRunnable!!.run()
                    invisible5secLaterHandler.removeCallbacks(invisible5secLaterRunnable!!)
                    invisible5secLaterRunnable = null
                } else {
                    // 年齢制限ラベルはコントローラー非表示チェックを除外
                    binding.openingSkipButton.visibility = View.INVISIBLE
                    binding.endingSkipButton.visibility = View.INVISIBLE
                }
            }
        }

        // All of these observers are bound to the view lifecycle and are removed explicitly again
        // in onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showCreateCaptureErrorDialog.observe(
            viewLifecycleOwner,
            onCreateCaptureErrorEvent()
        )
        viewModel.showRegistFavoriteSceneFragment.observe(
            viewLifecycleOwner,
            onRegistFavoriteSceneFragmentEvent()
        )
        viewModel.videoSettingUpdateParam.observe(viewLifecycleOwner, onUpdateVideoParameter())
        viewModel.videoSettingDialogFragment.observe(
            viewLifecycleOwner,
            onVideoSettingDialogFragment()
        )
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.openPostOptionMenuForMyself.observe(
            viewLifecycleOwner,
            onOpenPostOptionMenuForMyself()
        )
        viewModel.openPostOptionMenuForOthers.observe(
            viewLifecycleOwner,
            onOpenPostOptionMenuForOthers()
        )
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showDownloadPopupMenu.observe(viewLifecycleOwner, onShowDownloadPopupMenu())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )
        viewModel.shareEpisode.observe(viewLifecycleOwner, onShareEpisode())
        viewModel.showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(
            viewLifecycleOwner,
            onUpdateBottomNavigationBarGuidelineEndEvent()
        )
        viewModel.chromeCastPlaylogKeyUpdate.observe(
            viewLifecycleOwner,
            onChromeCastPlaylogKeyUpdate()
        )
        viewModel.moveToFavoriteSceneList.observe(
            viewLifecycleOwner,
            onMoveToFavoriteSceneListEvent()
        )
        viewModel.seekToFavoriteSceneStartTime.observe(
            viewLifecycleOwner,
            onSeekToFavoriteSceneStartTimeEvent()
        )
        viewModel.replaceEpisodeListFragment.observe(
            viewLifecycleOwner,
            onReplaceEpisodeListFragmentEvent()
        )
        // Lets the view model call onVideoPlayParamResult once the player parameters have arrived.
        viewModel.callback = this

        // The cast to Boolean throws if arguments are missing, so the fragment must have been
        // built through newInstance or given an equivalent bundle.
        viewModel.isOfflineMode = arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key) as Boolean
        viewModel.isFromDownloadList = arguments?.getBoolean(ArgumentKeys.IS_FROM_DOWNLOAD_LIST.key) as Boolean

        // Also called in each onResume and undone in onPause, except while in picture-in-picture.
        viewModel.registerEventBus()

        val episodeId = arguments?.getInt(ArgumentKeys.EPISODE_ID.key) as Int
        val contentId = arguments?.getInt(ArgumentKeys.CONTENT_ID.key) as Int
        val contentType = arguments?.getInt(ArgumentKeys.CONTENT_TYPE.key) as Int
        // Loading starts before videoStartTime is assigned just below. Anything the load does
        // synchronously therefore still sees the previous start time.
        viewModel.load(episodeId, contentId, contentType)
        // videoStartTime 指定の有無確認
        arguments?.let {
            // Uses -1 as a sentinel: when START_TIME is missing, getInt returns -1 and takeIf
            // turns it into null, so no explicit start time is used.
            viewModel.videoStartTime =
                it.getInt(ArgumentKeys.START_TIME.key, -1).takeIf { it != -1 }
        }

        // With an active cast session the fragment stays in portrait even when landscape was asked
        // for, because playback goes to the remote device. Otherwise it goes landscape and shows
        // the local player.
        if(fullscreenBootFlag) {
            if(ChromeCastManager.isConnected()) {
                // fullscreenBootFlagがtrueでChromeCastManager.isConnectedの場合は縦画面で起動
                binding.sendPostButton.visibility = View.VISIBLE
                activity?.requestedOrientation = getScreenOrientationPortrait()
            } else {
                // fullscreenBootFlagがtrueでChromeCastManager.isConnectedがfalseの場合は横画面で起動
                binding.sendPostButton.visibility = View.GONE
                activity?.requestedOrientation = getScreenOrientationLandscape()
                // postValue is delivered later on the main thread, so the player view is shown
                // asynchronously after this method returns.
                viewModel.isShowPlayerView.postValue(true)
            }
            // Only the full-screen boot fetches parameters at once. A portrait boot leaves the
            // fetch to a later view-model event or to onResume's needFetchPlayerParams check.
            viewModel.fetchPlayerParams()
        } else {
            // fullscreenBootFlagがfalseの場合は縦画面で起動
            binding.sendPostButton.visibility = View.VISIBLE
            activity?.requestedOrientation = getScreenOrientationPortrait()
        }
        // Consumed here so that later fragments not created through newInstance do not inherit a
        // landscape boot.
        fullscreenBootFlag = false

        // Only created here, not enabled. onConfigurationChanged turns it on while a
        // SENSOR_PORTRAIT or SENSOR_LANDSCAPE lock is requested.
        orientationEventListener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN is reported when the device lies flat; in that case the
                // request is left unchanged.
                if (orientation == ORIENTATION_UNKNOWN) return
                val requestedOrientation = activity?.requestedOrientation
                // 端末の向きが要求された向きに揃ったらセンサーによる回転に戻す
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    && (orientation <= 10 || orientation >= 350)) {
                    // Worked example: with SENSOR_PORTRAIT requested, a reading of 355 degrees
                    // falls in the 350–360 window and frees rotation, while 30 degrees does not.
                    // For landscape the windows are 80–100 and 260–280 degrees.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    && (orientation in 80..100 || orientation in 260..280)) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }

        // 自動回転の設定を監視する
        context?.contentResolver?.let { resolver ->
            val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
            // Watches the system auto-rotate setting. Callbacks arrive on the main looper, so
            // requestedOrientation can be changed directly.
            resolver.registerContentObserver(uri, true, object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    // 自動回転の設定が変更された場合のみ、自動回転の状態を取得
                    val isAutoRotateOn = context?.let {
                        // A missing setting defaults to 0 and is treated as auto-rotate off.
                        Settings.System.getInt(
                            it.contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION, 0
                        ) == 1
                    } ?: false
                    TrackingLogManager.track("画面の回転の設定変更/${isAutoRotateOn}", "画面の回転の設定変更", listOf(isAutoRotateOn.toString()))
                    // With auto-rotate on, the activity follows the sensor freely; with it off,
                    // the activity is locked to whatever orientation it currently shows.
                    if(isAutoRotateOn) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        when (activity?.resources?.configuration?.orientation) {
                            Configuration.ORIENTATION_PORTRAIT -> {
                                // 縦画面の場合、縦画面に固定
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                            Configuration.ORIENTATION_LANDSCAPE -> {
                                // 横画面の場合、横画面に固定
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                        }
                    }

                }
            }.also { autoRotateObserver = it })
        }

    }

    /**
     * Reinstates per-resume observers, refreshes download state, leaves PiP mode and, when needed,
     * refetches player parameters and list data.
     */
    override fun onResume() {
        super.onResume()
        // Forces a fresh insets pass so the guideline picks up the current system-bar sizes after
        // returning.
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        viewModel.registerEventBus()
        // Error and Wi-Fi dialogs are observed only between onResume and onPause, so they appear
        // only while the fragment is in the foreground.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        viewModel.wifiOffDialogFragment.observe(
            viewLifecycleOwner,
            onShowWifiOnlyConfirmationDialogFragment()
        )
        // Download status can change while the fragment is away, for example from the download
        // list, so it is read again on every resume.
        viewModel.updateDownloadStatus()
        // Assigning through the setter always runs changeLayoutPictureInPicture(false), which
        // restores the non-PiP controls on every resume.
        isPictureInPicture = false

        // The fetch is skipped while the membership-registration sheet is open, so playback does
        // not start behind that dialog.
        if (!checkShowNewMemberRegistrationDialog() && viewModel.needFetchPlayerParams) {
            viewModel.fetchPlayerParams()
        }

        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        // The first resume only marks the fragment as initialized. Later resumes refresh the list
        // only when the view model has flagged isRefreshUpdate.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true

        // Reapplies the controller layout for the orientation the fragment resumes in.
        changeControllerVisible(requireContext().resources.configuration.orientation)
    }

    /**
     * In picture-in-picture the player keeps running and the event bus stays registered, because
     * the fragment is still visible in the small window.
     */
    override fun onPause() {
        super.onPause()

        if (!requireActivity().isInPictureInPictureMode) {
            viewModel.unregisterEventBus()
            exoPlayer?.pause()
        }
        // Removed on every pause so these dialogs cannot fire while the fragment is in the
        // background.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.wifiOffDialogFragment.removeObservers(viewLifecycleOwner)
    }


    /**
     * Tears down what the view owns in the reverse spirit of setup: observers, orientation and
     * bars, the pending skip-hide runnable, the network callback, the sensor listener and the
     * settings observer. The binding is unbound before super.
     */
    override fun onDestroyView() {
        Logger.d("onDestroyView")
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showCreateCaptureErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.showRegistFavoriteSceneFragment.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
        viewModel.videoSettingUpdateParam.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showDownloadPopupMenu.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.shareEpisode.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.chromeCastPlaylogKeyUpdate.removeObservers(viewLifecycleOwner)
        viewModel.moveToFavoriteSceneList.removeObservers(viewLifecycleOwner)
        viewModel.seekToFavoriteSceneStartTime.removeObservers(viewLifecycleOwner)
        viewModel.replaceEpisodeListFragment.removeObservers(viewLifecycleOwner)

        // The activity is put back into plain portrait so the next screen does not inherit
        // landscape or sensor rotation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)?.let {
            if (!it) {
                (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
            }
        }
        // Brings back the system bars that landscape or PiP may have hidden.
        changeWindowInsetsPortrait()

        // A pending skip-button hide is cancelled so it cannot touch views after they are
        // destroyed.
        invisible5secLaterRunnable?.let {
            invisible5secLaterHandler.removeCallbacks(it)
            invisible5secLaterRunnable = null
        }
        NetworkChecker.registerAndUnregisterNetworkCallback(false, changeNetworkListener)
        orientationEventListener?.disable()
        // The observer reference is cleared afterwards so a later view creation registers a fresh
        // one.
        autoRotateObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
        autoRotateObserver = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The player is released here rather than in onDestroyView, so it survives a view recreation
     * while the fragment itself lives on.
     */
    override fun onDestroy() {
        Logger.d("EpisodeDetailFragment.onDestroy()")

        // The count is decremented before releasePlayer, so the last instance's release sees zero
        // and stops the shared HTTP server.
        --instancesCount

        releasePlayer()

        super.onDestroy()
    }

    /**
     * After each track change, the subtitle language saved in the settings is preselected if it
     * exists among the current text tracks.
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        Logger.d("onTracksChanged=$tracks")

        exoPlayer?.let {
            // preferredTextLanguages is read before any change below, so selectedLanguageCode
            // reflects the player's state on entry.
            val selectableLanguageCodes = it.trackSelectionParameters.preferredTextLanguages
            selectedLanguageCode = selectableLanguageCodes.firstOrNull()

            val currentTracks = it.currentTracks
            val languages = getLanguagesFromTrackInfo(currentTracks)
            Logger.d("onTracksChanged languages=$languages")
            Logger.d("onTracksChanged selectedLanguageCode=$selectedLanguageCode")

            // 前回設定の字幕を選択状態にする
            val prevSelectedLanguageCode: String = viewModel.getSubtitleSetting()

            // An empty setting or "off" leaves the track selection untouched. Any other code is
            // compared exactly, case included, against the text-track languages.
            when {
                prevSelectedLanguageCode.isEmpty() -> {}
                prevSelectedLanguageCode == "off" -> {}
                else -> {
                    // The language list is built from a set, so each code occurs once and at most
                    // one match rebuilds the parameters.
                    languages.forEach { lang: Language ->
                        if(lang.code == prevSelectedLanguageCode) {
                            val trackSelectionParameters = it.trackSelectionParameters
                            it.setTrackSelectionParameters(
                                trackSelectionParameters.buildUpon()
                                    .setPreferredTextLanguage(lang.code)
                                    .build()
                            )
                        }
                    }
                }
            }

        }
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
        Logger.d("cueGroup=$cueGroup")
    }

    /**
     * Playing: the PiP action becomes "pause", position polling starts, the controller auto-hides
     * after 5 s and the NPF start log is sent. Stopped: the PiP action becomes "play", the
     * controller stays up and the position is saved and reported.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {

            // PiP actions exist only from API 26, and only online mode updates them on
            // MainActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                arguments?.let {
                    if (!it.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                        (activity as MainActivity).updatePictureInPictureActions(
                            R.drawable.icon_pause_l,
                            "pause",
                            MainActivity.CONTROL_TYPE_PAUSE,
                            MainActivity.REQUEST_PAUSE
                        )
                    }
                }
            }
            // Starts the once-per-second poll that drives auto-skip; getCurrentPlayerPosition
            // keeps rescheduling itself only while the player is playing.
            binding.playerView.postDelayed(::getCurrentPlayerPosition, 1000)

            // Playing with a 5000 ms timeout lets the controls fade out on their own.
            binding.playerView.setControllerShowTimeoutMs(5000)
            NpfLogManager.npfLogSendStart(exoPlayer, viewModel.videoParameter?.playLogKey ?: "", viewModel.isDownload)
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                arguments?.let {
                    if (!it.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                        (activity as MainActivity).updatePictureInPictureActions(
                            R.drawable.icon_play_l,
                            "play",
                            MainActivity.CONTROL_TYPE_PLAY,
                            MainActivity.REQUEST_PLAY
                        )
                    }
                }
            }

            // If Control interface are displayed, always display them
            binding.playerView.setControllerShowTimeoutMs(0)

            // Stored in whole seconds, truncated: 90500 ms becomes 90.
            viewModel.currentTime = (exoPlayer?.currentPosition ?: 0L) / 1000

            // Sent on every transition to not-playing, including pauses, buffering stalls and the
            // end of playback.
            viewModel.sendViewingStatus()
        }
    }

    /**
     * Shows the buffering error when playback falls back to idle, and moves on to the next episode
     * at the end when continuous playback is on. The state is remembered at the end for the next
     * call.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        Logger.d("onPlaybackStateChanged playbackState=$playbackState")

        when(playbackState) {
            Player.STATE_IDLE -> {
                // バッファリング中・再生準備完了からアイドルに遷移した場合のみダイアログを表示
                if (currentPlaybackState == Player.STATE_BUFFERING || currentPlaybackState == Player.STATE_READY) {
                    val commonErrorDialogTitle = requireContext().getString(R.string.common_error_dialog_title)
                    val videoBufferingMessage = requireContext().getString(R.string.video_buffering_message)
                    val positiveButton = requireContext().getString(R.string.common_error_dialog_positive_button)
                    showDialogFragment(
                        CommonDialogFragment.getInstance(
                            commonErrorDialogTitle,
                            videoBufferingMessage,
                            null,
                            positiveButton
                        ),
                        DialogTags.VIDEO_BUFFERING
                    )
                }
            }
            Player.STATE_ENDED -> {
                // Advances only when continuous play is enabled and a next episode exists, where 0
                // means there is none.
                if (viewModel.getContinuous()) {
                    if (viewModel.nextEpisodeId != 0) {
                        // Tells the next initPlayer not to seek to the saved resume point of the
                        // new episode.
                        continuousPlaybackFlag = true
                        viewModel.onExoPlayerNextButtonClicked()
                    }
                }
            }
        }

        // ステータスを保存
        currentPlaybackState = playbackState
    }

    /**
     * Holding a finger on the player's free area plays at speedOnHold until release, then restores
     * the previous speed. The Ref holders are the state shared between the gesture callbacks and
     * the touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupLongPressSpeed(playerView: PlayerView, player: ExoPlayer, speedOnHold: Float = 2f) {
        // Not reset on re-entry: each call to this function creates its own state and replaces the
        // player view's touch listener.
        val isLongPressActive = Ref.BooleanRef()
        val prevParams = Ref.ObjectRef<PlaybackParameters>().apply {
            element = player.playbackParameters
        }

        // controller_root を取得
        val controllerRoot: View? = playerView.findViewById(R.id.exo_controller)

        // controller 内の「ボタンやスライダーなど」をキャッシュ（ネストも辿る）
        val interactiveViews = Ref.ObjectRef<List<View>>().apply {
            // Starts empty and is filled by rebuildInteractiveCache right after it is declared.
            element = emptyList()
        }

        // Rebuilds the interactive-view snapshot. Without a controller root the list stays empty,
        // so no touch is treated as hitting a control.
        fun rebuildInteractiveCache() {
            if (controllerRoot == null) {
                //controllerRoot が取れない時
                interactiveViews.element = emptyList()
                return
            }
            interactiveViews.element = collectInteractiveViews(controllerRoot)
        }

        // 初回構築 + レイアウト変化時に再構築
        rebuildInteractiveCache()
        // Rebuilt on every layout pass of the controller, so buttons that appear, disappear or
        // change size while the controller is shown are accounted for.
        controllerRoot?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            rebuildInteractiveCache()
        }

        // 長押しで再生速度を変更する（操作系ビュー上の長押しは除外）
        val gestureDetector = GestureDetectorCompat(
            playerView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down is what lets the detector keep tracking the gesture long
                // enough to report a long press.
                override fun onDown(e: MotionEvent): Boolean = true

                // A long press on a button or the seek bar is ignored. Otherwise the current
                // parameters are saved first, so a custom speed such as 1.25x comes back on
                // release.
                override fun onLongPress(e: MotionEvent) {
                    if (isTouchOnInteractivePart(controllerRoot, interactiveViews.element, e)) return
                    prevParams.element = player.playbackParameters
                    // PlaybackParameters(speed) also resets pitch to its default for the duration
                    // of the hold.
                    player.playbackParameters = PlaybackParameters(speedOnHold)
                    isLongPressActive.element = true
                    binding.doublePlaybackSpeedView.visibility = View.VISIBLE
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return isTouchOnControllerBackground(controllerRoot, interactiveViews.element, e)
                }
            }
        )

        // Every event is fed to the detector first. Events are consumed only while a hold is
        // active, so ordinary taps still reach PlayerView and toggle the controller.
        playerView.setOnTouchListener { _, event ->
            // ジェスチャ判定へ
            gestureDetector.onTouchEvent(event)

            if (isLongPressActive.element) {
                when (event.actionMasked) {
                    // Lifting or cancelling the hold restores the saved speed: with 1.25x before
                    // the hold and 2x during it, release goes back to 1.25x.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isLongPressActive.element = false
                        player.playbackParameters = prevParams.element
                        binding.doublePlaybackSpeedView.visibility = View.INVISIBLE
                    }
                }
                true
            } else {
                false
            }
        }
    }

    // controller root 配下から「操作系ビュー」を事前に収集
    internal fun collectInteractiveViews(controllerRoot: View): List<View> {
        // Walks the controller tree depth-first and collects every descendant that
        // looksInteractive accepts. The root itself is excluded, and children of a matching view
        // are still visited and can be added too.
        val out = ArrayList<View>()
        fun walk(v: View) {
            // ノード自身が操作系/クリック可/スライダーなら登録
            if (v !== controllerRoot && looksInteractive(v)) out.add(v)
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
        }
        walk(controllerRoot)
        return out
    }

    /**
     * Public controls delegate to the player when one exists and do nothing otherwise.
     */
    fun play() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun backward() {
        val playTime = exoPlayer?.currentPosition ?: 0L
        // Steps back 10000 ms from the current position, without the clamp to 0 that the
        // controller's own rewind button applies.
        exoPlayer?.seekTo(playTime - 10000L)
    }

    fun forward() {
        val playTime = exoPlayer?.currentPosition ?: 0L
        // Steps forward 10000 ms from the current position.
        exoPlayer?.seekTo(playTime + 10000L)
    }

    /**
     * Asks for a play-log key only when the cast session is not already playing this episode as
     * video. Loading media onto the receiver happens when the key arrives in
     * onChromeCastPlaylogKeyUpdate.
     */
    fun startCast() {
        if (viewModel.videoParameter == null)
            return

        if (ChromeCastManager.episodeId != viewModel.episodeId || ChromeCastManager.contentType != ContentType.VIDEO.ordinal) {
            viewModel.requestChromeCastPlaylogKey()
        }
    }

    /**
     * Clears the cast label and button and drops the video parameters. startCast then returns
     * early until new parameters are fetched.
     */
    fun endCast() {
        viewModel.isShowChromeCastLabel.postValue(false)
        changeFullScreenCastButtonVisibility(false)
        viewModel.videoParameter = null
    }

    /**
     * Dismisses only VideoSettingDialogFragment and RegistSceneFavoriteFragment instances; other
     * child fragments are left alone.
     */
    fun hideChildFragment() {
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            if (it is VideoSettingDialogFragment) {
                it.dismiss()
            }
            if (it is RegistSceneFavoriteFragment) {
                it.dismiss()
            }
        }
    }



    /**
     * Every assignment, even of the same value, reruns changeLayoutPictureInPicture.
     */
    var isPictureInPicture: Boolean = false
        set(value) {
            field = value
            changeLayoutPictureInPicture(value)
        }

    /**
     * A sensor-based portrait is requested only when the system auto-rotate setting is on, so the
     * user can still flip the device 180 degrees. With no context, plain portrait is returned.
     */
    private fun getScreenOrientationPortrait(): Int {
        // - 自動回転が有効の場合、SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // - 自動回転が無効の場合、SCREEN_ORIENTATION_PORTRAIT
        return context?.let {
            if (Settings.System.getInt(it.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Same rule for landscape: sensor landscape when auto-rotate is on, fixed landscape otherwise
     * or without a context.
     */
    private fun getScreenOrientationLandscape(): Int {
        // - 自動回転が有効の場合、SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // - 自動回転が無効の場合、SCREEN_ORIENTATION_LANDSCAPE
        return context?.let {
            if (Settings.System.getInt(it.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } ?: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * The resume position for the receiver is the local player's position when it is on screen.
     * Otherwise it is the saved currentTime in seconds times 1000, or 0 once that reaches
     * totalTime: with currentTime 300 and totalTime 1440 it is 300000 ms, with 1440/1440 it is 0.
     */
    private fun onChromeCastPlaylogKeyUpdate(): EventObserver<String> {
        return EventObserver {
            val position = if (viewModel.isShowPlayerView.value == true) {
                exoPlayer?.currentPosition ?: 0L
            } else {
                // Uses !! on videoParameter, so a key must not arrive after endCast has cleared
                // the parameters.
                if (viewModel.videoParameter!!.playParam
                        .currentTime < viewModel.videoParameter!!.playParam
                        .totalTime
                ) {
                    viewModel.videoParameter!!.playParam
                        .currentTime * 1000
                } else 0L
            }

            // The play-log key delivered by the event is passed as the tenth argument, between the
            // content type and the subtitle list.
            ChromeCastManager.loadRemoteMedia(
                position,
                true,
                viewModel.videoParameter!!.episodeTitle,
                viewModel.videoParameter!!.contentTitle,
                viewModel.thumbnailUrl.value ?: "",
                viewModel.streamingUrl,
                viewModel.contentId,
                viewModel.episodeId,
                ContentType.VIDEO.ordinal,
                it,
                viewModel.videoParameter!!.subtitleList,
                viewModel.videoParameter!!.skipInfo,
                viewModel.videoParameter!!.playParam.totalTime
            )
            // The local player is released only after the remote load is issued, so its last
            // position was already read above.
            releasePlayer()
            viewModel.isShowChromeCastLabel.postValue(true)
            changeFullScreenCastButtonVisibility(true)
            viewModel.isShowPlayerView.postValue(false)
        }
    }

    /**
     * Forces portrait and marks the scene tab before switching MainActivity to the favorites page,
     * so that page opens on scenes.
     */
    private fun onMoveToFavoriteSceneListEvent(): EventObserver<Unit> {
        return EventObserver {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            FavoriteFragment.isSelectSceneTab = true
            (requireActivity() as MainActivity).moveTab(PageState.FAVORITE)
        }
    }

    /**
     * Without a player, typically when arriving from a favorite scene, the start time is stored
     * and playback is started by fetching parameters. With a player, it seeks directly.
     */
    private fun onSeekToFavoriteSceneStartTimeEvent(): EventObserver<Int> {
        return EventObserver { startTime ->
            // If from fav tab scene, player is null
            if (exoPlayer == null) {
                viewModel.videoStartTime = startTime
                viewModel.isShowPlayerView.postValue(true)
                viewModel.fetchPlayerParams()
            } else {
                // Start times are in seconds: 75 becomes a seek to 75000 ms.
                val startTimeLong = (startTime * 1000).toLong()
                exoPlayer?.seekTo(startTimeLong)
            }
        }
    }

    /**
     * The player stops first, then the fragment returns to an EpisodeListFragment in the parent's
     * back stack and updates it in place; when that is impossible, a new one replaces the current
     * child.
     */
    private fun onReplaceEpisodeListFragmentEvent(): EventObserver<Pair<Int, Int>> {
        return EventObserver {
            // Only an existing player is released and hidden; with none, navigation proceeds
            // directly.
            exoPlayer?.let {
                releasePlayer()
                viewModel.isShowPlayerView.postValue(false)
            }
            // The parent must be a BaseFragment, since its child manager holds the back stack
            // searched below.
            val grandParent = parentFragment as BaseFragment
            val fragmentManager = grandParent.childFragmentManager
            // バックスタック上の EpisodeListFragment まで戻して再利用する
            val backStackId = (0 until fragmentManager.backStackEntryCount)
                .firstOrNull { index -> fragmentManager.getBackStackEntryAt(index).name == "EpisodeListFragment" }
                ?.let { index -> fragmentManager.getBackStackEntryAt(index).id }
            // updated stays null when no back-stack entry is named "EpisodeListFragment" or when
            // the first child fragment is not an EpisodeListFragment; both cases fall through to a
            // fresh instance.
            val updated = backStackId?.let { id ->
                grandParent.childFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                (grandParent.childFragmentManager.fragments.first() as? EpisodeListFragment)?.let { fragment ->
                    fragment.updateContentParams(it.first, it.second)
                }
            }
            if (updated == null) {
                grandParent.replaceChildFragment(
                    EpisodeListFragment.newInstance(it.first, it.second)
                )
            }
        }
    }

    /**
     * Releases and hides any player before asking the parent to swap in the requested fragment.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver {
            exoPlayer?.let {
                releasePlayer()
                viewModel.isShowPlayerView.postValue(false)
            }

            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    /**
     * Each dialog event is shown under its own DialogTags tag, so the child manager can find or
     * dedupe it by tag.
     */
    private fun onRegistFavoriteSceneFragmentEvent(): EventObserver<RegistSceneFavoriteFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.REGIST_SCENE_DIALOG)
        }
    }

    private fun onCreateCaptureErrorEvent(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.CREATE_SCENE_CAPTURE_ERROR)
        }
    }

    private fun onVideoSettingDialogFragment(): EventObserver<VideoSettingDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.VIDEO_SETTING_DIALOG)
        }
    }

    /**
     * Applies the video-settings dialog result to the running player in a fixed order: pause,
     * subtitle choice, resolution cap, skip mode, then speed. Without a player the event is
     * ignored.
     */
    private fun onUpdateVideoParameter(): EventObserver<EpisodeDetailViewModel.VideoSettingUpdateParameter> {
        return EventObserver {
            exoPlayer?.let { player ->
                player.playWhenReady = false
                // Starting from cleared overrides means earlier manual track selections do not
                // outlive the new settings.
                val builder = player.trackSelectionParameters.buildUpon()
                builder.clearOverrides()

                if (it.subtitle != "off") {
                    // Matches ignoring case and keeps the last match. If nothing matches, the
                    // preferred language stays as it was, but the subtitle view is still made
                    // visible.
                    val allowedLanguageCode: String? =
                        getLanguagesFromTrackInfo(player.currentTracks)
                            .lastOrNull { lang ->
                                lang.code.equals(
                                    it.subtitle,
                                    true
                                )
                            }
                            ?.code
                    allowedLanguageCode?.let { lang -> builder.setPreferredTextLanguage(lang) }
                    binding.playerView.subtitleView?.visibility = View.VISIBLE
                } else {
                    binding.playerView.subtitleView?.visibility = View.GONE
                }

                // A zero width or height means "no cap": size limits are cleared and the bitrate
                // limit is lifted to Int.MAX_VALUE.
                if (it.videoHeight != 0 && it.videoWidth != 0) {
                    builder.setMaxVideoSize(
                        it.videoWidth,
                        it.videoHeight
                    )
                } else {
                    builder.clearVideoSizeConstraints()
                    builder.setMaxVideoBitrate(Int.MAX_VALUE)
                }
                // All track-selection changes above take effect together in this one assignment.
                player.trackSelectionParameters = builder.build()

                // AUTO jumps past a range the playhead is already in, EACH_TIME offers the button
                // for that range, and NONE hides both buttons. Skip times are seconds, hence the
                // *1000.
                if (it.skipSetting == VideoSettingViewModel.SkipDefine.AUTO.id) {
                    if (isIncludedOpeningSkipTimeRange(player.currentPosition)) {
                        player.seekTo(viewModel.videoParameter!!.skipInfo.openingEndTime * 1000L)
                    } else if (isIncludedEndingSkipTimeRange(player.currentPosition)) {
                        player.seekTo(viewModel.videoParameter!!.skipInfo.endingEndTime * 1000L)
                    }
                } else if (it.skipSetting == VideoSettingViewModel.SkipDefine.EACH_TIME.id) {
                    if (isIncludedOpeningSkipTimeRange(player.currentPosition)) {
                        showSkipUi(0)
                    } else if (isIncludedEndingSkipTimeRange(player.currentPosition)) {
                        showSkipUi(1)
                    }
                } else if (it.skipSetting == VideoSettingViewModel.SkipDefine.NONE.id) {
                    hideSkipUi()
                }

                // Speed is applied last and separately from the track parameters.
                player.setPlaybackSpeed(it.playbackSpeed)
            }
        }
    }

    /**
     * The opening range is half-open in whole seconds: with opening 0–90, position 89999 ms
     * becomes 89 and is inside, while 90000 ms becomes 90 and is outside. With no parameters the
     * answer is false.
     */
    private fun isIncludedOpeningSkipTimeRange(currentPosition: Long): Boolean {
        val currentTimeInSecond = currentPosition / 1000
        return viewModel.videoParameter?.skipInfo?.let { info ->
            info.openingStartTime <= currentTimeInSecond && currentTimeInSecond < info.openingEndTime
        } ?: false
    }

    /**
     * Same half-open test in whole seconds for the ending range.
     */
    private fun isIncludedEndingSkipTimeRange(currentPosition: Long): Boolean {
        val currentTimeInSecond = currentPosition / 1000
        return viewModel.videoParameter?.skipInfo?.let { info ->
            info.endingStartTime <= currentTimeInSecond && currentTimeInSecond < info.endingEndTime
        } ?: false
    }

    /**
     * Builds and wires the player only when none exists and parameters are loaded; otherwise it
     * does nothing. Controls, overlays, skip messages, media item, resume seek and track limits
     * are all set before prepare, and the shared HTTP server is started afterwards when missing.
     */
    private fun initPlayer() {
        exoPlayer ?: run {
            if (viewModel.videoParameter != null) {
                exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                    context?.resources?.configuration?.let {
                        changeControllerVisible(it.orientation)
                    }
                    // The view is detached first and then attached to the new player, so it drops
                    // any earlier player before taking this one.
                    binding.playerView.player = null
                    binding.playerView.player = this
                    binding.playerView.keepScreenOn = true
                    binding.playerView.useController = true

                    // 字幕設定の反映
                    if(SharedPreferencesManager.currentSubtitleSetting.isEmpty() || SharedPreferencesManager.currentSubtitleSetting == "off") {
                        // An empty or "off" subtitle setting hides the subtitle view; any other
                        // value keeps it shown and records subtitle use for tracking.
                        binding.playerView.subtitleView?.visibility = View.GONE
                    } else {
                        TrackingLogManager.track("字幕利用/${viewModel.contentId}/${viewModel.contentTitle}/${viewModel.episodeId}/${viewModel.episodeTitle}", "字幕利用", listOf(viewModel.contentId.toString(), viewModel.contentTitle, viewModel.episodeId.toString(), viewModel.episodeTitle))
                    }

                    // long press to playback 2x speed
                    setupLongPressSpeed(binding.playerView, this, 2.0f)

                    // Minimize and maximize only change the requested orientation; the resulting
                    // configuration change rebuilds the layout.
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_minimize)!!
                        .setOnClickListener {
                            binding.playerView.hideController()
                            activity?.requestedOrientation = getScreenOrientationPortrait()
                        }
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_maximize)!!
                        .setOnClickListener {
                            binding.playerView.hideController()
                            activity?.requestedOrientation = getScreenOrientationLandscape()
                        }

                    // Chrome Cast Button
                    val mediaRouteButton =
                        binding.playerView.findViewById<MediaRouteButton>(R.id.controller_cast_button)!!
                    // The controller's cast button and the full-screen overlay cast button are
                    // each bound to the cast framework separately.
                    CastButtonFactory.setUpMediaRouteButton(
                        requireContext(),
                        mediaRouteButton
                    )
                    val fullScreenMediaRouteButton = binding.fullscreenChromeCastButton
                    CastButtonFactory.setUpMediaRouteButton(
                        requireContext(),
                        fullScreenMediaRouteButton
                    )

                    // Set Chrome Cast Button visibility (portrait: hidden)
                    mediaRouteButton.visibility =
                        if (viewModel.portraitFlag) View.GONE else viewModel.chromeCastButtonVisibility.value!!
                    // The overlay button starts hidden. changeFullScreenCastButtonVisibility shows
                    // it in landscape once casting is active.
                    fullScreenMediaRouteButton.visibility = View.GONE

                    // Close button
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.video_controller_close)!!
                        .setOnClickListener {
                            // Closing pauses without releasing and asks for portrait, whatever the
                            // current orientation. An undefined orientation leaves the request
                            // unchanged.
                            playWhenReady = false

                            when (activity?.resources?.configuration?.orientation) {
                                Configuration.ORIENTATION_UNDEFINED -> {
                                }

                                Configuration.ORIENTATION_PORTRAIT -> {
                                    activity?.requestedOrientation =
                                        getScreenOrientationPortrait()
                                }

                                Configuration.ORIENTATION_LANDSCAPE -> {
                                    activity?.requestedOrientation =
                                        getScreenOrientationPortrait()
                                }
                            }
                        }

                    // Both settings buttons pause first, so the settings result is applied to a
                    // stopped player.
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_setting)!!
                        .setOnClickListener {
                            exoPlayer?.playWhenReady = false
                            viewModel.openVideoSettingDialog()
                        }
                    // The toolbar copy is made visible here because it is only useful once a
                    // player exists.
                    binding.toolbar.findViewById<AppCompatImageButton>(R.id.toolbar_ui_setting)!!.also {
                        it.setOnClickListener {
                            exoPlayer?.playWhenReady = false
                            viewModel.openVideoSettingDialog()
                        }
                        it.visibility = View.VISIBLE
                    }
                    binding.playerView.findViewById<AppCompatTextView>(R.id.video_control_title)
                        ?.let { textView -> textView.text = viewModel.videoParameter?.contentTitle }
                    binding.playerView.findViewById<AppCompatTextView>(R.id.video_control_episode_title)!!.text =
                        viewModel.videoParameter?.episodeTitle

                    // 10sec rewind
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.short_rewind)!!
                        .setOnClickListener {
                            // Clamped at zero: at 4000 ms, 4000 − 10000 gives −6000 and the seek
                            // goes to 0.
                            val position = this.currentPosition - 10000
                            this.seekTo(if (position < 0L) 0L else position)
                        }

                    // 10sec forward
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.short_forward)!!
                        .setOnClickListener {
                            // Clamped to contentDuration, so a skip near the end lands on the last
                            // position instead of past it.
                            val position = this.currentPosition + 10000
                            this.seekTo(if (position > contentDuration) contentDuration else position)
                        }

                    // Prev button
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.exo_prev)!!
                        .setOnClickListener {
                            // More than one second in restarts the episode; within the first
                            // second it goes to the previous episode when one exists (non-zero
                            // id), otherwise it restarts. At 500 ms with a previous episode the
                            // previous one is loaded.
                            if (this.currentPosition > 1000) {
                                this.seekTo(0)
                            } else if (viewModel.prevEpisodeId != 0) {
                                viewModel.onExoPlayerPrevButtonClicked()
                            } else {
                                this.seekTo(0)
                            }
                        }

                    // Next button
                    val nextButton =
                        binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_exo_next)!!
                    // Set once when the player is built. The dimmed, unclickable state stays until
                    // a new player is built for another episode.
                    if (viewModel.nextEpisodeId != 0) {
                        nextButton.alpha = 1f
                        nextButton.isClickable = true
                        nextButton.setOnClickListener {
                            viewModel.onExoPlayerNextButtonClicked()
                        }
                    } else {
                        nextButton.alpha = 0.5f
                        nextButton.isClickable = false
                    }

                    // Play button
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.exo_play)!!
                        .setOnClickListener {
                            // From idle, for example after an error, playback needs prepare again
                            // before play can do anything.
                            if (this.playbackState == Player.STATE_IDLE) {
                                prepare()
                                play()
                            } else {
                                play()
                            }
                        }

                    // Pause button
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.exo_pause)!!
                        .setOnClickListener {
                            pause()
                        }

                    // progress bar
                    binding.playerView.findViewById<PreviewTimeBar>(R.id.exo_progress)!!.also {
                        // This fragment acts as the preview loader, so dragging the bar calls
                        // loadPreview for the time label and thumbnail.
                        it.addOnScrubListener(previewScrub)
                        it.setPreviewLoader(this@EpisodeDetailFragment)
                        it.isPreviewEnabled = true
                    }
                    // Four player messages fire at the start and end of each skip range. They run
                    // on the main looper because they touch views, and stay registered after
                    // delivery so every later pass over the same point triggers again.
                    val seekPointOpeningSkipStart = createMessage { messageType, payLoad ->
                        showSkipUi(0)
                    }
                    // Positions are the skip times in seconds converted to milliseconds, e.g. an
                    // opening start of 5 becomes 5000.
                    seekPointOpeningSkipStart
                        .setPosition(viewModel.videoParameter!!.skipInfo.openingStartTime * 1000L)
                        .setLooper(Looper.getMainLooper())
                        .setDeleteAfterDelivery(false)
                        .send()
                    val seekPointOpeningSkipEnd = createMessage { messageType, payLoad ->
                        hideSkipUi()
                    }
                    seekPointOpeningSkipEnd
                        .setPosition(viewModel.videoParameter!!.skipInfo.openingEndTime * 1000L)
                        .setLooper(Looper.getMainLooper())
                        .setDeleteAfterDelivery(false)
                        .send()
                    val seekPointEndingSkipStart = createMessage { messageType, payLoad ->
                        showSkipUi(1)
                    }
                    seekPointEndingSkipStart
                        .setPosition(viewModel.videoParameter!!.skipInfo.endingStartTime * 1000L)
                        .setLooper(Looper.getMainLooper())
                        .setDeleteAfterDelivery(false)
                        .send()
                    val seekPointEndingSkipEnd = createMessage { messageType, payLoad ->
                        hideSkipUi()
                    }
                    seekPointEndingSkipEnd
                        .setPosition(viewModel.videoParameter!!.skipInfo.endingEndTime * 1000L)
                        .setLooper(Looper.getMainLooper())
                        .setDeleteAfterDelivery(false)
                        .send()
                    // The buttons jump to the end of their range: an opening ending at 90 seeks to
                    // 90000 ms.
                    binding.openingSkipButton.setOnClickListener {
                        exoPlayer?.seekTo(viewModel.videoParameter!!.skipInfo.openingEndTime * 1000)
                    }
                    binding.endingSkipButton.setOnClickListener {
                        exoPlayer?.seekTo(viewModel.videoParameter!!.skipInfo.endingEndTime * 1000)
                    }

                    // Scene thumbnail button
                    binding.playerView.findViewById<RelativeLayout>(R.id.video_controller_scene_button)!!
                        .setOnClickListener {
                            // Pauses and captures the current frame for scene registration.
                            getSceneThumbnail()
                        }

                    // 年齢制限ラベル、表示横優先
                    Logger.d("ageLimitLabel=${viewModel.videoParameter!!.ageLimitLabel} originalAgeLimitLabel=${viewModel.videoParameter!!.originalAgeLimitLabel} ageLimitText=${viewModel.videoParameter!!.ageLimitText}")
                    Logger.d("config?.orientation=${context?.resources?.configuration?.orientation.toString()}")
                    // The age overlay is shown only in landscape and only when at least one of the
                    // three texts is non-blank. Each blank text is hidden on its own, the shadow
                    // always shows, and everything is removed after 5000 ms.
                    if((viewModel.videoParameter!!.ageLimitLabel.isNotBlank()
                            || viewModel.videoParameter!!.originalAgeLimitLabel.isNotBlank()
                            || viewModel.videoParameter!!.ageLimitText.isNotBlank())
                        && (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                        Logger.d("年齢制限ラベルの表示")
                        binding.ageLimitLabel.text = viewModel.videoParameter!!.ageLimitLabel
                        binding.originalAgeLimitLabel.text =
                            viewModel.videoParameter!!.originalAgeLimitLabel
                        binding.ageLimitText.text = viewModel.videoParameter!!.ageLimitText

                        // 各フィールドが空文字のときは非表示とする
                        // Set ageLimitLabel visibility GONE
                        binding.ageLimitLabel.visibility = when {
                            viewModel.videoParameter!!.ageLimitLabel.isBlank() -> View.GONE
                            else -> View.VISIBLE
                        }
                        // Set originalAgeLimit visibility GONE
                        binding.originalAgeLimitLabel.visibility = when {
                            viewModel.videoParameter!!.originalAgeLimitLabel.isBlank() -> View.GONE
                            else -> View.VISIBLE
                        }
                        // Set ageLimitText visibility GONE
                        binding.ageLimitText.visibility = when {
                            viewModel.videoParameter!!.ageLimitText.isBlank() -> View.GONE
                            else -> View.VISIBLE
                        }

                        // Set ageLimitShadow visibility VISIBLE
                        binding.ageLimitShadow.visibility = View.VISIBLE

                        // The delayed hide is posted on the label view, so it runs at most as long
                        // as that view stays attached.
                        binding.ageLimitLabel.postDelayed({
                            binding.ageLimitLabel.visibility = View.GONE
                            binding.originalAgeLimitLabel.visibility = View.GONE
                            binding.ageLimitText.visibility = View.GONE
                            binding.ageLimitShadow.visibility = View.GONE
                        }, 5000L)
                    }

                    // The listener is added before the media item is set and prepared, so no state
                    // or track callback is missed.
                    addListener(this@EpisodeDetailFragment)
                    // Each subtitle is added as a side-loaded WebVTT track in its language and
                    // flagged as a default selection.
                    val subtitleConfigurationList = arrayListOf<MediaItem.SubtitleConfiguration>()
                    viewModel.videoParameter!!.subtitleList.forEach {
                        val uri = Uri.parse(it.url)
                        val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
                            .setMimeType(MimeTypes.TEXT_VTT)
                            .setLanguage(it.languageCode)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()
                        subtitleConfigurationList.add(subtitle)
                    }

                    val mediaItem = MediaItem.Builder()
                        .setUri(viewModel.videoParameter!!.playParam.url)
                        .setSubtitleConfigurations(subtitleConfigurationList)
                        .build()

                    setMediaItem(mediaItem)
                    // Resumes from the saved position unless it has reached the total: currentTime
                    // 300 of 1440 seeks to 300000 ms, while 1440 of 1440 starts from 0.
                    val seekTime =
                        if (viewModel.videoParameter!!.playParam
                                .currentTime >= viewModel.videoParameter!!.playParam
                                .totalTime
                        ) 0L
                        else viewModel.videoParameter!!.playParam
                            .currentTime * 1000L

                    // 連続再生時はシークしない
                    if (!continuousPlaybackFlag) {
                        // On continuous playback the new episode starts from the beginning and the
                        // saved resume point is ignored.
                        seekTo(seekTime)
                    }
                    // Cleared right away so only this one build skips the seek.
                    continuousPlaybackFlag = false
                    // Autoplay is suppressed while a cast session is connected.
                    playWhenReady = !ChromeCastManager.isConnected()

                    // Set video size and bitrate
                    val builder = trackSelectionParameters.buildUpon()
                    // Same rule as in the settings handler: a stored width and height cap the
                    // video size, and zero in either lifts every size and bitrate limit.
                    val videoHeight = SharedPreferencesManager.videoHeight
                    val videoWidth = SharedPreferencesManager.videoWidth
                    if (videoHeight != 0 && videoWidth != 0) {
                        Logger.d("setMaxVideoSize videoWidth=$videoWidth videoHeight=$videoHeight")
                        builder.setMaxVideoSize(videoWidth, videoHeight)
                    } else {
                        Logger.d("setMaxVideoBitrate")
                        builder.clearVideoSizeConstraints()
                        builder.setMaxVideoBitrate(Int.MAX_VALUE)
                    }
                    trackSelectionParameters = builder.build()
                    // Restores the saved speed before preparing.
                    setPlaybackSpeed(viewModel.getPlaybackSpeed())

                    // Stops the audio mini player so two players do not play at once.
                    if (AudioManager.isVisibleMiniPlayer) AudioManager.release()

                    prepare()

                    // Check httpd. Download File Serve.
                    if (httpd == null) {
                        // Created only when no server exists in the process. Its listener belongs
                        // to the instance that created it, and the server stays up until
                        // releasePlayer sees no instances left.
                        httpd = HttpdServerHelper("10080".toInt()).also {
                            it.listener = httpdServerListener
                            it.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a SurfaceView can be captured here. Playback is paused, then the surface and the
     * current position are handed to the view model, which reports errors or opens the
     * registration dialog through its events.
     */
    private fun getSceneThumbnail() {
        val surfaceView = binding.playerView.videoSurfaceView
        if (surfaceView is SurfaceView) {
            exoPlayer?.let {
                it.playWhenReady = false
                viewModel.processRegistFavoriteScene(
                    surfaceView,
                    it.currentPosition
                )
            }
        }
    }

    /**
     * Acts only in EACH_TIME mode. 0 offers the opening button and 1 the ending button; the other
     * button is hidden, and a hide is scheduled 5000 ms later unless the controller hides first.
     */
    private fun showSkipUi(time: Int) {
        if(viewModel.skipSetting() == VideoSettingViewModel.SkipDefine.EACH_TIME.id) {
            when (time) {
                0 -> {
                    binding.endingSkipButton.visibility = View.INVISIBLE
                    binding.openingSkipButton.visibility = View.VISIBLE
                    // The field is replaced with the new runnable, which is what the controller
                    // visibility listener will run early.
                    invisible5secLaterRunnable = Runnable {
                        binding.openingSkipButton.visibility = View.INVISIBLE
                    }
                    invisible5secLaterHandler.postDelayed(invisible5secLaterRunnable!!, 5000)
                }

                1 -> {
                    binding.endingSkipButton.visibility = View.VISIBLE
                    binding.openingSkipButton.visibility = View.INVISIBLE
                    invisible5secLaterRunnable = Runnable {
                        binding.endingSkipButton.visibility = View.INVISIBLE
                    }
                    invisible5secLaterHandler.postDelayed(invisible5secLaterRunnable!!, 5000)
                }
            }
        }
    }

    /**
     * Hides both buttons immediately and leaves any scheduled hide in place.
     */
    private fun hideSkipUi() {
        binding.openingSkipButton.visibility = View.INVISIBLE
        binding.endingSkipButton.visibility = View.INVISIBLE
    }

    /**
     * Called after every seek to re-evaluate the buttons for the new position. It uses the same
     * half-open ranges but in milliseconds, and requires videoParameter to be set.
     */
    private fun checkSkipUiOnScrubEnd(newPosition: Long) {
        if (
            viewModel.videoParameter!!.skipInfo
                .openingStartTime * 1000L <= newPosition
            && newPosition < viewModel.videoParameter!!.skipInfo
                .openingEndTime * 1000L) {
            showSkipUi(0)
        } else if (
            viewModel.videoParameter!!.skipInfo
                .endingStartTime * 1000L <= newPosition
            && newPosition < viewModel.videoParameter!!.skipInfo
                .endingEndTime * 1000L) {
            showSkipUi(1)
        } else {
            hideSkipUi()
        }
    }

    /**
     * Runs once per second while playing. In AUTO mode, a position inside a skip range seeks to
     * that range's end, unless the end time is 0: with opening 0–90 and the playhead at 3 s, it
     * seeks to 90000.
     */
    private fun getCurrentPlayerPosition() {
        Logger.d("current pos: ${exoPlayer?.currentPosition.toString()}")
        exoPlayer?.let {
            if (viewModel.skipSetting() == VideoSettingViewModel.SkipDefine.AUTO.id) {
                if (isIncludedOpeningSkipTimeRange(it.currentPosition)) {
                    if (viewModel.videoParameter!!.skipInfo
                            .openingEndTime != 0L) {
                        it.seekTo(viewModel.videoParameter!!.skipInfo
                            .openingEndTime * 1000L)
                    }
                } else if (isIncludedEndingSkipTimeRange(it.currentPosition)) {
                    if (viewModel.videoParameter!!.skipInfo
                            .endingEndTime != 0L) {
                        it.seekTo(viewModel.videoParameter!!.skipInfo
                            .endingEndTime * 1000L)
                    }
                }
            }
            // Rescheduling stops as soon as playback stops; onIsPlayingChanged starts the loop
            // again on resume.
            if (it.isPlaying)
                binding.playerView.postDelayed(::getCurrentPlayerPosition, 1000)
        }
    }

    /**
     * Formats the scrub position as minutes and seconds and loads the matching thumbnail. 754321
     * ms gives 12 and 34, i.e. "12:34". Minutes do not wrap, so 3725000 ms shows "62:05".
     */
    override fun loadPreview(currentPosition: Long, max: Long) {
        val currentMinute = currentPosition / (1000 * 60)
        val currentSecond = (currentPosition / 1000) % 60

        binding.playerView.findViewById<TextView>(R.id.previewSeekTimeText)!!.text =
            "${currentMinute.toString().padStart(2, '0')}:${currentSecond.toString().padStart(2, '0')}"

        val view = binding.playerView.findViewById<ImageView>(R.id.imageView)

        // With no thumbnail for that position, the previously loaded image stays in place.
        val previewUrl = viewModel.getThumbnailUrlFromCurrentPosition(currentPosition)
        previewUrl?.let { url ->
            Picasso
                .get()
                .load(url.toString())
                .into(view)
        }
    }

    // Because we don't know the episode data at onCreateView()
    private fun changeControllerVisible(orientation: Int) {
        // isPortrait is true exactly when the orientation is ORIENTATION_LANDSCAPE. That branch
        // shows the full controller set with the minimize button, and every other orientation gets
        // the reduced set with maximize.
        val isPortrait = orientation == Configuration.ORIENTATION_LANDSCAPE

        // In picture-in-picture the controller is left as changeLayoutPictureInPicture set it.
        if (isPictureInPicture) {
            return
        }

        // All these ids are read with !!, so the player's controller layout and the toolbar must
        // contain every one of them.
        val closeButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.video_controller_close)!!
        val infoSection = binding.playerView.findViewById<ConstraintLayout>(R.id.episode_info_section)!!
        val sceneButton = binding.playerView.findViewById<RelativeLayout>(R.id.video_controller_scene_button)!!
        val prevButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.exo_prev)!!
        val nextButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_exo_next)!!
        val uiSettingButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_setting)!!
        val uiMinimizeButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_minimize)!!
        val uiMaximizeButton = binding.playerView.findViewById<AppCompatImageButton>(R.id.custom_ui_maximize)!!
        val castButton = binding.playerView.findViewById<MediaRouteButton>(R.id.controller_cast_button)!!
        val toolbarUISetting = binding.toolbar.findViewById<AppCompatImageButton>(R.id.toolbar_ui_setting)!!

        if (isPortrait) {
            closeButton.visibility = View.VISIBLE
            infoSection.visibility = View.VISIBLE
            // Scene capture is offered only in online mode with a live network connection;
            // changeNetworkListener updates it later as connectivity changes.
            sceneButton.visibility = if (viewModel.isOfflineMode.not() && NetworkChecker.isNetworkConnected()) View.VISIBLE else View.GONE
            prevButton.visibility = View.VISIBLE
            nextButton.visibility = View.VISIBLE
            uiSettingButton.visibility = View.VISIBLE
            uiMinimizeButton.visibility = View.VISIBLE
            uiMaximizeButton.visibility = View.INVISIBLE
            binding.toolbar.visibility = View.INVISIBLE
            // The controller cast button is suppressed when isAmazonDevice is set.
            castButton.visibility = if (SharedPreferencesManager.isAmazonDevice) View.GONE else View.VISIBLE

        } else {
            closeButton.visibility = View.GONE
            infoSection.visibility = View.GONE
            sceneButton.visibility = View.GONE
            prevButton.visibility = View.GONE
            nextButton.visibility = View.GONE
            uiSettingButton.visibility = View.GONE
            // The toolbar settings button is shown only once a player exists.
            toolbarUISetting.visibility = if (exoPlayer == null) View.GONE else View.VISIBLE
            uiMinimizeButton.visibility = View.INVISIBLE
            uiMaximizeButton.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            castButton.visibility = View.GONE
        }
    }

    /**
     * Saves the position in seconds, releases and clears the player, reports viewing status,
     * detaches the view, and stops the shared server when no instance remains. It also closes the
     * NPF log every time, with or without a player.
     */
    override fun releasePlayer() {
        Logger.d("releasePlayer")
        exoPlayer?.let {
            viewModel.currentTime = it.currentPosition / 1000
            it.release()
            exoPlayer = null

            viewModel.sendViewingStatus()
        }

        // Also releases whatever player the view still holds, covering a view whose player is not
        // the one in exoPlayer.
        binding.playerView.player?.release()
        binding.playerView.player = null

        // Only after onDestroy has decremented the count to zero does this stop the process-wide
        // server.
        if (instancesCount < 1) {
            Logger.d("EpisodeDetailFragment httpd stop")

            httpd?.let { server: HttpdServerHelper ->
                if (server.wasStarted()) {
                    server.stop()
                }
            }
            httpd = null
        }
        /**
         * NPFログ送信用
         */
        NpfLogManager.npfLogSendEnd()
    }

    /**
     * A display name and language code pair for a text track, as produced by
     * getLanguagesFromTrackInfo.
     */
    data class Language(val name: String, val code: String)

    /**
     * Gathers the languages of all text-track formats, dropping tracks with no language and
     * repeats. Each code is named in its own language, e.g. "en" becomes "English".
     */
    private fun getLanguagesFromTrackInfo(track: Tracks): List<Language> {
        val allLanguageCodes = track.groups
            .asSequence()
            .mapNotNull { group ->
                if (group.type == C.TRACK_TYPE_TEXT) {
                    (0 until group.length).mapNotNull { index -> group.getTrackFormat(index).language }
                } else {
                    null
                }
            }
            .flatten()
            .toSet()

        return allLanguageCodes.map { langCode ->
            val locale = Locale(langCode)
            val langName = locale.getDisplayLanguage(locale)
            Language(langName, langCode)
        }.toList()
    }

    /**
     * With a cast session the parameters go to the receiver; otherwise they build the local
     * player.
     */
    override fun onVideoPlayParamResult() {
        if (ChromeCastManager.isConnected()) {
            startCast()
        } else {
            initPlayer()
        }
    }

    /**
     * Only seeks re-evaluate the skip buttons. Transitions between items and automatic
     * discontinuities are left to the player messages and the polling.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            checkSkipUiOnScrubEnd(newPosition.positionMs)
        }
    }

    ///////////////////////// Post //////////////////////////

    private fun onSharePost(): EventObserver<Unit> {
        // The share link is the configured share base followed by the article type segment and the
        // target post id, sent as plain text through the system chooser.
        return EventObserver {
            val url =
                SharedPreferencesManager.share + "/${ShareType.ARTICLE.value}/${viewModel.targetItem?.postId.toString()}"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }
    }

    /**
     * Playback pauses before the appended-content dialog opens.
     */
    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver {
            exoPlayer?.pause()
            showDialogFragment(it, DialogTags.APPENDED)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    /**
     * Item ids are PostOptionType ordinals, which onMenuItemClick decodes. The flag is cleared
     * after show so clicks are read as post options, not download actions.
     */
    private fun onOpenPostOptionMenuForMyself(): EventObserver<View> {
        return EventObserver {
            val popup = PopupMenu(requireContext(), it)
            val menu = popup.menu
            menu.add(
                1,
                PostOptionType.MODIFY.ordinal,
                0,
                requireContext().getString(R.string.episode_detail_modify)
            )
            menu.add(
                1,
                PostOptionType.DELETE.ordinal,
                0,
                requireContext().getString(R.string.episode_detail_delete)
            )
            menu.add(
                1,
                PostOptionType.CANCEL.ordinal,
                0,
                requireContext().getString(R.string.episode_detail_cancel)
            )
            popup.setOnMenuItemClickListener(this)
            popup.show()
            downloadPopupMenuFlag = false
        }
    }

    private fun onOpenPostOptionMenuForOthers(): EventObserver<View> {
        return EventObserver {
            val popup = PopupMenu(requireContext(), it)
            val menu = popup.menu
            menu.add(
                1,
                PostOptionType.REPORT.ordinal,
                0,
                requireContext().getString(R.string.episode_detail_report)
            )
            menu.add(
                1,
                PostOptionType.CANCEL.ordinal,
                0,
                requireContext().getString(R.string.episode_detail_cancel)
            )
            popup.setOnMenuItemClickListener(this)
            popup.show()
            downloadPopupMenuFlag = false
        }
    }

    /**
     * downloadPopupMenuFlag picks the enum used to decode item.itemId, since the two popups reuse
     * ordinal ids. Every click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (downloadPopupMenuFlag) {

            when (DownloadPopupMenu.fromOrdinal(item.itemId)) {
                DownloadPopupMenu.PAUSE -> {
                    // Pause, cancel and delete act on this episode, identified by content type and
                    // episode id.
                    DownloadUtil.requestPause(viewModel.contentType, viewModel.episodeId)
                }
                DownloadPopupMenu.RESTART -> {
                    val download = Runnable {
                        DownloadUtil.requestDownload(
                            viewModel.contentId,
                            viewModel.contentType,
                            viewModel.episodeId
                        )
                    }
                    // The download is wrapped in a runnable so the view model can run it directly
                    // or only after the Wi-Fi-off confirmation.
                    viewModel.checkWifiOffDownload(download)
                }
                DownloadPopupMenu.CANCEL -> {
                    DownloadUtil.requestCancel(viewModel.contentType, viewModel.episodeId)
                    // After cancel and delete a sync is requested so queued downloads are
                    // re-evaluated.
                    DownloadUtil.requestDownloadSync()
                }
                DownloadPopupMenu.DELETE -> {
                    DownloadUtil.deleteDownloadData(
                        requireContext(),
                        viewModel.contentType,
                        listOf(viewModel.episodeId)
                    )
                    DownloadUtil.requestDownloadSync()
                    viewModel.updateDownloadStatus()
                }
                DownloadPopupMenu.LICENSE -> {
                    // The loading indicator is shown before the license refresh request is sent;
                    // turning it off again is left to the view model.
                    viewModel.indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestDownloadRefresh(
                        viewModel.contentId,
                        viewModel.episodeId
                    )
                }
                else -> { }
            }
        }else {

            when (PostOptionType.fromOrdinal(item.itemId)) {
                PostOptionType.MODIFY -> {
                    // Rebuilds the post's attachments and tags into the form NewPostDialogFragment
                    // edits. Any attachment type outside the four hierarchy types throws
                    // IllegalArgumentException, and the id of the matching level is expected to be
                    // non-null.
                    viewModel.targetItem?.let {

                        val appendedList = it.appendedList.map { article ->
                            val type =
                                when {
                                    article.type == HierarchyType.PRODUCTION.type -> {
                                        Triple(
                                            article.productionId!!,
                                            HierarchyType.PRODUCTION.type,
                                            requireContext().getString(R.string.new_post_type_text_production)
                                        )
                                    }
                                    article.type == HierarchyType.CONTENT.type -> {
                                        Triple(
                                            article.contentId!!,
                                            HierarchyType.CONTENT.type,
                                            requireContext().getString(R.string.new_post_type_text_content)
                                        )
                                    }
                                    article.type == HierarchyType.EPISODE.type -> {
                                        Triple(
                                            article.episodeId!!,
                                            HierarchyType.EPISODE.type,
                                            requireContext().getString(R.string.new_post_type_text_episode)
                                        )
                                    }
                                    article.type == HierarchyType.SCENE.type -> {
                                        Triple(
                                            article.sceneId!!,
                                            HierarchyType.SCENE.type,
                                            requireContext().getString(R.string.new_post_type_text_scene)
                                        )
                                    }
                                    else -> {
                                        throw IllegalArgumentException("Not supported type found: ${article.type}")
                                    }
                                }
                            // 作品の場合はコンテンツ種別を持たない
                            val contentType =
                                if (article.type == HierarchyType.PRODUCTION.type) null else article.contentType

                            // Production attachments carry no content type, so null is passed for
                            // them; all other types keep the article's own content type.
                            AppendedItemViewModel.AppendedItem(
                                type.first,
                                type.second,
                                type.third,
                                contentType,
                                article.thumbnailUrl,
                                article.linkTitle,
                                article.linkSubtitle,
                                article.sceneLabel
                            )
                        }

                        // Missing tag titles become empty strings and every tag gets "0" as its
                        // third value.
                        val tagList = it.tagList.map { tag ->
                            TagItemViewModel.AddTagItem(
                                tag.id,
                                tag.title ?: "",
                                "0"
                            )
                        }

                        val dialog =
                            NewPostDialogFragment.newInstance(it.postId, appendedList, it.text, it.spoilerFlag, tagList)
                        // The view model receives the dialog's result.
                        dialog.listener = viewModel
                        showDialogFragment(dialog, DialogTags.NEW_POST)
                    }
                }
                PostOptionType.DELETE -> {
                    val title =
                        requireContext().getString(R.string.delete_post_confirmation_dialog_title)
                    val message =
                        requireContext().getString(R.string.delete_post_confirmation_dialog_message)
                    val positive =
                        requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
                    val negative =
                        requireContext().getString(R.string.delete_post_confirmation_dialog_negative)

                    // getInstance takes the negative label before the positive one, the same order
                    // as for the buffering dialog.
                    val dialog = CommonDialogFragment.getInstance(title, message, negative, positive)
                    dialog.listener = viewModel
                    showDialogFragment(dialog, DialogTags.DELETE_POST)
                }
                PostOptionType.REPORT -> {
                    // The report dialog is added through the parent's replaceChildFragment, not as
                    // a dialog of this fragment, and the post target is cleared afterwards either
                    // way.
                    viewModel.targetItem?.let { item ->
                        val dialog =
                            ReportDialogFragment.newInstance(
                                item.postId,
                                item.userIconUrl,
                                ArticleType.USER.ordinal,
                                ReportType.POST.ordinal,
                                item.userName,
                                item.text,
                                null
                            )

                        (parentFragment as BaseFragment).replaceChildFragment(dialog)
                    }
                    viewModel.targetItem = null
                }
                PostOptionType.CANCEL -> {
                    // Cancel only forgets the selected post.
                    viewModel.targetItem = null
                }
                else -> {
                }
            }
        }

        return true
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_POST)
        }
    }

    /**
     * Menu entries depend on the header's download status: pause or restart plus cancel while
     * active, cancel while preparing, delete on error or disable. Any other status shows an empty
     * popup.
     */
    private fun onShowDownloadPopupMenu(): EventObserver<View> {
        return EventObserver {
            val popup = PopupMenu(requireContext(), it)
            val menu = popup.menu

            when(viewModel.headerItem?.downloadStatus) {
                DownloadStatus.DURING, DownloadStatus.WAIT -> {
                    // 停止，キャンセル
                    menu.add(
                        1,
                        DownloadPopupMenu.PAUSE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_pause)
                    )
                    menu.add(
                        1,
                        DownloadPopupMenu.CANCEL.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_cancel)
                    )
                }
                DownloadStatus.PAUSE -> {
                    // 再開，キャンセル
                    menu.add(
                        1,
                        DownloadPopupMenu.RESTART.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_restart)
                    )
                    menu.add(
                        1,
                        DownloadPopupMenu.CANCEL.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_cancel)
                    )
                }
                DownloadStatus.PREPARE -> {
                    // キャンセル
                    menu.add(
                        1,
                        DownloadPopupMenu.CANCEL.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_cancel)
                    )
                }
                DownloadStatus.ERROR, DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                    // 削除
                    menu.add(
                        1,
                        DownloadPopupMenu.DELETE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_delete)
                    )
                }
                DownloadStatus.DISABLE -> {
                    // 削除
                    menu.add(
                        1,
                        DownloadPopupMenu.DELETE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_delete)
                    )
                }
                else -> {
                    Logger.d("Unknown DownloadStatus")
                }
            }

            popup.setOnMenuItemClickListener(this)
            popup.show()
            // Set after show, so the next click is decoded as a DownloadPopupMenu entry.
            downloadPopupMenuFlag = true
        }
    }

    /**
     * Builds the episode share link from the share base, the episode and movie segments and the
     * episode id.
     */
    private fun onShareEpisode(): EventObserver<Unit> {
        return EventObserver {
            val url =
                SharedPreferencesManager.share + "/${ShareType.EPISODE.value}/${ShareType.MOVIE.value}/" + viewModel.episodeId
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver {
            updateBottomNavigationBarGuidelineEnd(it)
        }
    }

    /**
     * Fades the post button in or out over 250 ms. fillAfter keeps the final alpha, but visibility
     * is left untouched, so a faded-out button stays in the layout.
     */
    private fun onShowCommentPostButtonEvent(): EventObserver<Boolean> {
        return EventObserver {
            val animation =
                if (it) {
                    AlphaAnimation(0f, 1f).apply {
                        duration = 250
                        fillAfter = true
                    }
                } else {
                    AlphaAnimation(1f, 0f).apply {
                        duration = 250
                        fillAfter = true
                    }
                }
            binding.sendPostButton.startAnimation(animation)
        }
    }

    /**
     * BottomNavigationGuidelineの再設定
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        // The guideline end is the action bar height, plus the mini-player height while the mini
        // player shows. For example, 168 px plus 150 px gives 318 px. If the theme lacks
        // actionBarSize, the guideline is left unchanged.
        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

            // ミニプレイヤーの高さ
            val miniPlayerHeight =
                resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            val layoutParams =
                binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guideEnd =
                if (isVisibleMiniAudioPlayer) actionBarHeight + miniPlayerHeight else actionBarHeight

            binding.bottomNavigationBarGuideline.layoutParams = layoutParams
        }
    }

    /**
     * Shows or hides the controller and skip buttons together. Once shown, the backdrop appears
     * only in landscape; once hidden, it is always visible.
     */
    private fun changeVisibilityPlayerUI(isShow: Boolean) {
        if (isShow) {
            binding.playerView.showController()
            binding.skipButtonGroup.visibility = View.VISIBLE

            binding.playerViewBackground.visibility =
                when (requireContext().resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
        } else {
            binding.playerView.hideController()
            binding.skipButtonGroup.visibility = View.GONE
            binding.playerViewBackground.visibility = View.VISIBLE
        }
    }

    /**
     * Detects the registration sheet by its tag in the child manager, not by any stored reference.
     */
    private fun checkShowNewMemberRegistrationDialog(): Boolean {
        return childFragmentManager.findFragmentByTag(DialogTags.NEW_MEMBERSHIP_REGISTRATION.tag) != null
    }

    /**
     * Entering PiP removes the controls, skip buttons, post button, bottom navigation and toolbar
     * and stretches the player over the layout. Leaving PiP restores the portrait layout only when
     * portraitFlag is set; landscape is left to the configuration change.
     */
    private fun changeLayoutPictureInPicture(isInPictureInPictureMode: Boolean) {
        Logger.d("changeLayoutPictureInPicture: isInPictureInPictureMode=$isInPictureInPictureMode")
        changeVisibilityPlayerUI(!isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            hideSkipUi()
            binding.sendPostButton.visibility = View.GONE

            arguments?.let {
                if (!it.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                    (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
                }
            }

            // Same anchoring as landscape: the ratio is removed and the bottom is tied to the
            // parent, so the player fills the PiP window.
            val constraintLayout = binding.episodeDetailConstraintLayout
            ConstraintSet().also {
                it.clone(constraintLayout)
                it.setDimensionRatio(binding.playerView.id, "")
                it.connect(
                    binding.playerView.id,
                    ConstraintSet.BOTTOM,
                    binding.episodeDetailConstraintLayout.id,
                    ConstraintSet.BOTTOM
                )
                it.applyTo(constraintLayout)
            }
            binding.toolbar.visibility = View.INVISIBLE
        } else {
            if (viewModel.portraitFlag) {
                binding.sendPostButton.visibility = View.VISIBLE

                arguments?.let {
                    if (!it.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)) {
                        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
                    }
                }

                // Same ratio and cleared bottom anchor as editConstraintAndSettingsForPortrait,
                // which returns early while in PiP and so cannot do this itself.
                val constraintLayout = binding.episodeDetailConstraintLayout
                ConstraintSet().also {
                    it.clone(constraintLayout)
                    it.clear(binding.playerView.id, ConstraintSet.BOTTOM)
                    it.setDimensionRatio(binding.playerView.id, "W,210:375")
                    it.applyTo(constraintLayout)
                }
                binding.toolbar.visibility = View.VISIBLE
            }
        }
    }


    /**
     * In landscape, and unless isAmazonDevice is set, peekVisible wins when given; otherwise the
     * cast label LiveData decides. Callers pass peekVisible because postValue on that LiveData has
     * not been applied yet. Portrait always hides the button.
     */
    private fun changeFullScreenCastButtonVisibility(peekVisible: Boolean? = null) {
        val orientation = requireActivity().resources.configuration.orientation

        if( orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if( SharedPreferencesManager.isAmazonDevice ) {
                binding.fullscreenChromeCastButton.visibility = View.GONE
                return
            }
            peekVisible?.let {
                binding.fullscreenChromeCastButton.visibility = if(peekVisible) View.VISIBLE else View.GONE
            } ?: run {
                binding.fullscreenChromeCastButton.visibility = if( viewModel.isShowChromeCastLabel.value == true) View.VISIBLE else View.GONE
            }
        } else {
            binding.fullscreenChromeCastButton.visibility = View.GONE
        }
    }

    /**
     * Serves downloaded media from local storage through the shared HTTP server. The MIME type
     * comes from the extension, the file is resolved inside one of the two download directories,
     * and ".key" files are streamed through a decrypting cipher. Any failure, or an empty plain
     * file, gives NOT_FOUND.
     */
    private val httpdServerListener =  object : HttpdServerHelper.HttpdServerListener {
        override fun serve(session: IHTTPSession): Response {
            Logger.d("httpdServerListener : serve() start !! ")
            val bucket = session.uri
            // The offset 20 is the length of "ttfc_downloadedmovie", so target is the part after
            // that marker and mediaFile its last segment. For
            // "/a/ttfc_downloadedmovie/12/index.m3u8" that gives "index.m3u8".
            val target = session.uri.substring(bucket.lastIndexOf("ttfc_downloadedmovie") + 20)
            val elements = target.split("/")
            val mediaFile = elements[elements.size - 1]

            var mimeType: String
            val isEncrypt: Boolean
            when {
                mediaFile.endsWith(".m3u8") -> {
                    mimeType = "application/x-mpegURL"
                    isEncrypt = false
                }
                mediaFile.endsWith(".ts") -> {
                    mimeType = "video/MP2T"
                    isEncrypt = false
                }
                mediaFile.endsWith(".vtt") -> {
                    mimeType = "text/vtt"
                    isEncrypt = false
                }
                mediaFile.endsWith(".key") -> {
                    mimeType = "text/plain"
                    isEncrypt = true
                }
                else -> {
                    mimeType = "text/plain"
                    isEncrypt = false
                }
            }
            var fileSize: Long = 0
            var fileInputStream: FileInputStream? = null
            var cipherInputStream: CipherInputStream? = null
            try {
                // Unlike target, relativePath keeps the marker, so files are looked up as
                // base/ttfc_downloadedmovie/....
                val relativePath = session.uri.substring(bucket.lastIndexOf("ttfc_downloadedmovie"))
                // The directory from getFilesDirPath with false is tried first. The one with true
                // is used when the file is missing there or the path leaves that directory.
                var resolved = resolveInsideBaseDir(DownloadUtil.getFilesDirPath(requireContext(), false), relativePath)
                if (resolved == null || !resolved.exists()) {
                    resolved = resolveInsideBaseDir(DownloadUtil.getFilesDirPath(requireContext(), true), relativePath)
                }
                // No match in either directory throws here, and the handler below turns that into
                // NOT_FOUND.
                val file = resolved ?: throw java.io.FileNotFoundException(relativePath)
                val filePath = file.path
                Logger.d("httpdServerListener : serve() : filePath = $filePath")
                fileSize = file.length()
                fileInputStream = FileInputStream(file)

                // Only key files are wrapped with the decrypt cipher, built from the key store.
                // Playlist, segment and subtitle files are streamed as stored.
                if (isEncrypt) {
                    DownloadUtil.getKeyStore()?.let { keyStore ->
                        DownloadUtil.getDencryptCipher(keyStore).also { cipher ->
                            cipherInputStream = CipherInputStream(fileInputStream, cipher)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged. Streams opened so far are kept, so the checks below
                // decide the response.
                Logger.e(e, "serve")
            }

            // The decrypted stream is answered with the stored file's length as the response
            // length.
            if (isEncrypt && cipherInputStream != null) {
                return newFixedLengthResponse(
                    Response.Status.OK,
                    mimeType,
                    cipherInputStream,
                    fileSize
                )
            } else if (fileInputStream != null && fileSize > 0) {
                return newFixedLengthResponse(
                    Response.Status.OK,
                    mimeType,
                    fileInputStream,
                    fileSize
                )
            }
            // On the NOT_FOUND path the file stream is closed here, because no response takes
            // ownership of it.
            fileInputStream?.close()
            return newFixedLengthResponse(
                Response.Status.NOT_FOUND,
                mimeType,
                ""
            )
        }
    }

    /**
     * Both paths are canonicalized, so "..", "." and symbolic links are resolved, and the result
     * must lie strictly below the base. With base /files, "ttfc_downloadedmovie/1/a.ts" is
     * accepted, while "ttfc_downloadedmovie/../../x" resolves outside and returns null.
     */
    private fun resolveInsideBaseDir(baseDir: String, relativePath: String): File? {
        val base = File(baseDir).canonicalFile
        val file = File(base, relativePath).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    /**
     * Network changes toggle the scene-capture button on the UI thread, since the views may only
     * change there.
     */
    private val changeNetworkListener = object : NetworkChecker.ChangeNetworkListener {
        override fun onAvailable() {
            activity?.let { mActivity ->
                mActivity.runOnUiThread {
                    binding.playerView.findViewById<RelativeLayout>(R.id.video_controller_scene_button)!!.apply {
                        // A restored network shows the button only in landscape (portraitFlag
                        // false) and online mode, matching the rule changeControllerVisible
                        // applies.
                        if(!viewModel.portraitFlag && !viewModel.isOfflineMode) {
                            visibility =  View.VISIBLE
                        }
                    }
                }
            }
        }
        override fun onLost() {
            activity?.let { mActivity ->
                mActivity.runOnUiThread {
                    binding.playerView.findViewById<RelativeLayout>(R.id.video_controller_scene_button)!!.apply {
                        // A lost network always hides scene capture, since the capture flow runs
                        // through the view model's online processing.
                        visibility =  View.GONE
                    }
                }
            }
        }

        // Wi-Fi availability changes are ignored here.
        override fun onHasWifi(hasWifi: Boolean) {
        }
    }
}
