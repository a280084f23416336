/*
 * Screen that receives a member id, password and nickname and hands them to its view model, which
 * does the loading while the fragment only wires up the view. The binding gets the view model
 * after the view exists. Fragment-replacement events reach the parent BaseFragment from view
 * creation until view destruction. Event bus registration and error-dialog observation last only
 * from resume to pause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentInputMembershipInheritingPasswordConfirmationBinding
import com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel
import com.oblara.ttfc.util.EventObserver

class InputMembershipInheritingPasswordConfirmationFragment : BaseFragment() {
    /**
     * Constant names serve as bundle keys, so renaming a constant changes the stored key.
     */
    enum class ArgumentKeys {
        MEMBERS_ID,
        PASSWORD,
        NICKNAME,
        ;

        val key: String = name
    }

    private val viewModel by viewModels<InputMembershipInheritingPasswordConfirmationViewModel>()

    lateinit var binding: FragmentInputMembershipInheritingPasswordConfirmationBinding

    companion object {
        /**
         * onResume asserts PASSWORD and NICKNAME with !!, so building the fragment any other way
         * that omits them throws there.
         */
        fun newInstance(membersId: Long, password: String, nickname: String) =
            InputMembershipInheritingPasswordConfirmationFragment().apply {
                arguments =
                    Bundle().apply {
                        putLong(ArgumentKeys.MEMBERS_ID.key, membersId)
                        putString(ArgumentKeys.PASSWORD.key, password)
                        putString(ArgumentKeys.NICKNAME.key, nickname)
                    }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentInputMembershipInheritingPasswordConfirmationBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner

                // The host activity must be an AppCompatActivity for this cast to succeed.
                with(activity as AppCompatActivity) {
                    setSupportActionBar(toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setDisplayShowHomeEnabled(true)
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                }
            }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.run {
            this.viewModel = this@InputMembershipInheritingPasswordConfirmationFragment.viewModel

            with(this@InputMembershipInheritingPasswordConfirmationFragment.viewModel) {
                replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.run {
            registerEventBus()
            showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        }
        // Runs on every resume, so load is repeated with the same arguments after each return to
        // the foreground; with no arguments load is skipped.
        arguments?.run {
            viewModel.load(
                getLong(ArgumentKeys.MEMBERS_ID.key),
                getString(ArgumentKeys.PASSWORD.key)!!,
                getString(ArgumentKeys.NICKNAME.key)!!
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Undoes onResume step for step, so each resume adds one observer and one registration
        // rather than piling them up.
        viewModel.run {
            unregisterEventBus()
            showErrorDialog.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)

        binding.unbind()

        super.onDestroyView()
    }

    /**
     * Replacement happens in the parent's child container, so this fragment must be nested inside
     * a BaseFragment.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> { parentFragment.run { (this as BaseFragment).replaceChildFragment(it) } }
}
