/*
 * Holds the post feed's rows and turns each PostItem into an Epoxy row, followed by an optional
 * loading row. The mutators edit contents and then call requestModelBuild, so buildModels replays
 * the whole list. When a post row is bound, its nested horizontal list is found in the bound view
 * and given a new adapter. That list's layout, padding and scroll behaviour depend on how many
 * appended entries the post has.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.R
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemPost
import com.oblara.ttfc.ui.view.AppendListSnapHelper
import com.oblara.ttfc.ui.view.adapter.AppendedListAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.util.Logger

class PostController(
    val context: Context,
    val listener: IPost
) : EpoxyController() {

    private val contents: MutableList<PostItemViewModel> = mutableListOf()
    private var showLoading: Boolean = false

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is PostItemViewModel.PostItem -> {
                    itemPost {
                        // Ids come from postId, so two posts with the same postId would share one
                        // id.
                        id(it.postId)
                        viewModel(it)
                        listener(listener)
                        // Runs on every bind, so a recycled view is set up again for the post it
                        // now shows. The non-null assertion throws if the bound layout has no
                        // appended_list view.
                        onBind { _, holder, _ ->
                            val appendedList: RecyclerView =
                                holder.dataBinding.root.findViewById(R.id.appended_list)!!
                            setupAppendedListAdapter(it, appendedList)
                        }
                    }
                }
                else -> Logger.d("Unknown Item")
            }
        }
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    /**
     * Right padding for a single entry is 15dp in pixels. At density 2.0 that is 30px, and at 3.0
     * it is 45px.
     */
    private fun setupAppendedListAdapter(item: PostItemViewModel.PostItem, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        when {
            item.appendedList.isEmpty() -> {
                // An empty list only hides the view and leaves whatever adapter and listeners it
                // already had.
                recyclerView.visibility = View.GONE
            }
            item.appendedList.size == 1 -> {
                recyclerView.visibility = View.VISIBLE
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                // Clears the fling and scroll listeners that a recycled view may keep from an
                // earlier multi-entry post, so a lone entry does not snap.
                recyclerView.onFlingListener = null
                recyclerView.clearOnScrollListeners()
                recyclerView.adapter = AppendedListAdapter(recyclerView, context, listener, item)
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    (15 * recyclerView.context.resources.displayMetrics.density).toInt(), // 15dp
                    recyclerView.paddingBottom
                )
            }
            else -> {
                recyclerView.visibility = View.VISIBLE
                recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
                recyclerView.adapter = AppendedListAdapter(recyclerView, context, listener, item)
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    0,
                    recyclerView.paddingBottom
                )
                // SnapHelper.attachToRecyclerView throws if a fling listener is already set, and a
                // recycled view may still carry the previous one. Both listeners are therefore
                // cleared before a new helper is attached.
                recyclerView.onFlingListener = null
                recyclerView.clearOnScrollListeners()
                AppendListSnapHelper().attachToRecyclerView(recyclerView)
            }
        }
    }

    fun addItem(itemList: List<PostItemViewModel>) {
        showLoading = false
        itemList.forEach { contents.add(it) }
        requestModelBuild()
    }

    fun changeItem(oldItem: PostItemViewModel, newItem: PostItemViewModel) {
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int = contents.size

    /**
     * Removes only the first row equal to item. An absent item leaves contents unchanged and
     * requests no rebuild.
     */
    fun removeItem(item: PostItemViewModel) {
        val index = contents.indexOf(item)
        if (index == -1) return
        contents.removeAt(index)
        requestModelBuild()
    }

}
