/*
 * Pages through AppendedDialogItem entries inside a FlingLayout that can be flung away. A scene
 * item that is not of the book content type gets a video player from VideoManager, keyed by
 * sceneId. Every other item gets an image. bindingMap holds the bindings of pages that currently
 * exist: instantiateItem adds each one and destroyItem removes it and releases its player. This
 * lets updateOrientationSetting and hideController reach only live pages. In portrait, video pages
 * show the maximize button and a 375:210 ratio. In landscape, they show the minimize button and
 * the ratio is cleared.
 */
package com.oblara.ttfc.ui.view.adapter

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.PagerAdapter
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.ItemAppendedDialogBinding
import com.oblara.ttfc.ui.view.DataBindingAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppendedDialog
import com.oblara.ttfc.ui.viewmodel.items.AppendedDialogItemViewModel.AppendedDialogItem
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.VideoManager
import com.github.chuross.flinglayout.FlingLayout

class AppendedPagerAdapter(
    private val activity: Activity,
    private val listener: IAppendedDialog,
    private val itemList: List<AppendedDialogItem>
) : PagerAdapter() {
    /**
     * Keyed by pager position; an entry exists only between instantiateItem and destroyItem for
     * that position.
     */
    private val bindingMap = mutableMapOf<Int, ItemAppendedDialogBinding>()

    fun updateOrientationSetting(isPortraitOrientation: Boolean) {
        // Only live pages are updated; pages created later read the orientation themselves in
        // instantiateItem.
        bindingMap.forEach {
            val binding = it.value
            val content = itemList[it.key]
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.itemAppendedDialogConstraintLayout)
            // The same test as in instantiateItem and destroyItem, so only pages that received a
            // player have these buttons changed.
            if (content.type == HierarchyType.SCENE.type &&
                content.contentType != ContentType.BOOK.ordinal) {
                if (isPortraitOrientation) {
                    // The !! makes this throw if the player's controller layout has no view with
                    // this id.
                    binding.playerView.findViewById<ImageButton>(R.id.ui_maximize_button)!!.visibility = View.VISIBLE
                    binding.playerView.findViewById<ImageButton>(R.id.ui_minimize_button)!!.visibility = View.GONE
                    // The "h" side is derived from the width: a 1080px-wide player becomes about
                    // 605px tall.
                    constraintSet.setDimensionRatio(R.id.player_view, "h, 375:210")
                    constraintSet.applyTo(binding.itemAppendedDialogConstraintLayout)
                } else {
                    binding.playerView.findViewById<ImageButton>(R.id.ui_maximize_button)!!.visibility = View.GONE
                    binding.playerView.findViewById<ImageButton>(R.id.ui_minimize_button)!!.visibility = View.VISIBLE
                    // An empty ratio clears the constraint, so the player is sized only by its
                    // other constraints.
                    constraintSet.setDimensionRatio(R.id.player_view, "")
                    constraintSet.applyTo(binding.itemAppendedDialogConstraintLayout)
                }
            }
        }
    }

    /**
     * Does nothing for a position that has no live page.
     */
    fun hideController(position: Int) { bindingMap[position]?.playerView?.hideController() }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Logger.d("instantiateItem: position=$position")
        // Inflated without attaching, because the view is added to the container explicitly below.
        val binding = ItemAppendedDialogBinding.inflate(LayoutInflater.from(activity), container, false)
        bindingMap[position] = binding
        binding.listener = listener
        val content = itemList[position]
        // The orientation is read once when the page is created; later changes come through
        // updateOrientationSetting.
        val isPortraitOrientation =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (content.type == HierarchyType.SCENE.type &&
            content.contentType != ContentType.BOOK.ordinal) {
            binding.photoView.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            binding.playerView.findViewById<ImageButton>(R.id.ui_maximize_button)!!.visibility =
                if (isPortraitOrientation) View.VISIBLE else View.GONE
            binding.playerView.findViewById<ImageButton>(R.id.ui_maximize_button)!!.setOnClickListener {
                listener.onFullSizeButtonClicked()
            }
            binding.playerView.findViewById<ImageButton>(R.id.ui_minimize_button)!!.visibility =
                if (isPortraitOrientation) View.GONE else View.VISIBLE
            binding.playerView.findViewById<ImageButton>(R.id.ui_minimize_button)!!
                .setOnClickListener {
                    listener.onMinimizeButtonClicked()
                }
            // Starts with the controller hidden and stops it from appearing automatically on
            // playback. A timeout of 0 keeps it visible, once shown, until the user hides it.
            binding.playerView.hideController()
            binding.playerView.setControllerAutoShow(false)
            binding.playerView.controllerShowTimeoutMs = 0
            // A missing sceneId falls back to 0 as the player key.
            binding.playerView.player = VideoManager.getExoPlayer(
                activity,
                content.sceneId ?: 0
            )
        } else {
            binding.photoView.visibility = View.VISIBLE
            binding.playerView.visibility = View.GONE
            // with brings DataBindingAdapter into scope so that its loadImage extension can be
            // called on the photo view.
            with(DataBindingAdapter) { binding.photoView.loadImage(content.thumbnailUrl) }
        }
        // Flinging the page away acts the same as pressing the close button.
        binding.flingLayout.setDismissListener {
            listener.onCloseButtonClicked()
        }

        container.addView(binding.root)
        // The root view itself serves as the page key, which isViewFromObject matches by identity.
        return binding.root
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Uses reference equality because the key object is the view that instantiateItem
        // returned.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        Logger.d("destroyItem: position=$position")
        bindingMap.remove(position)
        val content = itemList[position]
        if (content.type == HierarchyType.SCENE.type &&
            content.contentType != ContentType.BOOK.ordinal) {
            // Releases the video player used by this scene so it does not outlive its page.
            VideoManager.release(content.sceneId)
        }
        // The key object is the binding root, which this cast takes to be the FlingLayout.
        container.removeView(obj as FlingLayout)
    }
}
