/*
 * Supplies the news, comment-and-like and important-message tabs to a ViewPager2 and creates each
 * fragment without arguments when its page is first needed. Positions follow the order of the Tab
 * enum, and the page count is the enum size.
 */
package com.oblara.ttfc.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.oblara.ttfc.ui.fragment.CommentLikeFragment
import com.oblara.ttfc.ui.fragment.ImportantMessageFragment
import com.oblara.ttfc.ui.fragment.NotificationNewsFragment

class NotificationPagerAdapter(fm: FragmentManager,
                               lifecycle: Lifecycle): FragmentStateAdapter(fm, lifecycle) {

    enum class Tab {
        NEWS, COMMENT_LIKE, IMPORTANT_MESSAGE
    }

    override fun getItemCount(): Int {
        return Tab.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            Tab.NEWS.ordinal -> NotificationNewsFragment.newInstance()
            Tab.COMMENT_LIKE.ordinal -> CommentLikeFragment.newInstance()
            // Positions beyond the three tabs throw, which cannot occur while the count comes from
            // the enum.
            Tab.IMPORTANT_MESSAGE.ordinal -> ImportantMessageFragment.newInstance()
            else -> throw IllegalArgumentException("No suitable fragment found")
        }
    }
}
