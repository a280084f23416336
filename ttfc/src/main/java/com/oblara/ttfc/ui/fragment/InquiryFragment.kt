/*
 * Shows an inquiry form whose mail and content fields, once focused, set a mask flag in
 * InquiryViewModel that hides the host MainActivity's bottom navigation bar. The fragment binds
 * its layout to the view model and makes its own toolbar the action bar. It then reacts to
 * one-shot events from the view model: replacing the child fragment in the parent, hiding the
 * keyboard, and filling a dropdown. Event bus registration and the error dialog observer follow
 * onResume and onPause, while the other observers follow the view lifecycle.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentInquiryBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.ClearFocusEditText
import com.oblara.ttfc.ui.viewmodel.InquiryViewModel
import com.oblara.ttfc.util.EventObserver

class InquiryFragment : BaseFragment() {
    lateinit var binding: FragmentInquiryBinding
    private val viewModel: InquiryViewModel by viewModels()
    /**
     * Holds the field that last gained focus, so the hide-keyboard event can clear its focus and
     * take its window token; null when no field is held.
     */
    private var currentFocusEditText: ClearFocusEditText? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInquiryBinding.inflate(inflater, container, false)
        this.binding = binding

        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // Losing focus goes through onMaskViewClicked, the same path as a tap on the mask. The
        // cast expects this listener only on ClearFocusEditText views.
        binding.inquiryMailForm.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    currentFocusEditText = view as ClearFocusEditText
                    viewModel.isMaskViewDisplaying.value = true
                } else {
                    viewModel.onMaskViewClicked()
                }
            }

        // Same handling as the mail field, so either field can raise or drop the mask.
        binding.inquiryContentForm.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    currentFocusEditText = view as ClearFocusEditText
                    viewModel.isMaskViewDisplaying.value = true
                } else {
                    viewModel.onMaskViewClicked()
                }
            }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using viewLifecycleOwner stops layout LiveData bindings once the view is destroyed, even
        // if the fragment itself lives on.
        binding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        binding.inquiryChangeContent.inquiryLinkList
            .setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.setupDropdownMenuEvent.observe(
            viewLifecycleOwner,
            onSetupDropdownMenuEvent()
        )

        // Hide the bottom navigation bar while the mask view is shown
        viewModel.isMaskViewDisplaying.observe(viewLifecycleOwner, Observer { showMaskView ->
            if (showMaskView) {
                val main = requireActivity() as MainActivity
                main.binding.bottomNavigationBar.visibility = View.GONE
            } else {
                val navigationBar = (requireActivity() as MainActivity).binding.bottomNavigationBar
                // Showing the bar again is posted with a 50 ms delay, so it runs on the main
                // thread after this callback returns instead of at once.
                navigationBar.postDelayed({
                    navigationBar.visibility = View.VISIBLE
                }, 50)
            }
        })

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onDestroyView() {
        binding.unbind()
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.setupDropdownMenuEvent.removeObservers(viewLifecycleOwner)
        viewModel.isMaskViewDisplaying.removeObservers(viewLifecycleOwner)
        // Clearing the adapter and the click listener drops the dropdown's references to the
        // adapter and to the view model.
        binding.filledExposedDropdown.setAdapter(null)
        binding.filledExposedDropdown.onItemClickListener = null

        // The bar is restored here as well, so leaving the screen while the mask is up does not
        // leave it hidden.
        val navigationBar = (requireActivity() as MainActivity).binding.bottomNavigationBar
        navigationBar.postDelayed({ navigationBar.visibility = View.VISIBLE }, 50)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Tied to the resumed state, so the error dialog is only shown while the fragment is in
        // the foreground; onPause removes it.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onHideKeyboard() = EventObserver<Unit> {
        currentFocusEditText?.clearFocus()

        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the held field; the field is cleared afterwards so a later event
        // does not act on a stale view.
        inputMethodManager.hideSoftInputFromWindow(currentFocusEditText?.windowToken, 0)

        currentFocusEditText = null
    }

    /**
     * Each event replaces the dropdown's adapter with the given strings, and item clicks go
     * straight to the view model.
     */
    private fun onSetupDropdownMenuEvent() = EventObserver<List<String>> {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_menu_popup_item,
            it
        )
        binding.filledExposedDropdown.setAdapter(adapter)
        binding.filledExposedDropdown.onItemClickListener = viewModel
    }

    companion object {
        fun newInstance() = InquiryFragment()
    }
}
