/*
 * Lists stamp groups as thumbnails, highlights the group at currentPosition and reports taps
 * through onItemClickListener with the tapped index. Callers move the highlight with
 * setCurrentPosition, which rebinds every row so that the previously highlighted row and the new
 * one both refresh.
 */
package com.oblara.ttfc.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.databinding.ItemStampGroupBinding
import com.oblara.ttfc.ui.view.DataBindingAdapter
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel

class StampGroupListAdapter(
    private val stampGroupList: List<StampItemViewModel.StampGroupItem>,
    val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<StampGroupListAdapter.ViewHolder>() {
    /**
     * Index of the highlighted group, starting at the first entry; an index outside the list
     * highlights no row.
     */
    private var currentPosition: Int = 0

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // A full rebind is needed because the highlight is only decided inside bind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStampGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(stampGroupList[position], position)
    }

    override fun getItemCount(): Int = stampGroupList.size

    inner class ViewHolder(val binding: ItemStampGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StampItemViewModel.StampGroupItem, position: Int) {
            with(DataBindingAdapter) { binding.thumbnail.loadImageNotFit(item.thumbnailUrl) }
            binding.backgroundCurrentStampGroup.visibility =
                if (bindingAdapterPosition == currentPosition) View.VISIBLE else View.GONE
            binding.stampGroupRoot.setOnClickListener {
                onItemClickListener(position)
            }
        }
    }
}
