/*
 * Shows a bottom sheet dialog that fills the screen height and displays a title passed in through
 * the fragment's arguments, bound to a NoFavoriteViewModel by data binding. newInstance stores the
 * title, and onCreateView reads it back, posts it to the view model and dismisses the sheet when
 * the close-button event fires. Event bus registration follows resume and pause, and onViewCreated
 * expands the sheet once the view has been laid out.
 */
package com.oblara.ttfc.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentNoFavoriteDialogBinding
import com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NoFavoriteDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(title:String):NoFavoriteDialogFragment {
            val fragment = NoFavoriteDialogFragment()
            val args = Bundle()
            // The title is stored under the key "TITLE", so a fragment recreated from its
            // arguments still gets it.
            args.putString(ArgumentKeys.TITLE.key,title)
            fragment.arguments = args
            return fragment
        }
    }
    private val viewModel: NoFavoriteViewModel by viewModels()
    lateinit var binding: FragmentNoFavoriteDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed; the dialog supplies the container.
        binding = FragmentNoFavoriteDialogBinding.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )
        binding.viewModel = viewModel
        arguments?.let {
            // postValue hands the title to the main thread later, so the value arrives after this
            // method returns; a missing title posts null.
            viewModel.title.postValue(it.getString(ArgumentKeys.TITLE.key))
        }
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        return binding.root
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> = EventObserver {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Bound LiveData values reach the views only after this owner is set.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Paired with unregisterEventBus in onPause, so bus events reach the view model only while
        // the fragment is resumed.
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog

        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            // Get the LayoutParams
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams

            // Let the BottomSheet fill its parent
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Posting defers these changes until after the current layout pass, so they apply to
            // the measured sheet.
            view.post {
                bottomSheet.background = ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                val behavior = BottomSheetBehavior.from(it)
                // Expand the BottomSheet to make it occupy the screen height
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Skip the collapsed state
                behavior.skipCollapsed = true

                // Set the BottomSheet as hideable
                behavior.isHideable = true
            }
        }

    }
    override fun onDestroyView() {
        // This runs before super, while viewLifecycleOwner is still valid.
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }
    enum class ArgumentKeys {
        TITLE
        ;

        /**
         * Returns the constant's name, so TITLE.key is "TITLE".
         */
        val key:String
            get() = name
    }

}
