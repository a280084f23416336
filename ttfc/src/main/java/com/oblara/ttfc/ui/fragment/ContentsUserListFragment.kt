/*
 * Shows a scrollable, paged list of users for one content item. newInstance packs an id, a
 * hierarchy type and an optional content type into the arguments, and onCreateView copies them
 * into the view model. onActivityCreated then wires the RecyclerView to the view model's
 * controller and starts the first load; scrolling near the end calls loadMore. The event bus and
 * the error-dialog observer are attached in onResume and detached in onPause, while the
 * replace-fragment and dialog observers last for the view's lifetime.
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
import com.oblara.ttfc.databinding.FragmentContentsUserListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ContentsUserListFragment : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the values copied from the arguments
     * outlive a re-created view.
     */
    internal val viewModel: ContentsUserListViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    lateinit var binding: FragmentContentsUserListBinding

    enum class ArgumentKeys {
        ID,
        HIERARCHY_TYPE,
        CONTENT_TYPE;

        val key: String = this.name
    }

    companion object {
        fun newInstance(
            id: Int,
            hierarchyType: Int,
            contentType: Int?
        ): ContentsUserListFragment {
            // A tracking event is sent every time an instance is built, whether or not it is ever
            // shown.
            TrackingLogManager.track("お気に入り登録ユーザー一覧", "お気に入り登録ユーザー一覧")
            return ContentsUserListFragment().apply {
                val b = Bundle()
                b.putInt(ArgumentKeys.ID.key, id)
                b.putInt(ArgumentKeys.HIERARCHY_TYPE.key, hierarchyType)
                // When contentType is null no key is written, so onCreateView can tell a missing
                // content type from a content type of 0.
                contentType?.let { b.putInt(ArgumentKeys.CONTENT_TYPE.key, it) }
                arguments = b
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentContentsUserListBinding.inflate(inflater, container, false).apply {
            // Using the view's lifecycle stops data-bound LiveData from updating a destroyed view.
            lifecycleOwner = this@ContentsUserListFragment.viewLifecycleOwner
        }

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // 表示に必要な変数を初期化
        arguments?.let {
            // getInt returns 0 when the key is absent.
            viewModel.id = it.getInt(ArgumentKeys.ID.key)
            viewModel.hierarchyType = it.getInt(ArgumentKeys.HIERARCHY_TYPE.key)
            if (it.containsKey(ArgumentKeys.CONTENT_TYPE.key)) {
                viewModel.contentType = it.getInt(ArgumentKeys.CONTENT_TYPE.key)
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout's expressions see the view model only from here on, after the view exists.
        binding.viewModel = viewModel

        // RecyclerView設定
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.contentsUserList.layoutManager = linearLayoutManager

        scrollListener =
            object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
        binding.contentsUserList.addOnScrollListener(scrollListener!!)
        binding.contentsUserList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )

        // The event bus is registered before the first load. onResume registers it again on every
        // resume.
        viewModel.registerEventBus()
        viewModel.load()

    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // isInitialized is false on the first resume, so the refresh runs only on later resumes
        // and only when isRefreshUpdate is true. A null value counts as false.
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
        // These two observers were added with the view's lifecycle in onActivityCreated and are
        // removed here, before the binding is released.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Replacement goes through the parent fragment. A missing parent, or one that is not a
     * BaseFragment, makes the cast throw.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(
            it
        )
    }

    private fun onShowNewMemberRegistrationDialogEvent() =
        EventObserver<BottomSheetDialogFragment> {
            // A fixed tag is used for every new-membership bottom sheet shown here.
            showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
}
