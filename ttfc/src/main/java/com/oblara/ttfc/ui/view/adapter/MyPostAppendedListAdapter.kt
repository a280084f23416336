/*
 * Shows a post's appended items as a list, each bound to the same post view model and listener,
 * with its position passed as the page index. Item width and spacing depend on how many appended
 * items there are. A single item keeps its inflated width and gets no end margin.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.databinding.ItemMypostAddedListBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel

class MyPostAppendedListAdapter(val recyclerView: RecyclerView,
                                val context: Context,
                                val listener: IMyPost,
                                val postItem: OwnPostItemViewModel.OwnPostItem): RecyclerView.Adapter<MyPostAppendedListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMypostAddedListBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            binding.viewModel = postItem
            binding.url = postItem.appendedList[position].thumbnailUrl
            binding.listener = listener
            binding.isScene = postItem.appendedList[position].isScene
            binding.page = position
            binding.sceneLabel = postItem.appendedList[position].sceneLabel

            // The margin is recomputed on every bind because holders are reused. At density 3, 15
            // dp becomes 45 px, and the last item also gets this margin when there are several.
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd =
                    if (postItem.appendedList.size == 1) 0 else (15 * context.resources.displayMetrics.density).toInt()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemMypostAddedListBinding.inflate(LayoutInflater.from(context), parent,false)

        // With several items, each card is half the screen width plus the 15 dp margin. For
        // example, a screen 1080 px wide at density 3 gives 540 + 45 = 585 px.
        if (postItem.appendedList.size > 1) {
            val margin = (15 * context.resources.displayMetrics.density).toInt()
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = (Resources.getSystem().displayMetrics.widthPixels / 2) + margin
            }
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyPostAppendedListAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return postItem.appendedList.size
    }
}
