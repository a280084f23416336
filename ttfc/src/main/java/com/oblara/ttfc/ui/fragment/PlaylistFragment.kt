/*
 * Lists the member's audio playlists in an Epoxy list fed by PlaylistViewModel's controller, with
 * more pages loaded as the list scrolls. View-model events either swap screens through the parent
 * BaseFragment or open the create-playlist dialog. A thumbnail LiveData is loaded into the header
 * image with Picasso. The list is reloaded on every resume. Edit mode is closed on every pause, so
 * the screen never comes back still editing.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentPlaylistBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.PlaylistViewModel
import com.oblara.ttfc.util.EventObserver
import com.squareup.picasso.Picasso

/**
 * The member's audio playlists (opened from my page): list, create, edit/delete, open one.
 */
class PlaylistFragment : BaseFragment() {

    private val viewModel: PlaylistViewModel by viewModels()

    lateinit var binding: FragmentPlaylistBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        // Lets LiveData in the layout reach the views.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.playlist.layoutManager = layoutManager
        // Shares the list's layout manager and asks the view model for the next page through
        // loadMore.
        binding.playlist.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        })
        binding.playlist.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, EventObserver<Fragment> {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        })
        viewModel.showCreatePlaylistDialog.observe(viewLifecycleOwner, EventObserver<CreatePlaylistFragment> {
            // The event carries the dialog fragment itself, shown under the CREATE_PLAYLIST tag.
            showDialogFragment(dialogFragment = it, tag = DialogTags.CREATE_PLAYLIST)
        })
        viewModel.thumbnailUrl.observe(viewLifecycleOwner) {
            // A null or empty URL skips loading and leaves the current image in place.
            if (!it.isNullOrEmpty()) Picasso.get().load(it).into(binding.topThumbnail)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // Reloads on every resume, so the list is fetched again each time the screen returns to
        // the front.
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
        // Ends edit mode on leaving; a null or false value leaves the view model untouched.
        if (viewModel.isEditMode.value == true) viewModel.finishEditMode()
    }

    override fun onDestroyView() {
        // Removes each observer added in onViewCreated, then releases the binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showCreatePlaylistDialog.removeObservers(viewLifecycleOwner)
        viewModel.thumbnailUrl.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PlaylistFragment = PlaylistFragment()
    }
}
