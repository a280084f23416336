/*
 * Shows a list of message cards, optionally for a given member id, and asks the view model for
 * more as the list scrolls. newInstance stores the optional id and user name as arguments, and
 * onCreateView turns them into the view model's target and title. onActivityCreated then wires the
 * list to the view model's controller and starts the first load. The view model's event bus is
 * registered on activity creation and on each resume, and unregistered on pause. Fragment
 * replacement events from the view model are passed to the parent fragment.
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
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentMessagecardListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel
import com.oblara.ttfc.util.EventObserver

/**
 * A simple [Fragment] subclass.
 * Use the [MessagecardListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MessagecardListFragment : BaseFragment() {

    companion object {

        /**
         * Each argument is added only when non-null, so an absent id is missing from the bundle
         * rather than stored as a default value, which is what the containsKey check in
         * onCreateView relies on.
         */
        fun newInstance(memberId: Long? = null, userName: String? = null) =
            MessagecardListFragment().apply {
                val args = Bundle()
                if (memberId != null) args.putLong(ArgumentKeys.MEMBER_ID.key, memberId)
                if (userName != null) args.putString(ArgumentKeys.USER_NAME.key, userName)
                this.arguments = args
            }
    }

    enum class ArgumentKeys {
        MEMBER_ID,
        USER_NAME;

        /**
         * Each key is the constant's own name, so MEMBER_ID is stored under the string
         * "MEMBER_ID".
         */
        val key = name
    }

    lateinit var binding: FragmentMessagecardListBinding

    internal val viewModel by viewModels<MessagecardListViewModel>()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMessagecardListBinding.inflate(inflater, container, false).also {
            val activity = activity as AppCompatActivity
            activity.setSupportActionBar(it.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        }

        // The target member is set only when the id key is present; the title uses the
        // another-user format with the user name when one is given, otherwise the plain list
        // title.
        arguments?.also {
            if (it.containsKey(IconListFragment.ArgumentKeys.MEMBER_ID.key))
                viewModel.setTargetMemberId(
                    it.getLong(IconListFragment.ArgumentKeys.MEMBER_ID.key))

            viewModel.title.value =
                it.getString(IconListFragment.ArgumentKeys.USER_NAME.key)?.let { userName ->
                    getString(R.string.another_user_messagecard_list_title).format(userName)
                } ?: getString(R.string.messagecard_list_title)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner

            val layoutManager = LinearLayoutManager(requireContext())
            it.messagecardList.layoutManager = layoutManager
            // onLoadMore hands paging to viewModel.loadMore; the listener needs the same layout
            // manager that the list uses.
            scrollListener = object :
                EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
            it.messagecardList.layoutManager = layoutManager
            it.messagecardList.addOnScrollListener(scrollListener!!)
            it.messagecardList.setController(viewModel.controller)
        }

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        viewModel.registerEventBus()
        viewModel.load()
    }

    @Override
    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // A refresh happens only on a resume that follows one which already set isInitialized, and
        // only when the view model flags isRefreshUpdate as true.
        if (isInitialized) {
            if (viewModel.isRefreshUpdate.value == true) {
                viewModel.onEventListSwiped()
            }
        }
        isInitialized = true
    }

    @Override
    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    @Override
    override fun onDestroyView() {
        // Unbinding before super drops the binding's hold on the views and lifecycle owner while
        // the view is torn down.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The cast requires this fragment to sit inside a BaseFragment parent; any other parent, or
     * none, makes the event throw.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }
}
