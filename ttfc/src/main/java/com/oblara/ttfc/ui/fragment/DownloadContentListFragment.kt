/*
 * Shows the downloaded content list, builds the toolbar, binds a DownloadListViewModel and reacts
 * to its events. The offline-mode flag goes from newInstance into the arguments Bundle. From there
 * it reaches the view model and also picks the container that child fragments replace into. The
 * event bus and the error-dialog observer are attached on resume and detached on pause, while the
 * replace and back observers last until onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentDownloadContentListBinding
import com.oblara.ttfc.ui.activity.OfflineActivity
import com.oblara.ttfc.ui.activity.SplashActivity
import com.oblara.ttfc.ui.viewmodel.DownloadListViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * Fragment for displaying of the downloaded content list.
 */
class DownloadContentListFragment : BaseFragment() {
    lateinit var binding: FragmentDownloadContentListBinding
    private val viewModel: DownloadListViewModel by viewModels()
    enum class ArgumentKeys {
        IS_OFFLINE_MODE;
        // The Bundle key is the constant's own name, so the writer in newInstance and both readers
        // use the same string.
        val key = name
    }
    companion object {
        /**
         * Defaults to online mode; keeping the flag in arguments lets it survive fragment
         * recreation.
         */
        fun newInstance(isOfflineMode: Boolean = false) =
                DownloadContentListFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ArgumentKeys.IS_OFFLINE_MODE.key, isOfflineMode)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDownloadContentListBinding.inflate(inflater, container, false)
        // Binds layout LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.downloadContentList.setController(viewModel.controller)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.backButtonClicked.observe(viewLifecycleOwner, onBackButtonClicked())
        // Requires arguments to be set, as newInstance does; with no arguments the !! throws.
        viewModel.isOfflineMode.value = arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)!!

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume only sets isInitialized, so a swipe-style reload runs only on later
        // resumes while isRefreshUpdate is true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed before binding.unbind so no event reaches a released binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.backButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Handling of replacing child fragment event
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver {
            // Offline mode places the child in R.id.offline_container; otherwise the parent's
            // default container is used.
            if (arguments?.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)!!) {
                (parentFragment as BaseFragment).replaceChildFragment(it, R.id.offline_container)
            } else {
                (parentFragment as BaseFragment).replaceChildFragment(it)
            }
        }
    }
        private fun onBackButtonClicked() : EventObserver<Unit> {
            return EventObserver {
                val intent = Intent(context, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task, dropping the
                // current activity stack. The host must be an OfflineActivity for the cast below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                (activity as OfflineActivity).startActivity(intent)
            }
        }

}
