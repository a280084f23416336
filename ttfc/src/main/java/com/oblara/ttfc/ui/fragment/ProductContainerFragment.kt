/*
 * Hosts a ProductionFragment in its own child container. onCreateView pops the child back stack,
 * and onViewCreated then replaces product_container with a new ProductionFragment each time the
 * view is created.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentProductContainerBinding

class ProductContainerFragment : BaseFragment() {

    lateinit var binding: FragmentProductContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductContainerBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        // popBackStack is queued rather than run at once, so it takes effect with the child
        // fragment transactions that follow.
        childFragmentManager.popBackStack()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replaceChildFragment(ProductionFragment.newInstance(), R.id.product_container)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ProductContainerFragment {
            return ProductContainerFragment()
        }
    }
}
