/*
 * Shows a paged list of notification news whose items come from the view model's controller, with
 * an endless scroll listener whose onLoadMore callback calls viewModel.loadMore. Each resume
 * registers the view model's event bus, clears the controller's items and loads again, and each
 * pause unregisters the bus. Fragment replacement events go to the parent NotificationFragment's
 * observer, and registration dialog events are shown through showDialogFragment under a fixed
 * dialog tag.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentNotificationNewsBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.NotificationNewsViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationNewsFragment : BaseFragment() {

    private val viewModel: NotificationNewsViewModel by viewModels()

    lateinit var binding: FragmentNotificationNewsBinding

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance() : NotificationNewsFragment = NotificationNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Binding to viewLifecycleOwner rather than the fragment stops LiveData updates to views
        // that no longer exist once the view is destroyed.
        binding = FragmentNotificationNewsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.notificationNewsList.layoutManager = linearLayoutManager
        // Kept in a field so the same listener instance is the one attached to the list below.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }

        // The non-null assertion cannot fail here because the field was assigned just above.
        binding.notificationNewsList.addOnScrollListener(scrollListener!!)

        binding.notificationNewsList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Items are cleared before load so that returning to this screen rebuilds the list instead
        // of appending onto the previous page set.
        viewModel.controller.clearAllItem()
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView while viewLifecycleOwner is still
        // readable.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Requires this fragment to be a child of NotificationFragment; under any other parent, or
     * none, the cast throws.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> =
        (parentFragment as NotificationFragment).onReplaceFragmentEvent()

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> =
        EventObserver {
            showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
}
