/*
 * Shows each entry of postItem.appendedList as one slider cell through ItemPostSliderBinding.
 * Every cell gets the whole postItem and the listener, plus the thumbnail, scene flag, scene label
 * and its own index as page. When there is more than one entry, onCreateViewHolder widens each
 * cell to half the screen plus 15dp and bind adds a 15dp end margin. A single entry keeps its
 * layout width and gets no margin.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblara.ttfc.databinding.ItemPostSliderBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem

class AppendedListAdapter(
    val recyclerView: RecyclerView,
    val context: Context,
    val listener: IPost,
    val postItem: PostItem
) :
    RecyclerView.Adapter<AppendedListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPostSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.viewModel = postItem
            binding.url = postItem.appendedList[position].thumbnailUrl
            binding.listener = listener
            binding.isScene = postItem.appendedList[position].isScene()
            // The page is the adapter position, so it matches the index into appendedList.
            binding.page = position
            binding.sceneLabel = postItem.appendedList[position].sceneLabel

            // Converts 15dp to pixels; at density 3 this gives 45px.
            val scale = context.resources.displayMetrics.density
            binding.root.layoutParams
                .apply {
                    // RecyclerView's LayoutParams extends MarginLayoutParams, which makes this
                    // cast possible on a child the RecyclerView created.
                    val layoutParams = this as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd =
                        if (postItem.appendedList.size == 1) 0 else (15 * scale).toInt()
                    binding.root.layoutParams = layoutParams
                }
        }
    }

    // Recycler Viewで必要!
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPostSliderBinding.inflate(LayoutInflater.from(context), parent, false)
        if (postItem.appendedList.size > 1) {
            val scale = context.resources.displayMetrics.density
            val paddingPx = (15 * scale).toInt()
            binding.root.layoutParams.apply {
                // Uses the system display width, not the parent's width. At 1080px and density 3
                // this gives 540 + 45 = 585px.
                width = (Resources.getSystem().displayMetrics.widthPixels / 2) + paddingPx
                binding.root.layoutParams = this
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    // 表示するデータの個数を入れる
    override fun getItemCount(): Int = postItem.appendedList.size
}
