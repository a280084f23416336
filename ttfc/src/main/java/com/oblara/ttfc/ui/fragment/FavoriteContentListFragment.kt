/*
 * Shows a member's favorite content list in a RecyclerView driven by the view model's controller,
 * asking the view model for more items when the endless scroll listener fires. The member id comes
 * from the fragment arguments, or from SharedPreferencesManager when no id was passed. View model
 * events go either to the parent FavoriteFragment (fragment replacement, tab total count) or to
 * bottom-sheet dialogs. Most observers are attached in onActivityCreated and removed in
 * onDestroyView, but the error dialog observer exists only between onResume and onPause.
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
import com.oblara.ttfc.databinding.FragmentFavoriteContentListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.FavoriteListPagerAdapter
import com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteContentListFragment : BaseFragment() {

    lateinit var binding: FragmentFavoriteContentListBinding

    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val viewModel by viewModels<FavoriteContentListViewModel>()

    /**
     * Yields false when isSorted holds null as well as false.
     */
    fun getIsSorted(): Boolean = viewModel.isSorted.value == true

    enum class ArgumentKeys {
        MEMBER_ID;

        val key = name
    }

    companion object {
        /**
         * With a null memberId no key is stored, so the fragment later falls back to the stored
         * member id.
         */
        fun newInstance(memberId: Long?): FavoriteContentListFragment {
            val favoriteContentListFragment = FavoriteContentListFragment()
            val bundle = Bundle()
            if (memberId != null) {
                bundle.putLong(ArgumentKeys.MEMBER_ID.key, memberId)
            }
            favoriteContentListFragment.arguments = bundle
            return favoriteContentListFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFavoriteContentListBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        val recyclerLayoutManager = LinearLayoutManager(requireContext())
        binding.favoriteContentList.layoutManager = recyclerLayoutManager
        scrollListener =
            object : EndlessRecyclerViewScrollListener(recyclerLayoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
        // Each onLoadMore callback is forwarded to viewModel.loadMore.
        binding.favoriteContentList.addOnScrollListener(scrollListener!!)
        binding.favoriteContentList.setController(viewModel.controller)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showSearchDialog.observe(viewLifecycleOwner, onShowSearchDialog())
        viewModel.updateTotalNumber.observe(viewLifecycleOwner, onUpdateTotalNumber())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )
        // getLong returns the default -1 when the key is missing, and missing arguments also give
        // -1. For example, newInstance(null) uses the stored id and newInstance(42) uses 42. An
        // explicitly passed -1 is handled the same as no id.
        if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1) ?: -1) == -1L) {
            viewModel.memberId = SharedPreferencesManager.memberId
        } else {
            viewModel.memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume and removed in onPause, so error dialogs appear only while the
        // fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // 2回目以降のresumeのみ更新処理を行う
        refreshIfResumedBefore()
    }

    /**
     * The first call only sets isInitialized. Later calls refresh, but only when isRefreshUpdate
     * is true.
     */
    private fun refreshIfResumedBefore() {
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    /**
     * Registers the event bus, resolves the member id the same way onActivityCreated does, then
     * refreshes the list. The registration is undone by unregisterEventBus.
     */
    fun load() {
        viewModel.registerEventBus()
        if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1) ?: -1) == -1L) {
            viewModel.memberId = SharedPreferencesManager.memberId
        } else {
            viewModel.memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0
        }
        viewModel.onEventListSwiped()
    }

    override fun onPause() {
        super.onPause()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // These removals mirror the observers added in onActivityCreated. They run before the
        // binding is unbound.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.updateTotalNumber.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun reload() {
        // When not resumed, this follows the resume refresh rule, so a refresh happens only if the
        // fragment was resumed before and isRefreshUpdate is true.
        if (isResumed) {
            // A resumed fragment refreshes unconditionally, without checking isRefreshUpdate.
            viewModel.onEventListSwiped()
        } else {
            refreshIfResumedBefore()
        }
    }

    fun unregisterEventBus() {
        viewModel.unregisterEventBus()
    }

    /**
     * The cast expects the parent to be a FavoriteFragment and throws ClassCastException for any
     * other parent.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { fragment ->
            (parentFragment as FavoriteFragment).onReplaceFragmentByParent(fragment)
        }
    }

    private fun onShowSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.FAVORITE_SCENE_SEARCH)
        }

    }

    private fun onUpdateTotalNumber(): EventObserver<String> {
        return EventObserver { totalNumber ->
            (parentFragment as FavoriteFragment).updateTotalCount(FavoriteListPagerAdapter.Tab.CONTENT.ordinal, totalNumber)
        }

    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }

    }

}
