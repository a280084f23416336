/*
 * Turns a mutable list of news-detail item view models into Epoxy rows. These are an article
 * header whose body is drawn in a nested list, a tab-style sticky header, comment and stamp rows
 * that each hold a nested reply list, and a tag row laid out with flexbox. Callers change the list
 * through the public mutators, and each mutator requests a rebuild, except changeItem when the old
 * item is not found. buildModels walks the list in order, then appends status rows. The empty-view
 * and no-result flags are consumed by the next build and reset at its end, while the selected tab
 * is read from the sticky header item during the build.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemArticleBodyImageBindingModel_
import com.oblara.ttfc.ItemArticleBodyLinkBindingModel_
import com.oblara.ttfc.ItemArticleBodyMarkdownBindingModel_
import com.oblara.ttfc.ItemArticleBodySceneBindingModel_
import com.oblara.ttfc.ItemCommentBindingModel_
import com.oblara.ttfc.ItemCommentStampBindingModel_
import com.oblara.ttfc.ItemEmptyBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNewsDetailHeaderBindingModel_
import com.oblara.ttfc.ItemNewsDetailStickyHeaderBindingModel_
import com.oblara.ttfc.ItemNewsDetailTagBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemReplyCommentBindingModel_
import com.oblara.ttfc.ItemReplyStampBindingModel_
import com.oblara.ttfc.ItemTagBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.view.adapter.ArticleBodySliderAdapter
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Logger
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager

/**
 * The context is used for string lookups and the flexbox layout manager. The listener is handed to
 * most row models and to the image slider adapter, so their interactions reach INewsDetail.
 */
class NewsDetailController(
        private val context: Context,
        val listener: INewsDetail
) : EpoxyController() {

    /**
     * This is the source of truth for the rows: buildModels reads all of it on every build, and
     * its order is the display order.
     */
    private val contents = mutableListOf<NewsDetailItemViewModel>()
    /**
     * Set only by changeItem and cleared at the end of every build, so it affects exactly one
     * build.
     */
    private var isShowEmptyView = false
    /**
     * Set by showLoading() and cleared by addItem; builds do not reset it, so the loading row
     * stays until the next addItem.
     */
    private var showLoading = false
    /**
     * Starts as true and is overwritten during a build whenever a sticky header item is met; with
     * no such item in contents it keeps its last value.
     */
    private var isCommentTabSelecting = true
    /**
     * Set by addItem and cleared at the end of every build, so the no-result messages can appear
     * only in the build that follows an addItem call with true.
     */
    private var isShowNoResultAllowed: Boolean = false

    /**
     * Compares the exact model class, so only the sticky header row is pinned; every other row,
     * including any subclass of that model, returns false.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val currentModel = adapter.getModelAtPosition(position)
        return currentModel::class.java == ItemNewsDetailStickyHeaderBindingModel_::class.java
    }

    /**
     * Emits one model per entry of contents (tag entries excepted only in that they carry no view
     * model of their own), then adds no-result, empty and loading rows depending on the flags, and
     * finally resets the one-build flags.
     */
    override fun buildModels() {
        contents.forEach { model: NewsDetailItemViewModel ->
            when (model) {
                is NewsDetailItemViewModel.NewsDetailHeaderItem -> {
                    // The fixed id keeps the header's identity stable across rebuilds, so Epoxy
                    // can diff it instead of recreating it.
                    add(ItemNewsDetailHeaderBindingModel_()
                            .id("NewsDetailHeader")
                            .viewModel(model)
                            .listener(listener)
                            .onBind { _, dataBindingHolder: DataBindingHolder, _ ->
                                val body = dataBindingHolder.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.body)!!
                                // The nested list's view can be rebound, so the models from an
                                // earlier bind are dropped before the article body is built again.
                                body.clear()
                                // Nested ids combine a type prefix with the body index. For
                                // example, a markdown block at index 2 gets "body_markdown: 2",
                                // which stays unique even when several blocks share a type.
                                body.withModels {
                                    model.body.forEachIndexed { index: Int, articleBodyItem: ArticleBodyItemViewModel? ->
                                        when (articleBodyItem) {
                                            is ArticleBodyItemViewModel.MarkDown -> {
                                                add(ItemArticleBodyMarkdownBindingModel_()
                                                        .id("body_markdown: $index")
                                                        .viewModel(articleBodyItem)
                                                )
                                            }
                                            is ArticleBodyItemViewModel.ImageList -> {
                                                add(ItemArticleBodyImageBindingModel_()
                                                        .id("body_image: $index")
                                                        .viewModel(articleBodyItem)
                                                        .onBind { _, dataBindingHolder: DataBindingHolder, _ ->
                                                            val pager = dataBindingHolder
                                                                    .dataBinding
                                                                    .root
                                                                    .findViewById<ViewPager>(R.id.image_view_pager) as ViewPager
                                                            // A new slider adapter is created on every bind from
                                                            // the item's image list, using the nested list's
                                                            // context and the outer controller's listener.
                                                            pager.adapter = ArticleBodySliderAdapter(body.context, this@NewsDetailController.listener, articleBodyItem.imageList)

                                                            val tabLayout = dataBindingHolder
                                                                    .dataBinding
                                                                    .root
                                                                    .findViewById<TabLayout>(R.id.tab_layout)!!
                                                            // Links the tabs to the pager, which gives one tab
                                                            // per image page. Disabling every touchable view
                                                            // inside the TabLayout stops taps from switching
                                                            // pages, so the tabs only reflect the current page.
                                                            tabLayout.setupWithViewPager(pager)
                                                            tabLayout.touchables.forEach {
                                                                it.isEnabled = false
                                                            }
                                                        }
                                                )
                                            }
                                            is ArticleBodyItemViewModel.Scene -> {
                                                add(ItemArticleBodySceneBindingModel_()
                                                        .id("body_scene: $index")
                                                        .viewModel(articleBodyItem)
                                                        .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            is ArticleBodyItemViewModel.Link -> {
                                                add(ItemArticleBodyLinkBindingModel_()
                                                        .id("body_link: $index")
                                                        .viewModel(articleBodyItem)
                                                        .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            else -> {
                                                // Any other body item, including null since the
                                                // element type is nullable, is logged and gets no
                                                // row.
                                                Logger.d("Unknown Item")
                                            }
                                        }
                                    }
                                }
                            }
                    )
                }
                is NewsDetailItemViewModel.NewsDetailStickyHeaderItem -> {
                    // Reading the tab state here, while building, is what lets the no-result
                    // checks below know which tab is active; a later sticky header item in
                    // contents would override an earlier one.
                    isCommentTabSelecting = model.isCommentTabSelecting
                    add(ItemNewsDetailStickyHeaderBindingModel_()
                            .id("NewsDetailStickyHeader")
                            .viewModel(model)
                            .listener(listener)
                    )
                }
                is NewsDetailItemViewModel.CommentItem -> {
                    // The row binding takes a CommentItemViewModel, so the fields are copied
                    // across in constructor order; reordering either constructor would silently
                    // swap values of the same type.
                    val commentItem = CommentItemViewModel.CommentItem(
                            model.commentId,
                            model.memberId,
                            model.userName,
                            model.userIconUrl,
                            model.myselfFlag,
                            model.postDate,
                            model.text,
                            model.ellipsisButtonVisibility,
                            model.replyCount,
                            model.replyVisibility,
                            model.replyList)
                    // modelCountBuiltSoFar is the number of models added earlier in this build.
                    // For contents of header, sticky header and comment, the comment gets id 2, so
                    // ids follow list position rather than commentId.
                    add(ItemCommentBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .listener(listener)
                            .viewModel(commentItem)
                            .onBind { _, dataBindingHolder: DataBindingHolder, position: Int ->

                                val replyList = dataBindingHolder
                                        .dataBinding
                                        .root
                                        .findViewById<EpoxyRecyclerView>(R.id.reply_list)!!

                                // Reply ids use the outer row's bind position plus the reply
                                // index. For example, the first reply under the row at position 3
                                // gets "child_comment: 3 _ 0".
                                replyList.withModels {
                                    model.replyList.forEachIndexed { index: Int, commentItemViewModel: CommentItemViewModel? ->
                                        when (commentItemViewModel) {
                                            is CommentItemViewModel.ReplyCommentItem -> {
                                                add(ItemReplyCommentBindingModel_()
                                                        .id("child_comment: $position _ $index")
                                                        .viewModel(commentItemViewModel)
                                                        .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            is CommentItemViewModel.ReplyStampItem -> {
                                                add(ItemReplyStampBindingModel_()
                                                        .id("child_stamp: $position _ $index")
                                                        .viewModel(commentItemViewModel)
                                                        .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            else -> {
                                                // Reply entries of any other type, or null, are
                                                // logged and skipped.
                                                Logger.d("Unknown Item")
                                            }
                                        }
                                    }
                                }
                            }
                    )
                }
                is NewsDetailItemViewModel.StampItem -> {
                    // This mirrors the comment conversion, but passes stampUrl where a comment
                    // passes text.
                    val stampItem = CommentItemViewModel.StampItem(
                            model.commentId,
                            model.memberId,
                            model.userName,
                            model.userIconUrl,
                            model.myselfFlag,
                            model.postDate,
                            model.stampUrl,
                            model.ellipsisButtonVisibility,
                            model.replyCount,
                            model.replyVisibility,
                            model.replyList)
                    // Like comments, the stamp row's id is its position in this build, and its
                    // reply list is built the same way.
                    add(ItemCommentStampBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .listener(listener)
                            .viewModel(stampItem)
                            .onBind { _, dataBindingHolder: DataBindingHolder, position: Int ->

                                val replyList = dataBindingHolder
                                        .dataBinding
                                        .root
                                        .findViewById<EpoxyRecyclerView>(R.id.reply_list)!!

                                replyList.withModels {
                                    model.replyList.forEachIndexed { index: Int, commentItemViewModel: CommentItemViewModel? ->
                                        when (commentItemViewModel) {
                                            is CommentItemViewModel.ReplyCommentItem -> {
                                                add(ItemReplyCommentBindingModel_()
                                                        .id("child_comment: $position _ $index")
                                                        .viewModel(commentItemViewModel)
                                                        .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            is CommentItemViewModel.ReplyStampItem -> {
                                                add(
                                                        ItemReplyStampBindingModel_()
                                                                .id("child_stamp: $position _ $index")
                                                                .viewModel(commentItemViewModel)
                                                                .listener(this@NewsDetailController.listener)
                                                )
                                            }
                                            else -> {
                                                Logger.d("Unknown Item")
                                            }
                                        }
                                    }
                                }
                            }
                    )
                }
                is NewsDetailItemViewModel.TagItem -> {

                    // The tag row gets no view model; its only content is the nested tag list
                    // filled in onBind from model.tagItemList.
                    add(ItemNewsDetailTagBindingModel_()
                            .id(modelCountBuiltSoFar)
                            .onBind { _, dataBindingHolder: DataBindingHolder, _: Int ->

                                val layoutManager = FlexboxLayoutManagerWrapper(context)
                                // A fresh flexbox manager is set on every bind, so tags flow left
                                // to right, wrap onto new lines, start at the left edge and
                                // stretch to the line height.
                                layoutManager.flexDirection = FlexDirection.ROW
                                layoutManager.flexWrap = FlexWrap.WRAP
                                layoutManager.justifyContent = JustifyContent.FLEX_START
                                layoutManager.alignItems = AlignItems.STRETCH

                                val tagList = dataBindingHolder
                                        .dataBinding
                                        .root
                                        .findViewById<EpoxyRecyclerView>(R.id.tag_list)!!
                                tagList.layoutManager = layoutManager
                                // Clearing first removes models from a previous bind of this view
                                // before the tags are rebuilt.
                                tagList.clear()
                                tagList.withModels {
                                    model.tagItemList.forEachIndexed { index: Int, tagItemViewModel: TagItemViewModel.TagItem ->
                                        add(ItemTagBindingModel_()
                                                .id("child_tag: $index")
                                                .viewModel(tagItemViewModel)
                                                .listener(this@NewsDetailController.listener)
                                        )
                                    }
                                }

                            }
                    )
                }
            }
        }
        // The comment message needs all three conditions: addItem allowed no-result rows, the
        // comment tab is active, and contents hold no comment or stamp entry. Headers and tags do
        // not count.
        if (isShowNoResultAllowed && isCommentTabSelecting) {
            // show no comment message
            if (contents.none { model: NewsDetailItemViewModel -> (model is NewsDetailItemViewModel.CommentItem || model is NewsDetailItemViewModel.StampItem) }) {
                add(
                        ItemNoResultBindingModel_()
                                .id("comment_no_result")
                                .text(context.getString(R.string.news_detail_comment_no_result))
                )
            }
        }

        if (isShowNoResultAllowed && !isCommentTabSelecting) {
            // show no tag message
            if (isEmptyTagItem()) {
                add(
                        ItemNoResultBindingModel_()
                                .id("tag_no_result")
                                .text(context.getString(R.string.news_detail_tag_no_result))
                )
            }
        }

        // The empty placeholder appears only in a build triggered after changeItem(isInTabSwitch =
        // true), and only when that same build does not allow no-result rows.
        if (isShowEmptyView && !isShowNoResultAllowed) {
            add(
                    ItemEmptyBindingModel_().id("comment_empty")
            )
        }

        // The loading row is added after everything else, so it always sits at the bottom of the
        // list.
        if (showLoading) {
            add(
                    ItemLoadingBindingModel_().id("loading")
            )
        }


        // Both flags last for a single build. A rebuild triggered without setting them again drops
        // the empty and no-result rows.
        isShowEmptyView = false
        isShowNoResultAllowed = false
    }

    /**
     * Appends to the existing items rather than replacing them, and hides the loading row. Leaving
     * out isShowNoResultAllowed passes false, which suppresses the no-result messages for this
     * build.
     */
    fun addItem(itemList: List<NewsDetailItemViewModel>, isShowNoResultAllowed: Boolean = false) {
        showLoading = false
        this.isShowNoResultAllowed = isShowNoResultAllowed
        itemList.forEach { newsDetailItemViewModel: NewsDetailItemViewModel ->
            contents.add(newsDetailItemViewModel)
        }

        requestModelBuild()
    }

    fun changeItem(oldItem: NewsDetailItemViewModel, newItem: NewsDetailItemViewModel, isInTabSwitch: Boolean = false) {
        // The flag is assigned before the lookup, so it is set even when oldItem is missing and no
        // rebuild is requested; it then applies to whichever build comes next.
        isShowEmptyView = isInTabSwitch // for showing Empty View
        // indexOf matches by equals, and only the first equal entry is replaced.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * Removes every entry, including the headers. Status rows may still appear, depending on the
     * flags.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    /**
     * Keeps the header and sticky header and removes comments, stamps and tags, for example before
     * the other tab's items are loaded.
     */
    fun clearListItem() {
        contents.removeIf { model: NewsDetailItemViewModel ->
            model is NewsDetailItemViewModel.CommentItem
                    || model is NewsDetailItemViewModel.StampItem
                    || model is NewsDetailItemViewModel.TagItem
        }
        requestModelBuild()
    }

    /**
     * The loading row stays until addItem clears the flag; clearing items does not hide it.
     */
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts every entry, including headers and tag items.
     */
    fun getItemCount(): Int {
        return contents.size
    }

    /**
     * Counts only comments and stamps. Headers and tags are left out, so this is 0 when the
     * comment list is empty.
     */
    fun getListItemCount(): Int {
        return contents.count {
            it is NewsDetailItemViewModel.CommentItem || it is NewsDetailItemViewModel.StampItem
        }
    }

    fun getHeaderItem(): NewsDetailItemViewModel.NewsDetailHeaderItem {
        // first() throws NoSuchElementException when contents hold no header item, for example
        // after clearAllItem.
        return contents.filterIsInstance<NewsDetailItemViewModel.NewsDetailHeaderItem>().first()
    }

    /**
     * Merges the tag lists of all TagItem entries, so the result is true only when no tag exists
     * anywhere in contents.
     */
    private fun isEmptyTagItem(): Boolean {
        val tagItem = contents.filterIsInstance<NewsDetailItemViewModel.TagItem>()
        val tagItemList = tagItem.flatMap { it.tagItemList }

        return tagItemList.isEmpty()

    }
}
