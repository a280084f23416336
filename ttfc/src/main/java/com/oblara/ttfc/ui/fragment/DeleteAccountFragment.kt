/*
 * Shows the delete-account screen, inflating its data-bound layout and making its toolbar the host
 * activity's action bar with an up button and no title. The view model is bound to the layout once
 * the activity exists. The move-to-splash observer lives from then until the view is destroyed.
 * The event bus registration and the error-dialog observer exist only between onResume and
 * onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentDeleteAccountBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.activity.SplashActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel
import com.oblara.ttfc.util.EventObserver

class DeleteAccountFragment : BaseFragment() {

    companion object {
        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }

    private val viewModel: DeleteAccountViewModel by viewModels()

    lateinit var binding: FragmentDeleteAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // Lets the layout's bindings observe LiveData only while this view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on onCreateView having already set the lateinit binding.
        binding.viewModel = viewModel
        viewModel.moveToSplash.observe(viewLifecycleOwner, onMoveToSplashEvent())
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // A new observer is added on each resume; removing them in onPause keeps repeated resumes
        // from stacking duplicate error dialogs.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Detaches the splash observer before unbinding, since a later event would otherwise cast
        // an activity the fragment may no longer belong to.
        viewModel.moveToSplash.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    // Resets the main tabs to the top page and restarts from the splash screen
    private fun onMoveToSplashEvent() = EventObserver<Unit> {
        (activity as MainActivity).moveTabTop()
        (activity as MainActivity).moveTab(PageState.TOP)
        (activity as MainActivity).startActivity(Intent(context, SplashActivity::class.java))
    }
}
