/*
 * Shows a confirmation screen for an inquiry, built from an email, an item name, an item id and
 * the inquiry text passed in through fragment arguments. The view-creation step copies these into
 * the view model, which the data-bound layout then reads. Fragment-replacement events from the
 * view model are handed to the parent fragment. The event bus and the error-dialog observer run
 * only between resume and pause. Cancel unwinds the parent's back stack.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.oblara.ttfc.databinding.FragmentInquiryConfirmationBinding
import com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel
import com.oblara.ttfc.util.EventObserver

class InquiryConfirmationFragment : BaseFragment() {

    /**
     * Each bundle key is the constant's own name, so writer and reader always agree on it.
     */
    enum class ArgumentKeys {
        USER_EMAIL_TEXT,
        INQUIRY_CONTENT_TEXT,
        INQUIRY_ITEM_NAME,
        INQUIRY_ITEM_ID;

        val key: String = name
    }

    private val viewModel: InquiryConfirmationViewModel by viewModels()
    lateinit var binding: FragmentInquiryConfirmationBinding

    companion object {
        /**
         * The four values written here are read back in onCreateView under the same keys.
         */
        fun newInstance(
            userEmail: String,
            contentText: String,
            inquiryText: String,
            inquiryId: Int
        ): InquiryConfirmationFragment {
            val fragment = InquiryConfirmationFragment()
            fragment.arguments = Bundle().apply {
                putString(ArgumentKeys.USER_EMAIL_TEXT.key, userEmail)
                putString(ArgumentKeys.INQUIRY_CONTENT_TEXT.key, contentText)
                putString(ArgumentKeys.INQUIRY_ITEM_NAME.key, inquiryText)
                putInt(ArgumentKeys.INQUIRY_ITEM_ID.key, inquiryId)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInquiryConfirmationBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // The string template turns a missing key into the text "null" instead of a null value,
        // and getInt returns 0 for a missing id.
        arguments?.let {
            with(viewModel) {
                userEmail = "${it.getString(ArgumentKeys.USER_EMAIL_TEXT.key)}"
                inquiryItemName = "${it.getString(ArgumentKeys.INQUIRY_ITEM_NAME.key)}"
                inquiryContent = "${it.getString(ArgumentKeys.INQUIRY_CONTENT_TEXT.key)}"
                inquiryItemId = it.getInt(ArgumentKeys.INQUIRY_ITEM_ID.key)
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The target fragment goes to the parent, which must be a BaseFragment for the cast to
        // succeed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        binding.cancelAction.setOnClickListener {
            popBackFunc()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits bus events and error dialogs to the
        // time the screen is in the foreground.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent() = EventObserver<Fragment>{
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    // Pops the back stack down to and including the entry at index 2
    private fun popBackFunc(){
        val manager = parentFragmentManager
        // Needs at least three entries on the parent manager's back stack.
        val entry = manager.getBackStackEntryAt(2)
        manager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE )
    }
}
