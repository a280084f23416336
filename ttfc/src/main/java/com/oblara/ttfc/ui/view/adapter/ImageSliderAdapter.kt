/*
 * A classic ViewPager adapter that inflates one page per url string, binds the url to the layout
 * and adds the root view to the container. The root view itself is the page key: instantiateItem
 * returns it, isViewFromObject matches it by identity, and destroyItem removes it.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.oblara.ttfc.databinding.ItemImageSliderBinding

class ImageSliderAdapter(val context: Context,
                         val contents: List<String>): PagerAdapter() {


//----------------------------------------------------------------------------------------------------------------------
// Interface
//----------------------------------------------------------------------------------------------------------------------
    override fun getCount(): Int {
        return contents.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemImageSliderBinding.inflate(LayoutInflater.from(context), container, false)

        binding.url = contents[position]
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast assumes the item layout's root is a ConstraintLayout, and any other root type
        // would throw here.
        container.removeView(obj as ConstraintLayout)
    }
}
