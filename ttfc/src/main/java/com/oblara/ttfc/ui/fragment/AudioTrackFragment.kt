/*
 * Shows the audio track list for one content id and hands a chosen track back to playlist
 * creation. The fragment wires the view model and its list controller into the binding, and loads
 * the list once the view exists. A track chosen through backToCreatePlaylist is re-posted on the
 * default EventBus as a CreatePlaylistFragment transition event. Event bus registration and the
 * error dialog observer stay active only between resume and pause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.databinding.FragmentAudioTrackBinding
import com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel
import com.oblara.ttfc.util.EventObserver
import org.greenrobot.eventbus.EventBus

class AudioTrackFragment : BaseFragment() {
    private val viewModel: AudioTrackViewModel by viewModels()
    lateinit var binding: FragmentAudioTrackBinding

    companion object {
        /**
         * Stores the content id in the arguments so onViewCreated can read it back when loading
         * the list.
         */
        fun newInstance(contentId:Int): AudioTrackFragment{
            val fragment = AudioTrackFragment()
            val bundle = Bundle().apply {
                putInt(ArgumentKeys.CONTENT_ID.key, contentId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAudioTrackBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press pops the parent fragment's child back stack.
                parentFragment?.childFragmentManager?.popBackStack()
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        val layoutManager = LinearLayoutManager(requireContext())
        binding.audioTrackList.layoutManager  = layoutManager
        binding.audioTrackList.setController(viewModel.controller)

        viewModel.backToCreatePlaylist.observe(viewLifecycleOwner, onBackToCreatePlaylistEvent())
        viewModel.registerEventBus()
        // Arguments must be set, as newInstance does, or the !! throws; a bundle without the key
        // gives 0.
        viewModel.load(arguments?.getInt(ArgumentKeys.CONTENT_ID.key)!!)
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume only sets isInitialized, so a refresh runs only on later resumes and
        // only when the view model flags isRefreshUpdate.
        if(isInitialized && viewModel.isRefreshUpdate.value == true){
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so no events reach the view model while
        // paused.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.backToCreatePlaylist.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Forwards each emitted track as a SelectedAudioTrack event for CreatePlaylistFragment.
     */
    private fun onBackToCreatePlaylistEvent(): EventObserver<AudioTrackItemViewModel.AudioTrack> {
        return EventObserver{audioTrack ->
            EventBus.getDefault().post(CreatePlaylistFragment.TransitionEvent.SelectedAudioTrack(audioTrack))
        }
    }

    enum class ArgumentKeys() {
        CONTENT_ID;

        /**
         * The key equals the constant's name, so CONTENT_ID is stored under "CONTENT_ID".
         */
        val key: String = name
    }
}
