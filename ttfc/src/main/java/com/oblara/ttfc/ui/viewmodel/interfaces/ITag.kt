/*
 * Tag callbacks; a click passes the TagItemViewModel, and load-more takes no arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel

interface ITag {
    fun onTagClicked(item: TagItemViewModel)
    fun onLoadMoreButtonClicked()
}
