/*
 * Shows a paged list of special features under a toolbar, backed by SpecialFeatureListViewModel.
 * onCreateView inflates the binding and installs the toolbar. onActivityCreated then connects the
 * view model, layout manager, scroll listener and controller before calling load. Each resume
 * registers the event bus and the error-dialog observer, and each pause removes them. Fragment
 * replacement events are handed to the parent fragment.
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
import com.oblara.ttfc.databinding.FragmentSpecialFeatureListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel
import com.oblara.ttfc.util.EventObserver

class SpecialFeatureListFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it outlives the view across onDestroyView and is not shared with
     * the parent.
     */
    private val viewModel: SpecialFeatureListViewModel by viewModels()

    lateinit var binding: FragmentSpecialFeatureListBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance() = SpecialFeatureListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Note : ViewModel is binded in onActivityCreated

        // Data binding
        binding = FragmentSpecialFeatureListBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // Setup activity and ToolBar
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding ViewModel to layout
        binding.viewModel = viewModel

        // Scroll listener to catch end of recyclerView
        val layoutmanager = LinearLayoutManager(requireContext())
        binding.specialFeatureList.layoutManager = layoutmanager
        // Reaching the end of the list turns into a viewModel.loadMore call.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutmanager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // The value is non-null here because it was assigned just above.
        binding.specialFeatureList.addOnScrollListener(scrollListener!!)

        // Setup epoxy
        binding.specialFeatureList.setController(viewModel.controller)

        // Setup observers
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        // Register event bus
        viewModel.registerEventBus()

        // Load data
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Register event bus for new broadcasted events
        viewModel.registerEventBus()
        // The observer is added on each resume and removed in onPause, so error dialogs only
        // appear in the foreground and observers do not pile up.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // Refresh at the end of swipe to refresh
        if(isInitialized && viewModel.isRefreshUpdate.value == true){
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers and the binding are released before super, while viewLifecycleOwner is still
        // valid.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**** Observers ****/
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> { fragment ->
        (parentFragment as BaseFragment).replaceChildFragment(fragment)
    }
}
