/*
 * Shows a bottom sheet dialog whose content is a data-binding layout backed by
 * MyPostListSearchViewModel, stretched to full screen height and opened already expanded.
 * onCreateView gives the view model's two controllers to the lists, observes four one-shot events,
 * registers the event bus and loads the passed type. Each event dismisses the dialog and then
 * tells the optional listener, passing the view model's current type and, for a selection, its
 * selected item. The event bus is registered in onCreateView and onResume and unregistered in
 * onPause.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogMyPostSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Unit

class MyPostListSearchDialogFragment : BottomSheetDialogFragment() {
    enum class ArgumentKeys {
        CURRENT_SELECTED_TYPE;

        val key: String = name
    }

    lateinit var binding: DialogMyPostSearchBinding
    private val viewModel by viewModels<MyPostListSearchViewModel>()
    var listener: MyPostListSearchDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is created here, not in onCreateView, because DialogFragment calls
        // onCreateDialog first and onCreateView reads this binding.
        binding = DialogMyPostSearchBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel
        return BottomSheetDialog(requireContext(), theme).let {
          val fragment = this@MyPostListSearchDialogFragment
          // The sheet container only exists once the dialog is shown, so it is resized and
          // configured in the show listener.
          it.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog)
              .findViewById<FrameLayout>(R.id.design_bottom_sheet)
              ?.let { container ->
                container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                container.requestLayout()
                // The container is made transparent so the layout's own background shows through.
                container.background = ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.transparent))
                BottomSheetBehavior.from(container).let { behavior ->
                  behavior.state = BottomSheetBehavior.STATE_EXPANDED
                  // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                  // peek height.
                  behavior.skipCollapsed = true
                  behavior.isHideable = true
                  // Resources.getSystem() gives the whole display's height, not this window's, so
                  // peek and max height both equal the full screen.
                  val displayMetrics = Resources.getSystem().displayMetrics
                  val height = displayMetrics.heightPixels
                  behavior.peekHeight = height
                  behavior.maxHeight = height
                }
              }
          }
          it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      (activity as MainActivity).getWindowSize()
        .let {
          // Column count, for example: COMPACT gives 2 columns and any other window size gives 3.
          GridLayoutManager(requireContext(), if (it == WindowSize.COMPACT) 2 else 3).let { gridLayoutManager ->
              binding.typeList.layoutManager = gridLayoutManager
            }
        }
      binding.typeList.setController(viewModel.myPostSearchTypeController)
      binding.myPostSearchParentList.setController(viewModel.myPostSearchProductionController)
      viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
      viewModel.resetButtonClicked.observe(viewLifecycleOwner, onResetSearchClicked())
      viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())
      viewModel.itemSelected.observe(viewLifecycleOwner, onItemSelected())
      viewModel.registerEventBus()
      // 2 is used only when there are no arguments; a bundle without the key still yields 0 from
      // getInt.
      viewModel.load(arguments?.getInt(ArgumentKeys.CURRENT_SELECTED_TYPE.key) ?: 2)
      return binding.root;
    }

    override fun onResume() {
        super.onResume()
        // Setting the lifecycle owner lets LiveData in the layout update the views while the
        // fragment is at least started.
        binding.lifecycleOwner = viewLifecycleOwner
        // This pairs with the unregister in onPause, so the bus is registered again after every
        // pause.
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
      // Observers are removed before unbinding, so no event reaches a released binding.
      viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
      viewModel.resetButtonClicked.removeObservers(viewLifecycleOwner)
      viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
      viewModel.itemSelected.removeObservers(viewLifecycleOwner)
      binding.unbind()
      super.onDestroyView()
    }

    /**
     * Every handler dismisses first and then calls the listener, which may be null, in which case
     * nothing is reported.
     */
    private fun onCloseButtonClicked(): EventObserver<Unit> = EventObserver<Unit> {
      dismiss()
      listener?.onCancelClicked()
    }

    private fun onConfirmButtonClicked(): EventObserver<Unit> = EventObserver<Unit> {
      dismiss()
      // Confirm reports only the type, while onItemSelected also passes the selected item, which
      // may be null.
      listener?.onConfirmClicked(viewModel.currentSelectedType)
    }

    private fun onResetSearchClicked(): EventObserver<Unit> = EventObserver<Unit> {
      dismiss()
      listener?.onResetSearchClicked()
    }

    private fun onItemSelected(): EventObserver<Unit> = EventObserver<Unit> {
      dismiss()
      listener?.onItemSelected(viewModel.currentSelectedType, viewModel.selectedItem)
    }

  companion object {
    /**
     * With no argument, 0 is stored as the current type, not the 2 used when arguments are
     * missing.
     */
    fun newInstance(currentSearchType: Int = 0) = MyPostListSearchDialogFragment().apply {
      arguments = Bundle().apply {
          putInt(ArgumentKeys.CURRENT_SELECTED_TYPE.key, currentSearchType)
      }
    }
  }

  /**
   * Receives the result of each dialog action, after the dialog has already been dismissed.
   */
  interface MyPostListSearchDialogListener {
    fun onCancelClicked()
    fun onResetSearchClicked()
    fun onConfirmClicked(type: MyPostSearchProductionItemViewModel.MyPostSearchTypeItem)
    fun onItemSelected(type: MyPostSearchProductionItemViewModel.MyPostSearchTypeItem, item: MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem?)
  }
}
