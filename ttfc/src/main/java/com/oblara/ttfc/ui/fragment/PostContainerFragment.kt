/*
 * Hosts the post screens as child fragments. Creating the view pops one entry off the child back
 * stack, and onViewCreated then puts a new PostListFragment into post_container, so every new view
 * starts from the post list.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentPostContainerBinding

/**
 * 投稿関連ネイティブのコンテナFragment
 */
class PostContainerFragment : BaseFragment() {

    companion object {
        fun newInstance(): PostContainerFragment {
            return PostContainerFragment()
        }
    }

    lateinit var binding: FragmentPostContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The child back-stack pop below runs asynchronously in the FragmentManager, before the
        // post list replaces the container's content in onViewCreated.
        binding = FragmentPostContainerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // 子Fragmentのバックスタックを1つ戻す
        childFragmentManager.popBackStack()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 投稿一覧
        replaceChildFragment(PostListFragment.newInstance(), R.id.post_container)
    }

    override fun onDestroyView() {
        // Unbinding before the view is destroyed drops the binding's hold on the old view.
        binding.unbind()
        super.onDestroyView()
    }
}
