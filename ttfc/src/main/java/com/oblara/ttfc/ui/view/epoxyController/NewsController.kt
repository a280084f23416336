/*
 * Shows a news feed built from a list of item view models: a top-news parent whose nested
 * EpoxyRecyclerView is filled on bind, a sticky header, big and small thumbnail rows, and an
 * optional loading row at the end. Callers append data with addItem, swap single entries with
 * changeItem and call showLoading before fetching more, and each of these requests a rebuild. The
 * showLoading flag is shared state that addItem clears, so the loading row disappears in the same
 * build that shows the appended items.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNewsListBigThumbnailBindingModel_
import com.oblara.ttfc.ItemNewsListHeaderBindingModel_
import com.oblara.ttfc.ItemNewsListSmallThumbnailBindingModel_
import com.oblara.ttfc.ItemTopNewsBindingModel_
import com.oblara.ttfc.ItemTopNewsParentBindingModel_
import com.oblara.ttfc.ItemTopNewsSeeMoreBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.INews
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel
import com.oblara.ttfc.util.Logger

class NewsController(private val listener: INews) : EpoxyController() {

    private val contents = arrayListOf<NewsItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {

                is NewsItemViewModel.TopNewsParentItem -> {
                    ItemTopNewsParentBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .onBind { _, view, position ->
                            val listView = view.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.news_list)!!
                            // Runs on every bind of the parent and fills the nested list again
                            // from item.newsItemList each time.
                            listView.withModels {
                                item.newsItemList.forEachIndexed { index, it ->
                                    when (it) {
                                        is NewsItemViewModel.TopNewsItem -> {
                                            ItemTopNewsBindingModel_()
                                                .id("child: ${position} _ $index")
                                                .viewModel(it)
                                                .listener(this@NewsController.listener)
                                                .addTo(this)
                                        }
                                        is NewsItemViewModel.TopNewsSeeMoreItem -> {
                                            ItemTopNewsSeeMoreBindingModel_()
                                                .id("child: ${position} _ $index")
                                                .viewModel(it)
                                                .listener(this@NewsController.listener)
                                                .addTo(this)
                                        }
                                        else -> Logger.d("Unknown Item")
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                is NewsItemViewModel.NewsListHeaderItem -> {
                    ItemNewsListHeaderBindingModel_()
                        .id("header")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is NewsItemViewModel.NewsListBigThumbnailItem -> {
                    ItemNewsListBigThumbnailBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is NewsItemViewModel.NewsListSmallThumbnailItem -> {
                    ItemNewsListSmallThumbnailBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                else -> Logger.d("Unknown Item")
            }
        }

        // Placed after the loop so the loading row is always the last row.
        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Decides by model class alone, so every header model is sticky wherever it sits and every
        // other row returns false.
        return adapter.getModelAtPosition(position)::class.java == ItemNewsListHeaderBindingModel_::class.java
    }

    fun addItem(itemList: List<NewsItemViewModel>) {
        showLoading = false
        itemList.forEach { item ->
            contents.add(item)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem : NewsItemViewModel, newItem : NewsItemViewModel){
        // indexOf relies on equals. Only the first matching entry is replaced, and an absent
        // oldItem leaves the list and the views untouched.
        val index = contents.indexOf(oldItem)
        if(index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        // Leaves showLoading unchanged, so a loading row that is showing stays after the clear.
        contents.clear()
        requestModelBuild()
    }

    fun showLoading(){
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount() : Int{
        return contents.size
    }

    fun getThumbnailItemCount() : Int{
        // Counts only big and small thumbnail rows and leaves out the top-news parent and the
        // header, unlike getItemCount, which counts every entry.
        return contents.filter {
            it is NewsItemViewModel.NewsListBigThumbnailItem || it is NewsItemViewModel.NewsListSmallThumbnailItem
        }.size
    }
}
