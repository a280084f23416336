/*
 * Shows a completion screen inside MainActivity, using the fragment's toolbar as the action bar
 * with an up arrow but no title. Creating the view sets MainActivity's isInheritingComplete to
 * true. A moveToSplash event from the view model clears that flag, returns the tabs to the top
 * page and starts SplashActivity. The event bus registration and the error-dialog observer last
 * only from onResume to onPause, while the splash observer lasts for the whole view.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentMembershipInheritingPasswordCompletionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.activity.SplashActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel
import com.oblara.ttfc.util.EventObserver

class MembershipInheritingPasswordCompletionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that call throws.
     */
    lateinit var binding: FragmentMembershipInheritingPasswordCompletionBinding

    companion object {
        fun newInstance(): MembershipInheritingPasswordCompletionFragment =
            MembershipInheritingPasswordCompletionFragment()
    }

    private val viewModel by viewModels<MembershipInheritingPasswordCompletionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            FragmentMembershipInheritingPasswordCompletionBinding.inflate(inflater, container, false)
        // Lets the layout's data-bound expressions observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        (requireActivity() as MainActivity).isInheritingComplete = true

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Gives the layout's binding expressions the view model before any events are observed.
        binding.viewModel = viewModel

        viewModel.moveToSplash.observe(viewLifecycleOwner, onMoveToSplashEvent())
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // The observer is added on each resume and removed in onPause, so repeated resumes never
        // stack duplicate observers.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        ((activity as MainActivity)).changeBottomNavigationVisibility(View.VISIBLE)
        viewModel.moveToSplash.removeObservers(viewLifecycleOwner)

        binding.unbind()
        super.onDestroyView()
    }

    private fun onMoveToSplashEvent() = EventObserver<Unit> {
        (activity as MainActivity)?.let {
            // Cleared before leaving, so MainActivity's flag matches the state set back in
            // onCreateView.
            it.isInheritingComplete = false
            it.moveTabTop()
            it.moveTab(PageState.TOP)
            it.startActivity(Intent(context, SplashActivity::class.java))
        }
    }
}
