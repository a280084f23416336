/*
 * Shows a report form for one item and sends it through ReportViewModel. newInstance packs the
 * item's fields into the arguments, and onCreateView unpacks them into the view model's reportInfo
 * and inflates the binding. Later lifecycle callbacks connect the view model's events to keyboard,
 * navigation and back-stack actions. Focus on the text field drives isMaskViewDisplaying, which
 * hides or shows the navigation bar of the host MainActivity. The event bus and the error-dialog
 * observer are active only between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.oblara.ttfc.databinding.FragmentReportDialogBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.ReportViewModel
import com.oblara.ttfc.util.EventObserver

class ReportDialogFragment : BaseFragment() {

    companion object {
        /**
         * Each value is stored under its ArgumentKeys name; userName must not be null because
         * onCreateView reads it back with a non-null assertion.
         */
        fun newInstance(
            targetId: Int,
            userIconUrl: String?,
            articleType: Int,
            reportType: Int,
            userName: String,
            text: String?,
            stampUrl: String?
        ) = ReportDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ArgumentKeys.TARGET_ID.key, targetId)
                putString(ArgumentKeys.USER_ICON_URL.key, userIconUrl)
                putInt(ArgumentKeys.ARTICLE_TYPE.key, articleType)
                putInt(ArgumentKeys.REPORT_TYPE.key, reportType)
                putString(ArgumentKeys.USER_NAME.key, userName)
                putString(ArgumentKeys.TEXT.key, text)
                putString(ArgumentKeys.STAMP_URL.key, stampUrl)
            }
        }
    }

    private val viewModel: ReportViewModel by viewModels()
    lateinit var binding: FragmentReportDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentReportDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // postValue delivers reportInfo on a later main-thread pass rather than at once; with no
        // arguments reportInfo is never set, and a missing USER_NAME throws at the assertion.
        arguments?.let {
            viewModel.reportInfo.postValue(
                ReportViewModel.ReportInfo(
                    it.getInt(ArgumentKeys.TARGET_ID.key),
                    it.getString(ArgumentKeys.USER_ICON_URL.key),
                    it.getString(ArgumentKeys.USER_NAME.key)!!,
                    it.getInt(ArgumentKeys.ARTICLE_TYPE.key),
                    it.getInt(ArgumentKeys.REPORT_TYPE.key),
                    it.getString(ArgumentKeys.TEXT.key),
                    it.getString(ArgumentKeys.STAMP_URL.key)
                )
            )
        }
        // Gaining focus shows the mask; losing focus goes through onMaskViewClicked, the same path
        // as tapping the mask.
        binding.reportEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.isMaskViewDisplaying.value = true
            } else {
                viewModel.onMaskViewClicked()
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.sendReportCompleted.observe(viewLifecycleOwner, onSendReportCompleted())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        // The host must be a MainActivity, otherwise the cast throws when the mask state changes.
        viewModel.isMaskViewDisplaying.observe(viewLifecycleOwner, Observer {
            if (it) {
                (requireActivity() as MainActivity).hideNavigationBar()
            } else {
                (requireActivity() as MainActivity).showNavigationBarDelay()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // After a 100 ms delay the field takes focus and the soft keyboard opens; if the fragment
        // has lost its context by then, the block returns early.
        binding.reportEditText.postDelayed({
                binding.reportEditText.requestFocus()
                val inputManager = (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.reportEditText, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // This observer is added on every resume and removed on every pause, so it does not stack,
        // and error dialogs appear only while the fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * The view may be destroyed while the mask still hides the navigation bar, so the bar is shown
     * again here before the binding is released.
     */
    override fun onDestroyView() {
        viewModel.sendReportCompleted.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.isMaskViewDisplaying.removeObservers(viewLifecycleOwner)
        (requireActivity() as MainActivity).showNavigationBarDelay()
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Closes the keyboard before popping the screen with onBackPressed; the cancel handler below
     * takes the same steps.
     */
    private fun onSendReportCompleted(): EventObserver<Unit> {
        return EventObserver { it: Unit ->
            closeKeyBoard()
            requireActivity().onBackPressed()
        }
    }

    private fun onCancelButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            closeKeyBoard()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Clearing focus also fires the focus listener, which calls onMaskViewClicked; the keyboard is
     * then hidden using the text field's window token.
     */
    private fun onHideKeyboard(): EventObserver<Unit> {
        return EventObserver {
            binding.reportEditText.clearFocus()
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.reportEditText.windowToken, 0)
        }
    }

    /**
     * Uses the fragment root's token, which is null once the view is gone.
     */
    private fun closeKeyBoard() {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    enum class ArgumentKeys {
        TARGET_ID,
        USER_ICON_URL,
        ARTICLE_TYPE,
        REPORT_TYPE,
        USER_NAME,
        TEXT,
        STAMP_URL;

        /**
         * Each key is the constant's own name, for example "TARGET_ID".
         */
        val key: String = name
    }
}
