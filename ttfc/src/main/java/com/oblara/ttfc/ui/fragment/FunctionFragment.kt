/*
 * Hosts a data-bound screen whose toolbar becomes the activity's action bar, and turns one-shot
 * events from FunctionViewModel into actions. The view model asks this fragment to swap a child
 * fragment in its parent, to start a purchase restore through MainActivity, or to open the store's
 * subscription page. Observers are added and removed in paired lifecycle callbacks, and the event
 * bus is registered while started and released in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentFunctionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.FunctionViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger

class FunctionFragment : BaseFragment() {

    companion object {
        fun newInstance() = FunctionFragment()
    }

    /**
     * Assigned in onCreateView and unbound in onDestroyView, so reading it outside that span
     * throws.
     */
    lateinit var binding: FragmentFunctionBinding
    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment.
     */
    private val viewModel: FunctionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFunctionBinding.inflate(inflater, container, false)
        // Lets LiveData bindings in the layout update only while the view exists; the casts below
        // throw if the host is not an AppCompatActivity.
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

        // These observers use the view lifecycle, so events are dropped once the view is
        // destroyed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.queryPurchasesAsync.observe(viewLifecycleOwner, onQueryPurchaseAsyncEvent())
    }

    override fun onStart() {
        super.onStart()
        viewModel.registerEventBus()
        viewModel.showCancelSubscription.observe(viewLifecycleOwner, onShowCancelSubscription())
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observed on every resume and removed on every pause, so error dialogs only appear while
        // in the foreground.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.queryPurchasesAsync.removeObservers(viewLifecycleOwner)
        viewModel.showCancelSubscription.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The cast requires a BaseFragment parent; a top-level placement throws.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onQueryPurchaseAsyncEvent(): EventObserver<Unit> {
        return EventObserver {
            (activity as? MainActivity)?.run {
                startRestorePurchases(true, true)
            }
        }
    }

    private fun onShowCancelSubscription(): EventObserver<Unit> {
        return EventObserver {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            // With no app able to view the link, startActivity throws; the error is logged instead
            // of crashing.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

}
