/*
 * Shows a scrolling list of important messages inside a NotificationFragment, with
 * ImportantMessageViewModel's controller supplying the list items. onViewCreated sets up the list
 * with an endless-scroll listener that asks the view model for the next page, sends the view
 * model's replaceFragment events to the parent's observer, and loads the first data. Each resume
 * clears the list, reloads it and registers the view model's event bus, and each pause unregisters
 * it.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.databinding.FragmentImportantMessageBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel
import com.oblara.ttfc.util.EventObserver

class ImportantMessageFragment : BaseFragment() {
    lateinit var binding: FragmentImportantMessageBinding
    private val viewModel: ImportantMessageViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance(): ImportantMessageFragment {
            return ImportantMessageFragment()
        }
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Needs the parent to be a NotificationFragment. Any other parent, or none, makes this
        // cast throw.
        return (parentFragment as NotificationFragment).onReplaceFragmentEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentImportantMessageBinding.inflate(inflater, container, false)
        // Lets LiveData-backed bindings in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        val linearManager = LinearLayoutManager(requireContext())
        binding.importantMessageList.layoutManager = linearManager
        scrollListener = object : EndlessRecyclerViewScrollListener(linearManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.importantMessageList.addOnScrollListener(scrollListener!!)
        binding.importantMessageList.setController(viewModel.controller)

        // Tied to the view lifecycle, so parent-driven fragment replacement stops once the view is
        // destroyed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // refresh data
        viewModel.controller.clearAllItem()
        // Comes after clearAllItem, so the reloaded items replace the old ones instead of being
        // added after them.
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()

        // Pairs with registerEventBus in onResume, so the view model gets bus events only while
        // the fragment is resumed.
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }
}
