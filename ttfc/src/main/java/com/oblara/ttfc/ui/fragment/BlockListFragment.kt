/*
 * Shows a paged list of blocked entries and its unblock confirmation and error dialogs, with the
 * data, list controller and events all held in BlockListViewModel. Scrolling near the end of the
 * list asks the view model to load more. Observers and event-bus registration are paired across
 * lifecycle callbacks: the event bus and error dialog follow resume and pause, while the unblock
 * dialog follows the view's lifetime.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentBlockListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.BlockListViewModel
import com.oblara.ttfc.util.EventObserver

class BlockListFragment : BaseFragment() {

    lateinit var binding: FragmentBlockListBinding

    /**
     * Assigned in onViewCreated and then added to the list, so the `!!` there cannot fail.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    internal val viewModel by viewModels<BlockListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false lets the fragment manager attach the root view itself.
        binding = FragmentBlockListBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops LiveData updates reaching the layout once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        val linearLayoutManager = LinearLayoutManager(requireContext())

        // Initialize fragment variables
        binding.blockList.layoutManager = linearLayoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Called by the scroll listener when scrolling nears the end of the loaded items;
            // paging itself is left to the view model.
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.blockList.addOnScrollListener(scrollListener!!)
        binding.blockList.setController(viewModel.controller)

        // Define observers on LiveData
        viewModel.showUnblockConfirmationDialog.observe(viewLifecycleOwner, onShowUnblockConfirmationDialog())
        viewModel.registerEventBus() // Register the event bus before loading
        viewModel.load() // Load the data and wait the observers
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observing here and removing in onPause means error dialogs appear only while the
        // fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // Only update after the first display
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        // Set after the check, so the first resume never refreshes; a later resume refreshes only
        // if isRefreshUpdate holds true.
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // The observer is removed before unbinding, while viewLifecycleOwner is still valid.
        viewModel.showUnblockConfirmationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onShowUnblockConfirmationDialog() = EventObserver<DialogFragment> { dialog ->
        showDialogFragment(dialog, DialogTags.UNBLOCK_CONFIRMATION)
    }

    companion object {
        fun newInstance() = BlockListFragment()
    }
}
