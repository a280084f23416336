/*
 * A RecyclerView adapter that binds one image url per item together with the shared popup
 * listener. Holders are inflated with the parent's context and rebound by position, so a reused
 * holder receives the new url and the same listener.
 */
package com.oblara.ttfc.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.databinding.ItemPopupImageBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList

class PopupImagePagerAdapter(val contents: List<String>,
                             val listener: IPopupList): RecyclerView.Adapter<PopupImagePagerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPopupImageBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUrl: String) {
            binding.imageUrl = imageUrl
            binding.listener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPopupImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
