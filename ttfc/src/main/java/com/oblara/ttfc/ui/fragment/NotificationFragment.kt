/*
 * Shows a notification screen with three tabs. A ViewPager2 holds the pages from
 * NotificationPagerAdapter, TabLayoutMediator titles the tabs, and swiping is turned off, so pages
 * change through the tab row or from code. When a tab is selected, its index goes to
 * NotificationViewModel and a tracking event is sent. The comment/like and important-message tabs
 * also hide visible badges and report the tab as read through ApiManager. The event bus and the
 * error-dialog observer follow resume/pause, and fragment-replacement events go to the parent
 * BaseFragment.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.databinding.FragmentNotificationBinding
import com.oblara.ttfc.ui.view.adapter.NotificationPagerAdapter
import com.oblara.ttfc.ui.viewmodel.NotificationViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.tabs.TabLayoutMediator

class NotificationFragment : BaseFragment() {
    private val viewModel: NotificationViewModel by viewModels()
    private var pageSelected: Boolean = false

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentNotificationBinding

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).apply {
            // The cast assumes the host activity is an AppCompatActivity; any other host throws
            // ClassCastException here.
            setSupportActionBar(binding.toolbar)
            // 戻るボタンとHomeボタンを表示
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            // ActionBarの中央のTextViewを非表示
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // Also registered in onResume; onPause is the only place it is unregistered.
        viewModel.registerEventBus()

        // ViewPagerSetup
        val adapter = NotificationPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = adapter
        // A limit of 2 covers both neighbours of any page among the three titled tabs, so all
        // pages stay created. For example, from tab 0 the pages at 1 and 2 are both within reach.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Kept in the view model so the selected index outlives this view.
                viewModel.currentTabIndex = position
                if (position == NotificationPagerAdapter.Tab.NEWS.ordinal) {
                    Logger.d("onPageSelected.NEWS")
                    TrackingLogManager.track("通知ニュースタブ", "通知ニュースタブ")
                } else if (position == NotificationPagerAdapter.Tab.COMMENT_LIKE.ordinal) {
                    Logger.d("onPageSelected.COMMENT_LIKE")
                    // Posts GONE only when the badge is currently VISIBLE. A null or GONE value is
                    // left alone. postValue applies the change later on the main thread.
                    viewModel.commentLikeBadgeVisibility.value?.takeIf { visibility -> visibility == View.VISIBLE }?.let { viewModel.commentLikeBadgeVisibility.postValue(View.GONE) }
                    TrackingLogManager.track("通知のコメント・いいねを開いた", "通知のコメント・いいねを開いた")
                    // The tab's ordinal is the value sent to mark that tab's notifications as
                    // read.
                    ApiManager.requestReadNewNotification(NotificationPagerAdapter.Tab.COMMENT_LIKE.ordinal)
                    // Opening this tab hides the news badge as well as its own.
                    viewModel.newsBadgeVisibility.value?.takeIf { visibility -> visibility == View.VISIBLE }?.let { viewModel.newsBadgeVisibility.postValue(View.GONE) }
                } else if (position == NotificationPagerAdapter.Tab.IMPORTANT_MESSAGE.ordinal) {
                    Logger.d("onPageSelected.IMPORTANT_MESSAGE")
                    viewModel.importantMessageBadgeVisibility.value?.takeIf { visibility -> visibility == View.VISIBLE }?.let { viewModel.importantMessageBadgeVisibility.postValue(View.GONE) }
                    TrackingLogManager.track("通知の大切なお知らせを開いた", "通知の大切なお知らせを開いた")
                    ApiManager.requestReadNewNotification(NotificationPagerAdapter.Tab.IMPORTANT_MESSAGE.ordinal)
                    // Same news-badge clearing as for the comment/like tab.
                    viewModel.newsBadgeVisibility.value?.takeIf { visibility -> visibility == View.VISIBLE }?.let { viewModel.newsBadgeVisibility.postValue(View.GONE) }
                }
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                // Positions are matched by Tab ordinal. Any position beyond these three reaches
                // the else branch and crashes.
                NotificationPagerAdapter.Tab.NEWS.ordinal -> requireContext().getString(R.string.notification_news_title)
                NotificationPagerAdapter.Tab.COMMENT_LIKE.ordinal -> requireContext().getString(R.string.notification_comment_like_title)
                NotificationPagerAdapter.Tab.IMPORTANT_MESSAGE.ordinal -> requireContext().getString(R.string.notification_important_message_title)
                else -> throw IllegalArgumentException("No suitable position found: position=$position")
            }
        }.attach()

        // スワイプで切り替わらないようにする
        binding.viewPager.isUserInputEnabled = false
        // Sends the news-tab event once each time the view is created.
        TrackingLogManager.track("通知ニュースタブ", "通知ニュースタブ")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Bound to viewLifecycleOwner, so each new view gets its own observer.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Attached on every resume and removed on pause, so observers do not pile up across resume
        // cycles.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is unbound.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Needs a parent fragment that is a BaseFragment; a null or other parent makes the cast throw.
     */
    fun onReplaceFragmentEvent() = EventObserver<Fragment> { fragment ->
        (parentFragment as BaseFragment).replaceChildFragment(fragment)
    }
}
