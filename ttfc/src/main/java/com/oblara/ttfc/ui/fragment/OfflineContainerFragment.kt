/*
 * Hosts the offline download list: it inflates a container layout and, once its view exists,
 * places a DownloadContentListFragment into R.id.offline_container through replaceChildFragment.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentOfflineContainerBinding

class OfflineContainerFragment : BaseFragment() {

    companion object {
        fun newInstance(): OfflineContainerFragment = OfflineContainerFragment()
    }

    lateinit var binding: FragmentOfflineContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOfflineContainerBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Pops the top entry, if there is one, from this fragment's child back stack before the
        // new view is returned.
        childFragmentManager.popBackStack()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view gets a fresh list fragment in the
        // container.
        replaceChildFragment(DownloadContentListFragment.newInstance(true), R.id.offline_container)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
