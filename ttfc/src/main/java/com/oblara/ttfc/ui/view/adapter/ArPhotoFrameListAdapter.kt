/*
 * Lays out a RecyclerView of photo frames in the order spacer, home entry, frames, spacer.
 * getItemCount adds two slots to contents, and getItemViewType picks each type from the position
 * alone. Both bound layouts get the same IArPhotoFrame listener when they are created. Only frame
 * holders receive data in onBindViewHolder, so home and spacer views never change after creation.
 */
package com.oblara.ttfc.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.databinding.ItemArPhotoFrameBinding
import com.oblara.ttfc.databinding.ItemArPhotoFrameHomeBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame
import com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel

class ArPhotoFrameListAdapter(
    val contents: List<ArPhotoFrameItemViewModel>,
    val listener: IArPhotoFrame
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM_TYPE_HOME = 0
    private val ITEM_TYPE_FRAME = 1
    private val ITEM_TYPE_SPACER = 2
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Spacers are plain Views with no binding, sized from parent.width when the holder is
        // created; for example, a 1000px-wide parent gives a 600px spacer.
        if (viewType == ITEM_TYPE_SPACER) {
            // Spacer at either end of the list, 60% of the parent's width
            val width = (parent.width * 0.6).toInt()

            val view = View(parent.context)
            view.layoutParams =
                RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT)
            view.tag = "spacer"

            return SpacerViewHolder(view)
        }
        else if (viewType == ITEM_TYPE_FRAME) {
            val binding = ItemArPhotoFrameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                it.setListener(listener)
            }
            return FrameViewHolder(binding)
        }
        else {
            val binding = ItemArPhotoFrameHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                it.setListener(listener)
            }

            return HomeViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Home and spacer holders have nothing to bind. A frame at position p shows contents[p -
        // 1]; with three contents, positions 2 and 3 show contents[1] and contents[2].
        if (holder is FrameViewHolder) {
            holder.bind(contents[position - 1])
        }
    }

    override fun getItemCount(): Int = contents.count() + 2

    override fun getItemViewType(position: Int): Int {
        // The spacer test runs first. With empty contents the count is 2, so positions 0 and 1 are
        // both spacers and there is no home entry.
        return if(position == 0 || position == itemCount - 1) {
            ITEM_TYPE_SPACER
        } else if (position == 1) {
            ITEM_TYPE_HOME
        }else {
            ITEM_TYPE_FRAME
        }
    }

    inner class FrameViewHolder(val binding: ItemArPhotoFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ArPhotoFrameItemViewModel) {
            // Only the ArPhotoFrameItem subtype is assigned, and any other subtype leaves the
            // binding as it was.
            when (item) {
                is ArPhotoFrameItemViewModel.ArPhotoFrameItem -> {
                    binding.viewModel = item
                }

                else -> {
                }
            }
        }
    }

    inner class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
