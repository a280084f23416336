/*
 * Shows a full-screen bottom sheet where the user picks rendition, playback speed, continuous
 * play, subtitles and skip settings, then returns the choices through a listener. newInstance
 * packs its inputs into arguments, and onCreateDialog creates the binding, copies those arguments
 * into the view model and expands the sheet when it is shown. onCreateView wires the list
 * controllers, the button event observers and the speed slider, whose tick labels and lines
 * layoutMarks places over the track. Slider input goes to the view model as events, and uiState
 * collection writes the value, enabled flags and speed text back.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogVideoSettingBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel.VideoInfoData.RenditionItem
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel.VideoInfoData.SubtitleItem
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel.VideoSettingNewValues
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider

import kotlin.math.abs

import kotlinx.coroutines.launch

class VideoSettingDialogFragment : BottomSheetDialogFragment() {

	private val viewModel: VideoSettingViewModel by viewModels()
	/**
	 * Assigned in onCreateDialog, which runs before onCreateView, so onCreateView can use it
	 * without inflating.
	 */
	lateinit var binding: DialogVideoSettingBinding
	/**
	 * When null, confirm and cancel only dismiss the sheet.
	 */
	var listener: VideoSettingDialogListener? = null

	enum class ArgumentKeys() {
		CURRENT_SUBTITLES_LANGUAGE,
		RENDITIONS,
		SUBTITLES,
		IS_OFFLINE_MODE;

		/**
		 * Bundle keys are the constant names themselves, e.g. "RENDITIONS".
		 */
		val key: String = this.name
	}

	interface VideoSettingDialogListener {
		fun onCancelClicked()

		fun onConfirmClicked(
			videoWidth: Int,
			videoHeight: Int,
			playbackSpeed: Float,
			continuous: Boolean,
			subtitle: String,
			skipSetting: Int,
			newValues: VideoSettingNewValues
		)
	}

	companion object {
		fun newInstance(
			languageCode: String?,
			subtitlesArray: Array<SubtitleItem>,
			renditionArray: Array<RenditionItem>,
			isOfflineMode: Boolean = false,
		): VideoSettingDialogFragment {
			// A caller-supplied code wins; otherwise the stored setting is used, with an empty
			// stored value turned into "off".
			val currentLanguage = (languageCode ?: SharedPreferencesManager.currentSubtitleSetting.let {
				if (it == "") "off" else it
			})
			return VideoSettingDialogFragment().also {
				it.arguments = Bundle().apply {
					putString(ArgumentKeys.CURRENT_SUBTITLES_LANGUAGE.key, currentLanguage)
					putParcelableArray(ArgumentKeys.SUBTITLES.key, subtitlesArray)
					putParcelableArray(ArgumentKeys.RENDITIONS.key, renditionArray)
					putBoolean(ArgumentKeys.IS_OFFLINE_MODE.key, isOfflineMode)
				}
			}
		}

		/**
		 * Places each label just above the track and a line from under the label down to the
		 * track's bottom edge; offsets use slider.left and slider.top and are assigned directly as
		 * overlay x and y.
		 */
		private fun layoutMarks(
			frag: VideoSettingDialogFragment,
			slider: Slider,
			overlay: FrameLayout,
			markViews: List<VideoSettingViewModel.MarkViews>
		) {
			val from = slider.valueFrom
			val to = slider.valueTo

			val (sidePad, trackWidth) = frag.getTrackGeometryPx(slider)

			val trackLeft = slider.left + sidePad
			val trackRight = trackLeft + trackWidth
			val isRtl = slider.layoutDirection == View.LAYOUT_DIRECTION_RTL
			val cy = slider.top + slider.height / 2f
			val trackHalf = slider.trackHeight / 2f

			val gapTrack = frag.dp(overlay, 2)

			markViews.forEachIndexed { i, mv ->

				// 計算した値から、座標を設定
				val v = frag.viewModel.marks[i].coerceIn(from, to)
				// Example: range 0.5 to 2.0 with a mark of 1.25 gives frac 0.5; the equality check
				// stops a zero-width range from dividing by zero.
				var frac = if (to == from) 0f else (v - from) / (to - from)
				// Right-to-left layouts count from the right end of the track.
				if (isRtl) frac = 1f - frac

				// Example: trackLeft 40 and width 600 with frac 0.5 puts the center at x 340.
				val xCenter = trackLeft + (trackRight - trackLeft) * frac

				// ラベル表示をとりあえず無条件で行う
				run {
					// Measured by hand so the size is known now, ahead of the overlay's own layout
					// pass.
					mv.label.measure(
						View.MeasureSpec.makeMeasureSpec(overlay.width, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(overlay.height, View.MeasureSpec.AT_MOST)
					)
					val lw = mv.label.measuredWidth
					val lh = mv.label.measuredHeight

					val capGap = frag.dp(overlay, 6)
					val capTopY = cy - (slider.trackHeight / 2f) - capGap
					// The label's bottom sits capGap above the track's top edge, and the label is
					// clamped so it cannot rise above the overlay.
					val labelTopY = (capTopY - lh).coerceAtLeast(0f)

					// Centered on the mark but kept inside the overlay's width.
					mv.label.x = (xCenter - lw / 2f).coerceIn(0f, (overlay.width - lw).toFloat())
					mv.label.y = labelTopY

					// 目印線：表示は無条件、高さだけでクランプ（消さない）
					val labelBottom = (mv.label.y + lh + gapTrack).coerceAtLeast(0f)
					val trackBottomY = cy + trackHalf

					val lineW = frag.dp(overlay, 1)
					// Example: label bottom at 20 and track bottom at 60 gives 40 px; anything
					// shorter is raised to 4 dp.
					val lineH = (trackBottomY - labelBottom).toInt().coerceAtLeast(frag.dp(overlay, 4))
					mv.line.layoutParams = FrameLayout.LayoutParams(lineW, lineH)
					mv.line.x = xCenter - lineW / 2f
					mv.line.y = labelBottom
				}
			}
		}
	}

	// 目盛りラベルのタップで Slider をその値へ移動
	private fun bindTapToMove(
		slider: Slider,
		marks: FloatArray,
		markViews: List<VideoSettingViewModel.MarkViews>,
		onValueChanged: ((Float) -> Unit)? = null
	) {
		// Each listener keeps its own index, so a tap on the third label moves the slider to
		// marks[2].
		markViews.forEachIndexed { index, mv ->
			mv.label.isClickable = true
			mv.label.isFocusable = true
			val onClick = View.OnClickListener { moveTo(marks, slider, index, onValueChanged) }
			mv.label.setOnClickListener(onClick)
		}
	}

	/**
	 * Setting slider.value here reaches the change listener with fromUser false, which ignores it,
	 * so the value reaches the view model only through onValueChanged.
	 */
	private fun moveTo(
		marks: FloatArray,
		slider: Slider,
		index: Int,
		onValueChanged: ((Float) -> Unit)?
	) {
		val safe = index.coerceIn(0, marks.lastIndex)
		val value = marks[safe]
		slider.value = value

		// Updates the text at once, ahead of the next uiState emission.
		binding.playbackSpeedValue.text = "${formatValue(slider.value)}倍"
		onValueChanged?.invoke(value)
	}

	/**
	 * Reads the private fields trackSidePadding and trackWidth from the slider's superclass; a
	 * missing field or failed cast is swallowed by runCatching, and a zero width (before layout)
	 * also falls through to the estimate.
	 */
	private fun getTrackGeometryPx(slider: Slider): Pair<Float, Float> {

		// reflectionで内部情報の取得
		runCatching {
			val parent = slider.javaClass.superclass
			val padField = parent?.getDeclaredField("trackSidePadding")?.apply { isAccessible = true }
			val widthField = parent?.getDeclaredField("trackWidth")?.apply { isAccessible = true }
			if (padField != null && widthField != null) {
				val sidePad = (padField.get(slider) as Int).toFloat()
				val trackW = (widthField.get(slider) as Int).toFloat()
				// This return leaves getTrackGeometryPx itself, because runCatching is inline.
				if (trackW > 0f) return sidePad to trackW
			}
		}

		// フォールバック（両端パディングは thumbRadius 相当が多い）
		val thumbR = slider.thumbRadius.toFloat()
		// Example: no padding, thumb radius 10 and slider width 300 give left 10 and width 280;
		// the width never drops below 1.
		val left = slider.paddingLeft + thumbR
		val right = slider.width - slider.paddingRight - thumbR
		val width = (right - left).coerceAtLeast(1f)
		return left to width
	}

	fun setupSliderMarksWithLines(slider: Slider, overlay: FrameLayout) {
		// Clearing first keeps repeated calls from stacking duplicate views.
		overlay.removeAllViews()
		val ctx = overlay.context

		// ラベル(TextView) と 目印線(View) のペアを作成
		val markViews = viewModel.marks.map {
			val line = View(ctx).apply {
				// 両端の目盛りは線非表示
				if (it == viewModel.marks.first() || it == viewModel.marks.last())
					setBackgroundColor(Color.TRANSPARENT)
				else
					setBackgroundColor(Color.WHITE)
			}

			val label = TextView(ctx).apply {
				text = it.toString()
				textSize = 12f
				setTextColor(Color.WHITE)
			}
			overlay.addView(line)
			overlay.addView(label)
			VideoSettingViewModel.MarkViews(line = line, label = label)
		}

		fun updateLayout() = layoutMarks(this, slider, overlay, markViews)

		// Positions marks now if the overlay is laid out; otherwise a one-shot listener does it
		// after the first layout and then removes itself.
		if (ViewCompat.isLaidOut(overlay) && !overlay.isLayoutRequested) updateLayout()
		else overlay.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
			override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
				v.removeOnLayoutChangeListener(this)
				updateLayout()
			}
		})
		// These two listeners stay attached and redo the placement on every later layout change.
		slider.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateLayout() }
		overlay.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateLayout() }

		bindTapToMove(slider, viewModel.marks, markViews) {
			viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.SliderTap(it))
		}
	}

	/**
	 * The dragging flag separates drags from plain taps, since both arrive with fromUser true.
	 */
	fun setupSliderEvent() {
		val slider = binding.playbackSpeedSlider
		val minus = binding.sliderMinusButton
		val plus = binding.sliderPlusButton

		minus.setOnClickListener { viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.MinusTap) }
		plus.setOnClickListener { viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.PlusTap) }

		var dragging = false
		slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
			override fun onStartTrackingTouch(slider: Slider) {
				dragging = true
			}

			override fun onStopTrackingTouch(slider: Slider) {
				dragging = false
				// On release the view model gets the final value as a separate event.
				viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.SliderDragEnd(slider.value))
			}
		})

		// Only user input is reported, so values written by the uiState collector do not loop back
		// as events.
		slider.addOnChangeListener { _, value, fromUser ->
			if (fromUser) {
				if (dragging) viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.SliderDrag(value))
				else viewModel.onEvent(VideoSettingViewModel.SliderUiEvent.SliderTap(value))
			}
		}

		// 状態→UI反映（ViewModel.uiState）
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED and restarts when it comes
			// back.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.uiState.collect { state ->
					slider.isEnabled = state.enabled
					minus.isEnabled = state.enabled && state.canMinus
					plus.isEnabled = state.enabled && state.canPlus

					// 表示同期
					if (abs(slider.value - state.value) > 1e-4f) slider.value = state.value
					binding.playbackSpeedValue.text = "${formatValue(state.value)}倍"
				}
			}
		}
	}

	/**
	 * Locale.US always gives a dot separator; 1.5 becomes "1.50".
	 */
	private fun formatValue(v: Float): String = String.format(java.util.Locale.US, "%.2f", v)

	/**
	 * Results are truncated: 2 dp at density 2.75 gives 5 px. One overload uses system density,
	 * the other the view's resources.
	 */
	private fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
	private fun dp(v: View, dp: Int): Int = (dp * v.resources.displayMetrics.density).toInt()

	private fun changeWindowInsetsLandscape(dialog: BottomSheetDialog) {
		// Unless offline mode is set, the host's bottom navigation is hidden; the cast requires
		// the host to be MainActivity.
		if (arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key) == false) {
			(activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
		}
		dialog.window!!.apply {
			addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
			// API levels above Q use WindowInsetsController; older ones use the legacy
			// systemUiVisibility flags.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
				dialog.window?.decorView?.windowInsetsController?.systemBarsBehavior =
					WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
				dialog.window?.decorView?.windowInsetsController?.apply {
					hide(WindowInsets.Type.statusBars())
					hide(WindowInsets.Type.systemBars())
				}
				dialog.window?.decorView?.windowInsetsController?.systemBarsBehavior =
					WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
			} else {
				dialog.window?.decorView?.systemUiVisibility =
					(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							or View.SYSTEM_UI_FLAG_FULLSCREEN
							or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
			}
		}
	}

	/**
	 * Builds the binding here with the activity's inflater so onCreateView can return it.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = DialogVideoSettingBinding.inflate(LayoutInflater.from(activity), null, false).apply {
			viewModel = this@VideoSettingDialogFragment.viewModel
		}
		// Keys that are missing leave the matching view model fields as they were.
		arguments?.let {
			if (it.containsKey(ArgumentKeys.RENDITIONS.key)) {
				// Before API 33 the untyped getter is used and cast; from 33 the typed overload is
				// used.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					viewModel.renditionArray = (
						it.getParcelableArray(
							ArgumentKeys.RENDITIONS.key,
						) as Array<RenditionItem>?
					)
				} else {
					viewModel.renditionArray = (
						it.getParcelableArray(
							ArgumentKeys.RENDITIONS.key,
							RenditionItem::class.java
						)
					)

				}
			}

			if (it.containsKey(ArgumentKeys.SUBTITLES.key)) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					viewModel.subtitleArray = (
						it.getParcelableArray(
							ArgumentKeys.SUBTITLES.key
						) as Array<SubtitleItem>?
					)
				} else {
					viewModel.subtitleArray = (
						it.getParcelableArray(
							ArgumentKeys.SUBTITLES.key,
							SubtitleItem::class.java
						)
					)
				}
			}

			if (it.containsKey(ArgumentKeys.CURRENT_SUBTITLES_LANGUAGE.key)) {
				viewModel.currentSubtitleLanguage = (
					it.getString(
						ArgumentKeys.CURRENT_SUBTITLES_LANGUAGE.key
					)
				)
			}
		}

		// The returned dialog uses this fragment's theme.
		return BottomSheetDialog(requireContext(), theme).apply {
			setOnShowListener { dialogInterface ->
				val sheet =
					(dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
				val parent = sheet?.parent
				if (sheet != null) {
					// Fills the screen with a transparent background, so only the layout's own
					// content is visible.
					sheet.layoutParams.apply {
						height =
							ViewGroup.LayoutParams.MATCH_PARENT
						width =
							ViewGroup.LayoutParams.MATCH_PARENT
					}
					sheet.background = ColorDrawable(
						ContextCompat.getColor(
							requireContext(),
							R.color.transparent
						)
					)
					val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
					bottomSheetBehavior.maxHeight =
						Resources.getSystem().displayMetrics.heightPixels
					// Peek height 0 with skipCollapsed means dragging down hides the sheet and
					// never leaves it half open.
					bottomSheetBehavior.peekHeight = 0
					bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
					bottomSheetBehavior.skipCollapsed = true
					bottomSheetBehavior.isHideable = true
					bottomSheetBehavior.maxWidth =
						Resources.getSystem().displayMetrics.widthPixels
				}
				// Settings load only after the sheet is shown.
				viewModel.loadVideoSettings()
			}
			// Immersive mode is applied as the dialog is created, before it is shown.
			changeWindowInsetsLandscape(this)
		}
	}

	fun isPortrait(context: Context) =
		context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

	/**
	 * Returns the root of the binding made in onCreateDialog instead of inflating with the given
	 * inflater.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding.lifecycleOwner = this.viewLifecycleOwner
		val slider = binding.playbackSpeedSlider
		val overlay = binding.scaleOverlay
		setupSliderMarksWithLines(slider, overlay)

		// Setup a FlexboxLayoutManager to wrap the items
		binding.imageQualityList.layoutManager = FlexboxLayoutManager(context).also {
			it.flexDirection = FlexDirection.ROW
			it.flexWrap = FlexWrap.WRAP
			it.justifyContent = JustifyContent.FLEX_START
			it.alignItems = AlignItems.FLEX_START
		}
		binding.imageQualityList.setController(viewModel.imageQualityController)
		binding.continuousSettingList.setController(viewModel.continuousController)
		binding.subtitleSettingList.setController(viewModel.subtitlesController)
		binding.skipSettingList.setController(viewModel.skipController)
		// Observed with the view's lifecycle, so events stop when the view is destroyed.
		viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
		viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
		viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())
		setupSliderEvent() // slider and +/- button events
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		binding.lifecycleOwner = this.viewLifecycleOwner
		// Registration is paired with unregisterEventBus in onPause, so bus events arrive only
		// while resumed.
		viewModel.registerEventBus()
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterEventBus()
	}

	override fun onDestroyView() {
		// Observers are removed before unbind so no callback reaches a released binding.
		viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
		viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
		viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
		binding.unbind()
		super.onDestroyView()
	}

	private fun onCloseButtonClicked(): EventObserver<Unit> {
		return EventObserver {
			this.dismiss()
		}
	}

	private fun onCancelButtonClicked(): EventObserver<Unit> {
		return EventObserver {
			// Dismisses first, then tells the listener.
			this.dismiss()
			listener?.onCancelClicked()
		}
	}

	private fun onConfirmButtonClicked(): EventObserver<VideoSettingNewValues> {
		return EventObserver {
			this.dismiss()
			// The chosen values come from the view model fields; the event payload is passed along
			// as newValues.
			listener?.onConfirmClicked(
				viewModel.selectedVideoWidth,
				viewModel.selectedVideoHeight,
				viewModel.selectedPlaybackSpeed,
				viewModel.selectedContinuous,
				viewModel.selectedSubtitleLanguage,
				viewModel.selectedSkip,
				it
			)
		}
	}
}
