/*
 * Shows a list of icons whose settings come from fragment arguments: a target member, a back flag,
 * a badge URL, and a title built from a user name. The view model holds the list state and
 * controller; this fragment binds them to the layout and asks for more items as scrolling nears
 * the end. Event-bus registration and the error-dialog observer follow resume and pause, while the
 * replace and back observers live for the view. On a back event the listener receives the selected
 * icon before the activity navigates back.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentIconListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.IconListViewModel
import com.oblara.ttfc.util.EventObserver

class IconListFragment : BaseFragment() {
    interface OnChangeIconListener {
        fun onIconChanged(iconId: Int, iconUrl: String?)
    }

    internal val viewModel: IconListViewModel by viewModels()

    lateinit var binding: FragmentIconListBinding

    var listener: OnChangeIconListener? = null

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        /**
         * Optional values are stored only when non-null, so readers can test for their presence;
         * the back flag is always written.
         */
        fun newInstance(targetMemberId: Long? = null, userName: String? = null, backFlag: Boolean = false, badgeUrl: String? = null): IconListFragment {
            return IconListFragment().apply {
                this.arguments = Bundle().apply {
                    if (targetMemberId != null) {
                        putLong(ArgumentKeys.MEMBER_ID.key, targetMemberId)
                    }
                    if (userName != null) {
                        putString(ArgumentKeys.USER_NAME.key, userName)
                    }
                    putBoolean(ArgumentKeys.BACK_FLAG.key, backFlag)
                    if (badgeUrl != null) {
                        putString(ArgumentKeys.BADGE_URL.key, badgeUrl)
                    }
                }
            }
        }
    }

    enum class ArgumentKeys { // Fragment引数用のキー
        MEMBER_ID,
        USER_NAME,
        BACK_FLAG,
        BADGE_URL;

        /**
         * Each key is the constant's own name; for example, MEMBER_ID.key is "MEMBER_ID".
         */
        val key: String = name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View{
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentIconListBinding.inflate(inflater, container, false)
        // Ties the binding's LiveData updates to the view's lifecycle, so the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // ヘッダー
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        arguments?.apply {
            // getLong returns 0 for a missing key, so the presence check leaves the view model's
            // target member unset when no id was passed.
            if (containsKey(ArgumentKeys.MEMBER_ID.key)) {
                viewModel.setTargetMemberId(getLong(ArgumentKeys.MEMBER_ID.key))
            }
            viewModel.setBackFlag(getBoolean(ArgumentKeys.BACK_FLAG.key))
            getString(ArgumentKeys.BADGE_URL.key)?.apply {
                viewModel.badgeUrl.value = this
            }

            // With a user name such as "Aki", the title is the other-user format string filled
            // with "Aki"; with no name it falls back to the plain icon list title.
            viewModel.title.value = getString(ArgumentKeys.USER_NAME.key)?.let {
                requireContext().getString(R.string.another_user_icon_list_title).format(it) ?: requireContext().getString(R.string.icon_list_title)
            } ?: requireContext().getString(R.string.icon_list_title)
        }

        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // The layout manager is built from the context and passed to the endless scroll listener,
        // whose onLoadMore calls the view model's loadMore.
        scrollListener = (requireContext().let {
            StickyHeaderLinearLayoutManager(it)
        }).run {
            object : EndlessRecyclerViewScrollListener(this) {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
        }

        // The scroll listener was assigned just above, so it is non-null here.
        binding.iconList
            .addOnScrollListener(scrollListener!!)
        binding.iconList
            .setController(viewModel.iconController)

        // Observer登録
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.backView.observe(viewLifecycleOwner, onBackView())

        viewModel.registerEventBus()
        // The first load starts only after the controller and observers are in place.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume after creation only sets the flag; later resumes refresh the list when
        // the view model's isRefreshUpdate is true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) viewModel.onEventListSwiped()
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Removing the observer on pause means error dialogs are only shown while the fragment is
        // resumed; onResume adds it again.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }
    override fun onDestroyView() {
        // Removes the view-scoped observers before unbinding, so no event reaches a released
        // binding.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.backView.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    // onReplaceFragmentEvent: EventObserver<Fragment>
    // replaceFragmentイベントが設定された場合に発生する
    private fun onReplaceFragmentEvent() =
        EventObserver<Fragment> {fragment -> (parentFragment as BaseFragment).replaceChildFragment(fragment)}

    // onBackView: EventObserver<Unit>
    // onBackViewイベントが設定された場合に発生する
    // 前の画面に戻る
    private fun onBackView() =
        EventObserver<Unit> {
            // The listener is told the selected id and URL before back navigation, while the
            // fragment is still attached.
            listener?.onIconChanged(viewModel.selectedIconId, viewModel.selectedIconUrl)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
}
