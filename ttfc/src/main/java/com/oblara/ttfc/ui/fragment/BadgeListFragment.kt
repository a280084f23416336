/*
 * Builds a four-column paged grid screen whose data, title and navigation come from
 * BadgeListViewModel. newInstance packs optional arguments into a Bundle, and onCreateView reads
 * them into the view model. onActivityCreated then wires the list, observers and event bus, and
 * starts the first load. Event-bus registration and the error-dialog observer follow
 * onResume/onPause. When the view model emits a back event, the current selection goes to listener
 * before the screen is popped.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentBadgeListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.BadgeListViewModel
import com.oblara.ttfc.util.EventObserver

class BadgeListFragment : BaseFragment() {

    internal val viewModel: BadgeListViewModel by viewModels()
    lateinit var binding: FragmentBadgeListBinding
    var listener: OnChangeBadgeListener? = null

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    enum class ArgumentKeys {
        MEMBER_ID,
        USER_NAME,
        BACK_FLAG,
        ICON_URL;

        /**
         * Each key string equals the constant's name, e.g. MEMBER_ID.key is "MEMBER_ID".
         */
        val key = name
    }

    companion object {
        fun newInstance(
            targetMemberId: Long? = null,
            userName: String? = null,
            backFlag: Boolean = false,
            iconUrl: String? = null
        ): BadgeListFragment =
            BadgeListFragment()
                .apply {
                    arguments = Bundle().apply {
                        // Null optional values are left out of the Bundle rather than stored, so
                        // readers must check containsKey or handle a null result.
                        targetMemberId?.let { this.putLong(ArgumentKeys.MEMBER_ID.key, it) }
                        userName?.let { this.putString(ArgumentKeys.USER_NAME.key, it) }
                        // The back flag is always stored, defaulting to false.
                        this.putBoolean(ArgumentKeys.BACK_FLAG.key, backFlag)
                        iconUrl?.let { this.putString(ArgumentKeys.ICON_URL.key, it) }
                    }
                }
    }

    interface OnChangeBadgeListener {
        fun onBadgeChanged(badgeId: Int, badgeUrl: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBadgeListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        arguments?.let { bundle ->
            if (bundle.containsKey(ArgumentKeys.MEMBER_ID.key)) {
                viewModel.setTargetMemberId(bundle.getLong(ArgumentKeys.MEMBER_ID.key))
            }
            viewModel.setBackFlag(bundle.getBoolean(ArgumentKeys.BACK_FLAG.key))
            bundle.getString(ArgumentKeys.ICON_URL.key)?.let {
                viewModel.iconUrl.value = it
            }
            // Uses the other user's title template when a user name is present, otherwise the
            // default title.
            viewModel.title.value =
                bundle.getString(IconListFragment.ArgumentKeys.USER_NAME.key)
                    ?.let { name ->
                        requireContext().getString(R.string.another_user_badge_list_title)
                            .format(name)
                    } ?: requireContext().getString(R.string.badge_list_title)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // Four columns per row.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.badgeList.layoutManager = layoutManager
        // Triggers paging whenever the listener reports the end of the list is near.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // scrollListener was assigned on the line above, so it is non-null here.
        binding.badgeList.addOnScrollListener(scrollListener!!)
        binding.badgeList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.backView.observe(viewLifecycleOwner, onBackView())
        viewModel.registerEventBus()

        viewModel.load()
    }

    // リジューム時にもう一度イベントバスを登録する
    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The flag is set only after this check, so the refresh runs only on a resume after one
        // that already set it, and only when the view model asks for it.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Error dialogs can therefore only be shown while this fragment is resumed.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed before unbinding so no event reaches a released binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.backView.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Requires the parent fragment to be a BaseFragment, since the new fragment replaces a child
     * of that parent.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onBackView(): EventObserver<Unit> = EventObserver {
        // The listener receives the selection before the back press pops this screen.
        listener?.onBadgeChanged(viewModel.selectedBadgeId, viewModel.selectedBadgeUrl)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
