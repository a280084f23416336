/*
 * Shows an editable, endlessly scrolling list of favorite content driven by
 * FavoriteContentEditViewModel. Setup runs in onActivityCreated: bind the view model, attach a
 * scroll listener that calls loadMore, give the list the view model's controller, observe
 * navigation events, read the sort flag, then register the event bus and load. Event bus
 * registration and the error-dialog observer are paired between onResume and onPause, and the
 * remaining observers are removed in onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblara.ttfc.databinding.FragmentFavoriteContentEditBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.FavoriteContentEditViewModel
import com.oblara.ttfc.util.EventObserver

class FavoriteContentEditFragment : BaseFragment() {
    private val viewModel: FavoriteContentEditViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    lateinit var binding: FragmentFavoriteContentEditBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoriteContentEditBinding.inflate(inflater, container, false).apply {
            // Lets LiveData expressions in the layout update only while the fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.favoriteContentEditList.layoutManager = linearLayoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.favoriteContentEditList.addOnScrollListener(scrollListener!!)

        binding.favoriteContentEditList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.cancelEdit.observe(viewLifecycleOwner, onCancelEdit())


        // Arguments must be set, as newInstance does; if they are null, the cast of null to
        // Boolean throws, while a missing key yields false.
        viewModel.isSorted = arguments?.getBoolean(FavoriteProductionEditFragment.ArgumentKeys.IS_SORTED.key) as Boolean

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // Reload the list when returning to an already shown screen with a pending refresh
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        // The first resume follows the load in onActivityCreated, so the flag keeps that resume
        // from also triggering a refresh.
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Removing here and re-observing in onResume keeps a single error-dialog observer across
        // pause and resume cycles.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.cancelEdit.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }


    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Navigation goes through the parent, which must be a BaseFragment or the cast throws
        // ClassCastException.
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onCancelEdit(): EventObserver<Unit> {
        return EventObserver { requireActivity().onBackPressed() }
    }


    enum class ArgumentKeys {
        IS_SORTED;

        /**
         * The key equals the constant's name, so IS_SORTED maps to "IS_SORTED".
         */
        val key: String = name
    }

    companion object {

        fun newInstance(isSorted: Boolean): FavoriteContentEditFragment {
            return FavoriteContentEditFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ArgumentKeys.IS_SORTED.key, isSorted)
                }
            }
        }

    }
}
