/*
 * Shows one downloaded content's episode list and turns the user's choices in a per-episode popup
 * menu into download pause, restart, cancel, delete and refresh requests. newInstance packs the
 * content item and offline flag into the arguments, and onActivityCreated copies them into the
 * view model before loading. The view model's LiveData events drive replacing the fragment,
 * opening the popup and showing the audio player. The popup menu items use DownloadPopupMenu
 * ordinals as their IDs, so onMenuItemClick can map a tapped item back to its action. The event
 * bus is registered on creation and on every resume, and unregistered on pause only when online
 * and always in onDestroyView.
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
import com.oblara.ttfc.DownloadPopupMenu
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.databinding.FragmentDownloadContentDetailBinding
import com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger

class DownloadContentDetailFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {
    /**
     * Scoped to this fragment, so the loaded state survives a rebuilt view but not removal of the
     * fragment.
     */
    private val viewModel by viewModels<DownloadContentDetailViewModel>()
    lateinit var binding: FragmentDownloadContentDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDownloadContentDetailBinding.inflate(inflater, container, false)

        // Lets the data-bound layout observe the view model's LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The list's content comes from the view model's controller, so list updates go through
        // the view model rather than this fragment.
        binding.downloadEpisodeList.setController(viewModel.controller)

        // If arguments are absent, contentItem is never set. If arguments exist without
        // CONTENT_ITEM, the !! throws.
        arguments?.run {
            viewModel.contentItem.value = getParcelable(ArgumentKeys.CONTENT_ITEM.key)!!
        }
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.popup.observe(viewLifecycleOwner, onOpenMenu())
        viewModel.showAudioPlayerDialog.observe(viewLifecycleOwner, onShowAudioPlayerDialogEvent())

        // A missing key yields false, but null arguments make the cast throw, so callers must use
        // newInstance.
        val isOffline = arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key) as Boolean
        viewModel.isOfflineMode = isOffline
        // Registration happens here and again in onResume. Both run on first display, so
        // registerEventBus is called twice before any pause.
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // The first resume follows the load in onActivityCreated and is skipped. A later resume
        // refreshes only when the view model has flagged isRefreshUpdate.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        // In offline mode the bus stays registered while paused, so events keep reaching the view
        // model in the background until onDestroyView.
        if (viewModel.isOfflineMode.not()) viewModel.unregisterEventBus()
        // The error dialog observer is attached in onResume and detached here, so error dialogs
        // only appear while the fragment is resumed.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.unregisterEventBus()
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.popup.removeObservers(viewLifecycleOwner)
        viewModel.showAudioPlayerDialog.removeObservers(viewLifecycleOwner)
        // Unbinding before super releases the binding's references to the view model and the
        // views.
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver {
        // Reads the flag from the arguments rather than viewModel.isOfflineMode. Both hold the
        // same value because onActivityCreated copies one into the other.
        val isOffline = (arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key))!!
        // Offline mode places the new fragment in R.id.offline_container. Otherwise the parent's
        // default container is used. The parent must be a BaseFragment, or the cast throws.
        if (isOffline) {
            (parentFragment as BaseFragment).replaceChildFragment(it, R.id.offline_container)
        } else {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onOpenMenu(): EventObserver<View> = EventObserver { v ->
        val popupMenu = PopupMenu(requireContext(), v)
        val menu = popupMenu.menu
        // The choices depend on the selected episode's status. For example, DURING adds PAUSE then
        // CANCEL. A null selection falls to the else branch.
        when (viewModel.selectedEpisodeItem?.downloadStatus) {
            DownloadStatus.WAIT -> {
                // Every item goes in group 1 with order 0, and the item ID is the
                // DownloadPopupMenu ordinal decoded in onMenuItemClick.
                menu.add(
                        1,
                        DownloadPopupMenu.CANCEL.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_cancel)
                )
            }
            DownloadStatus.PREPARE -> {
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
            DownloadStatus.DURING -> {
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
            DownloadStatus.COMPLETE -> {
                menu.add(
                        1,
                        DownloadPopupMenu.DELETE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_delete)
                )
            }
            DownloadStatus.PAUSE -> {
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
            DownloadStatus.DISABLE -> {
                menu.add(
                        1,
                        DownloadPopupMenu.DELETE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_delete)
                )
            }
            DownloadStatus.ERROR, DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                menu.add(
                        1,
                        DownloadPopupMenu.DELETE.ordinal,
                        0,
                        requireContext().getString(R.string.download_popup_menu_delete)
                )
            }
            else -> {
                // The menu is left empty here but is still shown below.
                Logger.d("Unknown DownloadStatus")
            }
        }

        // The fragment itself handles clicks, so the choice is applied to whatever
        // viewModel.selectedEpisodeItem holds at click time, not when the menu opened.
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (DownloadPopupMenu.fromOrdinal(item.itemId)) {
            DownloadPopupMenu.PAUSE -> {
                // If no episode is selected, contentType and episodeId fall back to 0.
                DownloadUtil.requestPause(
                        viewModel.selectedEpisodeItem?.contentType ?: 0,
                        viewModel.selectedEpisodeItem?.episodeId ?: 0
                )
            }
            DownloadPopupMenu.RESTART -> {
                // The download request is handed over as a Runnable, so the view model decides
                // whether and when it runs after its Wi-Fi check.
                viewModel.checkWifiOffDownload(Runnable {
                    DownloadUtil.requestDownload(
                            viewModel.selectedEpisodeItem?.contentId ?: 0,
                            viewModel.selectedEpisodeItem?.contentType ?: 0,
                            viewModel.selectedEpisodeItem?.episodeId ?: 0
                    )
                })
            }
            DownloadPopupMenu.CANCEL -> {
                DownloadUtil.requestCancel(
                        viewModel.selectedEpisodeItem?.contentType ?: 0,
                        viewModel.selectedEpisodeItem?.episodeId ?: 0
                )
            }
            DownloadPopupMenu.DELETE -> {
                // Deleting and refreshing are left to the view model, which uses its own selected
                // episode.
                viewModel.deleteEpisodeByPopupMenu()
            }
            DownloadPopupMenu.LICENSE -> {
                viewModel.refreshEpisodeByPopupMenu()
            }
            else -> {
            }
        }
        // Every click, including an unmatched one, is reported as consumed.
        return true
    }

    private fun onShowAudioPlayerDialogEvent(): EventObserver<AudioPlayerFragment> = EventObserver { audioPlayer ->
        showAudioPlayer(audioPlayer)
    }

    /**
     * Each constant's name serves as its Bundle key, so renaming a constant changes the key and
     * breaks instances whose arguments were saved under the old name.
     */
    enum class ArgumentKeys {
        CONTENT_ITEM, IS_OFFLINE_MODE;

        val key: String = name
    }

    companion object {
        /**
         * The offline flag defaults to false, which sends replacement fragments to the parent's
         * default container.
         */
        fun newInstance(
            contentItem: DownloadItemViewModel.ContentItem,
            isOfflineMode: Boolean = false
        ) =
                DownloadContentDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ArgumentKeys.CONTENT_ITEM.key, contentItem)
                        putBoolean(ArgumentKeys.IS_OFFLINE_MODE.key, isOfflineMode)
                    }
                }
    }
}
