/*
 * Shows a user's posts as Epoxy binding models, one per UserPostItem, each bound to its item and
 * to the listener. Each post holds a ViewPager of its appended media. Each time a post's view is
 * bound, the onBind hook sets the pager's padding and attaches a new UserPostSliderAdapter.
 * addItem, changeItem and clearAllItem edit the private list and then request a rebuild, and the
 * rebuild makes models for the whole list again.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.oblara.ttfc.ItemProfileUserPostBindingModelBuilder
import com.oblara.ttfc.ItemProfileUserPostBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.view.adapter.UserPostSliderAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel
import com.oblara.ttfc.util.Logger

class UserPostController(val context: Context, val listener: IUserPost) : EpoxyController() {
    private val contents: MutableList<UserPostItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is UserPostItemViewModel.UserPostItem -> {
                    val itemModel = ItemProfileUserPostBindingModel_()
                    val builder: ItemProfileUserPostBindingModelBuilder = itemModel
                    builder.apply {
                        // Ids come from position in this build pass. After changeItem the new item
                        // keeps its index, so it also keeps its id.
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                        // This runs on every bind, including recycled views. Both branches below
                        // therefore set clipping and padding each time, so a pager does not keep
                        // the layout of the post it showed before.
                        onBind { model, view, position ->
                            val addViewPager =
                                view.dataBinding.root.findViewById<ViewPager>(R.id.view_pager)!!
                            val appendedList = item.appendedList
                            // With more than one entry, clipping is turned off so the next page
                            // shows in the right padding area.
                            if (appendedList.size > 1) {
                                addViewPager.clipToPadding = false
                                // The pager's width is only known after layout, so padding is set
                                // in a posted task. For example, density 2.0 gives a margin of 60
                                // px, and a width of 1080 gives a right padding of 540 − 60 = 480
                                // px.
                                addViewPager.post {
                                    val scale = addViewPager.context.resources.displayMetrics.density
                                    val mPageMargin = (30 * scale).toInt() // select margin dp
                                    val itemViewWidth = addViewPager.width
                                    val centeredPageMargin = itemViewWidth / 2 - mPageMargin
                                    addViewPager.setPadding(
                                        0,
                                        0,
                                        centeredPageMargin,
                                        0
                                    )
                                }
                            } else {
                                // With zero or one entry, padding is cleared and clipping
                                // restored, which undoes any peek set during an earlier bind.
                                addViewPager.clipToPadding = true
                                addViewPager.setPadding(0, 0, 0, 0)
                            }
                            setupUserPostSliderAdapter(item, addViewPager)
                        }
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                else -> {
                    Logger.d("Unknown Item")
                }

            }
        }
    }

    private fun setupUserPostSliderAdapter(
        userPostItemViewModel: UserPostItemViewModel.UserPostItem,
        viewPager: ViewPager
    ) {
        // An empty list hides the pager. Otherwise a new adapter is built for this item on each
        // bind, with the controller's context and listener.
        if (userPostItemViewModel.appendedList.isEmpty()) {
            viewPager.visibility = View.GONE
        } else {
            viewPager.visibility = View.VISIBLE
            viewPager.adapter =
                UserPostSliderAdapter(
                    context,
                    listener,
                    userPostItemViewModel
                )
        }
    }

    fun addItem(itemList: List<UserPostItemViewModel>) {
        for (item in itemList) {
            contents.add(item)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: UserPostItemViewModel, newItem: UserPostItemViewModel) {
        // indexOf compares with equals and finds the first match. If oldItem is absent, nothing
        // changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

}
