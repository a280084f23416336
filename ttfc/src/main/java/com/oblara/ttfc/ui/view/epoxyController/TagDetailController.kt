/*
 * Holds the tag detail screen's state in fields and turns it into Epoxy rows each time buildModels
 * runs. The state is a header, a section header, a list of posts and a loading flag. Most public
 * mutators change a field and then call requestModelBuild. initHeaderItem and initSectionItem only
 * set their fields, so their values appear on the next build that something else requests. Each
 * post row's nested horizontal list is configured on every bind by setupAppendedListAdapter.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.R
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemPost
import com.oblara.ttfc.itemTagDetailHeader
import com.oblara.ttfc.itemTagDetailPostSectionHeader
import com.oblara.ttfc.itemUserIcon
import com.oblara.ttfc.ui.view.AppendListSnapHelper
import com.oblara.ttfc.ui.view.adapter.AppendedListAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel
import com.oblara.ttfc.util.Logger

/**
 * Builds the tag detail list in this order: header, post section header, posts, then a loading
 * row.
 */
class TagDetailController(
    val context: Context,
    val listener: ITagDetail
) : EpoxyController() {

    /**
     * While this is null no header row is built, and getHeaderItem throws.
     */
    private var headerContent: TagDetailItemViewModel.HeaderItem? = null
    private var sectionContent: TagDetailItemViewModel.SectionItem? = null
    private val postContents = mutableListOf<PostItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        headerContent?.let {
            itemTagDetailHeader {
                id("itemTagDetailHeader")
                viewModel(it)
                listener(listener)
                // Runs on every bind of the header view and rebuilds the nested icon list from
                // favoriteUserList; the !! throws if the bound layout has no user_icon_list.
                onBind { _, view, _ ->
                    view.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.user_icon_list)!!.withModels {
                        it.favoriteUserList.forEach { user ->
                            itemUserIcon {
                                // User ids key the nested rows, so they need to be unique within
                                // favoriteUserList.
                                id(user.id)
                                viewModel(user)
                                listener(this@TagDetailController.listener)
                            }
                        }
                    }
                }
            }
        }

        sectionContent?.let {
            itemTagDetailPostSectionHeader {
                id("itemTagDetailPostSectionHeader")
                viewModel(it)
                listener(this@TagDetailController.listener)
            }
        }

        // Only PostItem entries become rows; any other subtype is logged and produces nothing.
        postContents.forEach { model ->
            when (model) {
                is PostItemViewModel.PostItem -> {
                    itemPost {
                        id(model.postId)
                        viewModel(model)
                        listener(this@TagDetailController.listener)
                        // The appended list is set up again on every bind because a recycled view
                        // can still hold another post's adapter, padding and listeners.
                        onBind { _, view, _ ->
                            setupAppendedListAdapter(model, view.dataBinding.root.findViewById(R.id.appended_list)!!)
                        }
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }

        }

        // The loading row is always last, and addItem turns it off again.
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    /**
     * Chooses the nested list's setup by the number of appended entries. Zero hides the list. One
     * turns off overscroll and snapping and adds right padding. Two or more turn on overscroll,
     * use zero right padding and attach a snap helper.
     */
    private fun setupAppendedListAdapter(model: PostItemViewModel.PostItem, list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (model.appendedList.isEmpty()) {
            list.visibility = View.GONE
        } else {
            if (model.appendedList.size == 1) {
                list.visibility = View.VISIBLE
                list.overScrollMode = View.OVER_SCROLL_NEVER
                // The fling and scroll listeners are dropped so that a snap helper left by an
                // earlier multi-entry bind stops acting on this single entry.
                list.onFlingListener = null
                list.clearOnScrollListeners()
                list.adapter = AppendedListAdapter(list, context, listener, model)
                // Converts 15 dp to pixels; for example, a density of 2.0 gives 30 px of right
                // padding.
                list.setPadding(list.paddingLeft, list.paddingTop, (15 * list.context.resources.displayMetrics.density).toInt(), list.paddingBottom)
            } else {
                list.visibility = View.VISIBLE
                list.overScrollMode = View.OVER_SCROLL_ALWAYS
                list.adapter = AppendedListAdapter(list, context, listener, model)
                list.setPadding(list.paddingLeft, list.paddingTop, 0, list.paddingBottom)
                // The old listeners are removed first, so the view holds only the snap helper
                // attached below.
                list.onFlingListener = null
                list.clearOnScrollListeners()
                val mLinesnapHelper = AppendListSnapHelper()
                mLinesnapHelper.attachToRecyclerView(list)
            }
        }
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts only posts; the header, section header and loading rows are not included.
     */
    fun getItemCount(): Int {
        return postContents.size
    }

    fun getHeaderItem(): TagDetailItemViewModel.HeaderItem {
        // Throws until initHeaderItem or changeHeaderItem has set a header.
        return headerContent ?: throw NullPointerException("headerContentがnull")
    }

    fun changeHeaderItem(newItem: TagDetailItemViewModel.HeaderItem) {
        headerContent = newItem
        requestModelBuild()
    }

    fun initHeaderItem(item: TagDetailItemViewModel.HeaderItem) {
        // Does not request a build, unlike changeHeaderItem.
        headerContent = item
    }

    fun initSectionItem(item: TagDetailItemViewModel.SectionItem) {
        sectionContent = item
    }

    fun addItem(postItemList: List<PostItemViewModel>) {
        // New posts replace the loading row and are appended after the existing ones.
        showLoading = false
        postItemList.forEach {
            postContents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllPostItem() {
        postContents.clear()
        requestModelBuild()
    }

    fun changeItem(oldItem: PostItemViewModel, newItem: PostItemViewModel) {
        // indexOf uses equals and finds the first match; an item that is not in the list is
        // ignored without a rebuild.
        val changeIndex = postContents.indexOf(oldItem)
        if (changeIndex == -1) return
        postContents[changeIndex] = newItem
        requestModelBuild()
    }

    fun removeItem(item: PostItemViewModel) {
        // Only the first equal entry is removed; if there is no match, nothing changes.
        val index = postContents.indexOf(item)
        if (index == -1) return
        postContents.removeAt(index)
        requestModelBuild()
    }
}
