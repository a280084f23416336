/*
 * Hosts TopFragment inside its top_container view. Each time the view is created, it queues a pop
 * of the child back stack and then places a new TopFragment in the container. onDestroyView
 * unbinds the layout.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentTopContainerBinding

class TopContainerFragment : BaseFragment() {
    lateinit var binding: FragmentTopContainerBinding

    companion object {
        fun newInstance() =
            TopContainerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTopContainerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Pop the top entry off the child back stack.
        childFragmentManager.popBackStack()

        // popBackStack only queues the pop, which runs asynchronously rather than before this
        // return.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The R.id.top_container view must exist in the inflated layout, because it is the target
        // for the child fragment.
        replaceChildFragment(TopFragment.newInstance(), R.id.top_container)
    }

    override fun onDestroyView() {
        // The binding is unbound before super.onDestroyView tears down the view.
        binding.unbind()

        super.onDestroyView()
    }
}
