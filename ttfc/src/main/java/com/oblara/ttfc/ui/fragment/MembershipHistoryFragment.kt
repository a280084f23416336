/*
 * Shows the member's membership history in an Epoxy list fed by MembershipHistoryViewModel's
 * controller. The first page loads once per view in onViewCreated. Further pages come from
 * loadMore, called by a scroll listener that shares the list's layout manager. While resumed, the
 * view model is on the event bus and its error dialogs are shown; both are undone in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.databinding.FragmentMembershipHistoryBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel

/**
 * The member's membership history (opened from the function screen), paged as the list scrolls.
 */
class MembershipHistoryFragment : BaseFragment() {

    private val viewModel: MembershipHistoryViewModel by viewModels()

    lateinit var binding: FragmentMembershipHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMembershipHistoryBinding.inflate(inflater, container, false)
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
        // The same layout manager goes to the scroll listener, which reads positions from it.
        binding.membershipHistoryList.layoutManager = layoutManager
        binding.membershipHistoryList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Each call asks the view model to append the next page.
                viewModel.loadMore()
            }
        })
        binding.membershipHistoryList.setController(viewModel.controller)
        viewModel.registerEventBus()
        // The first page is loaded once per view creation, not on each resume.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Error dialogs are observed only while resumed; onPause removes the observer.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Releases the binding before the view goes away.
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): MembershipHistoryFragment = MembershipHistoryFragment()
    }
}
