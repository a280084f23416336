/*
 * Supplies the pages of a classic ViewPager for a user post's appended images, showing at most
 * MAX_SIZE of them. Each page inflates ItemUserPostSliderBinding and binds the thumbnail, the
 * whole post item, the IUserPost listener, the scene flag and the page index. The page's root view
 * is returned as the page key that isViewFromObject and destroyItem expect.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.ItemUserPostSliderBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel

class UserPostSliderAdapter(
    val context: Context,
    val listener: IUserPost,
    private val userPostItem: UserPostItemViewModel.UserPostItem
) : PagerAdapter() {
    companion object {
        const val MAX_SIZE = 10
    }

    /**
     * For example, 14 appended entries give 10 pages, and 3 entries give 3 pages.
     */
    override fun getCount(): Int = if (userPostItem.appendedList.size <= MAX_SIZE) {
        userPostItem.appendedList.size
    } else {
        MAX_SIZE
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemUserPostSliderBinding.inflate(LayoutInflater.from(context), container, false)
        binding.url = userPostItem.appendedList[position].thumbnailUrl
        binding.viewModel = userPostItem
        binding.listener = listener
        binding.isScene =
            userPostItem.appendedList[position].isScene()
        binding.page = position
        val cardView = binding.root.findViewById<View>(R.id.card_view)!!
        cardView.layoutParams = (cardView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Only a post with one or no entry gets a 15 dp end margin on card_view, and posts
            // with several entries get none.
            it.marginEnd = if (userPostItem.appendedList.size <= 1) (15 * context.resources.displayMetrics.density).toInt() else 0
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The cast expects the item layout's root to be a ConstraintLayout, and any other root
        // throws ClassCastException here.
        container.removeView(any as ConstraintLayout)
    }
}
