/*
 * Shows a grid of one series' productions and loads more as the user scrolls, with the title and
 * series taken from the fragment arguments. newInstance stores the id and name in those arguments.
 * onCreateView copies them into the view model and the title, and onActivityCreated sets up the
 * grid, scroll paging and observers and then calls load. The event bus and the error-dialog
 * observer are attached and detached with resume and pause, while the other observers stay until
 * onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.FragmentSeriesProductionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SeriesProductionFragment : BaseFragment() {

    private val viewModel: SeriesProductionViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    lateinit var binding : FragmentSeriesProductionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSeriesProductionBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle lets layout expressions follow LiveData only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // With no arguments, the view model keeps its own seriesId and seriesName, and the title
        // keeps its layout text.
        arguments?.run{
            // getInt gives 0 if the key is absent.
            viewModel.seriesId = getInt(ArgumentKeys.SERIES_ID.key)
            // The list label is the fallback when the title key is absent or holds null.
            viewModel.seriesName = getString(ArgumentKeys.SERIES_PRODUCTION_TITLE.key, requireContext().getString(R.string.series_production_list_label))
            binding.seriesProductionTitle.text = getString(ArgumentKeys.SERIES_PRODUCTION_TITLE.key, requireContext().getString(R.string.series_production_list_label))
        }

        return binding.root

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Uses two columns for a COMPACT window and three otherwise; the host activity must be a
        // MainActivity or this cast throws.
        val index =
            if ((activity as MainActivity).getWindowSize() == WindowSize.COMPACT) 2
            else 3
        val layoutManager = GridLayoutManager(requireContext(), index)
        binding.seriesProductionList.layoutManager = layoutManager
        // The listener asks the view model for the next page when the grid scrolls near its end.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.seriesProductionList.addOnScrollListener(scrollListener!!)
        binding.seriesProductionList.setController(viewModel.productionController)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showGenreIconDialog.observe(viewLifecycleOwner, onShowGenreIconDialog())
        viewModel.showProductionSearchDialog.observe(viewLifecycleOwner, onShowProductionSearchDialog())

        viewModel.registerEventBus()
        viewModel.load()

    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Adding the observer here and removing it in onPause means error dialogs appear only
        // while the fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // On the first resume, isInitialized only gets set. On later resumes, a pending
        // isRefreshUpdate triggers the same refresh as a swipe.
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
        // These observers were added in onActivityCreated against the view lifecycle, so they are
        // removed before the binding is released.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showGenreIconDialog.removeObservers(viewLifecycleOwner)
        viewModel.showProductionSearchDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Navigation is delegated to the parent, so this fragment must be a child of a
        // BaseFragment or the cast throws.
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onShowGenreIconDialog(): EventObserver<DialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.GENRE_ICON)
        }
    }

    private fun onShowProductionSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.SERIES_PRODUCTION_SEARCH)
        }
    }

    companion object {
        fun newInstance(seriesId: Int, seriesName: String): SeriesProductionFragment {
            val fragment = SeriesProductionFragment()
            val args = Bundle()
            args.putInt(ArgumentKeys.SERIES_ID.key, seriesId)
            args.putString(ArgumentKeys.SERIES_PRODUCTION_TITLE.key, seriesName)
            fragment.arguments = args
            return fragment
        }
    }

    enum class ArgumentKeys{
        SERIES_ID,
        SERIES_PRODUCTION_TITLE
        ;
        /**
         * Each key is the constant's own name, for example SERIES_ID.key is "SERIES_ID".
         */
        val key: String
        init {
            key = name
        }
    }
}
