/*
 * Hosts the my-page screen as a child fragment inside its own container view. Each time its view
 * is created, it pops the top child back-stack entry. Once the view exists, it places a new
 * MyPageFragment into mypage_container.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentMypageContainerBinding

/**
 * A simple [Fragment] subclass.
 * Use the [MyPageContainerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyPageContainerFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyPageContainerFragment()
    }

    lateinit var binding: FragmentMypageContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            FragmentMypageContainerBinding.inflate(inflater, container, false).also {
                it.lifecycleOwner = viewLifecycleOwner
            }

        // This pops the top child back-stack entry each time the view is recreated, before a new
        // page is placed.
        childFragmentManager.popBackStack()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView, so mypage_container is already in the view hierarchy when
        // the child replaces its content.
        replaceChildFragment(MyPageFragment.newInstance(), R.id.mypage_container)
    }

    @Override
    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
