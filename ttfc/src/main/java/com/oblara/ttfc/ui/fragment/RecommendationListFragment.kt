/*
 * Shows a paged recommendation list whose data and item models come from a view model.
 * onCreateView inflates the binding and makes its toolbar the activity's action bar, with an up
 * button and no title. onActivityCreated then wires the layout manager, a scroll listener that
 * asks for more pages, the view model's Epoxy controller and fragment-replacement events, and
 * starts the first load. The event bus and the error-dialog observer are attached in onResume and
 * detached in onPause, so they are active only while the fragment is resumed.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.databinding.FragmentRecommendationListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.RecommendationListViewModel
import com.oblara.ttfc.util.EventObserver

class RecommendationListFragment : BaseFragment() {

    companion object {
        fun newInstance() = RecommendationListFragment()
    }

    private val viewModel: RecommendationListViewModel by viewModels()
    /**
     * Set in onCreateView, so touching it earlier throws.
     */
    lateinit var binding: FragmentRecommendationListBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRecommendationListBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Sticky headers need this manager; the scroll listener below reads positions from the
        // same instance.
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.contentList.layoutManager = layoutManager
        // Asks the view model for the next page once the list nears its end
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }

        with(binding.contentList) {
            addOnScrollListener(scrollListener!!)
        }

        binding.contentList.setController(viewModel.controller)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume is skipped because load() already ran in onActivityCreated; later
        // resumes refresh only when the view model flags it.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) viewModel.onEventListSwiped()
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The parent must be a BaseFragment; otherwise the cast throws when an event arrives.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }
}
