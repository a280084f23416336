/*
 * Shows a list of favorite tags, either the user's own or another member's when a member id is
 * passed in. Arguments set the target member and title before the view model loads. The list uses
 * the view model's controller, and scrolling asks the view model for more items. Navigation and
 * dialog events come back from the view model through observers. The event bus is registered while
 * the fragment is resumed and unregistered on pause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentFavoriteTagBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteTagFragment : BaseFragment() {
    lateinit var binding: FragmentFavoriteTagBinding
    private val viewModel: FavoriteTagViewModel by viewModels()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        /**
         * Arguments are attached only when targetMemberId is non-null, so a userName without an id
         * is dropped; for example newInstance(null, "Ann") leaves arguments null and the default
         * title is used.
         */
        fun newInstance(targetMemberId: Long? = null, userName: String? = null): FavoriteTagFragment {
            val bundle = Bundle()
            return FavoriteTagFragment().apply {
                targetMemberId?.let {
                    bundle.putLong(ArgumentKeys.MEMBER_ID.key, targetMemberId)
                    userName?.let {
                        bundle.putString(ArgumentKeys.USER_NAME.key, userName)
                    }
                    arguments = bundle
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value of the base call is ignored; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentFavoriteTagBinding.inflate(inflater, container, false)
        // Binds to the view lifecycle so data-binding updates stop when the view is destroyed,
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        arguments?.let {
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // would otherwise become a target member id.
            if (it.containsKey(ArgumentKeys.MEMBER_ID.key)) {
                viewModel.setTargetMemberId(it.getLong(ArgumentKeys.MEMBER_ID.key))
            }
            // A present user name is formatted into the other-user title, while a missing name
            // falls back to the plain title, as does the null-arguments branch below.
            viewModel.title.value = it.getString(FavoriteTagFragment.ArgumentKeys.USER_NAME.key)
                ?.let { name ->
                    String.format(
                        requireContext().getString(R.string.another_user_favorite_tag_list_title),
                        name
                    )
                }
                ?: requireContext().getString(R.string.favorite_tag_list_title)
        } ?: run {
            viewModel.title.value = requireContext().getString(R.string.favorite_tag_list_title)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())

        binding.favoriteTagList.layoutManager = layoutManager
        // Loading of further pages is driven only by this listener, which calls loadMore whenever
        // EndlessRecyclerViewScrollListener fires onLoadMore.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable is null, the decoration keeps its default divider.
        requireContext().getDrawable(R.drawable.divider)?.also {
            dividerItemDecoration.setDrawable(it)
        }
        binding.favoriteTagList.addItemDecoration(dividerItemDecoration)

        // The non-null assertion holds because scrollListener was assigned just above.
        binding.favoriteTagList.addOnScrollListener(scrollListener!!)
        binding.favoriteTagList.setController(viewModel.controller)
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        // Observers and event-bus registration come before load so that events raised by the first
        // load are received.
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // The error dialog is observed only between resume and pause, so errors are not shown
        // while the fragment is in the background.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume is skipped, so only later resumes with isRefreshUpdate set to true
        // reload the list.
        if (isInitialized) {
            if (viewModel.isRefreshUpdate.value == true) {
                viewModel.onEventListSwiped()
            }
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed and the binding unbound before super, while the view lifecycle
        // owner is still valid.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION) }
    }

    enum class ArgumentKeys {
        MEMBER_ID,
        USER_NAME
        ;

        /**
         * Each key equals the constant's name, for example "MEMBER_ID".
         */
        val key: String = name
    }
}
