/*
 * Backs a ViewPager2 with one StampListFragment per stamp group, built from that group's
 * stampGroupId.
 */
package com.oblara.ttfc.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.oblara.ttfc.ui.fragment.StampListFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel

class StampPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val stampGroupList: List<StampItemViewModel.StampGroupItem>,
    private val listener: IStamp
) : FragmentStateAdapter(
    fm,
    lifecycle
) {
    override fun getItemCount(): Int = stampGroupList.size

    override fun createFragment(position: Int): Fragment =
        StampListFragment.newInstance(stampGroupList[position].stampGroupId).also {
            // The listener is assigned on the fresh fragment after newInstance, and fragments
            // restored from saved state skip createFragment and so skip this assignment.
            it.listener = listener
        }
}
