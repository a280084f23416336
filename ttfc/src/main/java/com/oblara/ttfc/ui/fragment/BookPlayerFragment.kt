/*
 * Hosts a paged book reader: it loads an episode through BookPlayerViewModel, then fills a
 * ViewPager2 with a one-page-per-item adapter in portrait or a two-page spread adapter in
 * landscape, and keeps a seek bar, page label and position icon in step with the pager. The view
 * model holds page state as a portrait page number, and the seek bar listener and page change
 * callback map landscape spread positions to and from it. Setup waits for the createBookPlayer
 * event, after which isBookPlayerInitialized lets configuration changes rebuild the adapter for
 * the new orientation. Two consecutive settles on the last item request the next-episode view, and
 * horizontal flings on its mask either close it or load the next episode, depending on the spread
 * direction. Screen orientation follows the system auto-rotate setting while the view exists and
 * is forced back to portrait when the view is destroyed.
 */
package com.oblara.ttfc.ui.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.SpreadDirection
import com.oblara.ttfc.databinding.FragmentBookPlayerBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.adapter.BookPagerLandscapeAdapter
import com.oblara.ttfc.ui.view.adapter.BookPagerPortraitAdapter
import com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.abs

/**
 * Passed as the IBookPagerListener to both pager adapters; its tap, controller and result
 * callbacks are the entry points for those events from the pages.
 */
class BookPlayerFragment : BaseFragment(),
    IBookPagerListener {

    /**
     * Scoped to this fragment by viewModels(), so page state survives a configuration change that
     * recreates the fragment but not the fragment's removal.
     */
    private val viewModel: BookPlayerViewModel by viewModels()

    /**
     * Assigned in onCreateView; because it is lateinit, any access before then throws.
     */
    lateinit var binding: FragmentBookPlayerBinding
    /**
     * Holds whichever pager adapter is current so that lastIndex in the page change callback can
     * read its item count; it is replaced on each orientation rebuild and cleared in
     * onDestroyView.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set at the end of initBookPlayer; until then onConfigurationChanged only adjusts seek bar
     * padding and skips rebuilding the adapter.
     */
    private var isBookPlayerInitialized = false
    /**
     * 20dp converted to pixels with rounding, e.g. density 2.0 gives 20 * 2.0 + 0.5 = 40.5,
     * truncated to 40 px; it is computed once on first use and needs resources, so the fragment
     * must be attached by then.
     */
    private val portraitSeekbarPadding : Int by lazy {
        val displayMetrics = getResources().getDisplayMetrics()
        val density = displayMetrics.density
        (20 * density + 0.5f).toInt()
    }
    /**
     * Same conversion for 47dp, e.g. density 3.0 gives 141.5, truncated to 141 px.
     */
    private val landscapeSeekbarPadding : Int by lazy {
        val displayMetrics = getResources().getDisplayMetrics()
        val density = displayMetrics.density
        (47 * density + 0.5f).toInt()
    }

    /**
     * A single instance is kept so that the object registered in initBookPlayer can be
     * unregistered in onDestroyView and its reachedLastPage flag reset on a configuration change.
     */
    private val viewPagerOnPageChangeCallback = BookPlayerPageChangeCallback()

    /**
     * True only while BookPlayerSeekBarListener.onProgressChanged runs; onPageSelected skips its
     * own page bookkeeping while it is set, so a seek-driven setCurrentItem does not overwrite the
     * page the seek bar chose.
     */
    private var isSeekEventWorking = false

    /**
     * Watches the system auto-rotate switch while the view exists.
     */
    private var autoRotationObserver: ContentObserver? = null

    companion object {
        /**
         * Builds the fragment with its arguments; START_TIME is written only when startTime is not
         * null, so whatever reads it must treat it as optional.
         */
        fun newInstance(episodeId: Int, startTime: Int? = null) =
            BookPlayerFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
                startTime?.also { bundle.putInt(ArgumentKeys.START_TIME.key, it) }
                arguments = bundle
            }
    }

    /**
     * Bundle keys used by newInstance; each key is the constant's own name, e.g. EPISODE_ID.key is
     * "EPISODE_ID".
     */
    enum class ArgumentKeys {
        EPISODE_ID,
        START_TIME;

        val key: String = name
    }

    /* Fragment method */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = FragmentBookPlayerBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        // Keeps one page on each side of the current one built, so neighbouring pages are ready
        // before a swipe.
        binding.bookPager.offscreenPageLimit = 1
        (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)

        // These observers are tied to viewLifecycleOwner and are also removed explicitly in
        // onDestroyView.
        viewModel.createBookPlayer.observe(viewLifecycleOwner, initBookPlayer())
        viewModel.backButtonClicked.observe(viewLifecycleOwner, onBackButtonClicked())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        viewModel.registerEventBus()

        // Starts loading the episode, and createBookPlayer fires when it is ready; the !! throws
        // if the fragment has no arguments, and Bundle.getInt returns 0 when the key is absent.
        viewModel.load(arguments?.getInt(ArgumentKeys.EPISODE_ID.key)!!)
        arguments?.getInt(ArgumentKeys.START_TIME.key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against the view lifecycle, so the callback goes away with the view; on a
        // back press it hands the press on rather than consuming it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Must be disabled before the press is dispatched again, otherwise the
                    // dispatcher would route it straight back into this same callback.
                    this.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })

        // Applies the current auto-rotate setting once, before the observer below starts tracking
        // later changes.
        changeOrientation()

        context?.contentResolver?.also { resolver ->
            val observer = Handler(Looper.getMainLooper())
            // Re-evaluates orientation whenever the auto-rotate setting changes; the Handler
            // delivers callbacks on the main looper, and the observer is kept so onDestroyView can
            // unregister it.
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, object :
                ContentObserver(observer) {
                override fun onChange(selfChange: Boolean) {
                    changeOrientation()
                }
            }.also { autoRotationObserver = it })
        }

        // Lifts the bottom controller above the navigation bar by copying its bottom inset into
        // the bottom margin, e.g. a 48 px navigation bar gives a 48 px margin; the insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomController) { view, insets ->
            Logger.d("setOnApplyWindowInsetsListener")
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottom
            }

            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests insets again so the listener from onViewCreated reapplies the margin each time
        // the screen resumes.
        ViewCompat.requestApplyInsets(binding.bottomController)

        // Event bus registration and the error dialog observer are paired with onPause, so error
        // dialogs are shown only while the fragment is resumed.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Drops the adapter reference, so lastIndex counts no items once the view is gone.
        adapter = null

        // Unregisters the auto-rotate observer from onViewCreated so it cannot call
        // changeOrientation after the view is destroyed.
        autoRotationObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
        autoRotationObserver = null

        binding.bookPager.unregisterOnPageChangeCallback(viewPagerOnPageChangeCallback)

        viewModel.createBookPlayer.removeObservers(viewLifecycleOwner)
        viewModel.backButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        // Unbound only after the callbacks and observers above are detached.
        binding.unbind()
        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
        // Reports viewing status on the way out; what is sent is up to the view model.
        viewModel.sendViewingStatus()

        // Forces portrait on the activity so the rotation mode set by changeOrientation does not
        // outlive this screen.
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Handles a rotation delivered to this fragment: it resets the last-page detector,
        // rebuilds the next-episode constraints and sets the seek bar padding; once the player is
        // initialized it also swaps in the adapter for the new orientation, and after the next
        // layout it refreshes the seek bar and icon.
        super.onConfigurationChanged(newConfig)
        // The two adapters have different item counts, so a half-detected last page must not carry
        // over to the new one.
        viewPagerOnPageChangeCallback.reachedLastPage = false
        updateNextEpisodeViewConstraint()

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.d("portrait\u3078\u5909\u66f4\u958b\u59cb")
            binding.seekbar.setPadding(portraitSeekbarPadding, 0, portraitSeekbarPadding, 0)

            // Before initialization only the padding changes; this return also skips the layout
            // listener at the end of the method.
            if(!isBookPlayerInitialized) return

            binding.favoriteGroup.visibility = View.VISIBLE

            // Portrait shows one page per item, built from the full page list, which is empty if
            // the parameters are not loaded.
            adapter =
                BookPagerPortraitAdapter(viewModel.bookPlayParams?.pageinfoList.orEmpty(), this)

            binding.bookPager.adapter = adapter
            // 偶数のindexに揃える
            val index =
                if (viewModel.currentPortraitPagePosition % 2 == 0) viewModel.currentPortraitPagePosition
                else viewModel.currentPortraitPagePosition - 1

            // e.g. a stored position of 5 moves to 4, while 4 stays at 4.
            binding.bookPager.setCurrentItem(index, false)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.d("landscape\u3078\u5909\u66f4\u958b\u59cb")
            binding.seekbar.setPadding(landscapeSeekbarPadding, 0, landscapeSeekbarPadding, 0)

            // Same early return as in the portrait branch, with the same effect.
            if(!isBookPlayerInitialized) return

            binding.favoriteGroup.visibility = View.GONE

            // Landscape pairs pages into spreads; the spread direction is passed as its ordinal,
            // or as 0 when the view model has none.
            adapter = BookPagerLandscapeAdapter(
                viewModel.getPageinfoPairList(),
                (viewModel.getSpreadDirection())?.ordinal ?: 0,
                this
            )

            binding.bookPager.adapter = adapter
            binding.bookPager.setCurrentItem(viewModel.currentLandscapePagePosition, false)
        }

        // Waits for the next layout pass so that seek bar width and thumb bounds reflect the new
        // padding before progress and icon position are recomputed; the listener removes itself,
        // so it runs once per configuration change.
        val observer = requireView().viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val seekbarWidth = binding.seekbar.width
                val bottomControllerWidth = binding.bottomController.width

                val logString =
                    String.format("new seekbarWidth=%d; new bottomControllerHeight=%d", seekbarWidth, bottomControllerWidth)
                Logger.d(logString)

                updateSeekBarProgress()
                putPlaybackPositionIcon()

                observer.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // 端末の自動回転設定が有効ならセンサーに従って回転させ、無効なら縦固定にする
    private fun changeOrientation() {
        // Reads the system auto-rotate flag, where 1 means on; an absent setting defaults to 0,
        // and a null context counts as off.
        val isAutoRotationEnabled = context?.let {
            Settings.System.getInt(
                it.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0
            ) == 1
        } ?: false
        // When auto-rotate is on, rotation follows the sensor; otherwise portrait is locked; with
        // no activity attached nothing changes.
        if (isAutoRotationEnabled) {
            activity?.let {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        } else {
            activity?.let {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Observer for createBookPlayer that sets up the pager, seek bar and gestures once the view
     * model holds the book parameters; isBookPlayerInitialized is set only after the page callback
     * is registered, so a rotation before then cannot rebuild a half-built player.
     */
    private fun initBookPlayer() = EventObserver<Unit> {
        updateNextEpisodeViewConstraint()

        binding.bookPager.isUserInputEnabled = true
        binding.title.text = viewModel.bookPlayParams?.episodeTitle

        updateSeekBarProgress()
        // Posted so that the icon is placed after the seek bar has laid out and its thumb has
        // bounds for the new progress.
        binding.seekbar.post {
            this.putPlaybackPositionIcon()
        }

        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the favourite controls follow the current controller visibility; in
            // landscape they are always hidden.
            binding.favoriteGroup.visibility =
                if (viewModel.controllerVisibility.value == true) View.VISIBLE else View.GONE
            binding.seekbar.setPadding(portraitSeekbarPadding, 0, portraitSeekbarPadding, 0)
            adapter = BookPagerPortraitAdapter(
                viewModel.bookPlayParams?.pageinfoList.orEmpty(),
                this
            )
            binding.bookPager.adapter = adapter
            // Jumps without animation to the stored page, so reading resumes where the view model
            // says.
            binding.bookPager.setCurrentItem(viewModel.currentPortraitPagePosition, false)
        } else if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.favoriteGroup.visibility = View.GONE
            binding.seekbar.setPadding(landscapeSeekbarPadding, 0, landscapeSeekbarPadding, 0)

            adapter = BookPagerLandscapeAdapter(
                viewModel.getPageinfoPairList(),
                (viewModel.getSpreadDirection())?.ordinal ?: 0,
                this
            )
            binding.bookPager.adapter = adapter
            binding.bookPager.setCurrentItem(viewModel.currentLandscapePagePosition, false)
        }

        // In either orientation, favourite state comes from the portrait page list, indexed by the
        // current portrait position.
        viewModel.isFavorite.postValue(
            viewModel.bookPlayParams?.pageinfoList?.get(viewModel.currentPortraitPagePosition)?.favoriteFlag ?: false
        )

        // Right-to-left books mirror both the pager and the seek bar so that both move toward
        // later pages on the left; any other or missing direction keeps the layout's default.
        when (viewModel.getSpreadDirection()) {
            SpreadDirection.LEFT_TO_RIGHT -> {
                binding.bookPager.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding.seekbar.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            SpreadDirection.RIGHT_TO_LEFT -> {
                binding.bookPager.layoutDirection = View.LAYOUT_DIRECTION_RTL
                binding.seekbar.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            else -> {
                // do nothing
            }
        }

        // The seek bar listener and page callback are attached only after the adapter and starting
        // item are set.
        binding.seekbar.setOnSeekBarChangeListener(BookPlayerSeekBarListener())

        binding.bookPager.registerOnPageChangeCallback(viewPagerOnPageChangeCallback)

        // ブックプレイヤーの初期化完了を記録する
        isBookPlayerInitialized = true

        // Horizontal flings on the next-episode mask go to closeViewOrLoadNextEpisode: a left
        // swipe passes true and a right swipe passes false.
        binding.nextEpisodeMask.setOnTouchListener(OnSwipeTouchListener({closeViewOrLoadNextEpisode(true)},{closeViewOrLoadNextEpisode(false)}))

        // Each tracking field falls back to an empty string when the parameters are null, so the
        // event path always keeps its four slash-separated segments.
        val id = viewModel.bookPlayParams?.contentId?.toString() ?: ""
        val title = viewModel.bookPlayParams?.contentTitle ?: ""
        val episodeId = viewModel.bookPlayParams?.episodeId?.toString() ?: ""
        val episodeTitle = viewModel.bookPlayParams?.episodeTitle ?: ""
        TrackingLogManager.track("書籍再生/${id}/${title}/${episodeId}/${episodeTitle}","書籍再生", listOf(id,title,episodeId,episodeTitle))
    }

    private fun dpToPx(dp: Int): Int {
        // Converts dp to pixels, rounding to nearest, e.g. 60dp at density 2.75 gives 165.5,
        // truncated to 165 px.
        val d = resources.displayMetrics.density
        return (dp * d + 0.5f).toInt()
    }

    // 画面の向きと見開き方向に合わせて次話ビューの制約を組み直す
    private fun updateNextEpisodeViewConstraint() {
        // Rewires the thumbnail, arrow, title and read button for the current orientation and
        // spread direction, then applies the result; only the arrow button for the current
        // direction is rewired, and the other arrow keeps its existing constraints.
        val orientation = requireActivity().resources.configuration.orientation

        val constraintLayout = binding.bookPlayerConstraintLayout
        val thumbnailView = binding.nextEpisodeThumbnail
        val titleView = binding.nextEpisodeTitle
        val arrowButton: AppCompatImageButton = if (viewModel.getSpreadDirection() == SpreadDirection.RIGHT_TO_LEFT) {
            binding.nextEpisodeArrowButtonRightToLeft
        } else {
            binding.nextEpisodeArrowButtonLeftToRight
        }
        val readButton = binding.nextEpisodeReadButton

        val constraintSet = ConstraintSet()

        // Cloning keeps every other view's constraints; only the connections set below change.
        constraintSet.clone(constraintLayout)

        // Clears every constraint on the thumbnail so that none left over from the other
        // orientation survive the rebuild.
        constraintSet.clear(thumbnailView.id)
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // The h prefix makes ConstraintLayout derive height from width at 200:298, e.g. a
                // 200 px wide thumbnail becomes 298 px tall.
                constraintSet.setDimensionRatio(thumbnailView.id, "h,200:298")
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // The w prefix derives width from height at 170:253, because in landscape the
                // thumbnail is pinned to both top and bottom.
                constraintSet.setDimensionRatio(thumbnailView.id, "w,170:253")
            }
        }
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Portrait: the thumbnail is centred horizontally at the top, and its width is set
                // by the 86dp side margins.
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                // The bottom is left free, so the height comes from the ratio.
                constraintSet.clear(thumbnailView.id, ConstraintSet.BOTTOM)

                constraintSet.setMargin(thumbnailView.id, ConstraintSet.TOP, dpToPx(60))
                constraintSet.setMargin(thumbnailView.id, ConstraintSet.START, dpToPx(86))
                constraintSet.setMargin(thumbnailView.id, ConstraintSet.END, dpToPx(86))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape: the thumbnail is pinned to top, start and bottom, and its end is
                // cleared so the width comes from the ratio.
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.clear(thumbnailView.id, ConstraintSet.END)
                constraintSet.connect(
                    thumbnailView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                constraintSet.setMargin(thumbnailView.id, ConstraintSet.TOP, dpToPx(46))
                constraintSet.setMargin(thumbnailView.id, ConstraintSet.START, dpToPx(86))
                constraintSet.setMargin(thumbnailView.id, ConstraintSet.BOTTOM, dpToPx(74))
            }
        }

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // The arrow is centred vertically in the parent in both orientations.
                constraintSet.connect(
                    arrowButton.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    arrowButton.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                // In portrait the arrow sits 34dp beside the thumbnail, on its start side for
                // right-to-left books and on its end side otherwise, with the opposite edge
                // cleared.
                if (viewModel.getSpreadDirection() == SpreadDirection.RIGHT_TO_LEFT) {
                    constraintSet.clear(arrowButton.id, ConstraintSet.START)
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.END,
                        thumbnailView.id,
                        ConstraintSet.START
                    )
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.END, dpToPx(34))
                } else {
                    constraintSet.clear(arrowButton.id, ConstraintSet.END)
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.START,
                        thumbnailView.id,
                        ConstraintSet.END
                    )
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.START, dpToPx(34))
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                constraintSet.connect(
                    arrowButton.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    arrowButton.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                // In landscape the right-to-left arrow spans the gap between parent start and the
                // thumbnail; the other arrow spans the gap between the read button and parent end.
                if (viewModel.getSpreadDirection() == SpreadDirection.RIGHT_TO_LEFT) {
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.END,
                        thumbnailView.id,
                        ConstraintSet.START
                    )
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.START, dpToPx(6))
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.END, dpToPx(0))
                } else {
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.START,
                        readButton.id,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        arrowButton.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.START, dpToPx(0))
                    constraintSet.setMargin(arrowButton.id, ConstraintSet.END, dpToPx(6))
                }
            }
        }

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Portrait stacks the title below the thumbnail and the read button below the
                // title; landscape places both in the column at the thumbnail's end, with the
                // title 156dp from the top.
                constraintSet.connect(
                    titleView.id, ConstraintSet.TOP,
                    thumbnailView.id, ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    titleView.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                constraintSet.connect(
                    titleView.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.setMargin(titleView.id, ConstraintSet.TOP, dpToPx(56))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                constraintSet.connect(
                    titleView.id, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
                constraintSet.connect(
                    titleView.id, ConstraintSet.START,
                    thumbnailView.id, ConstraintSet.END
                )
                constraintSet.connect(
                    titleView.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.setMargin(titleView.id, ConstraintSet.TOP, dpToPx(156))
            }
        }

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                constraintSet.connect(
                    readButton.id, ConstraintSet.TOP,
                    titleView.id, ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    readButton.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                constraintSet.connect(
                    readButton.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.setMargin(readButton.id, ConstraintSet.TOP, dpToPx(48))
                constraintSet.setMargin(readButton.id, ConstraintSet.START, dpToPx(35))
                constraintSet.setMargin(readButton.id, ConstraintSet.END, dpToPx(35))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                constraintSet.connect(
                    readButton.id, ConstraintSet.TOP,
                    titleView.id, ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    readButton.id, ConstraintSet.START,
                    thumbnailView.id, ConstraintSet.END
                )
                constraintSet.connect(
                    readButton.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.setMargin(readButton.id, ConstraintSet.TOP, dpToPx(48))
                constraintSet.setMargin(readButton.id, ConstraintSet.START, dpToPx(64))
                constraintSet.setMargin(readButton.id, ConstraintSet.END, dpToPx(70))
            }
        }

        // Nothing above changes the layout until the set is applied here.
        constraintSet.applyTo(constraintLayout)
    }

    private fun updateSeekBarProgress() {
        // The seek bar is zero-based while page numbers start at 1, e.g. 30 pages gives max 29 and
        // page 5 gives progress 4; landscape uses the view model's spread counts instead, and in
        // portrait the label total defaults to 1 when book info is missing.
        val orientation = requireActivity().resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.seekbar.max = (viewModel.bookPlayParams?.bookinfo?.totalPageNumber ?: 0) - 1
            binding.seekbar.progress = viewModel.currentPortraitPageNumber - 1
            binding.currentPageLabel.text =
                requireContext().getString(
                    R.string.book_player_current_page,
                    viewModel.currentPortraitPageNumber,
                    viewModel.bookPlayParams?.bookinfo?.totalPageNumber ?: 1
                )
        } else if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.seekbar.max = viewModel.totalLandscapePageNumber - 1  // 0始まりの処理につき-1
            binding.seekbar.progress = viewModel.currentLandscapePageNumber - 1  // 0始まりの処理につき-1
            binding.currentPageLabel.text =
                requireContext().getString(
                    R.string.book_player_current_page,
                    viewModel.currentLandscapePageNumber,
                    viewModel.totalLandscapePageNumber
                )
        }
    }

    private fun putPlaybackPositionIcon(){
        // Centres the playback icon over the thumb by offsetting the thumb bounds with
        // paddingStart and subtracting half the icon width, e.g. padding 40, thumb left 100 and
        // icon width 24 give translationX 128; it needs a finished layout, so callers post it or
        // run it from a layout listener.
        val thumb = binding.seekbar.thumb
        val thumbBounds = thumb.bounds
        val iconPlaybackPositionLeft =
            binding.seekbar.paddingStart.toFloat() + thumbBounds.left.toFloat()
        binding.iconPlaybackPosition.translationX =
            iconPlaybackPositionLeft - binding.iconPlaybackPosition.width.toFloat() / 2
        binding.iconPlaybackPosition.visibility = View.VISIBLE
    }

    private fun onBackButtonClicked() = EventObserver<Unit> {
        // Goes through the back dispatcher, so an on-screen back button takes the same path as a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onShowNewMemberRegistrationDialogEvent() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }

    // 左端をタップされた時の処理
    override fun onLeftTapped() {
        // In right-to-left books later items lie to the left, so a left tap moves forward and
        // otherwise moves back; ViewPager2 clamps indices that fall outside its item range.
        Logger.d("onLeftTapped")
        if (viewModel.getSpreadDirection() == SpreadDirection.RIGHT_TO_LEFT) {
            binding.bookPager.setCurrentItem(binding.bookPager.currentItem + 1, true)
        } else {
            binding.bookPager.setCurrentItem(binding.bookPager.currentItem - 1, true)
        }
    }

    // 右端をタップされた時の処理
    override fun onRightTapped() {
        // Mirror of onLeftTapped: a right tap moves back in right-to-left books and forward
        // otherwise.
        Logger.d("onRightTapped")
        if (viewModel.getSpreadDirection() == SpreadDirection.RIGHT_TO_LEFT) {
            binding.bookPager.setCurrentItem(binding.bookPager.currentItem - 1, true)
        } else {
            binding.bookPager.setCurrentItem(binding.bookPager.currentItem + 1, true)
        }
    }

    // タップしてコントローラーの表示・非表示を切り替える処理
    override fun switchControllerVisibility() {
        Logger.d("switchControllerVisibility")
        // Assumes controllerVisibility already holds a value; otherwise the !! throws.
        val visibility = viewModel.controllerVisibility.value!!
        // portraitのみ
        if (visibility || requireActivity().resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            binding.favoriteGroup.visibility = View.GONE
        } else {
            binding.favoriteGroup.visibility = View.VISIBLE
        }
        // Posted, so the new visibility arrives on a later main-thread pass while the favourite
        // group above changes at once; favourites appear only when the controller turns visible in
        // portrait.
        viewModel.controllerVisibility.postValue(!visibility)
    }

    /**
     * Maps seek bar changes to pager positions and stored page numbers; progress is zero-based.
     */
    inner class BookPlayerSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            val newPageNumber = progress + 1

            // Raised for every progress change, from the user or not, so a page selection caused
            // by setCurrentItem below is not handled again by onPageSelected.
            isSeekEventWorking = true

            if (fromUser) {
                if(requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewModel.currentPortraitPageNumber = newPageNumber
                    binding.bookPager.setCurrentItem(viewModel.currentPortraitPagePosition, false)
                    viewModel.isFavorite.postValue(
                        viewModel.bookPlayParams?.pageinfoList?.get(viewModel.currentPortraitPagePosition)?.favoriteFlag ?: false
                    )
                } else if(requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape progress counts spreads, and spread n maps to its first portrait
                    // page, 2n - 1, e.g. spread 3 becomes page 5; the pager then moves to the
                    // landscape position the view model reports.
                    viewModel.currentPortraitPageNumber = newPageNumber * 2 - 1
                    binding.bookPager.setCurrentItem(viewModel.currentLandscapePagePosition, false)
                }
                // Refreshes max, progress and label from the newly stored page.
                updateSeekBarProgress()
            }
            isSeekEventWorking = false
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // do nothing
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // do nothing
        }
    }

    /**
     * Stores the page on each selection and shows the next-episode view once the user settles on
     * the last item twice.
     */
    inner class BookPlayerPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * True after one settle on the last item; reset when the pager leaves that item and on a
         * configuration change.
         */
        var reachedLastPage = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Logger.d("BookPlayerPageChangeCallback#onPageScrolled, position=$position, positionOffset=$positionOffset")

            // 次の話がない場合は次の話のビューを出さない
            if (!viewModel.existingNextEpisode()) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                return
            }

            when {
                // e.g. with 10 items lastIndex is 9: the first onPageScrolled at position 9 with
                // offset 0 sets reachedLastPage, and the next one posts isShowNextEpisodeView true
                // if it is currently false.
                position != lastIndex -> {
                    reachedLastPage = false
                }
                // 最終ページで静止したことが2回続いたら次の話のビューを表示する
                position == lastIndex && positionOffset == 0f -> {
                    if (reachedLastPage) {
                        if (viewModel.isShowNextEpisodeView.value == false) {
                            viewModel.isShowNextEpisodeView.postValue(true)
                        }
                    } else {
                        reachedLastPage = true
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger.d("BookPlayerPageChangeCallback#onPageSelected")
            // Skipped while a seek is in progress, because the seek bar listener has already
            // stored the page.
            if (!isSeekEventWorking) {
                if(requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // e.g. portrait position 4 becomes page 5.
                    viewModel.currentPortraitPageNumber = position + 1
                    viewModel.isFavorite.postValue(
                        viewModel.bookPlayParams?.pageinfoList?.get(viewModel.currentPortraitPagePosition)?.favoriteFlag ?: false
                    )
                }else if(requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape position p is spread p + 1, whose first page is 2(p + 1) - 1, e.g.
                    // position 2 gives page 5.
                    viewModel.currentPortraitPageNumber = (position + 1) * 2 - 1
                }
                updateSeekBarProgress()
            }
        }

        /**
         * Index of the current adapter's last item; it is -1 when there is no adapter, so no
         * position matches.
         */
        private val lastIndex: Int
            get() = (adapter?.itemCount ?: 0) - 1
    }

    /**
     * For right-to-left books a left swipe closes the next-episode view and a right swipe reads
     * the next episode; left-to-right books swap these, and any other or missing direction does
     * nothing.
     */
    fun closeViewOrLoadNextEpisode(swipeToLeft : Boolean) {
        when (viewModel.getSpreadDirection()) {
            SpreadDirection.RIGHT_TO_LEFT -> {
                if (swipeToLeft) {
                    viewModel.isShowNextEpisodeView.postValue(false)
                } else {
                    viewModel.onNextEpisodeReadButtonClicked()
                }
            }
            SpreadDirection.LEFT_TO_RIGHT -> {
                if (swipeToLeft) {
                    viewModel.onNextEpisodeReadButtonClicked()
                } else {
                    viewModel.isShowNextEpisodeView.postValue(false)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Turns horizontal flings into the two callbacks; taps and other gestures are consumed without
     * further action.
     */
    inner class OnSwipeTouchListener(private val onSwipeToLeft : () -> Unit, private val onSwipeToRight : () -> Unit) : View.OnTouchListener {
        private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // performClick keeps the view's click and accessibility handling running for touches
            // on it.
            v.performClick()
            return gestureDetector.onTouchEvent(event)
        }

        /**
         * Same detection without a view, for callers that forward events directly.
         */
        fun onTouch(event: MotionEvent) : Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        private inner class GestureListener :
            GestureDetector.SimpleOnGestureListener() {
            /**
             * Both thresholds are raw values, in pixels and pixels per second, and are not scaled
             * by density.
             */
            private val SWIPE_THRESHOLD = 200
            private val SWIPE_VELOCITY_THRESHOLD = 200

            /** タップされたことを検知 */
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                // 全てのイベントの先駆けとなるイベントなので、これは必ずtrueにしないといけない
                return true
            }

            /**
             * A fling counts only when horizontal movement exceeds vertical, the distance is over
             * 200 px and the horizontal speed is over 200 px/s, e.g. diffX -300, diffY 50 and
             * velocityX -800 call onSwipeToLeft; a null start event is treated as starting at 0.
             */
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                var result = false
                try {
                    val diffY = e2.y - (e1?.y ?: 0f)
                    val diffX = e2.x - (e1?.x ?: 0f)
                    if (abs(diffX) > abs(diffY)) {
                        if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            // 左右スワイプ
                            if (diffX > 0) {
                                // 右フリック
                                onSwipeToRight()
                            } else {
                                // 左フリック
                                onSwipeToLeft()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return result
            }
        }
    }

    override fun onError(e: Exception) {
        // Shows the shared error dialog under the book-loading tag; the exception itself is not
        // shown to the user.
        showDialogFragment(
            CommonDialogFragment.getInstance(
                requireContext().getString(R.string.common_error_dialog_title),
                requireContext().getString(R.string.book_loading_error_message),
                null,
                requireContext().getString(R.string.common_error_dialog_positive_button),
            ),
            DialogTags.BOOK_LOADING_ERROR
        )
    }

    override fun onSuccess() {
        // do nothing
    }


}
