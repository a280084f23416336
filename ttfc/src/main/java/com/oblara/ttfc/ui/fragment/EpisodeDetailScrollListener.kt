/*
 * Connects endless scrolling on a sticky-header list to the fragment's view model, which loads
 * more items whenever the base listener fires.
 */
package com.oblara.ttfc.ui.fragment

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener

internal class EpisodeDetailScrollListener(manager: StickyHeaderLinearLayoutManager, private val fragment: EpisodeDetailFragment) :
    EndlessRecyclerViewScrollListener(manager) {

    override fun onLoadMore() {
        fragment.viewModel.loadMore()
    }
}
