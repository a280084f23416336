/*
 * Shows a paged purchase history list whose rows and loading come from PurchaseHistoryViewModel.
 * onCreateView inflates the binding and makes its toolbar the activity's action bar with an up
 * arrow and no title. onViewCreated then wires the list to the view model's controller and an
 * endless scroll listener, and starts the first load. The event bus and error-dialog observer are
 * attached in onResume and detached in onPause. Fragment-replace events are passed to the parent
 * fragment.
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
import com.oblara.ttfc.databinding.FragmentPurchaseHistoryBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.PurchaseHistoryViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * The fragment for purchase history display.
 */
class PurchaseHistoryFragment : BaseFragment() {

    /**
     * viewModels() scopes the model to this fragment, so it outlives view recreation.
     */
    private val viewModel: PurchaseHistoryViewModel by viewModels()

    /**
     * Valid only from onCreateView until onDestroyView unbinds it.
     */
    lateinit var binding: FragmentPurchaseHistoryBinding

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPurchaseHistoryBinding.inflate(inflater, container, false).apply {
            // Lets LiveData bindings in the layout follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.purchaseHistoryList.layoutManager = layoutManager
        // Near the end of the list, the listener asks the view model for more items.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }.also {
            binding.purchaseHistoryList.addOnScrollListener(it)
        }
        binding.purchaseHistoryList.setController(viewModel.controller)

        // observe replace fragment event.
        viewModel.replaceFragment.observe(
            viewLifecycleOwner,
            onReplaceFragmentEvent()
        )

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observing here and removing in onPause keeps error dialogs to the resumed state and
        // stops observers from stacking up.
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            onShowErrorDialogFragment()
        )
        // isInitialized turns true after the first resume, which follows load(). Only later
        // resumes can refresh, and only when the view model sets isRefreshUpdate.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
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
        // Removes the observer that onViewCreated attached, before the binding is released.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Replace fragment.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Throws ClassCastException if the parent fragment is null or not a BaseFragment.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    companion object {
        fun newInstance(): PurchaseHistoryFragment {
            return PurchaseHistoryFragment()
        }
    }
}
