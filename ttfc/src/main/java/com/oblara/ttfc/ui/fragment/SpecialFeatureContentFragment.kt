/*
 * Shows a special feature's content in an Epoxy-driven list, fed by a view model. newInstance
 * stores the feature id in the arguments, onCreateView inflates the binding and makes its toolbar
 * the activity's action bar, and onActivityCreated wires the layout manager, paging listener and
 * event observers before loading that id. Event-bus registration and the error-dialog observer
 * follow resume and pause, while the other observers are removed in onDestroyView before
 * unbinding.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentSpecialFeatureContentBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpecialFeatureContentFragment : BaseFragment() {

    lateinit var binding: FragmentSpecialFeatureContentBinding
    /**
     * Created in onActivityCreated because it needs the layout manager built there.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    internal val viewModel: SpecialFeatureContentViewModel by viewModels()

    enum class ArgumentKeys { SPECIAL_FEATURE_ID;
        // The bundle key is the constant's own name, so renaming the constant changes the stored
        // key.
        val key: String = name
    }

    companion object {
        /**
         * Use this to create the fragment, since onActivityCreated reads the id back from these
         * arguments.
         */
        fun newInstance(specialFeatureId: Int): SpecialFeatureContentFragment {
            val fragment = SpecialFeatureContentFragment()

            val args = Bundle().apply {
                putInt(ArgumentKeys.SPECIAL_FEATURE_ID.key, specialFeatureId)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSpecialFeatureContentBinding.inflate(inflater, container, false)
        // Ties LiveData bindings to the view's lifecycle so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // The scroll listener is given this same manager, so it reads positions from the list it
        // watches.
        val linearLayoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.contentList.layoutManager = linearLayoutManager
        scrollListener = object: EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Each time the listener signals, the view model is asked for the next page.
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.contentList.addOnScrollListener(scrollListener!!)
        binding.contentList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showSeriesSearchDialog.observe(viewLifecycleOwner, onShowSeriesSearchDialog())

        viewModel.registerEventBus()
        // If arguments is null, the cast of null to Int throws, so the fragment must come from
        // newInstance.
        viewModel.load(arguments?.getInt(ArgumentKeys.SPECIAL_FEATURE_ID.key) as Int)
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()
        // Added on each resume and removed in onPause, so error dialogs appear only while the
        // fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // isInitialized is false on the first resume, so a refresh runs only when returning to the
        // fragment; the first load comes from onActivityCreated.
        if (isInitialized && viewModel.isRefreshUpdate().value == true) {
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
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSeriesSearchDialog.removeObservers(viewLifecycleOwner)

        binding.unbind()

        super.onDestroyView()

    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast requires the parent to be a BaseFragment; a missing or different parent throws.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onShowSeriesSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.SERIES_SEARCH)
        }
    }

}
