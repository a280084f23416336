/*
 * Shows a member's favorite scenes in two recycler views, a vertical list and a two-column grid,
 * each fed by a controller from FavoriteSceneListViewModel and each asking the view model for more
 * rows when scrolled near the end. The view model sends events that this fragment turns into
 * dialogs or hands to the parent FavoriteFragment. The member id comes from the arguments, or from
 * SharedPreferencesManager when none was given. Refreshes come from load(), reload() or a later
 * resume.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentFavoriteSceneListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.FavoriteListPagerAdapter
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteSceneListFragment : BaseFragment() {

    private val viewModel: FavoriteSceneListViewModel by viewModels()

    /**
     * Assigned twice in onActivityCreated, so afterwards it refers to the grid's listener, while
     * the list's listener stays attached to its own view.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    lateinit var binding: FragmentFavoriteSceneListBinding

    /**
     * These getters expose view model state to callers; searchText falls back to an empty string
     * and displayMode to 0 while their LiveData holds null.
     */
    val searchText: String
        get() {
            return viewModel.searchText.value ?: ""
        }
    val productionId: Int?
        get() {
            return viewModel.productionId
        }
    val categoryId: Int?
        get() {
            return viewModel.categoryId
        }
    val contentType: Int?
        get() {
            return viewModel.contentType
        }
    val episodeId: Int?
        get() {
            return viewModel.episodeId
        }
    val displayMode: Int
        get() {
            return viewModel.displayMode.value ?: 0
        }

    /**
     * A null isSorted value counts as false.
     */
    fun getIsSorted(): Boolean {
        return viewModel.isSorted.value == true
    }

    enum class ArgumentKeys {
        MEMBER_ID;

        /**
         * The bundle key is the constant's own name, so MEMBER_ID maps to "MEMBER_ID".
         */
        val key: String = name
    }

    companion object {

        /**
         * With a null memberId the key is left out of the bundle, which later reads treat as "use
         * the stored member id".
         */
        fun newInstance(memberId: Long?): FavoriteSceneListFragment {
            val fragment = FavoriteSceneListFragment()
            val bundle = Bundle()
            memberId?.let {
                bundle.putLong(ArgumentKeys.MEMBER_ID.key, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFavoriteSceneListBinding.inflate(inflater, container, false)
        // Lets the binding observe LiveData only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // The list and the grid each get their own layout manager, because a RecyclerView cannot
        // share one with another.
        val layoutManager = LinearLayoutManager(requireContext())

        binding.favoriteSceneList.run {
            this.layoutManager = layoutManager
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
            addOnScrollListener(scrollListener!!)
            setController(viewModel.listController)
        }

        // The span count of 2 makes the grid show two scenes per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.favoriteSceneGrid.run {
            this.layoutManager = gridLayoutManager
            scrollListener = object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
            addOnScrollListener(scrollListener!!)
            setController(viewModel.gridController)
        }

        // The observers are tied to viewLifecycleOwner and removed again in onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showSearchDialog.observe(viewLifecycleOwner, onShowSearchDialog())
        viewModel.updateTotalNumber.observe(viewLifecycleOwner, onUpdateTotalNumber())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        // Without a member id argument, fall back to the stored member id
        if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1L) ?: -1L) == -1L) {
            // Because -1 is the read default, both a missing key and an explicit -1 end here:
            // newInstance(null) uses the stored id, while newInstance(42) uses 42.
            viewModel.memberId = SharedPreferencesManager.memberId
        } else {
            viewModel.memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0L
        }
    }

    override fun onResume() {
        super.onResume()

        // The error dialog is observed only between onResume and onPause.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        refreshIfResumedBefore()
    }

    private fun refreshIfResumedBefore() {
        // The first call only sets isInitialized without refreshing. On later calls a refresh runs
        // only if isRefreshUpdate holds true; for example, a second resume with that flag true
        // calls onEventListSwiped.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    /**
     * Registers the view model on the event bus, resolves the member id the same way as
     * onActivityCreated, then refreshes; unregisterEventBus undoes the registration.
     */
    fun load() {
        viewModel.registerEventBus()
        if ((arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1L) ?: -1L) == -1L) {
            viewModel.memberId = SharedPreferencesManager.memberId
        } else {
            viewModel.memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key) ?: 0L
        }
        viewModel.onEventListSwiped()
    }

    override fun onPause() {
        super.onPause()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Only the observers added in onActivityCreated are removed here; the error observer is
        // already removed in onPause.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.updateTotalNumber.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        // The binding is unbound before super.onDestroyView so it no longer refers to views that
        // are being torn down.
        binding.unbind()
        super.onDestroyView()
    }

    override fun reload() {
        // When not resumed, this follows the resume refresh rule, so a refresh happens only if the
        // fragment was initialized before and isRefreshUpdate is true.
        if (isResumed) {
            // A resumed fragment refreshes at once, whatever isRefreshUpdate holds.
            viewModel.onEventListSwiped()
        } else {
            refreshIfResumedBefore()
        }
    }

    fun unregisterEventBus() {
        viewModel.unregisterEventBus()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast requires the parent fragment to be a FavoriteFragment; any other parent throws
        // ClassCastException.
        return EventObserver { fragment ->
            (parentFragment as FavoriteFragment).onReplaceFragmentByParent(fragment)
        }
    }

    private fun onShowSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.FAVORITE_SCENE_SEARCH)
        }
    }

    /**
     * The SCENE tab's ordinal tells the parent which tab's total to update with the received
     * string.
     */
    private fun onUpdateTotalNumber() = EventObserver<String> { total ->
        (parentFragment as FavoriteFragment).updateTotalCount(
            FavoriteListPagerAdapter.Tab.SCENE.ordinal, total
        )
    }

    /**
     * Each dialog event is shown under its own DialogTags tag, so the search, appended and
     * registration dialogs carry different tags.
     */
    private fun onShowAppendedDialog() = EventObserver<DialogFragment> { dialog ->
        showDialogFragment(dialog, DialogTags.APPENDED)
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

}
