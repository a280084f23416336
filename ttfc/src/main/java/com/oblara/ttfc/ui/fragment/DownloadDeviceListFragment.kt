/*
 * Shows the devices registered for downloads in an Epoxy list driven by
 * DownloadDeviceListViewModel's controller. It sits inside a parent BaseFragment that performs
 * navigation: the view model's replaceFragment events go to the parent's replaceChildFragment.
 * Between onResume and onPause the view model is registered on the event bus and its error dialogs
 * are shown. The list is loaded on every resume, so each return to the screen fetches it again.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.databinding.FragmentDownloadDeviceListBinding
import com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * The devices registered for downloads (opened from the download settings); they can be deleted.
 */
class DownloadDeviceListFragment : BaseFragment() {

    lateinit var binding: FragmentDownloadDeviceListBinding

    private val viewModel: DownloadDeviceListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDownloadDeviceListBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData expressions update the views, tied to the view's lifetime
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).apply {
            // The cast throws if the host is not an AppCompatActivity; the toolbar becomes the
            // action bar with an up arrow and no title.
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
        binding.downloadDeviceList.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadDeviceList.setController(viewModel.controller)
        // Assumes the parent is a BaseFragment; any other parent, or none, makes the cast throw
        // when an event arrives.
        viewModel.replaceFragment.observe(viewLifecycleOwner, EventObserver<Fragment> {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observed here and removed in onPause, so error dialogs only appear while the screen is
        // in front.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Pairs with the observer added in onViewCreated before unbind detaches the binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DownloadDeviceListFragment = DownloadDeviceListFragment()
    }
}
