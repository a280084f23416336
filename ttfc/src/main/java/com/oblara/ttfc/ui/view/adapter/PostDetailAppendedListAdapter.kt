/*
 * Feeds a horizontal RecyclerView with one slider card per entry in the header item's
 * appendedList. Through data binding, each card receives the whole list, its own page index,
 * thumbnail URL, scene flag, scene label and the IPostDetail listener. Card width is fixed when
 * the holder is created and the end margin is set on each bind, and both depend only on the list
 * size.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.databinding.ItemPostDetailSliderBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel

class PostDetailAppendedListAdapter(
    val recyclerView: RecyclerView,
    val context: Context,
    val listener: IPostDetail,
    val postItem: PostDetailItemViewModel.PostDetailHeaderItem
) : RecyclerView.Adapter<PostDetailAppendedListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPostDetailSliderBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        if (postItem.appendedList.size > 1) {
            // With two or more entries, each card is half the screen width plus 15 dp, so part of
            // the next card shows. For example, a 1080 px screen at density 2.0 gives 540 + 30 =
            // 570 px. With one entry, the inflated width is kept.
            val samePercentWidthPx = (15 * context.resources.displayMetrics.density).toInt()
            binding.root.layoutParams = binding.root.layoutParams.also {
                // Width comes from the whole display via Resources.getSystem(), not from the
                // parent RecyclerView's size.
                it.width = Resources.getSystem().displayMetrics.widthPixels / 2 + samePercentWidthPx
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = postItem.appendedList.size

    inner class ViewHolder(val binding: ItemPostDetailSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.appendedItemList = postItem.appendedList
            binding.url = postItem.appendedList[position].thumbnailUrl
            binding.listener = listener
            binding.isScene =
                postItem.appendedList[position].isScene()
            binding.page = position
            binding.sceneLabel =
                postItem.appendedList[position].sceneLabel
            binding.root.layoutParams =
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
                    // A single card gets no end margin, while several cards are separated by 15 dp
                    // converted to pixels.
                    it.marginEnd = if (postItem.appendedList.size == 1) 0 else (15 * context.resources.displayMetrics.density).toInt()
                }
        }
    }
}
