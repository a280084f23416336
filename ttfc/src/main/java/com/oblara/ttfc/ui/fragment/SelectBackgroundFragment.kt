/*
 * Shows a screen for choosing a background from two paged lists: original background images and
 * favorite scenes. Each list is driven by a controller held in SelectBackgroundViewModel. Launch
 * arguments written by newInstance are copied into the view model when the view is created.
 * onActivityCreated then attaches both RecyclerViews to scroll listeners that request the next
 * page, subscribes to the view model's one-shot events and starts the first loads. A submit event
 * reports the chosen type, id and URL to the listener and pops back, while cancel only pops back.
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
import com.oblara.ttfc.databinding.FragmentSelectBackgroundBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectBackgroundFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its selection state and list controllers outlive
     * a recreated view.
     */
    private val viewModel: SelectBackgroundViewModel by viewModels()
    lateinit var binding: FragmentSelectBackgroundBinding

    /**
     * Assigned by the host; when null, a submit still navigates back but the choice is not
     * reported.
     */
    var listener: SelectBackgroundListener? = null

    /**
     * Scroll listeners are kept in fields so they can be created here and handed to
     * addOnScrollListener with a non-null assertion.
     */
    private var backgroundListScrollListener: EndlessRecyclerViewScrollListener? = null
    private var favoriteSceneListScrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        /**
         * Called with no arguments, the bundle holds -1 for both type and id and true for
         * backFlag.
         */
        fun newInstance(selectedBackgroundType: Int = -1,
                        selectedBackgroundId: Int = -1,
                        backFlag: Boolean = true
        ): SelectBackgroundFragment {
            val fragment = SelectBackgroundFragment()

            val bundle = Bundle()
            bundle.putInt(ArgumentKeys.SELECTED_BACKGROUND_TYPE.key, selectedBackgroundType)
            bundle.putInt(ArgumentKeys.SELECTED_BACKGROUND_ID.key, selectedBackgroundId)
            bundle.putBoolean(ArgumentKeys.BACK_FLAG.key, backFlag)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectBackgroundBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Arguments are absent only when the fragment is built without newInstance; the view model
        // then keeps its own values.
        arguments?.let {
            viewModel.selectedBackgroundType = it.getInt(ArgumentKeys.SELECTED_BACKGROUND_TYPE.key)
            viewModel.selectedBackgroundId = it.getInt(ArgumentKeys.SELECTED_BACKGROUND_ID.key)
            viewModel.backFlag = it.getBoolean(ArgumentKeys.BACK_FLAG.key)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // Background original image list
        val linearLayoutManagerBg = LinearLayoutManager(requireContext())
        binding.selectBackgroundOriginal.backgroundList.layoutManager = linearLayoutManagerBg
        // The anonymous subclass only supplies onLoadMore, which asks the view model for the next
        // page of original backgrounds.
        backgroundListScrollListener =
                object : EndlessRecyclerViewScrollListener(linearLayoutManagerBg) {
                    override fun onLoadMore() {
                        viewModel.loadMoreBackgroundList()
                    }
                }
        binding.selectBackgroundOriginal.backgroundList.addOnScrollListener(backgroundListScrollListener!!)
        binding.selectBackgroundOriginal.backgroundList.setController(viewModel.backgroundController)

        // Background favorite scene list
        val linearLayoutManagerScene = LinearLayoutManager(requireContext())
        binding.selectBackgroundScene.sceneList.layoutManager = linearLayoutManagerScene
        // Same pattern as the background list, but paging favorite scenes through their own layout
        // manager.
        favoriteSceneListScrollListener =
                object : EndlessRecyclerViewScrollListener(linearLayoutManagerScene) {
                    override fun onLoadMore() {
                        viewModel.loadMoreFavoriteSceneList()
                    }
                }
        binding.selectBackgroundScene.sceneList.addOnScrollListener(favoriteSceneListScrollListener!!)
        binding.selectBackgroundScene.sceneList.setController(viewModel.favoriteSceneController)

        // Observers are bound to viewLifecycleOwner, so they stop receiving events once the view
        // is destroyed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.submitChangeBackground.observe(viewLifecycleOwner, onSubmitChangeBackground())
        viewModel.cancelChangeBackground.observe(viewLifecycleOwner, onCancelChangeBackground())
        viewModel.showSearchDialog.observe(viewLifecycleOwner, onShowSearchDialog())

        // The event bus is registered here and again in onResume, and unregistered in onPause.
        viewModel.registerEventBus()

        // First pages are requested only after both lists have their controllers and scroll
        // listeners attached.
        viewModel.loadBackgroundList()
        viewModel.loadFavoriteSceneList()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()

        // The error dialog observer exists only between onResume and onPause, so errors arriving
        // while paused are not shown.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Observers are removed and the binding is released before super.onDestroyView, while
     * viewLifecycleOwner is still available.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.submitChangeBackground.removeObservers(viewLifecycleOwner)
        viewModel.cancelChangeBackground.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)

        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // This requires the parent to be a BaseFragment; a missing or different parent makes the
        // cast throw.
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onSubmitChangeBackground(): EventObserver<Unit> {
        return EventObserver {
            // The choice is reported before popping the back stack, so the listener reads the
            // values while this fragment still exists.
            listener?.onBackgroundChanged(
                    viewModel.selectedBackgroundType,
                    viewModel.selectedBackgroundId,
                    viewModel.selectedBackgroundUrl)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onCancelChangeBackground(): EventObserver<Unit> {
        return EventObserver {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onShowSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        // Shown under the FAVORITE_SCENE_SEARCH tag through BaseFragment's showDialogFragment.
        return EventObserver { dialogFragment ->
            showDialogFragment(dialogFragment, DialogTags.FAVORITE_SCENE_SEARCH)
        }
    }

    enum class ArgumentKeys {
        SELECTED_BACKGROUND_TYPE,
        SELECTED_BACKGROUND_ID,
        BACK_FLAG;

        /**
         * Each key equals the constant's name, for example BACK_FLAG.key is "BACK_FLAG".
         * newInstance and onCreateView therefore write and read the same bundle entries.
         */
        val key = this.name
    }

    /**
     * Receives the final selection: the background type, the id and the URL held by the view
     * model.
     */
    interface SelectBackgroundListener {
        fun onBackgroundChanged(backgroundType: Int, backgroundId: Int, backgroundUrl: String)
    }
}
