/*
 * Shows favorite scenes for editing in two RecyclerViews, a one-column list and a two-column grid,
 * which both page more data through the view model's loadMore. newInstance packs the search
 * filters into the arguments Bundle, and onActivityCreated reads them back into the view model
 * before registering the event bus and calling load. onResume and onPause register and unregister
 * the event bus and the error-dialog observer. The navigation, cancel and search-dialog observers
 * last until onDestroyView, which removes them before unbinding.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentFavoriteSceneEditListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteSceneEditListFragment : BaseFragment() {
    /**
     * Each constant keys one value that newInstance writes and onActivityCreated reads back.
     */
    enum class ArgumentKeys {
        SEARCH_TEXT,
        PRODUCTION_ID,
        CATEGORY_ID,
        CONTENT_TYPE,
        EPISODE_ID,
        DISPLAY_MODE,
        IS_SORTED;

        // Bundle key is the enum constant's name
        val key: String = name
    }

    internal val viewModel by viewModels<FavoriteSceneEditListViewModel>()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    lateinit var binding: FragmentFavoriteSceneEditListBinding

    companion object {
        /**
         * A null id is left out of the Bundle, not stored. The reader's default of -1 then turns
         * it back into null, so a real id of -1 also comes back as null.
         */
        fun newInstance(
            searchText: String,
            productionId: Int?,
            categoryId: Int?,
            contentType: Int?,
            episodeId: Int?,
            displayType: Int,
            isSorted: Boolean
        ): FavoriteSceneEditListFragment  =
            FavoriteSceneEditListFragment().apply {
                arguments = Bundle().apply {
                    putString(ArgumentKeys.SEARCH_TEXT.key, searchText)
                    productionId?.let { putInt(ArgumentKeys.PRODUCTION_ID.key, it) }
                    categoryId?.let { putInt(ArgumentKeys.CATEGORY_ID.key, it) }
                    contentType?.let { putInt(ArgumentKeys.CONTENT_TYPE.key, it) }
                    episodeId?.let { putInt(ArgumentKeys.EPISODE_ID.key, it) }
                    putInt(ArgumentKeys.DISPLAY_MODE.key, displayType)
                    putBoolean(ArgumentKeys.IS_SORTED.key, isSorted)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteSceneEditListBinding.inflate(inflater, container, false)
        // Ties the layout's data bindings to the view lifecycle so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // リスト
        val scrollLayoutManager = LinearLayoutManager(requireContext())
        binding.favoriteSceneList.layoutManager = scrollLayoutManager
        scrollListener = object :
            EndlessRecyclerViewScrollListener(scrollLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // The scroll listener calls onLoadMore once the user nears the end of the list, which asks
        // the view model for the next page.
        binding.favoriteSceneList.addOnScrollListener(scrollListener!!)
        binding.favoriteSceneList.setController(viewModel.listController)
        // グリッド
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.favoriteSceneGrid.layoutManager = gridLayoutManager
        scrollListener = object :
            EndlessRecyclerViewScrollListener(gridLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.favoriteSceneGrid.addOnScrollListener(scrollListener!!)
        binding.favoriteSceneGrid.setController(viewModel.gridController)

        // These observers use viewLifecycleOwner, so events are only delivered while this view
        // exists.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.cancelEdit.observe(viewLifecycleOwner, onCancelEdit())
        viewModel.showSearchDialog.observe(viewLifecycleOwner, onShowSearchDialog())

        // If arguments is null these become null. A missing DISPLAY_MODE reads as 0 and a missing
        // IS_SORTED as false, since getInt and getBoolean fall back to those.
        viewModel.searchText.value = arguments?.getString(ArgumentKeys.SEARCH_TEXT.key)
        viewModel.displayMode.value = arguments?.getInt(ArgumentKeys.DISPLAY_MODE.key)
        viewModel.isSorted.value = arguments?.getBoolean(ArgumentKeys.IS_SORTED.key)
        // -1 marks an id that was not passed
        viewModel.setProductionId(arguments?.getInt(ArgumentKeys.PRODUCTION_ID.key, -1)?.let {
            if (it == -1) null else it
        })
        viewModel.setCategoryId(arguments?.getInt(ArgumentKeys.CATEGORY_ID.key, -1)?.let {
            if (it == -1) null else it
        })
        viewModel.setContentType(arguments?.getInt(ArgumentKeys.CONTENT_TYPE.key, -1)?.let {
            if (it == -1) null else it
        })
        viewModel.setEpisodeId(arguments?.getInt(ArgumentKeys.EPISODE_ID.key, -1)?.let {
            if (it == -1) null else it
        })
        // Registered before load so bus events during the first load are not missed.
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observed only while resumed and removed in onPause, so an error dialog is never shown
        // while the fragment is paused.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // isInitialized is set at the end of the first onResume, so the first resume skips this.
        // Later resumes refresh the list only when isRefreshUpdate is true.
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
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.cancelEdit.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)
        // Unbinding after removing observers stops the binding from referencing the view model
        // once the view is gone.
        binding.unbind()

        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast requires the fragment to be a child of a BaseFragment, which swaps in the new
        // child fragment.
        return EventObserver { fragment ->
            val parentFrag = this.parentFragment
            (parentFrag as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onCancelEdit(): EventObserver<Unit> {
        return EventObserver {
            // Cancelling the edit leaves the screen the same way the back button does.
            requireActivity().onBackPressed()
        }
    }

    private fun onShowSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        // The FAVORITE_SCENE_SEARCH tag names the search bottom sheet when it is shown.
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.FAVORITE_SCENE_SEARCH)
        }
    }
}
