/*
 * Shows a dialog listing genre icons in a grid, driven by GenreIconViewModel through data binding.
 * onCreateDialog inflates the binding and wraps it in an AlertDialog. onCreateView then reuses
 * that binding to set up the grid, observe the close event and start loading. The event bus is
 * registered while the fragment is resumed and unregistered on pause, and the observer and binding
 * are released when the view is destroyed.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogGenreIconBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.GenreIconViewModel
import com.oblara.ttfc.util.EventObserver

class GenreIconDialogFragment : DialogFragment() {
  lateinit var binding: DialogGenreIconBinding
  private val viewModel by viewModels<GenreIconViewModel>()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The binding is created here because onCreateView reads it and returns its root, so this
    // method has to run first.
    binding = DialogGenreIconBinding.inflate(
        LayoutInflater.from(activity), null, false
    )
    binding.viewModel = viewModel

    val builder: AlertDialog.Builder =
        AlertDialog.Builder(requireActivity(), R.style.FullScreenCustomDialog)
            .setView(binding.root)
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(true)
    // Back key press closes the dialog
    dialog.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK &&
          event.action == KeyEvent.ACTION_DOWN) {
        dialog.dismiss()
        true
      } else {
        false
      }
    }
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    dialog?.window?.attributes?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    // This cast requires the host to be MainActivity; any other host throws ClassCastException.
    val activity = this.activity as MainActivity
    val windowSize = activity.getWindowSize()
    // A COMPACT window gives 2 columns, and any other size gives 3.
    val columns = if (windowSize == WindowSize.COMPACT) 2 else 3
    val layoutManager = GridLayoutManager(requireContext(), columns)
    binding.genreIconList.layoutManager = layoutManager
    binding.genreIconList.setController(viewModel.controller)

    viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())

    viewModel.registerEventBus()
    viewModel.load()

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // With the lifecycle owner set, LiveData-bound views update while the view is active.
    binding.lifecycleOwner = viewLifecycleOwner
    viewModel.registerEventBus()
  }

  override fun onPause() {
    super.onPause()
    viewModel.unregisterEventBus()
  }

  override fun onDestroyView() {
    viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
    // The binding is unbound after the observer is removed and before super tears down the view.
    binding.unbind()
    super.onDestroyView()
  }

  private fun onCloseButtonClicked() = EventObserver<Unit> {
    dismiss()
  }

  companion object {
    fun newInstance(): GenreIconDialogFragment {
      return GenreIconDialogFragment()
    }
  }
}
