/*
 * Shows a full-height bottom sheet whose list is driven by AddAudioTrackViewModel's controller,
 * for adding one audio track. newInstance stores the track as a serializable argument.
 * onViewCreated reads it into the view model and then starts the first load. The endless scroll
 * listener asks the view model for more items as the user scrolls. The event bus and the
 * error-dialog observer are active only between onResume and onPause, while create-playlist events
 * open a dialog fragment for the whole view lifetime.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentAddAudioTrackBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.AddAudioTrackViewModel
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddAudioTrackFragment : BaseBottomSheetDialogFragment() {

	internal val viewModel by viewModels<AddAudioTrackViewModel>()
	private var scrollListener: EndlessRecyclerViewScrollListener? = null
	lateinit var binding: FragmentAddAudioTrackBinding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = BottomSheetDialog(requireContext(), theme)

		// Runs each time the dialog is shown. It stretches the sheet to the parent's height and
		// clears its background.
		dialog.setOnShowListener { di ->
			//noinspection ConstantConditions
			val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
				R.id.design_bottom_sheet
			)

			bottomSheet?.run {
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
				background = ColorDrawable(
					ContextCompat.getColor(requireContext(), R.color.transparent)
				)
				val behavior = BottomSheetBehavior.from(this)
				// The sheet opens expanded. With skipCollapsed set, dismissing skips the collapsed
				// state, and the peek height equals the screen height in pixels, so no
				// partial-height position is shorter than full screen.
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				behavior.skipCollapsed = true
				behavior.isHideable = true
				behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
				requestLayout()
			}
		}

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentAddAudioTrackBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		(activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

		// Back press dismisses only this dialog. The callback is tied to viewLifecycleOwner, so it
		// is removed together with the view.
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					dismiss()
				}
			})

		viewModel.showCreatePlaylistDialog.observe(
			viewLifecycleOwner,
			onShowCreatePlaylistDialogEvent()
		)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.viewModel = viewModel

		val manager = LinearLayoutManager(requireContext())
		binding.playlist.layoutManager = manager

		// The listener calls onLoadMore, which forwards to viewModel.loadMore to fetch more items
		// into the list.
		scrollListener =
			object : EndlessRecyclerViewScrollListener(manager) {
				override fun onLoadMore() {
					viewModel.loadMore()
				}
			}.also {
				binding.playlist.addOnScrollListener(it)
			}

		binding.playlist.setController(viewModel.controller)

		// API 33 and later use the typed getSerializable overload. Older versions use the untyped
		// call with a safe cast. Either way, a missing or wrong-typed argument leaves addTrackItem
		// null.
		viewModel.addTrackItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				ArgumentKeys.ADD_TRACK_ITEM.key,
				CreatePlaylistItemViewModel.TrackItem::class.java
			)
		} else {
			arguments?.getSerializable(
				ArgumentKeys.ADD_TRACK_ITEM.key
			) as? CreatePlaylistItemViewModel.TrackItem
		}

		viewModel.registerEventBus()
		viewModel.load()
	}

	override fun onResume() {
		super.onResume()

		viewModel.registerEventBus()
		// Error dialogs are observed only while resumed. removeObservers in onPause drops every
		// observer viewLifecycleOwner holds on showErrorDialog.
		viewModel.showErrorDialog.observe(
			viewLifecycleOwner,
			onShowErrorDialogFragment()
		)
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterEventBus()
		viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
	}

	override fun onDestroyView() {
		binding.unbind()
		super.onDestroyView()
	}

	private fun onShowCreatePlaylistDialogEvent() = EventObserver<CreatePlaylistFragment> {
		showDialogFragment(it, DialogTags.CREATE_PLAYLIST)
	}

	/**
	 * ADD_TRACK_ITEM's key is its enum name. newInstance and onViewCreated both use it, so they
	 * address the same bundle entry.
	 */
	enum class ArgumentKeys() {
		ADD_TRACK_ITEM;
		val key = name
	}

	companion object {

		/**
		 * Puts the track item into the fragment's arguments, which Android keeps across fragment
		 * recreation, so onViewCreated can read it back.
		 */
		fun newInstance(addTrackItem: CreatePlaylistItemViewModel.TrackItem) =
			AddAudioTrackFragment().apply {
				arguments = Bundle().apply {
					putSerializable(ArgumentKeys.ADD_TRACK_ITEM.key, addTrackItem)
				}
			}
	}
}
