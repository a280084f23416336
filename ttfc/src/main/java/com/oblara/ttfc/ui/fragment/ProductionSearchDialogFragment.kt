/*
 * Shows a full-screen, expanded bottom sheet where period lists are edited through two calendar
 * list controllers owned by ProductionSearchViewModel. The host creates it with newInstance, which
 * stores the period list and the updating flag in the arguments. onCreateView copies those values
 * into the view model. onCreateDialog must run first because it creates the binding that
 * onCreateView uses. Close, cancel and confirm events from the view model dismiss the sheet, and
 * cancel and confirm also call the optional listener.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogProductionSearchBinding
import com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductionSearchDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog, which the fragment framework calls before onCreateView, so
     * onCreateView can use it without inflating again.
     */
    lateinit var binding: DialogProductionSearchBinding

    /**
     * Set by the host after creation and kept out of the arguments, so a recreated fragment starts
     * with null, and then cancel and confirm only dismiss.
     */
    var listener: ProductionSearchDialogListener? = null

    private val viewModel: ProductionSearchViewModel by viewModels()


    /**
     * Crée le BottomSheetDialog, affiché en plein écran et déplié.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogProductionSearchBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            viewModel = this@ProductionSearchDialogFragment.viewModel
        }
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // design_bottom_sheet is the Material container that wraps the sheet content, so
                // its size and behavior set how the whole sheet is shown.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.apply {
                    // MATCH_PARENT lets the sheet fill the screen, and requestLayout applies the
                    // new height right away.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                    // Makes the container transparent so only the bound layout's own background
                    // shows.
                    background = ColorDrawable(
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                    )
                }
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = true
                        // With the peek height at the full display height and collapsing skipped,
                        // the sheet opens fully and can only be dragged away to hide it.
                        peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.gregorianCalendarList.setController(viewModel.gregorianCalendarController)
        binding.japaneseCalendarList.setController(viewModel.japaneseCalendarController)

        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())

        // Clearing before adding keeps the list from doubling when the view is recreated while the
        // view model survives; missing arguments give an empty list.
        val periodList = arguments?.getParcelableArrayList<PeriodItemViewModel>(ArgumentKeys.PERIOD_LIST.key) ?: emptyList()
        viewModel.periodList.apply {
            clear()
            addAll(periodList)
        }
        // Null only if arguments are missing, because newInstance always stores a boolean, turning
        // null into false.
        viewModel.updatingFlag.value = arguments?.getBoolean(ArgumentKeys.UPDATING_FLAG.key)
        // Registered here and again in onResume, and unregistered in onPause.
        viewModel.registerEventBus()
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setting the lifecycle owner lets bound LiveData values refresh the layout while the view
        // is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Observers are dropped before unbinding, so events sent after the view is gone do not
        // call dismiss.
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }



    /* Privates */

    /**
     * Called when the close button is clicked.
     * Dismisses the dialog fragment.
     **/
    private fun onCloseButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            dismiss()
        }
    }


    /**
     * Called when the cancel button is clicked.
     * Dismisses the dialog fragment and notifies the listener.
     **/
    private fun onCancelButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            dismiss()
            listener?.onCancelClicked()
        }
    }


    /**
     * Called when the confirm button is clicked.
     * Dismiss the dialog fragment and call the callback listener.
     **/
    private fun onConfirmButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            dismiss()
            listener?.apply {
                // The !! throws if the flag is null, which happens only when the fragment was
                // built without newInstance arguments.
                onConfirmClicked(viewModel.periodList, viewModel.updatingFlag.value!!)
            }
        }
    }


    /* Class definitions */


    enum class ArgumentKeys {
        PERIOD_LIST,
        UPDATING_FLAG;

        /**
         * The key is the constant's own name, so PERIOD_LIST is stored under "PERIOD_LIST".
         */
        val key: String = name
    }

    interface ProductionSearchDialogListener {
        fun onCancelClicked()
        fun onConfirmClicked(periodList: List<PeriodItemViewModel>, updatingFlag: Boolean)
    }



    /* Companions */

    /**
     * Use this factory method to create a new instance of [ProductionSearchDialogFragment].
     */
    companion object {
        /**
         * Null inputs are stored as an empty list and false, so onCreateView always finds both
         * keys.
         */
        fun newInstance(periodList: List<PeriodItemViewModel>?, updatingFlag: Boolean?): ProductionSearchDialogFragment {
            return ProductionSearchDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        ArgumentKeys.PERIOD_LIST.key,
                        ArrayList(periodList ?: emptyList())
                    )
                    putBoolean(
                        ArgumentKeys.UPDATING_FLAG.key,
                        updatingFlag ?: false
                    )
                }
            }
        }
    }
}
