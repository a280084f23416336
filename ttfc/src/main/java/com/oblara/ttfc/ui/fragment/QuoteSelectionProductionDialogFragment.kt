/*
 * Shows a full-screen dialog where the user picks productions to quote, with
 * QuoteSelectionProductionViewModel holding the list state. The caller passes the number of items
 * already appended and their product ids through newInstance. onCreateView copies these into the
 * view model, sets up a grid list that loads more as it scrolls, and starts loading. Observers on
 * view-model events open a no-favorite dialog, report the selection to listener, or dismiss. Error
 * observing and event-bus registration follow onResume and onPause, while the other observers last
 * for the view's lifetime.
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
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogQuoteSelectionProductionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 引用作品選択ダイアログFragment
 */
class QuoteSelectionProductionDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Both values go into the arguments Bundle under ArgumentKeys, and onCreateView reads them
         * back with the same keys; the id list is stored as an IntArray.
         */
        fun newInstance(
            appendedItemCount: Int,
            productIdList: List<Int>
        ): QuoteSelectionProductionDialogFragment {
            return QuoteSelectionProductionDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.APPENDED_ITEM_COUNT.key, appendedItemCount)
                    putIntArray(ArgumentKeys.PRODUCT_ID_LIST.key, productIdList.toIntArray())
                }
            }
        }
    }

    /** Fragmentから渡される引数 */
    enum class ArgumentKeys {
        /** 編集画面に追加されている作品数 */
        APPENDED_ITEM_COUNT,

        /** プロダクトIDのList */
        PRODUCT_ID_LIST;

        /**
         * Each key is the constant's own name, so APPENDED_ITEM_COUNT is stored under
         * "APPENDED_ITEM_COUNT".
         */
        val key: String = name
    }

    /**
     * Assigned in onCreateDialog, which a DialogFragment calls before onCreateView uses the
     * binding.
     */
    lateinit var binding: DialogQuoteSelectionProductionBinding
    /**
     * Set by the caller; when null, a quote click still dismisses the dialog but the selection is
     * not delivered.
     */
    var listener: QuoteSelectionProductionListener? = null
    /**
     * Created in onCreateView, where its onLoadMore override calls viewModel.loadMore.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val viewModel: QuoteSelectionProductionViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated without a parent; binding.viewModel connects the layout's expressions to the
        // view model.
        binding = DialogQuoteSelectionProductionBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel

        // The fragment's theme, a transparent background and a match-parent window make the dialog
        // fill the screen.
        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_quote_selection_production)
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // With no arguments the view model keeps its own values, but a Bundle without
        // PRODUCT_ID_LIST throws at the !! below.
        arguments?.let {
            viewModel.apply {
                selectedItemNumber.postValue(it.getInt(ArgumentKeys.APPENDED_ITEM_COUNT.key))
                val idList = it.getIntArray(ArgumentKeys.PRODUCT_ID_LIST.key)!!.toList()
                // oldProductIdList keeps the ids as passed in, while appendedProductIdList is a
                // separate mutable copy that can change without affecting it.
                oldProductIdList = idList
                appendedProductIdList = idList.toMutableList()
            }
        }

        // The grid has 2 columns for a COMPACT window and 3 otherwise, and the cast requires the
        // host activity to be MainActivity.
        val adapterWidth = if ((activity as MainActivity).getWindowSize() == WindowSize.COMPACT) 2 else 3
        val customLayoutManager = GridLayoutManager(requireContext(), adapterWidth)

        binding.favoriteProductionList.layoutManager = customLayoutManager

        scrollListener = object : EndlessRecyclerViewScrollListener(customLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }

        binding.favoriteProductionList.addOnScrollListener(scrollListener!!)
        binding.favoriteProductionList.setController(viewModel.controller)

        viewModel.showNoFavoriteDialog.observe(viewLifecycleOwner, onShowNoFavoriteDialog())
        viewModel.quoteButtonClicked.observe(viewLifecycleOwner, quoteButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, cancelButtonClicked())

        viewModel.registerEventBus()
        viewModel.load()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // onPause unregisters and removes the error observer, so both are added again on every
        // resume instead of piling up.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // A refresh runs through onEventListSwiped only when isRefreshUpdate is true; null or
        // false skips it.
        if (viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // These observers were added in onCreateView, so they are removed here before the binding
        // is unbound.
        viewModel.showNoFavoriteDialog.removeObservers(viewLifecycleOwner)
        viewModel.quoteButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)

        binding.unbind()
        super.onDestroyView()
    }

    private fun onShowNoFavoriteDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NO_FAVORITE)
    }

    /**
     * The emitted id list becomes removeTargetIdList, sent together with the view model's
     * appendedProductionList before the dialog closes.
     */
    private fun quoteButtonClicked() = EventObserver<List<Int>> {
        listener?.onProductionAppended(viewModel.appendedProductionList, it)
        dismiss()
    }

    private fun cancelButtonClicked() = EventObserver<Unit> {
        dismiss()
    }

    interface QuoteSelectionProductionListener {

        /**
         * Receives the productions to add and the ids of the productions to remove.
         */
        fun onProductionAppended(
            appendedProductionList: List<FavoriteProductionItemViewModel.QuoteProductionItem>,
            removeTargetIdList: List<Int>

        )
    }
}
