/*
 * Runs a production screen with a search bar, series, category and special feature grids, and a
 * mask view that covers the page while the bar has focus. ProductionViewModel owns the list
 * controllers, the loading and the LiveData events, and the fragment turns user input into view
 * model calls and events into navigation, dialogs and keyboard changes. onCreateView wires the
 * search bar, and onActivityCreated binds the view model, grids, paging and observers before
 * calling load. onResume and onPause pair the event bus and error dialog registrations, and
 * onDestroyView removes the other observers before unbinding.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.FragmentProductionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessNestedScrollViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ProductionViewModel
import com.oblara.ttfc.util.EventObserver

class ProductionFragment : BaseFragment() {

    private val viewModel: ProductionViewModel by viewModels()
    private lateinit var scrollListener: EndlessNestedScrollViewScrollListener

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: FragmentProductionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProductionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Enter on key release hides the keyboard, drops focus and starts a search, returning true
        // to consume the key. Any other key or action returns false so the bar handles it
        // normally.
        binding.productionQueryBar.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
                viewModel.onSearchButtonClicked()
                true
            } else {
                false
            }
        }

        // Focus shows the mask and losing focus hides it. The observer registered in
        // onActivityCreated then hides or shows the navigation bar.
        binding.productionQueryBar.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            val visibility = if (hasFocus) View.VISIBLE else View.GONE
            viewModel.maskViewVisibility.postValue(visibility)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // When the listener calls onLoadMore, the view model loads the next page.
        scrollListener = object : EndlessNestedScrollViewScrollListener() {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.scrollView.setOnScrollChangeListener(scrollListener)

        val activity: MainActivity = this.activity as MainActivity
        // A compact window gives two columns and any other size gives three. Both grids use this
        // count.
        val spanCount = if (activity.getWindowSize() == WindowSize.COMPACT) 2 else 3

        binding.productionSeries.productionSeriesList.layoutManager =
            GridLayoutManager(requireContext(), spanCount)
        binding.productionSeries.productionSeriesList.setController(viewModel.seriesController)

        binding.productionCategories.productionCategoryList.layoutManager =
            GridLayoutManager(requireContext(), spanCount)
        binding.productionCategories.productionCategoryList.setController(viewModel.categoryController)

        binding.productionSpecialFeature.productionSpecialFeatureListParent.setController(
            viewModel.specialFeatureController
        )

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        viewModel.showSearchFragment.observe(viewLifecycleOwner, onShowSearchFragmentEvent())

        viewModel.maskViewClicked.observe(viewLifecycleOwner, onMaskViewClickedEvent())

        viewModel.maskViewVisibility.observe(viewLifecycleOwner, {
            // Null or any value other than VISIBLE brings the navigation bar back after a delay.
            if (it != null && it == View.VISIBLE) {
                val act: MainActivity = requireActivity() as MainActivity
                act.hideNavigationBar()
            } else {
                val act: MainActivity = requireActivity() as MainActivity
                act.showNavigationBarDelay()
            }
        })

        // This registration repeats in every onResume, and onPause undoes it.
        viewModel.registerEventBus()

        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // Added on each resume and removed on pause, so error dialogs only appear while the
        // fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // isInitialized is only set after the first resume. The first resume therefore skips this
        // refresh, since load has just run, and later resumes refresh only when isRefreshUpdate is
        // true.
        if (isInitialized) {
            if (viewModel.isRefreshUpdate.value == true) {
                viewModel.onEventListSwiped()
            }
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removes the observers added in onActivityCreated before the binding is unbound.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSearchFragment.removeObservers(viewLifecycleOwner)

        viewModel.maskViewClicked.removeObservers(viewLifecycleOwner)
        viewModel.maskViewVisibility.removeObservers(viewLifecycleOwner)

        binding.unbind()

        super.onDestroyView()
    }

    /**
     * Reload uses the same refresh path as a swipe on the list.
     */
    override fun reload() {
        viewModel.onEventListSwiped()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast requires the parent fragment to be a BaseFragment.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onShowSearchFragmentEvent(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            this.showDialogFragment(it, DialogTags.SEARCH)
        }
    }

    private fun onMaskViewClickedEvent(): EventObserver<Unit> {
        // Clearing focus also hides the mask through the focus listener, and the keyboard is then
        // closed.
        return EventObserver {
            binding.productionQueryBar.clearFocus()
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.productionQueryBar.windowToken, 0)
        }
    }

    companion object {

        fun newInstance(): ProductionFragment {
            return ProductionFragment()
        }
    }
}
