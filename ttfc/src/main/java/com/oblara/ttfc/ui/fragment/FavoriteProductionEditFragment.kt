/*
 * Shows favorite productions in an edit grid that is bound to a fragment-scoped view model and
 * loads more items as the user scrolls. onCreateView inflates the binding. onActivityCreated then
 * picks the column count, attaches the paging scroll listener and controller, and subscribes to
 * navigation events. Last, it reads the IS_SORTED argument and starts loading. onResume and
 * onPause register and unregister the event bus and the error-dialog observer as a pair.
 * Replacement screens are passed to the parent fragment, and cancelling acts as a back press.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.FragmentFavoriteProductionEditBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel
import com.oblara.ttfc.util.EventObserver

class FavoriteProductionEditFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the view model and its loaded pages survive view recreation.
     */
    internal val viewModel: FavoriteProductionEditViewModel by viewModels()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    lateinit var binding: FragmentFavoriteProductionEditBinding

    enum class ArgumentKeys {
        IS_SORTED;

        val key: String
            get() = name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteProductionEditBinding.inflate(inflater, container, false)
        // Uses the view lifecycle so bound LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // Two columns on compact windows, three otherwise
        val spanCount = when ((activity as MainActivity).getWindowSize()) {
            WindowSize.COMPACT -> 2
            else -> 3
        }
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.favoriteProductionEditList.layoutManager = layoutManager

        // onLoadMore fires as scrolling nears the end of the grid and asks the view model for the
        // next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.favoriteProductionEditList.addOnScrollListener(scrollListener!!)
        binding.favoriteProductionEditList.setController(viewModel.controller)

        viewModel.getReplaceFragment().observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.getCancelEdit().observe(viewLifecycleOwner, onCancelEdit())

        viewModel.apply {
            // Requires arguments as set by newInstance: null arguments make the !! throw, while a
            // missing key reads as false.
            isSorted = arguments?.getBoolean(ArgumentKeys.IS_SORTED.key)!!
            registerEventBus()
            load()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // A pending isRefreshUpdate triggers onEventListSwiped only on a resume after
        // isInitialized has been set.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized =  true 
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume so event-bus events and error dialogs are not handled while paused.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.getReplaceFragment().removeObservers(viewLifecycleOwner)
        viewModel.getCancelEdit().removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(isSorted: Boolean): FavoriteProductionEditFragment {
            val fragment = FavoriteProductionEditFragment()
            val bundle = Bundle()
            bundle.putBoolean(ArgumentKeys.IS_SORTED.key, isSorted)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { newFragment ->
            val fragment = parentFragment as BaseFragment
            fragment.replaceChildFragment(newFragment)
        }
    }

    private fun onCancelEdit(): EventObserver<Unit> {
        return EventObserver {
            // Routes cancel through the back dispatcher, so any registered back handling runs as
            // for a real back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
