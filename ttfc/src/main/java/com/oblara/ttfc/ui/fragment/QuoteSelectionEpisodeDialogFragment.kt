/*
 * Shows a full-screen dialog where the user picks favorite episodes to quote, with
 * QuoteSelectionEpisodeViewModel holding the list state. newInstance packs the count of already
 * appended items and the episode ids into the arguments. onCreateView copies them into the view
 * model, links an endless-scroll list to viewModel.loadMore, subscribes to one-shot events and
 * starts the first load. The event bus is registered in onCreateView and again in each onResume,
 * and onPause unregisters it; the error-dialog observer follows the same resume/pause pairing. A
 * quote event passes the view model's appended episodes and the event's id list to the listener,
 * then closes the dialog.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogQuoteSelectionEpisodeBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 引用補名を選択する画面( Dialog UI )のFragment。
 */
class QuoteSelectionEpisodeDialogFragment : BaseDialogFragment() {

    /**
     * Set by the caller after creation; if it is null, a quote click still dismisses the dialog
     * but the result goes nowhere.
     */
    var listener: QuoteSelectionEpisodeListener? = null
    /**
     * Assigned in onCreateDialog, which the dialog framework runs before onCreateView, so
     * onCreateView and the later callbacks can use it.
     */
    lateinit var binding: DialogQuoteSelectionEpisodeBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private val viewModel: QuoteSelectionEpisodeViewModel by viewModels()

    companion object {
        fun newInstance(
            appendedItemCount: Int,
            episodeIdList: List<Int>
        ): QuoteSelectionEpisodeDialogFragment {
            return QuoteSelectionEpisodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.APPENDED_ITEM_COUNT.key, appendedItemCount)
                    // A Bundle holds ints as a primitive array, so the list is converted here and
                    // turned back into a List in onCreateView.
                    putIntArray(ArgumentKeys.EPISODE_ID_LIST.key, episodeIdList.toIntArray())
                }
            }
        }
    }

    interface QuoteSelectionEpisodeListener {
        fun onEpisodeAppended(
            appendedEpisodeList: List<FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem>,
            removeTargetIdList: List<Int>
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogQuoteSelectionEpisodeBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel
        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_quote_selection_episode)
            window?.setBackgroundDrawable(
                ColorDrawable(requireContext().getColor(R.color.transparent))
            )
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // postValue applies the count on a later main-thread pass, not at once, so code in
            // this method cannot read it back yet.
            viewModel.selectedItemNumber.postValue(
                it.getInt(ArgumentKeys.APPENDED_ITEM_COUNT.key)
            )
            // The !! throws if the array is absent, so the fragment must be built through
            // newInstance, which always puts it.
            val oldEpisodeList =
                it.getIntArray(ArgumentKeys.EPISODE_ID_LIST.key)!!.toList()
            viewModel.oldEpisodeIdList = oldEpisodeList
            // The mutable list is a separate copy, so edits during selection leave
            // oldEpisodeIdList as it was when the dialog opened.
            viewModel.appendedEpisodeIdList = oldEpisodeList.toMutableList()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.favoriteEpisodeList.layoutManager = layoutManager
        // The scroll listener calls onLoadMore as the list nears its end, which asks the view
        // model for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.favoriteEpisodeList.addOnScrollListener(scrollListener!!)
        binding.favoriteEpisodeList.setController(viewModel.controller)

        viewModel.showNoFavoriteDialog.observe(
            viewLifecycleOwner,
            this.onShowNoFavoriteDialog()
        )
        viewModel.quoteButtonClicked.observe(
            viewLifecycleOwner,
            this.quoteButtonClicked()
        )
        viewModel.cancelButtonClicked.observe(
            viewLifecycleOwner,
            this.cancelButtonClicked()
        )
        // Registered before load so bus events arriving during the first load are handled; onPause
        // unregisters it and onResume registers it again.
        viewModel.registerEventBus()

        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setting the lifecycle owner on resume lets LiveData expressions in the layout update the
        // views.
        val lifecycleOwner = viewLifecycleOwner
        binding.apply {
            this.lifecycleOwner = lifecycleOwner
        }

        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            this.onShowErrorDialogFragment()
        )
        // A refresh flagged while the dialog was paused is run once it is visible again.
        if (viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Error dialogs are therefore only observed between onResume and onPause.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.showNoFavoriteDialog.removeObservers(viewLifecycleOwner)
        viewModel.quoteButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onShowNoFavoriteDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NO_FAVORITE)
    }

    private fun quoteButtonClicked() = EventObserver<List<Int>> {
        // The event's payload is passed as removeTargetIdList, next to the episodes the view model
        // has collected.
        listener?.onEpisodeAppended(viewModel.appendedEpisodeList, it)
        dismiss()
    }

    private fun cancelButtonClicked() = EventObserver<Unit> {
        dismiss()
    }

    enum class ArgumentKeys {
        APPENDED_ITEM_COUNT,
        EPISODE_ID_LIST;

        /**
         * Each key equals the constant's name, for example "EPISODE_ID_LIST", so writer and reader
         * always agree.
         */
        val key: String = this.name
    }
}
