/*
 * Shows a member's favorite productions in a grid and loads further pages through an endless
 * scroll listener that calls the view model. The view model owns the data and the controller set
 * on the list. The fragment wires them together, observes the view model's events and forwards
 * them to the parent fragment or to the dialog helpers. The member id comes from the arguments, or
 * from stored preferences when none was passed. load registers the view model's event bus and
 * triggers a refresh, and onDestroyView unregisters it.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.FragmentFavoriteProductionListBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.FavoriteListPagerAdapter
import com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.Fragment

class FavoriteProductionListFragment : BaseFragment() {

    companion object {
        /**
         * When memberId is null the key is left out, so later reads get the -1 default and fall
         * back to the stored member id.
         */
        fun newInstance(memberId: Long?): FavoriteProductionListFragment {
            val fragment = FavoriteProductionListFragment()
            val bundle = Bundle()
            memberId?.let {
                bundle.putLong(ArgumentKeys.MEMBER_ID.key, memberId)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ArgumentKeys {
        MEMBER_ID;

        /**
         * The key is the constant's own name, so the id is stored under "MEMBER_ID".
         */
        val key = name
    }

    lateinit var binding: FragmentFavoriteProductionListBinding
    private val viewModel by viewModels<FavoriteProductionListViewModel>()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFavoriteProductionListBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // Assumes the host activity is MainActivity, since the cast throws otherwise; compact
        // windows get 2 columns and all other sizes get 3.
        val spanCount =
            if ((activity as MainActivity).getWindowSize() == WindowSize.COMPACT) 2 else 3

        val layoutManager = GridLayoutManager(requireContext(), spanCount)

        binding.favoriteProductionList.layoutManager = layoutManager

        // The listener decides when the end of the grid is near by using this layout manager;
        // onLoadMore then asks the view model for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        with(binding.favoriteProductionList) {
            addOnScrollListener(scrollListener!!)
            setController(viewModel.controller)
        }

        // These observers are bound to viewLifecycleOwner, and onDestroyView also removes them
        // explicitly.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showSearchDialog.observe(viewLifecycleOwner, onShowSearchDialog())
        viewModel.updateTotalNumber.observe(viewLifecycleOwner, onUpdateTotalNumber())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )

        // -1 means no member id was passed; fall back to the stored member id
        if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1) ?: -1L) == -1L) {
            // An explicitly passed -1 is treated the same as a missing id. For example, an
            // argument of 42 gives memberId 42, and no argument gives the stored id.
            viewModel.memberId = SharedPreferencesManager.memberId
        } else {
            viewModel.memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0
        }

    }

    override fun onResume() {
        super.onResume()
        // This observer is added on every resume and removed in onPause, so error dialogs are
        // shown only while the fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        refreshIfResumedBefore()
    }

    /**
     * The first call only sets isInitialized. Later calls refresh only when isRefreshUpdate holds
     * true; false or null skips the refresh.
     */
    private fun refreshIfResumedBefore() {
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // The observers are removed before binding.unbind and before super, while
        // viewLifecycleOwner is still available.
        viewModel.unregisterEventBus()
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.updateTotalNumber.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Registers the event bus, resolves the member id by the same rule as onActivityCreated, and
     * then refreshes through onEventListSwiped.
     */
    fun load() {
        viewModel.registerEventBus()
        with(viewModel) {
            val memberId = if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1) ?: -1L) == -1L) {
                SharedPreferencesManager.memberId
            } else {
                arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0L
            }
            this.memberId = memberId

            onEventListSwiped()
        }
    }

    fun unregisterEventBus() {
        viewModel.unregisterEventBus()
    }

    override fun reload() {
        // A resumed fragment refreshes at once. Otherwise the same conditional rule used on resume
        // applies.
        if (isResumed) {
            viewModel.onEventListSwiped()
        } else {
            // This follows the resume refresh rule: a refresh happens only if the fragment was
            // resumed before and isRefreshUpdate is true.
            refreshIfResumedBefore()
        }
    }

    /**
     * A FavoriteFragment parent performs the replacement itself. Any other parent is cast to
     * BaseFragment, and that cast throws if the parent is null or of another type.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> { fragment ->
        val parent = parentFragment
        if (parent is FavoriteFragment) {
            parent.onReplaceFragmentByParent(fragment)
        } else {
            (parent as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onShowSearchDialog() = EventObserver<BottomSheetDialogFragment> { dialog ->
        showDialogFragment(dialog, DialogTags.FAVORITE_PRODUCTION_SEARCH)
    }

    /**
     * The count goes to the production tab, which is identified by its Tab ordinal. The count is
     * ignored under any parent other than FavoriteFragment.
     */
    private fun onUpdateTotalNumber() = EventObserver<String> { value ->
        val parent = parentFragment
        if (parent is FavoriteFragment) {
            parent.updateTotalCount(
                FavoriteListPagerAdapter.Tab.PRODUCTION.ordinal,
                value
            )
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent() =
        EventObserver<BottomSheetDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }

    /**
     * Returns true only when isSorted holds true; a null value counts as false.
     */
    fun getIsSorted() = viewModel.isSorted.value == true
}
