/*
 * Shows one playlist's tracks in an Epoxy list with sticky headers under a collapsing toolbar,
 * with PlaylistDetailViewModel driving the screen. The view model raises one-shot events:
 * replacing this screen, opening the player or create-playlist dialog, and showing a download
 * popup anchored to a view. The fragment turns each event into a UI action. The error and Wi-Fi
 * dialog observers and the event bus are active only between onResume and onPause. The popup's
 * items depend on the view model's targetDownloadStatus and targetEpisodeId, and onMenuItemClick
 * forwards the chosen item to DownloadUtil using those same targets.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.DownloadPopupMenu
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.databinding.FragmentPlaylistDetailBinding
import com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger

class PlaylistDetailFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

	/**
	 * Each key is the enum constant's own name, so the playlist id is stored in the Bundle under
	 * "PLAYLIST_ID".
	 */
	enum class ArgumentKeys {
		PLAYLIST_ID,
		;

		val key: String = name
	}

	private val viewModel: PlaylistDetailViewModel by viewModels()

	/**
	 * Assigned in onCreateView, so reading it earlier throws because it is still uninitialised.
	 */
	lateinit var binding: FragmentPlaylistDetailBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentPlaylistDetailBinding.inflate(inflater, container, false)
		// Lets binding expressions observe LiveData in the view model for as long as this view's
		// lifecycle lasts.
		binding.lifecycleOwner = viewLifecycleOwner
		(activity as AppCompatActivity)
			.apply {
				// The cast assumes the host is an AppCompatActivity. The bar's own title is hidden
				// because the collapsing toolbar shows the title that viewModel.title supplies.
				setSupportActionBar(binding.toolbar)
				supportActionBar?.setDisplayHomeAsUpEnabled(true)
				supportActionBar?.setDisplayShowHomeEnabled(true)
				supportActionBar?.setDisplayShowTitleEnabled(false)
			}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.viewModel = viewModel

		val stickyHeaderLayoutManager = StickyHeaderLinearLayoutManager(requireContext())
		binding.trackList.layoutManager = stickyHeaderLayoutManager
		binding.trackList.setController(viewModel.controller)

		viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
		viewModel.showAudioPlayerDialog.observe(viewLifecycleOwner, onShowAudioPlayerDialogEvent())
		viewModel.showCreatePlaylistDialog.observe(viewLifecycleOwner, onShowCreatePlaylistDialogEvent())
		viewModel.title.observe(viewLifecycleOwner) {
			binding.collapsingToolbar.title = it
		}
		viewModel.showPopupMenu.observe(viewLifecycleOwner, onShowDownloadPopupMenu())

		// This cast throws if the fragment was created without arguments. A Bundle that lacks the
		// key yields 0 from getInt.
		val playlistId = arguments?.getInt(ArgumentKeys.PLAYLIST_ID.key) as Int
		viewModel.playlistId = playlistId
	}

	override fun onResume() {
		super.onResume()
		viewModel.registerEventBus()
		// Observed here and removed in onPause, so error and Wi-Fi-only dialogs appear only while
		// the fragment is resumed.
		viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
		viewModel.wifiOffDialogFragment.observe(viewLifecycleOwner, onShowWifiOnlyConfirmationDialogFragment())
		// Syncs the playing state only when the list holds episodes and the audio service
		// interface exists.
		if (viewModel.controller.getEpisodeIdList().isNotEmpty() && AudioManager.serviceInterface != null) {
			viewModel.syncAudioIsPlaying()
		}
		viewModel.onEventListSwiped()
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterEventBus()
		viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
		viewModel.wifiOffDialogFragment.removeObservers(viewLifecycleOwner)
	}

	override fun onDestroyView() {
		// Removes the five observers attached in onViewCreated, then unbinds before the view is
		// torn down.
		viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
		viewModel.showAudioPlayerDialog.removeObservers(viewLifecycleOwner)
		viewModel.showCreatePlaylistDialog.removeObservers(viewLifecycleOwner)
		viewModel.title.removeObservers(viewLifecycleOwner)
		viewModel.showPopupMenu.removeObservers(viewLifecycleOwner)
		binding.unbind()
		super.onDestroyView()
	}

	private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
		// The new fragment goes into the parent's child stack, so the parent must be a
		// BaseFragment or the cast throws.
		return EventObserver { fragment ->
			(parentFragment as BaseFragment).replaceChildFragment(fragment)
		}
	}

	private fun onShowAudioPlayerDialogEvent(): EventObserver<AudioPlayerFragment> {
		return EventObserver {
			showAudioPlayer(it)
		}
	}

	private fun onShowCreatePlaylistDialogEvent(): EventObserver<CreatePlaylistFragment> {
		return EventObserver { createPlaylistDialog ->
			showDialogFragment(
				dialogFragment = createPlaylistDialog,
				tag = DialogTags.CREATE_PLAYLIST,
			)
		}
	}

	/**
	 * The menu is rebuilt for every event. Every item uses group 1 and order 0, and its id is a
	 * DownloadPopupMenu ordinal that onMenuItemClick maps back with fromOrdinal.
	 */
	private fun onShowDownloadPopupMenu(): EventObserver<View> {
		return EventObserver { view ->
			val popupMenu = PopupMenu(requireContext(), view)
			val menu = popupMenu.menu
			// For example, PAUSE gives Restart and Cancel, PREPARE gives only Cancel, and both
			// error states and DISABLE give only Delete.
			when (viewModel.targetDownloadStatus) {
				DownloadStatus.DURING,
				DownloadStatus.WAIT,
				->
					// An episode id of -1 targets the whole playlist
					if (viewModel.targetEpisodeId == -1) {
						menu.add(
							1,
							DownloadPopupMenu.ALL_CANCEL.ordinal,
							0,
							requireContext().getString(R.string.download_popup_menu_all_cancel),
						)
					} else {
						menu.add(
							1,
							DownloadPopupMenu.PAUSE.ordinal,
							0,
							requireContext().getString(R.string.download_popup_menu_pause),
						)
						menu.add(
							1,
							DownloadPopupMenu.CANCEL.ordinal,
							0,
							requireContext().getString(R.string.download_popup_menu_cancel),
						)
					}
				DownloadStatus.PAUSE -> {
					menu.add(
						1,
						DownloadPopupMenu.RESTART.ordinal,
						0,
						requireContext().getString(R.string.download_popup_menu_restart),
					)
					menu.add(
						1,
						DownloadPopupMenu.CANCEL.ordinal,
						0,
						requireContext().getString(R.string.download_popup_menu_cancel),
					)
				}
				DownloadStatus.PREPARE -> {
					menu.add(
						1,
						DownloadPopupMenu.CANCEL.ordinal,
						0,
						requireContext().getString(R.string.download_popup_menu_cancel),
					)
				}
				DownloadStatus.ERROR,
				DownloadStatus.ERROR_FILE_WRITE_ERROR,
				-> {
					menu.add(
						1,
						DownloadPopupMenu.DELETE.ordinal,
						0,
						requireContext().getString(R.string.download_popup_menu_delete),
					)
				}
				DownloadStatus.DISABLE -> {
					menu.add(
						1,
						DownloadPopupMenu.DELETE.ordinal,
						0,
						requireContext().getString(R.string.download_popup_menu_delete),
					)
				}
				else -> Logger.d("Unknown DownloadStatus")
			}
			// The fragment itself handles item clicks, reading the same view-model targets that
			// chose these items.
			popupMenu.setOnMenuItemClickListener(this)
			popupMenu.show()
		}
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		// The item id is the ordinal assigned when the menu was built.
		when (DownloadPopupMenu.fromOrdinal(item.itemId)) {
			DownloadPopupMenu.CANCEL -> {
				DownloadUtil.requestCancel(
					ContentType.AUDIO.ordinal,
					viewModel.targetEpisodeId,
				)
				// Both cancel paths follow the request with an audio download sync.
				DownloadUtil.requestAudioDownloadSync()
			}
			DownloadPopupMenu.ALL_CANCEL -> {
				// Whole-playlist cancel takes the playlist id from arguments instead of
				// targetEpisodeId, which is -1 in this case.
				DownloadUtil.requestAllCancel(
					arguments?.getInt(
						ArgumentKeys.PLAYLIST_ID.key,
					) as Int,
				)
				DownloadUtil.requestAudioDownloadSync()
			}
			DownloadPopupMenu.PAUSE -> {
				DownloadUtil.requestPause(
					ContentType.AUDIO.ordinal,
					viewModel.targetEpisodeId,
				)
			}
			DownloadPopupMenu.RESTART -> {
				// The download request is passed as a callback, so it runs only as
				// checkWifiOffDownload decides.
				viewModel.checkWifiOffDownload {
					DownloadUtil.requestDownload(
						viewModel.targetContentId,
						ContentType.AUDIO.ordinal,
						viewModel.targetEpisodeId,
					)
				}
			}
			DownloadPopupMenu.DELETE -> {
				// Deletes only the target episode's data, syncs, and then refreshes the status
				// shown in the list.
				DownloadUtil.deleteDownloadData(requireContext(), ContentType.AUDIO.ordinal, listOf(viewModel.targetEpisodeId))
				DownloadUtil.requestAudioDownloadSync()
				viewModel.updateDownloadStatus()
			}
			DownloadPopupMenu.LICENSE -> {
				// postValue makes the loading indicator visible before the refresh request is
				// sent.
				viewModel.indicatorVisibility.postValue(View.VISIBLE)
				ApiManager.requestDownloadRefresh(viewModel.targetContentId, viewModel.targetEpisodeId)
			}
			else -> {}
		}
		// Returns true for every item, marking the click as consumed even when no branch matched.
		return true
	}

	companion object {
		/**
		 * Sets the playlist id as an argument so that it can be read again in onViewCreated and
		 * for whole-playlist cancel.
		 */
		fun newInstance(playlistId: Int): PlaylistDetailFragment {
			return PlaylistDetailFragment().apply {
				this.arguments = Bundle().apply {
					putInt(ArgumentKeys.PLAYLIST_ID.key, playlistId)
				}
			}
		}
	}
}
