/*
 * Shows a reusable dialog whose title, message and button labels come from fragment arguments.
 * getInstance packs these values into a Bundle. onCreateDialog reads them back, passes them to the
 * view model, and wraps the data-binding layout in an AlertDialog. Button clicks arrive from the
 * view model and are observed from onCreateView; each one dismisses the dialog and reports
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener, along with the fragment tag so callers can
 * tell dialogs apart. Cancelling the dialog reports BUTTON_NEGATIVE too.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.DialogCommonBinding
import com.oblara.ttfc.ui.fragment.CommonDialogFragment.ArgumentKeys.*
import com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel
import com.oblara.ttfc.util.EventObserver

class CommonDialogFragment : DialogFragment() {
    /**
     * Created in onCreateDialog, which DialogFragment runs before onCreateView, so onCreateView,
     * onResume and onDestroyView rely on it already being set.
     */
    lateinit var binding: DialogCommonBinding
    private val viewModel: CommonDialogViewModel by viewModels()
    /**
     * Assigned by the caller after getInstance; while it is null, clicks only dismiss the dialog.
     */
    var listener: CommonDialogListener? = null

    enum class ArgumentKeys {
        TITLE_TEXT,
        MESSAGE_TEXT,
        POSITIVE_TEXT,
        NEGATIVE_TEXT,
        CANCELED_ON_TOUCH_OUTSIDE;

        /**
         * Bundle keys are the constant names, such as "TITLE_TEXT".
         */
        val key: String = name
    }

    interface CommonDialogListener {
        fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?)
    }

    companion object {
        /**
         * Only positive must be non-null; a null title, message or negative label is stored as
         * null in the arguments.
         */
        fun getInstance(
            title: String?,
            message: String?,
            negative: String?,
            positive: String,
            canceledOnTouchOutside: Boolean = true
        ) =
            CommonDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_TEXT.key, title)
                    putString(MESSAGE_TEXT.key, message)
                    putString(POSITIVE_TEXT.key, positive)
                    putString(NEGATIVE_TEXT.key, negative)
                    putBoolean(CANCELED_ON_TOUCH_OUTSIDE.key, canceledOnTouchOutside)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCommonBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            viewModel = this@CommonDialogFragment.viewModel
        }
        // A fragment built without getInstance has no arguments, so creating its dialog throws
        // here.
        val args = arguments ?: throw IllegalArgumentException("パラメータ未設定")
        // getString returns the default both when the key is missing and when its value is null,
        // so getInstance(null, "m", null, "OK") yields an empty title and an empty negativeText.
        val title = args.getString(TITLE_TEXT.key, "")
        val message = args.getString(MESSAGE_TEXT.key, "")
        val positiveText = args.getString(POSITIVE_TEXT.key, "")
        val negativeText = args.getString(NEGATIVE_TEXT.key, "")
        viewModel.load(
            title,
            message,
            negativeText,
            positiveText
        )
        val builder = AlertDialog.Builder(requireContext(), com.oblara.ttfc.R.style.CommonDialog).apply {
            setView(binding.root)
        }
        val dialog = builder.create().apply {
            // Defaults to true, the same default as in getInstance.
            setCanceledOnTouchOutside(args.getBoolean(CANCELED_ON_TOUCH_OUTSIDE.key, true))
            if (!args.getBoolean(CANCELED_ON_TOUCH_OUTSIDE.key, true)) {
                // Back key is consumed; it acts as the negative button when one is shown
                setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                        // With no negative label, such as one passed as null, the back key is
                        // consumed without dismissing, so the dialog stays open.
                        if (negativeText.isNotEmpty()) {
                            this@CommonDialogFragment.dismiss()
                            listener?.onDialogClick(this@CommonDialogFragment.dialog, DialogInterface.BUTTON_NEGATIVE, tag)
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are tied to viewLifecycleOwner, so clicks are only handled while the view
        // exists.
        viewModel.positiveButtonClicked.observe(viewLifecycleOwner, onPositiveClicked())
        viewModel.negativeButtonClicked.observe(viewLifecycleOwner, onNegativeClicked())
        return binding.root
    }

    /**
     * Observers are removed and the binding unbound before super, while viewLifecycleOwner is
     * still valid.
     */
    override fun onDestroyView() {
        viewModel.positiveButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.negativeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout refresh.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a touch outside or the back key on a cancelable dialog, is reported
        // the same way as the negative button.
        listener?.onDialogClick(this.dialog, DialogInterface.BUTTON_NEGATIVE, tag)
    }

    private fun onPositiveClicked() = EventObserver<Unit> {
        dismiss()
        listener?.onDialogClick(dialog, DialogInterface.BUTTON_POSITIVE, tag)
    }

    private fun onNegativeClicked() = EventObserver<Unit> {
        dismiss()
        listener?.onDialogClick(dialog, DialogInterface.BUTTON_NEGATIVE, tag)
    }
}
