/*
 * Runs a password-entry screen inside a parent BaseFragment and links its data-bound input field
 * to a view model. Focus changes on the input go to the view model, whose mask state hides or
 * shows the activity's navigation bar. Navigation and keyboard events arrive as EventObserver
 * callbacks, observed from onActivityCreated until onDestroyView. The event bus and the
 * error-dialog observer are active only between onResume and onPause. The host activity must be a
 * MainActivity and the parent a BaseFragment, since both are cast directly.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentRegistMembershipInheritingPasswordBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel
import com.oblara.ttfc.util.EventObserver

class RegistMembershipInheritingPasswordFragment : BaseFragment() {

    companion object {
        fun newInstance(): RegistMembershipInheritingPasswordFragment {
            return RegistMembershipInheritingPasswordFragment()
        }
    }

    lateinit var binding: FragmentRegistMembershipInheritingPasswordBinding
    private val viewModel: RegistMembershipInheritingPasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRegistMembershipInheritingPasswordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // Gaining focus calls onEditTextClicked and losing it calls onMaskViewClicked, so focus
        // alone toggles the view model's mask state.
        binding.inputPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onEditTextClicked()
            else viewModel.onMaskViewClicked()
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set after the view exists so that layout expressions can read the view model.
        binding.viewModel = viewModel
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.isMaskViewDisplaying.observe(viewLifecycleOwner) {
            if (it) (requireActivity() as MainActivity).hideNavigationBar()
            else (requireActivity() as MainActivity).showNavigationBarDelay()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Error dialogs are observed only while the fragment is resumed, in step with the event
        // bus registration.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * The navigation bar is shown again, so leaving while the mask is displayed does not leave it
     * hidden.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.isMaskViewDisplaying.removeObservers(viewLifecycleOwner)
        (requireActivity() as MainActivity).showNavigationBarDelay()
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The parent fragment performs the replacement, swapping this screen within the parent's child
     * container.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver { fragment ->
        (parentFragment as BaseFragment).replaceChildFragment(fragment)
    }

    private fun onHideKeyboard(): EventObserver<Unit> = EventObserver {
        // Clearing focus also fires the focus listener, which calls onMaskViewClicked before the
        // keyboard is hidden.
        binding.inputPassword.clearFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputPassword.windowToken, 0)
    }

}
