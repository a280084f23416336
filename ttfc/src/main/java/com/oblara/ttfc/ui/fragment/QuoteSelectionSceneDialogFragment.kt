/*
 * A full-screen dialog for picking scenes to quote. It reads an item number and the current scene
 * ids from its arguments into the view model. It then wires a list and a two-column grid that both
 * page through the same view model with endless scrolling. View model events show the no-favorite
 * or search sheets, or hand the chosen scenes to the listener and close the dialog. Observers and
 * event bus registration follow the view lifecycle and onResume/onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogQuoteSelectionSceneBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuoteSelectionSceneDialogFragment : BaseDialogFragment() {

    /**
     * Gets the result when the quote event fires; if it is null, the dialog still dismisses but
     * reports nothing.
     */
    var listener: QuoteSelectionSceneListener? = null

    internal val viewModel : QuoteSelectionSceneViewModel by viewModels()

    lateinit var binding: DialogQuoteSelectionSceneBinding

    /**
     * Only the last listener created is kept here; the list's listener stays attached to its
     * RecyclerView after the grid's listener overwrites this field.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so the lateinit binding is
        // ready when onCreateView uses it.
        binding = DialogQuoteSelectionSceneBinding.inflate(LayoutInflater.from(activity),null,false)
        binding.viewModel = viewModel

        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_new_post)
            // A transparent window background and MATCH_PARENT size make the dialog cover the
            // whole screen.
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        arguments?.let {
            // postValue applies the value later on the main thread, so selectedItemNumber is not
            // yet updated while the rest of this method runs.
            viewModel.selectedItemNumber.postValue(it.getInt(ArgumentKeys.APPENDED_ITEM_NUMBER.key))
            // Both id lists come from the same key: oldSceneIdList keeps the starting ids and
            // appendedSceneIdList is a separate mutable copy. The !! throws if arguments lack
            // SCENE_ID_LIST, which newInstance always sets.
            viewModel.oldSceneIdList =
                it.getIntArray(QuoteSelectionSceneDialogFragment.ArgumentKeys.SCENE_ID_LIST.key)!!.toList()
            viewModel.appendedSceneIdList =
                it.getIntArray(QuoteSelectionSceneDialogFragment.ArgumentKeys.SCENE_ID_LIST.key)!!.toMutableList()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.favoriteSceneList.layoutManager = layoutManager
        // When the list's layout nears its end, the view model loads the next page; the grid below
        // triggers the same loadMore.
        scrollListener =  object: EndlessRecyclerViewScrollListener(layoutManager){
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        scrollListener?.let { binding.favoriteSceneList.addOnScrollListener(it) }


        binding.favoriteSceneList.setController(viewModel.listController)

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.favoriteSceneGrid.layoutManager = gridLayoutManager
        scrollListener =  object: EndlessRecyclerViewScrollListener(gridLayoutManager){
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        scrollListener?.let { binding.favoriteSceneGrid.addOnScrollListener(it) }


        binding.favoriteSceneGrid.setController(viewModel.gridController)

        // These four observers are bound to the view lifecycle and removed again in onDestroyView.
        viewModel.showNoFavoriteDialog.observe(viewLifecycleOwner,onShowNoFavoriteDialog())
        viewModel.quoteButtonClicked.observe(viewLifecycleOwner,quoteButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner,cancelButtonClicked())
        viewModel.showSearchDialog.observe(viewLifecycleOwner,onShowSearchDialog())

        // The event bus is registered before the first load.
        viewModel.registerEventBus()
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setting the lifecycle owner lets LiveData used in the binding layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
        // The error observer is added on every resume and removed in onPause, so errors are shown
        // only while the dialog is in the foreground.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // When isRefreshUpdate is true on return, the swipe-refresh path runs again.
        if(viewModel.isRefreshUpdate.value == true){
            viewModel.onEventListSwiped()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.showNoFavoriteDialog.removeObservers(viewLifecycleOwner)
        viewModel.quoteButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.showSearchDialog.removeObservers(viewLifecycleOwner)
        // The binding is unbound before the superclass tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    private fun onShowNoFavoriteDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it,DialogTags.NO_FAVORITE)
    }

    /**
     * The event's id list is passed as removeTargetIdList, together with the view model's
     * appendedSceneList, before the dialog closes.
     */
    private fun quoteButtonClicked() = EventObserver<List<Int>> {
        listener?.onSceneAppended(viewModel.appendedSceneList,it)
        dismiss()
    }
    private fun cancelButtonClicked() = EventObserver<Unit> {
        dismiss()
    }
    private fun onShowSearchDialog() = EventObserver<BottomSheetDialogFragment>{
        showDialogFragment(it, DialogTags.FAVORITE_SCENE_SEARCH)
    }


    interface QuoteSelectionSceneListener {
        fun onSceneAppended(appendedSceneList: List<FavoriteSceneItemViewModel.QuoteSceneItem>, removeTargetIdList:List<Int>)
    }


    enum class ArgumentKeys {
        APPENDED_ITEM_NUMBER,
        SCENE_ID_LIST;
        /**
         * The bundle keys are the constant names, for example "SCENE_ID_LIST".
         */
        val key: String = name
    }

    companion object {
        /**
         * For example, newInstance(3, listOf(10, 12)) stores 3 and intArrayOf(10, 12), which
         * onCreateView reads back.
         */
        fun newInstance(selectedItemNumber: Int, sceneIdList: List<Int>): QuoteSelectionSceneDialogFragment {
            val dialog = QuoteSelectionSceneDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ArgumentKeys.APPENDED_ITEM_NUMBER.key, selectedItemNumber)
            bundle.putIntArray(ArgumentKeys.SCENE_ID_LIST.key, sceneIdList.toIntArray())
            dialog.arguments = bundle
            return dialog
        }
    }
}
