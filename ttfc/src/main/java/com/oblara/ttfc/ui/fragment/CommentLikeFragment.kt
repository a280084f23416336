/*
 * Shows a paged list of comment likes: the view model's controller feeds the RecyclerView, and an
 * endless scroll listener asks it for more pages. Two one-shot view model events are observed:
 * fragment replacements go to the parent NotificationFragment, and registration prompts are shown
 * as bottom-sheet dialogs. Each resume registers the view model on the event bus, clears the list
 * and reloads it, and each pause unregisters it.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentCommentLikeBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentLikeFragment : BaseFragment() {

    companion object {
        fun newInstance(): CommentLikeFragment {
            return CommentLikeFragment()
        }
    }

    internal val viewModel: CommentLikeViewModel by viewModels()
    lateinit var binding: FragmentCommentLikeBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCommentLikeBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops LiveData-bound views from updating once the view is
        // gone, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.commentLikeList.layoutManager = layoutManager
        // onLoadMore fires as scrolling nears the last loaded item and requests the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.commentLikeList.addOnScrollListener(scrollListener!!)
        binding.commentLikeList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(
                this.viewLifecycleOwner,
                onReplaceFragmentEvent()
        )

        viewModel.showNewMemberRegistrationDialog.observe(
                this.viewLifecycleOwner,
                onShowNewMemberRegistrationDialogEvent()
        )

        // onResume also clears and reloads, so on first display load runs twice, the second time
        // after clearing.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // Clearing first makes the reload start from an empty list rather than adding to the items
        // already shown.
        viewModel.controller.clearAllItem()
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(this.viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(this.viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The fragment must be a child of NotificationFragment: with any other parent, or none,
        // this cast throws while observers are set up in onViewCreated.
        return parentFragment.run { this as NotificationFragment }
                .onReplaceFragmentEvent()
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        // Each emitted dialog is shown through the base fragment under a fixed tag.
        return EventObserver { dialogFragment ->
            showDialogFragment(dialogFragment, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }
}
