package com.oblara.ttfc.ui.fragment

import com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel
import com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel
import com.squareup.picasso.Picasso

/**
 * Loads the selected frame's image (off the main thread, as the caller runs it on the IO
 * dispatcher) and shows it in the fragment's gesture image view over the camera preview.
 */
fun setUpGestureImage(frameUrl: String, fragment: ArPhotoFrameFragment) {
    val bitmap = Picasso.get().load(frameUrl).get()
    fragment.activity?.runOnUiThread {
        fragment.binding.gestureImageView.setImageBitmap(bitmap)
    }
}

/**
 * The frames shown when the frame list stops scrolling: [count] items from adapter position
 * [start] (positions run one ahead of list indexes).
 */
fun ArPhotoFrameViewModel.alignVisibleFrameList(start: Int, count: Int): List<ArPhotoFrameItemViewModel.ArPhotoFrameItem> =
    arPhotoFrameList.drop((start - 1).coerceAtLeast(0)).take(count.coerceAtLeast(0))
        .filterIsInstance<ArPhotoFrameItemViewModel.ArPhotoFrameItem>()
