/*
 * Shows book pages in a RecyclerView, one item per page entry, with each image loaded from the
 * entry's url through DataBindingAdapter and the pager listener. Each holder's bind attaches a
 * gesture listener to the page view. A double tap toggles zoom between 1x and 2x, and a single tap
 * goes to the listener as a left turn, a right turn or a controller toggle. Zoom is reset when a
 * page's view leaves the window, so pages come back unzoomed.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.res.Resources
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblara.ttfc.data.response.BookPlayParamsResponseModel
import com.oblara.ttfc.databinding.ItemBookBinding
import com.oblara.ttfc.ui.view.DataBindingAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener

class BookPagerPortraitAdapter(private val pageList: List<BookPlayParamsResponseModel.Pageinfo>,
                               private val listener: IBookPagerListener)
    : RecyclerView.Adapter<BookPagerPortraitAdapter.ViewHolder>() {

    companion object {
        /**
         * The unzoomed scale is compared by exact float equality, so any other scale value counts
         * as zoomed.
         */
        private const val MIN_SIZE = 1f
        private const val TWICE_SIZE = 2f
    }



    inner class ViewHolder(val binding: ItemBookBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookPlayParamsResponseModel.Pageinfo) {

            with(DataBindingAdapter) { binding.page.loadImage(item.url, listener) }

            binding.listener = listener

            binding.page.setOnDoubleTapListener( object : GestureDetector.SimpleOnGestureListener() {

                // Acting only on ACTION_UP toggles once per double tap, not on each down and move
                // event of the second tap. A scale of exactly 1 animates to 2, and anything else
                // animates back to 1.
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_UP) {
                        if (binding.page.scale == MIN_SIZE) {
                            binding.page.setScale(TWICE_SIZE, true)

                        } else {
                            binding.page.setScale(MIN_SIZE, true)
                        }
                    }
                    return super.onDoubleTapEvent(e)
                }


                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Side taps only turn the page while the image is not zoomed
                    if (binding.page.scale == MIN_SIZE) {
                        // The zones use the full screen width, not the view's width. With 1080 px,
                        // x from 0 to 270 turns left, 810 to 1080 turns right, and taps in between
                        // toggle the controller.
                        val maxWidth = Resources.getSystem().displayMetrics.widthPixels
                        if (e.x in 0f..(maxWidth * 0.25).toFloat()) {
                            listener.onLeftTapped()
                        } else if (e.x in (maxWidth * 0.75).toFloat()..maxWidth.toFloat()){
                            listener.onRightTapped()
                        } else {
                            listener.switchControllerVisibility()
                        }
                    } else {
                        listener.switchControllerVisibility()
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return pageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookPagerPortraitAdapter.ViewHolder, position: Int) {
        holder.bind(pageList[position])
    }

    override fun onViewDetachedFromWindow(holder: BookPagerPortraitAdapter.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The reset runs without animation so that a recycled or reattached page never shows a
        // leftover zoom.
        holder.binding.page.setScale(MIN_SIZE, false)
    }
}
