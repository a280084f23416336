/*
 * Shows a scrolling list of audio content backed by AudioContentViewModel: the first load starts
 * once the view exists, and further pages are requested as the list scrolls. Navigation goes out
 * through the EventBus. Back presses post PopBackStack, and each transitionToAudioTrack value
 * posts a TransitionFragment holding a new AudioTrackFragment. The view model's EventBus
 * registration and the error-dialog observer are renewed on each resume and dropped on each pause,
 * while the track-transition observer lasts until the view is destroyed.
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
import com.oblara.ttfc.databinding.FragmentAudioContentBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.AudioContentViewModel
import com.oblara.ttfc.util.EventObserver
import org.greenrobot.eventbus.EventBus

class AudioContentFragment : BaseFragment() {

    val viewModel : AudioContentViewModel by viewModels()
    lateinit var binding: FragmentAudioContentBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance(): AudioContentFragment {
            return AudioContentFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAudioContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // The callback is enabled and bound to the view lifecycle, so while this view exists every
        // back press posts PopBackStack instead of using the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    EventBus.getDefault().post(CreatePlaylistFragment.TransitionEvent.PopBackStack)
                }
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.audioContentList.layoutManager = layoutManager
        // The listener decides when to call onLoadMore; this override only forwards the request to
        // the view model's loadMore.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.audioContentList.layoutManager = layoutManager
        binding.audioContentList.addOnScrollListener(scrollListener!!)
        binding.audioContentList.setController(viewModel.controller)

        viewModel.transitionToAudioTrack.observe(viewLifecycleOwner,
            onTransitionToAudioTrackEvent()
        )
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner,
            onShowErrorDialogFragment()
        )
        // The refresh needs isInitialized already set by an earlier resume and isRefreshUpdate
        // true; a null value counts as false.
        if(isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Removing the observer here pairs with observing in onResume, so repeated resumes do not
        // stack observers.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.transitionToAudioTrack.removeObservers(viewLifecycleOwner)
        // Unbinding runs before super so the binding is released while the view still exists.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The Int from the event is passed unchanged to AudioTrackFragment.newInstance.
     */
    private fun onTransitionToAudioTrackEvent(): EventObserver<Int> {
        return EventObserver<Int> {
            EventBus.getDefault().post(CreatePlaylistFragment.TransitionEvent.TransitionFragment(AudioTrackFragment.newInstance(it)))
        }
    }
}
