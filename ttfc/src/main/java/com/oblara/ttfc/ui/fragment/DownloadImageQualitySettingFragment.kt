/*
 * Shows the download image quality setting screen: it inflates a data-binding layout, makes that
 * layout's toolbar the host activity's action bar with an up button and no title, then binds the
 * view model and asks it to load.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.FragmentDownloadImageQualitySettingBinding
import com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel

class DownloadImageQualitySettingFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentDownloadImageQualitySettingBinding
    companion object {
        fun newInstance(): DownloadImageQualitySettingFragment =
            DownloadImageQualitySettingFragment()
    }

    private val viewModel: DownloadImageQualitySettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDownloadImageQualitySettingBinding.inflate(inflater,
            container,
            false)
        // Lets LiveData-backed bindings update only while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner;
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar);
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false);
        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on binding already existing, since onCreateView runs before onActivityCreated.
        binding.viewModel = viewModel
        viewModel.load()
    }
}
