/*
 * Shows a scrolling list fed by CampaignListViewModel, with the toolbar set up as the host
 * activity's action bar. The view model supplies the list's controller, and an endless-scroll
 * listener asks it for more items as the user scrolls. Event-bus registration and the error-dialog
 * observer are added in onResume and removed in onPause, so they are active only while the
 * fragment is resumed. Fragment-replacement events from the view model are sent to the parent
 * fragment, which swaps its child fragment.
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
import com.oblara.ttfc.databinding.FragmentCampaignListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.CampaignListViewModel
import com.oblara.ttfc.util.EventObserver

class CampaignListFragment : BaseFragment() {

    // Binding
    lateinit var binding: FragmentCampaignListBinding
    // Scroll listener
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    // ViewModel
    val viewModel: CampaignListViewModel by viewModels()

    /**
     * The host activity must be an AppCompatActivity or the casts throw ClassCastException; the
     * toolbar gets an up arrow and no title.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Init binding
        binding = FragmentCampaignListBinding.inflate(inflater, container, false)

        // Init binding lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        // Init action bar
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind view model
        binding.viewModel = viewModel

        // Init recycler view
        val manager = LinearLayoutManager(requireContext())
        binding.campaignList.layoutManager = manager
        // The listener uses the same layout manager as the list, and each onLoadMore call asks the
        // view model for more items.
        scrollListener = object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.campaignList.addOnScrollListener(scrollListener!!)
        binding.campaignList.setController(viewModel.controller)

        // Register view model fragment event
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
    }

    /**
     * Paired with onPause, so bus events and error dialogs reach the fragment only while it is
     * resumed; onEventListSwiped runs on every resume.
     */
    override fun onResume() {
        super.onResume()

        // Register event bus
        viewModel.registerEventBus()

        // Register listeners
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // Inform the view model
        viewModel.onEventListSwiped()
    }

    override fun onPause() {
        super.onPause()

        // Unregister event bus
        viewModel.unregisterEventBus()

        // Unregister listeners
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Observers are removed and the binding released before the super call, while the view
     * lifecycle owner is still in place.
     */
    override fun onDestroyView() {
        // Unregister view model fragment event
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)

        // Unbind
        binding.unbind()

        super.onDestroyView()
    }

    // Functions
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The parent fragment must be a BaseFragment, otherwise the cast throws when an event
        // arrives.
        return EventObserver { fragment: Fragment ->
            (parentFragment as BaseFragment)
                .replaceChildFragment(fragment)
        }
    }

    // Statics
    companion object {
        fun newInstance(): CampaignListFragment {
            return CampaignListFragment()
        }
    }
}
