/*
 * Shows a toolbar and a list for one tag, taking the tag id and title from the fragment arguments.
 * newInstance stores those arguments, and onCreateView passes them to the view model and the title
 * view. onActivityCreated then sets up paging, observers and the event bus before the first load.
 * The error dialog observer and the event bus follow onResume and onPause, while the navigation
 * and dialog observers last until onDestroyView.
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
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentTagFavoriteUserListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TagFavoriteUserListFragment : BaseFragment() {

    enum class ArgumentKeys {
        TAG_ID, TAG_TITLE;

        /**
         * Each key is the constant's own name, so renaming a constant changes the bundle key that
         * newInstance writes and onCreateView reads.
         */
        val key: String =
            this.name
    }

    lateinit var binding: FragmentTagFavoriteUserListBinding

    /**
     * Stays null until onActivityCreated creates the listener and adds it to the RecyclerView.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance(tagId: Int, tagTitle: String) = TagFavoriteUserListFragment().apply {
            arguments = Bundle().apply {
                putInt(ArgumentKeys.TAG_ID.key, tagId)
                putString(ArgumentKeys.TAG_TITLE.key, tagTitle)
            }
        }
    }

    internal val viewModel: TagFavoriteUserListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTagFavoriteUserListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // If there are no arguments, tagId keeps the view model's default and the title is left
        // unset.
        arguments?.let {
            viewModel.tagId = it.getInt(ArgumentKeys.TAG_ID.key)
            // The title is required, and the !! throws if the bundle has no TAG_TITLE entry.
            val tagTitle = it.getString(ArgumentKeys.TAG_TITLE.key)!!
            // Only one leading '#' is removed, so "#cats" becomes "cats" and "##cats" becomes
            // "#cats".
            binding.title.text = tagTitle.replace("^#".toRegex(), "")
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        binding.tagFavoriteUserList.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager must be set on the line above, because a missing one makes this cast
        // throw; the listener's onLoadMore forwards to the view model.
        scrollListener = object : EndlessRecyclerViewScrollListener((binding.tagFavoriteUserList.layoutManager as LinearLayoutManager)) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.tagFavoriteUserList.addOnScrollListener(scrollListener!!)
        binding.tagFavoriteUserList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        viewModel.registerEventBus()

        // The load runs after the observers are attached, so events it emits reach this view.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()

        // This observer is added on every resume and removed in onPause, so error dialogs appear
        // only while the fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // isInitialized is false on the first resume, so the refresh happens only when the
        // fragment is shown again and the view model has set isRefreshUpdate.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }

        isInitialized = true
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // These are the observers added in onActivityCreated, and they are removed before the
        // binding is unbound.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        binding.unbind()

        super.onDestroyView()
    }

    /**
     * The cast throws if this fragment's parent is not a BaseFragment.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { fragment: Fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(
                fragment
            )
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { it: BottomSheetDialogFragment ->
            showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
    }
}
