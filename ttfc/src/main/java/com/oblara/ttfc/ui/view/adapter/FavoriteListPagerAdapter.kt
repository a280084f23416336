/*
 * Supplies the three favorite-list tabs to a ViewPager2 and builds each page's fragment on demand
 * from the same optional member id. Page positions follow the declaration order of the Tab enum,
 * so reordering the enum reorders the pages.
 */
package com.oblara.ttfc.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.oblara.ttfc.ui.fragment.FavoriteContentListFragment
import com.oblara.ttfc.ui.fragment.FavoriteProductionListFragment
import com.oblara.ttfc.ui.fragment.FavoriteSceneListFragment

class FavoriteListPagerAdapter(fm: FragmentManager,
                               lifecycle: Lifecycle,
                               private val memberId: Long?): FragmentStateAdapter(fm, lifecycle) {

    enum class Tab {
        PRODUCTION, CONTENT, SCENE
    }

    override fun getItemCount(): Int {
        return Tab.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            Tab.PRODUCTION.ordinal -> FavoriteProductionListFragment.newInstance(memberId)
            Tab.CONTENT.ordinal -> FavoriteContentListFragment.newInstance(memberId)
            // The page count is the enum size, so ViewPager2 only requests positions that match
            // one of the three branches above.
            Tab.SCENE.ordinal -> FavoriteSceneListFragment.newInstance(memberId)
            else -> throw IllegalArgumentException("No suitable fragment found")
        }
    }
}
