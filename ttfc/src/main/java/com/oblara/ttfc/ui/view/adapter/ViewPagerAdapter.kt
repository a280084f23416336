/*
 * Pages over a fixed, prebuilt fragment list, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
 * the visible page reach RESUMED while the others stay at STARTED.
 */
package com.oblara.ttfc.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    private val fragment: List<Fragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragment.size

    override fun getItem(position: Int): Fragment = fragment[position]
}
