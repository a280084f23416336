/*
 * Hosts the favorites screen by inflating a bound container tied to the view lifecycle. Once the
 * view exists, it places a new favorites fragment into the container as a child.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentFavoriteContainerBinding

class FavoriteContainerFragment: BaseFragment() {

    companion object {
        fun newInstance() = FavoriteContainerFragment()
    }

    lateinit var binding: FragmentFavoriteContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteContainerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Removes the top entry of the child back stack, if there is one; the pop is queued rather
        // than run at once.
        childFragmentManager.popBackStack()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replaceChildFragment(FavoriteFragment.newInstance(), R.id.favorite_container)
    }

    override fun onDestroyView() {
        // Unbinding releases the binding's links to the views before the view is destroyed.
        binding.unbind()
        super.onDestroyView()
    }
}
