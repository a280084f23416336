/*
 * Shows the download storage choice, bound to DownloadStorageSettingViewModel, with the toolbar as
 * the action bar. The view model is attached to the binding first and then loaded, once for each
 * view the fragment creates. Nothing here observes navigation or error events, and the binding is
 * released in onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentDownloadStorageSettingBinding
import com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel

/**
 * Chooses where downloads are stored (internal or external storage), opened from the download settings.
 */
class DownloadStorageSettingFragment : BaseFragment() {

    lateinit var binding: FragmentDownloadStorageSettingBinding

    private val viewModel: DownloadStorageSettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDownloadStorageSettingBinding.inflate(inflater, container, false)
        // Needed for LiveData in the layout to update the views.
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
        // Loaded once per view rather than on each resume.
        viewModel.load()
    }

    override fun onDestroyView() {
        // Releases the binding before the view is destroyed.
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DownloadStorageSettingFragment = DownloadStorageSettingFragment()
    }
}
