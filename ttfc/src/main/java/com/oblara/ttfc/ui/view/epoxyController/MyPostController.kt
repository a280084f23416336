/*
 * Builds the own-posts screen from one ordered contents list and a loading flag. The rows are a
 * sticky header, one row per post with a nested horizontal list of appended items, a no-result row
 * when there are no post rows, and a trailing loading row. Every mutator edits contents and then
 * calls requestModelBuild, and buildModels replays the list in order. Selection and editing
 * changes swap in copies of items rather than changing them, and indexOf lookups find the first
 * equal item.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemMyPostBindingModel_
import com.oblara.ttfc.ItemMypostHeaderBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.view.AppendListSnapHelper
import com.oblara.ttfc.ui.view.adapter.MyPostAppendedListAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel
import com.oblara.ttfc.util.Logger

class MyPostController(
    private val headerListener: IMyPostList,
    private val listener: IMyPost,
    private val parentContext: Context
) : EpoxyController() {

    private val contents : MutableList<OwnPostItemViewModel> = mutableListOf()

    private var showLoading = false

    override fun buildModels() {
        contents.forEach { model ->
            when (model) {

                is OwnPostItemViewModel.OwnPostListHeaderItem -> {
                    // The fixed id keeps the header model stable across rebuilds; isStickyHeader
                    // finds it by its model class.
                    ItemMypostHeaderBindingModel_()
                        .id("header")
                        .viewModel(model)
                        .listener(headerListener)
                        .addTo(this)
                }

                is OwnPostItemViewModel.OwnPostItem -> {
                    ItemMyPostBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(model)
                        .listener(listener)
                        .onBind { _, holder, _ ->
                            val appendedListRecyclerView = holder.dataBinding.root.findViewById<RecyclerView>(R.id.appended_list)!!
                            setupAppendedListAdapter(model, appendedListRecyclerView)
                        }
                        .addTo(this)
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }

        // Header items do not count, so contents holding only a header yields the header followed
        // by the no-result row.
        if (contents.filterIsInstance<OwnPostItemViewModel.OwnPostItem>().isEmpty()) {
            ItemNoResultBindingModel_()
                .id("no_result")
                .text(parentContext.getString(R.string.my_post_no_result))
                .addTo(this)
        }

        // The loading row is always added last; addItem clears the flag.
        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }

    }

    override fun isStickyHeader(position: Int): Boolean {
        // Compares the exact generated model class, so only header rows stick.
        return adapter.getModelAtPosition(position).javaClass == ItemMypostHeaderBindingModel_::class.java
    }

    private fun setupAppendedListAdapter(
        item: OwnPostItemViewModel.OwnPostItem,
        appendedListRecyclerView: RecyclerView
    ) {
        // A new horizontal layout manager replaces any left by an earlier bind of the same view.
        appendedListRecyclerView.layoutManager = LinearLayoutManager(parentContext, LinearLayoutManager.HORIZONTAL, false)

        // With no appended items the nested list is hidden and no adapter is set.
        if (item.appendedList.isEmpty()) {
            appendedListRecyclerView.visibility = View.GONE
            return
        }
        else if (item.appendedList.size == 1) {
            // A single item gets no overscroll effect and no snapping; clearing the fling and
            // scroll listeners removes any snap behaviour left from an earlier multi-item bind of
            // this recycled view.
            appendedListRecyclerView.visibility = View.VISIBLE
            appendedListRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            appendedListRecyclerView.onFlingListener = null
            appendedListRecyclerView.clearOnScrollListeners()
            appendedListRecyclerView.adapter = MyPostAppendedListAdapter(appendedListRecyclerView, parentContext, listener, item)

            val paddingEndDp = 15f
            val density = appendedListRecyclerView.context.resources.displayMetrics.density
            // Converts 15dp to pixels and truncates, e.g. density 2.625 gives 39.375, stored as
            // 39.
            val paddingEndPixel = (paddingEndDp * density).toInt()
            appendedListRecyclerView.setPadding(appendedListRecyclerView.paddingLeft, appendedListRecyclerView.paddingTop, paddingEndPixel, appendedListRecyclerView.paddingBottom)

        } else {
            // With two or more items, end padding is zero and old listeners are cleared before a
            // fresh snap helper is attached.
            appendedListRecyclerView.visibility = View.VISIBLE
            appendedListRecyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            appendedListRecyclerView.adapter = MyPostAppendedListAdapter(appendedListRecyclerView, parentContext, listener, item)
            appendedListRecyclerView.setPadding(appendedListRecyclerView.paddingLeft, appendedListRecyclerView.paddingTop, 0, appendedListRecyclerView.paddingBottom)
            appendedListRecyclerView.onFlingListener = null
            appendedListRecyclerView.clearOnScrollListeners()
            AppendListSnapHelper().attachToRecyclerView(appendedListRecyclerView)
        }

    }

    /**
     * Appending results also ends the loading state, so the loading row disappears on the next
     * build.
     */
    fun addItem(itemList: List<OwnPostItemViewModel>) {
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    /**
     * Does nothing if oldItem is absent; otherwise it replaces the item in place and keeps its
     * position.
     */
    fun changeItem(oldItem: OwnPostItemViewModel, newItem: OwnPostItemViewModel) {
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents.set(index, newItem)
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Expects ownPostItem to be in contents, because the index is used without a check.
     */
    fun toggleDataSelected(ownPostItem: OwnPostItemViewModel.OwnPostItem) {

        val index = contents.indexOf(ownPostItem)
        val newItem = ownPostItem.copy(isDeleteTarget = !ownPostItem.isDeleteTarget)
        contents.set(index, newItem)
        requestModelBuild()

    }

    fun resetDeleteSelected() {
        // Rebuilds contents as all headers followed by all posts with the delete and editing flags
        // cleared; items of any other type are dropped.
        val header = contents.filterIsInstance<OwnPostItemViewModel.OwnPostListHeaderItem>()
        val list = mutableListOf<OwnPostItemViewModel>()
        contents.filterIsInstance<OwnPostItemViewModel.OwnPostItem>().forEach { item ->
            list.add(item.copy(isDeleteTarget = false, isEditing = false))
        }
        contents.clear()
        contents.addAll(header + list)
        requestModelBuild()
    }

    fun changeEditing(isEditing: Boolean) {
        // Same rebuild as resetDeleteSelected, but it only sets isEditing and keeps each post's
        // delete selection.
        val header = contents.filterIsInstance<OwnPostItemViewModel.OwnPostListHeaderItem>()
        val list = mutableListOf<OwnPostItemViewModel>()
        contents.filterIsInstance<OwnPostItemViewModel.OwnPostItem>().forEach { item ->
            list.add(item.copy(isEditing = isEditing))
        }
        contents.clear()
        contents.addAll(header + list)
        requestModelBuild()
    }

}
