/*
 * Supplies a ViewPager with one inflated page per image, binding each page to its image view model
 * and the shared IArticleBody listener. The page's root view serves as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.oblara.ttfc.databinding.ItemArticleBodySliderBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel

class ArticleBodySliderAdapter(
    val context: Context,
    val listener : IArticleBody,
    val imageList: List<ArticleBodyItemViewModel.Image>
): PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ItemArticleBodySliderBinding.inflate(LayoutInflater.from(context), container, false)
        binding.viewModel = imageList[position]
        binding.listener = listener
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount() = imageList.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key must be a ConstraintLayout, so the item layout's root has to stay one or this
        // cast throws.
        container.removeView(obj as ConstraintLayout)
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
