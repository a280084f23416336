/*
 * Shows a toolbar, a member-id field and a password field, and links their focus changes to the
 * view model's mask and keyboard state. Either field gaining focus is reported as an edit-text
 * click, and losing focus to anything but the other field is reported as a mask click. Events from
 * the view model replace this fragment in its parent, hide the keyboard, toggle MainActivity's
 * bottom navigation bar, or show an error dialog. The focus listeners and the keyboard observer
 * share currentFocusEditText. The error-dialog observer and the event bus are attached only
 * between onResume and onPause.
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
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentInputMembershipInheritingPasswordBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.ClearFocusEditText
import com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager

class InputMembershipInheritingPasswordFragment : BaseFragment() {
    private val viewModel: InputMembershipInheritingPasswordViewModel by viewModels()
    lateinit var binding: FragmentInputMembershipInheritingPasswordBinding
    /**
     * The field that last gained focus. The focus listeners set it, and onHideKeyboard and
     * onDestroyView clear it.
     */
    private var currentFocusEditText: ClearFocusEditText? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInputMembershipInheritingPasswordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.inputMembersId.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) {
                // The cast assumes the layout declares this field as a ClearFocusEditText.
                currentFocusEditText = v as ClearFocusEditText
                viewModel.onEditTextClicked()
            } else if (!binding.inputPassword.hasFocus()) {
                // Focus lost to the other field (which already holds it here) is no mask click:
                // hiding the keyboard then would clear the other field's focus.
                viewModel.onMaskViewClicked()
            }
        }
        binding.inputPassword.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) {
                currentFocusEditText = v as ClearFocusEditText
                viewModel.onEditTextClicked()
            } else if (!binding.inputMembersId.hasFocus()) {
                viewModel.onMaskViewClicked()
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The stored member id is formatted into the description once per view creation.
        binding.description.text = requireContext().getString(R.string.input_membership_inheriting_password_description, SharedPreferencesManager.memberId)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        // True hides the bar at once, while false posts the show 50 ms later on the bar's own
        // queue.
        viewModel.isMaskViewDisplaying.observe(viewLifecycleOwner) {
            if (it) {
                (requireActivity() as MainActivity).binding.bottomNavigationBar.visibility = View.GONE
            } else {
                (requireActivity() as MainActivity).binding.bottomNavigationBar.run {
                    postDelayed({
                        visibility = View.VISIBLE
                    }, 50)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister and removeObservers in onPause, so error dialogs are
        // only shown while the fragment is resumed.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        currentFocusEditText = null
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.isMaskViewDisplaying.removeObservers(viewLifecycleOwner)
        (requireActivity() as MainActivity).binding.bottomNavigationBar.run {
            // The bar is made visible again even if the mask was showing when the view was
            // destroyed.
            postDelayed({
                visibility = View.VISIBLE
            }, 50)
        }
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // This requires a BaseFragment parent; any other parent, or none, makes the cast throw.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onHideKeyboard(): EventObserver<Unit> {
        return EventObserver {
            // Clearing focus runs that field's focus listener with isFocused false. If the other
            // field has no focus, this also reports a mask click.
            currentFocusEditText?.clearFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token is read before the reference is nulled on the next line.
            imm.hideSoftInputFromWindow(currentFocusEditText?.windowToken, 0)
            currentFocusEditText = null
        }
    }

    companion object {
        /**
         * This takes no arguments, because the screen reads the member id from
         * SharedPreferencesManager.
         */
        fun newInstance(): InputMembershipInheritingPasswordFragment {
            return InputMembershipInheritingPasswordFragment()
        }
    }
}
