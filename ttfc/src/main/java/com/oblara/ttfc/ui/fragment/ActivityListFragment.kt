/*
 * Binds a RecyclerView of activities whose data, paging and navigation come from
 * ActivityListViewModel. onActivityCreated wires the binding, an endless scroll listener that asks
 * the view model for more items, and observers for one-shot events. These events swap the parent's
 * child fragment or show a registration bottom sheet, and the first load starts once this wiring
 * is done. Event-bus registration follows onResume and onPause, and returning to the fragment
 * triggers a refresh when the view model flags one.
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
import com.oblara.ttfc.databinding.FragmentActivityListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ActivityListViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActivityListFragment : BaseFragment() {

    companion object {
        fun newInstance() = ActivityListFragment()
    }

    lateinit var binding: FragmentActivityListBinding

    private val viewModel by viewModels<ActivityListViewModel>()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host activity is cast to AppCompatActivity to install the binding's toolbar as the
        // action bar, with an up arrow and no title.
        binding = FragmentActivityListBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val layoutManager = LinearLayoutManager(requireContext())
        binding.activityList.layoutManager = layoutManager
        // Each onLoadMore callback from the listener asks the view model for more items.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.activityList.layoutManager = layoutManager
        binding.activityList.addOnScrollListener(scrollListener!!)
        binding.activityList.setController(viewModel.controller)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog
            .observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()

        // isInitialized becomes true only after this check. The first resume, which follows load()
        // in onActivityCreated, is therefore skipped, and later resumes refresh only while
        // isRefreshUpdate is true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        binding.unbind()
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Casts parentFragment to BaseFragment, so this fragment must be hosted as a child of one; the
     * cast fails otherwise.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onShowNewMemberRegistrationDialogEvent() =
        EventObserver<BottomSheetDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
}
