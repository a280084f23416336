/*
 * Shows the end of the inquiry flow, bound to InquiryCompletionViewModel. Navigation the view
 * model asks for goes to the parent BaseFragment's replaceChildFragment. The back button bypasses
 * the view model and unwinds the parent fragment manager's back stack directly.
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
import com.oblara.ttfc.databinding.FragmentInquiryCompletionBinding
import com.oblara.ttfc.ui.viewmodel.InquiryCompletionViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * Shown after an inquiry was sent; its button goes back past the inquiry form, as the
 * confirmation screen's cancel does.
 */
class InquiryCompletionFragment : BaseFragment() {

    private val viewModel: InquiryCompletionViewModel by viewModels()

    lateinit var binding: FragmentInquiryCompletionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInquiryCompletionBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData expressions update the views during the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Casts the parent to BaseFragment, which throws if this fragment is hosted anywhere else.
        viewModel.replaceFragment.observe(viewLifecycleOwner, EventObserver<Fragment> {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        })
        binding.backButton.setOnClickListener {
            val manager = parentFragmentManager
            // Pops the entry at index 2 and every entry above it; with entries 0 to 4 only 0 and 1
            // remain. With fewer than three entries getBackStackEntryAt throws.
            manager.popBackStack(manager.getBackStackEntryAt(2).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onDestroyView() {
        // Drops the navigation observer added in onViewCreated, then releases the binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): InquiryCompletionFragment = InquiryCompletionFragment()
    }
}
