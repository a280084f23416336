/*
 * A RecyclerView adapter that shows pages as landscape spreads, one item per inner list of page
 * info, using at most the first two pages. A single page is loaded through DataBindingAdapter's
 * loadImage. Two pages are downloaded in parallel with Picasso, stitched side by side into one
 * bitmap and ordered by the spread direction. Each ViewHolder keeps its stitching coroutine in
 * loadJob and cancels it on rebind, so a recycled view does not get an old spread. Taps on an
 * unzoomed page turn pages or toggle the controller through the listener, a double tap switches
 * zoom between 1x and 2x, and attaching a view resets its zoom.
 */
package com.oblara.ttfc.ui.view.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblara.ttfc.R
import com.oblara.ttfc.SpreadDirection
import com.oblara.ttfc.data.response.BookPlayParamsResponseModel
import com.oblara.ttfc.databinding.ItemBookBinding
import com.oblara.ttfc.ui.view.DataBindingAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener
import com.oblara.ttfc.util.Logger
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class BookPagerLandscapeAdapter(
    private val pagePairList: List<List<BookPlayParamsResponseModel.Pageinfo>>,
    private val spreadDirection: Int,
    private val listener: IBookPagerListener
) : RecyclerView.Adapter<BookPagerLandscapeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return pagePairList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var pairItem = pagePairList[position]
        // Only the first two pages are kept, because a spread holds at most two images.
        if (pairItem.size > 2) {
            pairItem = pairItem.subList(0, 2)
        }
        holder.bind(pairItem)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The zoom is reset without animation so a recycled view never keeps its last zoom; the
        // tap handling below relies on the scale being exactly MIN_SIZE.
        holder.binding.page.setScale(MIN_SIZE, false)
    }

    /**
     * Both downloads run at the same time inside one child scope, so cancelling the calling job
     * also cancels them. The result is null unless both images load.
     */
    private suspend fun fetchMergedImage(firstUrl: String, secondUrl: String): Bitmap? =
        coroutineScope {
            // Asynchronously download the bitmaps
            val leftBitmapDeferred = async(Dispatchers.IO) {
                try {
                    // Picasso's get() blocks, which is why it runs on Dispatchers.IO; any failure
                    // is logged and turned into null, not thrown.
                    Picasso.get().load(firstUrl).get()
                } catch (e: Exception) {
                    Logger.e("Invalid FirstUrl=$firstUrl: $e")
                    null
                }
            }

            val rightBitmapDeferred = async(Dispatchers.IO) {
                try {
                    Picasso.get().load(secondUrl).get()
                } catch (e: Exception) {
                    Logger.e("Invalid SecondUrl=$secondUrl: $e")
                    null
                }
            }

            // Wait for both bitmaps to complete
            val leftBitmap = leftBitmapDeferred.await()
            val rightBitmap = rightBitmapDeferred.await()

            // Process the merged image if both bitmaps are available
            if (leftBitmap != null && rightBitmap != null) {
                createSingleImageFromMultipleImages(leftBitmap, rightBitmap)
            } else {
                null
            }
        }

    private fun createSingleImageFromMultipleImages(
        leftImage: Bitmap,
        rightImage: Bitmap
    ): Bitmap {
        // Determine the maximum and minimum height of both images
        val maxHeight = max(leftImage.height, rightImage.height)
        val minHeight = min(leftImage.height, rightImage.height)

        // Total width is the sum of both images' widths
        val totalWidth = leftImage.width + rightImage.width

        // Create an empty bitmap with transparent background
        val bitmap = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888)

        // Draw both images on the same bitmap, vertically centering the shorter one
        val canvas = Canvas(bitmap)
        // An Int divided by a Float gives a Float, so odd heights keep half pixels: heights 1001
        // and 800 give 500.5 - 400 = 100.5 px of top offset for the shorter image, centring it
        // vertically.
        val dy = maxHeight / TWICE_SIZE - minHeight / TWICE_SIZE
        // With equal heights dy is 0, so both images are drawn at the top.
        if (leftImage.height == rightImage.height) {
            canvas.drawBitmap(leftImage, 0F, 0F, null)
            canvas.drawBitmap(rightImage, leftImage.width.toFloat(), 0F, null)
        } else if (leftImage.height < rightImage.height) {
            canvas.drawBitmap(leftImage, 0F, dy, null)
            canvas.drawBitmap(rightImage, leftImage.width.toFloat(), 0F, null)
        } else {
            // leftImage.height > rightImage.height
            canvas.drawBitmap(leftImage, 0F, 0F, null)
            canvas.drawBitmap(rightImage, leftImage.width.toFloat(), dy, null)
        }

        return bitmap
    }

    inner class ViewHolder(val binding: ItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var loadJob: Job? = null

        @SuppressLint("ClickableViewAccessibility")
        fun bind(pairItem: List<BookPlayParamsResponseModel.Pageinfo>) {
            // The previous spread's job is cancelled first, so a slow download cannot later
            // overwrite the new page on this reused view.
            loadJob?.cancel()
            loadJob = null
            if (pairItem.size == 1) {
                with(DataBindingAdapter) { binding.page.loadImage(
                    url = pairItem.first().url,
                    callback = listener
                ) }
            } else {
                // Launched on Main so the ImageView is updated on the UI thread; loadJob is the
                // only handle used to cancel it.
                loadJob = CoroutineScope(Dispatchers.Main).launch {
                    // For LEFT_TO_RIGHT the first page goes on the left; in every other direction
                    // the order is swapped, so the second page goes on the left.
                    val bitmap = if (SpreadDirection.fromOrdinal(spreadDirection) == SpreadDirection.LEFT_TO_RIGHT) {
                        fetchMergedImage(
                            firstUrl = pairItem[0].url,
                            secondUrl = pairItem[1].url)
                    } else {
                        fetchMergedImage(
                            firstUrl = pairItem[1].url,
                            secondUrl = pairItem[0].url)
                    }
                    if (bitmap != null) {
                        binding.page.setImageBitmap(bitmap)
                    } else {
                        // If either download fails, the listener gets a bare Exception and the
                        // page shows the no_image drawable.
                        listener.onError(Exception())
                        binding.page.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.no_image
                            )
                        )
                    }
                }
            }
            binding.listener = listener

            binding.page.setOnDoubleTapListener(object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    // The zoom is toggled only on the ACTION_UP of the double tap, so it changes
                    // once per gesture.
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
                    if (binding.page.scale == MIN_SIZE) {
                        // Tap zones use the full screen width from the system, not the view's
                        // width. With 2000 px, x up to 500 turns left, x from 1500 turns right,
                        // and anything between toggles the controller.
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        when {
                            e.x in 0F..(screenWidth * 0.25).toFloat() -> {
                                listener.onLeftTapped()
                            }

                            (screenWidth * 0.75).toFloat() <= e.x && e.x <= screenWidth -> {
                                listener.onRightTapped()
                            }

                            else -> {
                                listener.switchControllerVisibility()
                            }
                        }
                    } else {
                        // While zoomed in, any single tap only toggles the controller, so panning
                        // taps never turn the page.
                        listener.switchControllerVisibility()
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        }
    }

    companion object {
        private const val MIN_SIZE = 1.0F
        /**
         * TWICE_SIZE is also the divisor used to halve the image heights when centring.
         */
        private const val TWICE_SIZE = 2.0F
    }
}
