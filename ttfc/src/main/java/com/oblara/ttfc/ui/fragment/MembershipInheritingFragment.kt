/*
 * Shows the membership inheriting screen by inflating a data-bound layout and making its toolbar
 * the host activity's action bar, with an up arrow and no title. Navigation requests from the view
 * model go to the parent fragment, which swaps in the requested child fragment. Event bus
 * registration and the error-dialog observer exist only between onResume and onPause. The
 * replace-fragment observer lasts from onActivityCreated to onDestroyView. The host must be an
 * AppCompatActivity and the parent a BaseFragment, since both are cast.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentMembershipInheritingBinding
import com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel
import com.oblara.ttfc.util.EventObserver

class MembershipInheritingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every later lifecycle method reads it.
     */
    lateinit var binding: FragmentMembershipInheritingBinding

    private val viewModel: MembershipInheritingViewModel by viewModels()

    companion object {
        fun newInstance(): MembershipInheritingFragment = MembershipInheritingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMembershipInheritingBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binds the view model so that the layout's expressions read its state.
        binding.viewModel = viewModel

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Added on each resume and removed in onPause, so error dialogs are observed only while
        // the screen is in the foreground.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Throws if the parent fragment is absent or is not a BaseFragment.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver { fragment ->
        (parentFragment as BaseFragment).replaceChildFragment(fragment)
    }
}
