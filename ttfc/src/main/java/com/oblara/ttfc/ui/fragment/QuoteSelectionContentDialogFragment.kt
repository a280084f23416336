/*
 * Shows a full-screen dialog where the user picks favorite quotes to append, with the work done by
 * QuoteSelectionContentViewModel. The caller passes the number of items already appended and the
 * current content ids through newInstance. onCreateView copies these into the view model, connects
 * an endlessly scrolling list to viewModel.loadMore, and starts loading. View model events drive
 * the rest: a no-favorite event opens a bottom sheet, the quote event reports its results to the
 * listener and dismisses, and cancel only dismisses. Event bus registration and the error-dialog
 * observer follow resume and pause.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogQuoteSelectionContentBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuoteSelectionContentDialogFragment : BaseDialogFragment() {
    /**
     * Implemented by the host and assigned to listener; called once for each quote-button event.
     */
    interface QuoteSelectionContentListener {
        fun onContentAppended(
            appendedContentList: List<FavoriteContentItemViewModel.QuoteFavoriteContentItem>,
            removeTargetIdList: List<Int>
        )
    }

    enum class ArgumentKeys {
        APPENDED_ITEM_COUNT,
        CONTENT_ID_LIST;

        /**
         * Each Bundle key is the constant's own name, for example "APPENDED_ITEM_COUNT".
         */
        val key: String
            get() = name
    }

    /**
     * Stays null unless the host assigns it; when it is null, a quote result is dropped but the
     * dialog still dismisses.
     */
    var listener: QuoteSelectionContentListener? = null
    internal val viewModel: QuoteSelectionContentViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Assigned in onCreateDialog, which a DialogFragment runs before onCreateView, so onCreateView
     * can use it.
     */
    lateinit var binding: DialogQuoteSelectionContentBinding

    companion object {
        fun newInstance(appendedItemCount: Int, contentIdList: List<Int>): QuoteSelectionContentDialogFragment {
            return QuoteSelectionContentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.APPENDED_ITEM_COUNT.key, appendedItemCount)
                    // Stored as an IntArray because Bundle has no List<Int> setter; onCreateView
                    // turns it back into a list.
                    putIntArray(ArgumentKeys.CONTENT_ID_LIST.key, contentIdList.toIntArray())
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogQuoteSelectionContentBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel
        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_quote_selection_content)
            // The transparent window background and the MATCH_PARENT size let the dialog fill the
            // screen without a frame.
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            // postValue sets the count on the main thread later, not immediately.
            viewModel.selectedItemNumber.postValue(getInt(ArgumentKeys.APPENDED_ITEM_COUNT.key))
            // If arguments exist without the id list, the !! throws; newInstance always stores the
            // list.
            val contentIdList = getIntArray(ArgumentKeys.CONTENT_ID_LIST.key)!!.toList()
            viewModel.oldContentIdList = contentIdList
            // The view model keeps the initial ids in oldContentIdList, while this separate
            // mutable copy is the one that can change.
            viewModel.appendedContentIdList = contentIdList.toMutableList()
        }
        binding.favoriteContentList.let {
            val layoutManager = LinearLayoutManager(requireContext())
            it.layoutManager = layoutManager

            // When scrolling nears the end of loaded rows, onLoadMore asks the view model for the
            // next page.
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
            it.addOnScrollListener(scrollListener!!)
            it.setController(viewModel.controller)
        }
        viewModel.showNoFavoriteDialog.observe(viewLifecycleOwner, onShowNoFavoriteDialog())
        viewModel.quoteButtonClicked.observe(viewLifecycleOwner, quoteButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, cancelButtonClicked())
        // This registration happens before the first load; onResume registers again after each
        // pause.
        viewModel.registerEventBus()
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // On resume, a pending refresh flag reloads the list through the same path as a swipe.
        if (viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume; the error observer is removed so the next
        // resume does not add a second one.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // These observers were added in onCreateView and are removed before the binding is
        // unbound.
        viewModel.run {
            showNoFavoriteDialog.removeObservers(viewLifecycleOwner)
            quoteButtonClicked.removeObservers(viewLifecycleOwner)
            cancelButtonClicked.removeObservers(viewLifecycleOwner)
        }
        binding.unbind()
        super.onDestroyView()
    }

    private fun onShowNoFavoriteDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { noFavoriteDialog ->
            showDialogFragment(
                noFavoriteDialog,
                DialogTags.NO_FAVORITE
            )
        }
    }

    private fun quoteButtonClicked(): EventObserver<List<Int>> {
        return EventObserver { removeTargetIdList ->
            listener?.onContentAppended(viewModel.appendedContentList, removeTargetIdList)
            dismiss()
        }
    }

    private fun cancelButtonClicked(): EventObserver<Unit> {
        // The Unit payload is ignored, and the listener is not called.
        return EventObserver {
            dismiss()
        }
    }
}
