/*
 * Declares the click callback that hands a tapped ActivityItemViewModel.ActivityItem to its
 * implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel

interface IActivity {
    fun onActivityItemClicked(activity: ActivityItemViewModel.ActivityItem)
}
