/*
 * Hands the AppendedItemViewModel whose delete icon was tapped to the implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel

interface IAppended {
    fun onDeleteIconClicked(item: AppendedItemViewModel)
}
