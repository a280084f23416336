/*
 * Turns a flat list of post detail items into Epoxy rows: the post header, a sticky tab header,
 * comments, stamps and tags, followed by optional no-result, empty and loading rows. The header,
 * comment, stamp and tag rows each fill a nested list when bound, building a child model list from
 * that item's own data. Callers change the state through the add, change, clear and show-loading
 * methods. Each of these calls requestModelBuild, and buildModels then reads the list and the
 * flags. The no-result and empty flags are one-shot: a build clears them, so they affect only the
 * build that follows the call that set them.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemPostDetailStickyHeaderBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.itemArticleBodyImage
import com.oblara.ttfc.itemArticleBodyLink
import com.oblara.ttfc.itemArticleBodyMarkdown
import com.oblara.ttfc.itemArticleBodyScene
import com.oblara.ttfc.itemComment
import com.oblara.ttfc.itemCommentStamp
import com.oblara.ttfc.itemEmpty
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemNoResult
import com.oblara.ttfc.itemPostDetailHeader
import com.oblara.ttfc.itemPostDetailStickyHeader
import com.oblara.ttfc.itemPostDetailTag
import com.oblara.ttfc.itemReplyComment
import com.oblara.ttfc.itemReplyStamp
import com.oblara.ttfc.itemTag
import com.oblara.ttfc.ui.view.AppendListSnapHelper
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.view.adapter.PostDetailAppendedListAdapter
import com.oblara.ttfc.ui.view.adapter.ArticleBodySliderAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel
import com.oblara.ttfc.util.Logger
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout

/**
 * Builds the post detail list from contents, in contents order, then appends the no-result, empty
 * and loading rows.
 */
internal class PostDetailController(
        private val context: Context,
        internal val listener: IPostDetail
) : EpoxyController() {

    /**
     * Rows are built in this order. changeItem finds entries by equality, so two equal items would
     * resolve to the first one.
     */
    private val contents = mutableListOf<PostDetailItemViewModel>()
    /**
     * Set by showLoading and cleared by every addItem call, so the spinner row stays at the end
     * until more items arrive.
     */
    private var showLoading = false
    /**
     * Copied from the most recent sticky header item during a build. It starts as true, so the
     * comment no-result check applies when no sticky header has been built yet.
     */
    private var isCommentTabSelecting = true
    /**
     * Set by addItem and reset at the end of every build.
     */
    private var isShowNoResultAllowed = false
    /**
     * Set by changeItem and reset at the end of every build. It shows the empty row only when
     * no-result rows are not allowed in the same build.
     */
    private var isShowEmptyView = false

    /**
     * Emits one model per supported item. Unknown types are only logged and produce no row. The
     * footer rows are added after the loop.
     */
    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is PostDetailItemViewModel.PostDetailHeaderItem -> {
                    // The header has a fixed id, so only one header model is expected per build.
                    itemPostDetailHeader {
                        id("PostDetailHeader")
                        viewModel(item)
                        listener(this@PostDetailController.listener)
                        // The appended list and the body list are rebuilt on every bind, so a
                        // recycled header view always shows the current item's data.
                        onBind { _, dataBindingHolder, _ ->
                            val recyclerView = dataBindingHolder.dataBinding.root.findViewById<RecyclerView>(R.id.appended_list)!!
                            setupAppendedListAdapter(item, recyclerView)
                            val bodyRecyclerView = dataBindingHolder.dataBinding.root.findViewById<EpoxyRecyclerView>(R.id.body)!!
                            // Clears the models from an earlier bind before the body is rebuilt
                            // for this item.
                            bodyRecyclerView.clear()
                            bodyRecyclerView.withModels {
                                // Body ids combine the kind with the index, such as "body_image:
                                // 2", so they stay unique even when two blocks of the same kind
                                // appear.
                                item.body.forEachIndexed { index, body ->
                                    when (body) {
                                        is ArticleBodyItemViewModel.MarkDown -> {
                                            itemArticleBodyMarkdown {
                                                id("body_markdown: $index")
                                                viewModel(body)
                                            }
                                        }
                                        is ArticleBodyItemViewModel.ImageList -> {
                                            itemArticleBodyImage {
                                                id("body_image: $index")
                                                viewModel(body)
                                                onBind { _, dataBindingHolder, _ ->
                                                    val context = bodyRecyclerView.context
                                                    val listener = this@PostDetailController.listener
                                                    val imageList = body.imageList
                                                    // A new slider adapter is created on every bind of
                                                    // the image block, built from this block's image
                                                    // list.
                                                    val pager = dataBindingHolder.dataBinding.root.findViewById<ViewPager>(R.id.image_view_pager)!!
                                                    pager.adapter = ArticleBodySliderAdapter(context, listener, imageList)

                                                    // tab
                                                    val tabLayout = dataBindingHolder.dataBinding.root.findViewById<TabLayout>(R.id.tab_layout)!!
                                                    // Creates one tab per page of the pager, so the tab
                                                    // row works as a page indicator.
                                                    tabLayout.setupWithViewPager(pager)
                                                    // The tabs only indicate the current page and are not clickable
                                                    tabLayout.touchables.forEach {
                                                        it.isEnabled = false
                                                    }
                                                }
                                            }
                                        }
                                        is ArticleBodyItemViewModel.Scene -> {
                                            itemArticleBodyScene {
                                                id("body_scene: $index")
                                                viewModel(body)
                                                listener(this@PostDetailController.listener)
                                            }
                                        }
                                        is ArticleBodyItemViewModel.Link -> {
                                            itemArticleBodyLink {
                                                id("body_link: $index")
                                                viewModel(body)
                                                listener(this@PostDetailController.listener)
                                            }
                                        }
                                        else -> {
                                            Logger.d("Unknown Item")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is PostDetailItemViewModel.PostDetailStickyHeaderItem -> {
                    // This side effect during the build decides, after the loop, whether the
                    // comment or the tag no-result row can appear.
                    isCommentTabSelecting = item.isCommentTabSelecting
                    itemPostDetailStickyHeader {
                        id("PostDetailStickyHeader")
                        viewModel(item)
                        listener(this@PostDetailController.listener)
                    }
                }
                is PostDetailItemViewModel.CommentItem -> {
                    // Copies the comment fields into the item type that the comment row binds to.
                    // The reply list is handed over as is.
                    val commentItem = CommentItemViewModel.CommentItem(
                            commentId = item.commentId,
                            memberId = item.memberId,
                            userName = item.userName,
                            userIconUrl = item.userIconUrl,
                            myselfFlag = item.myselfFlag,
                            postDate = item.postDate,
                            text = item.text,
                            ellipsisButtonVisibility = item.ellipsisButtonVisibility,
                            replyCount = item.replyCount,
                            replyVisibility = item.replyVisibility,
                            replyList = item.replyList
                    )
                    itemComment {
                        // The id is the number of models built before this one. For example, with
                        // a header at 0 and a sticky header at 1, the first comment gets id 2.
                        id(modelCountBuiltSoFar)
                        listener(this@PostDetailController.listener)
                        viewModel(commentItem)
                        // Builds the replies into the nested reply list each time the comment is
                        // bound.
                        onBind { _, dataBindingHolder, position ->
                            dataBindingHolder.dataBinding.root
                                    .findViewById<EpoxyRecyclerView>(R.id.reply_list)!!
                                    .withModels {
                                        item.replyList.forEachIndexed { replyIndex, replyItem ->
                                            when (replyItem) {
                                                is CommentItemViewModel.ReplyCommentItem -> {
                                                    itemReplyComment {
                                                        // Uses the adapter position of the parent row and
                                                        // the reply index, such as "child_comment: 3 _ 0",
                                                        // so replies under different comments get different
                                                        // ids.
                                                        id("child_comment: $position _ $replyIndex")
                                                        viewModel(replyItem)
                                                        listener(this@PostDetailController.listener)
                                                    }
                                                }
                                                is CommentItemViewModel.ReplyStampItem -> {
                                                    itemReplyStamp {
                                                        id("child_stamp: $position _ $replyIndex")
                                                        viewModel(replyItem)
                                                        listener(this@PostDetailController.listener)
                                                    }
                                                }
                                                else -> {
                                                    Logger.d("Unknown Item")
                                                }
                                            }
                                        }
                                    }
                        }
                    }
                }
                is PostDetailItemViewModel.StampItem -> {
                    // Same copying as for comments, except that a stamp carries a stamp URL in
                    // place of text.
                    val stampItem = CommentItemViewModel.StampItem(
                            commentId = item.commentId,
                            memberId = item.memberId,
                            userName = item.userName,
                            userIconUrl = item.userIconUrl,
                            myselfFlag = item.myselfFlag,
                            postDate = item.postDate,
                            stampUrl = item.stampUrl,
                            ellipsisButtonVisibility = item.ellipsisButtonVisibility,
                            replyCount = item.replyCount,
                            replyVisibility = item.replyVisibility,
                            replyList = item.replyList
                    )
                    itemCommentStamp {
                        // Position-based id, derived the same way as for comment rows.
                        id(modelCountBuiltSoFar)
                        listener(this@PostDetailController.listener)
                        viewModel(stampItem)
                        // Reply building matches the comment row. Only the parent model differs.
                        onBind { _, dataBindingHolder, position ->
                            dataBindingHolder.dataBinding.root
                                    .findViewById<EpoxyRecyclerView>(R.id.reply_list)!!
                                    .withModels {
                                        item.replyList.forEachIndexed { replyIndex, replyItem ->
                                            when (replyItem) {
                                                is CommentItemViewModel.ReplyCommentItem -> {
                                                    itemReplyComment {
                                                        id("child_comment: $position _ $replyIndex")
                                                        viewModel(replyItem)
                                                        listener(this@PostDetailController.listener)
                                                    }
                                                }
                                                is CommentItemViewModel.ReplyStampItem -> {
                                                    itemReplyStamp {
                                                        id("child_stamp: $position _ $replyIndex")
                                                        viewModel(replyItem)
                                                        listener(this@PostDetailController.listener)
                                                    }
                                                }
                                                else -> {
                                                    Logger.d("Unknown Item")
                                                }
                                            }
                                        }
                                    }
                        }
                    }
                }
                is PostDetailItemViewModel.TagItem -> {
                    // One tag row holds all of its tags in a nested, wrapping list.
                    itemPostDetailTag {
                        id(modelCountBuiltSoFar)
                        onBind { _, dataBindingHolder, _ ->
                            dataBindingHolder.dataBinding.root
                                    .findViewById<EpoxyRecyclerView>(R.id.tag_list)!!
                                    .let { tagRecyclerView ->
                                        val flexBoxLayoutManager = FlexboxLayoutManagerWrapper(tagRecyclerView.context).apply {
                                            flexDirection = FlexDirection.ROW
                                            flexWrap = FlexWrap.WRAP
                                            justifyContent = JustifyContent.FLEX_START
                                            alignItems = AlignItems.STRETCH
                                        }
                                        // A new flexbox layout manager is set on every bind. With
                                        // row direction and wrapping, tags flow left to right and
                                        // break onto new lines.
                                        tagRecyclerView.layoutManager = flexBoxLayoutManager
                                        // Clears the models from an earlier bind before this
                                        // item's tags are built.
                                        tagRecyclerView.clear()
                                        tagRecyclerView.withModels {
                                            item.tagItemList.forEachIndexed { index, tag ->
                                                itemTag {
                                                    id("child_tag: $index")
                                                    viewModel(tag)
                                                    listener(this@PostDetailController.listener)
                                                }
                                            }
                                        }
                                    }
                        }
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        // The comment no-result row needs the one-shot flag, the comment tab and no comment or
        // stamp anywhere in the list.
        if (isShowNoResultAllowed && isCommentTabSelecting) {
            if (contents.none {
                        when (it) {
                            is PostDetailItemViewModel.CommentItem, is PostDetailItemViewModel.StampItem -> {
                                true
                            }
                            else -> false
                        }
                    }) {
                itemNoResult {
                    id("comment_no_result")
                    text(context.getString(R.string.news_detail_comment_no_result))
                }
            }
        }
        // The tag no-result row needs the one-shot flag, the tag tab and no tags in any tag item.
        if (isShowNoResultAllowed && !isCommentTabSelecting && isEmptyTagItem()) {
            itemNoResult {
                id("tag_no_result")
                text(context.getString(R.string.news_detail_tag_no_result))
            }
        }
        // The empty row is never shown in a build that allows no-result rows.
        if (isShowEmptyView && !isShowNoResultAllowed) {
            itemEmpty {
                id("comment_empty")
            }
        }
        // The loading row is always the last row when it is shown.
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
        // Clearing both flags here means a rebuild triggered by anything else, such as
        // clearAllItem, shows no no-result or empty row.
        isShowNoResultAllowed = false
        isShowEmptyView = false
    }

    /**
     * A row counts as sticky only when its model is exactly the sticky header binding class.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position).javaClass == ItemPostDetailStickyHeaderBindingModel_::class.java
    }

    /**
     * Sets up the horizontal appended list inside the header for the current item. The setup
     * depends on whether the list has zero, one or several entries.
     */
    private fun setupAppendedListAdapter(item: PostDetailItemViewModel.PostDetailHeaderItem, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // With no entries the list is hidden and gets no new adapter.
        if (item.appendedList.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else if (item.appendedList.size == 1) {
            recyclerView.visibility = View.VISIBLE
            // A single entry gets no overscroll effect and no fling or scroll listeners, which
            // also removes any snapping left from an earlier bind that had several entries.
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.onFlingListener = null
            recyclerView.clearOnScrollListeners()
            recyclerView.adapter = PostDetailAppendedListAdapter(recyclerView, context, listener, item)
            // Sets the right padding to 15 density-scaled pixels. For example, at a density of 2.0
            // this is 30 px. The other sides keep their current padding.
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, with(recyclerView.context) { (15 * resources.displayMetrics.density).toInt() }, recyclerView.paddingBottom)
        } else {
            recyclerView.visibility = View.VISIBLE
            // With several entries overscroll is always shown, and the right padding set by the
            // single-entry case is reset to 0.
            recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            recyclerView.adapter = PostDetailAppendedListAdapter(recyclerView, context, listener, item)
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, 0, recyclerView.paddingBottom)

            // Removes the fling and scroll listeners from earlier binds before attaching a new
            // snap helper, so they don't pile up when the view is bound again.
            recyclerView.onFlingListener = null
            recyclerView.clearOnScrollListeners()
            AppendListSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Appends the items and hides the loading row. Because the flag defaults to false, a no-result
     * row appears only in the build after a call that passes true.
     */
    fun addItem(itemList: List<PostDetailItemViewModel>, isShowNoResultAllowed: Boolean = false) {
        showLoading = false
        this.isShowNoResultAllowed = isShowNoResultAllowed
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    /**
     * Replaces oldItem in place and keeps its position.
     */
    fun changeItem(oldItem: PostDetailItemViewModel, newItem: PostDetailItemViewModel, isInTabSwitch: Boolean = false) {
        // This flag is set before the lookup, so it stays set until the next build even when
        // oldItem is not found.
        isShowEmptyView = isInTabSwitch
        val index = contents.indexOf(oldItem)
        // Returns without requesting a build when oldItem is not found.
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * Clears every item, including the headers. The loading flag is left as it is.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    /**
     * Removes the tab content (comments, stamps and tags) and keeps the header and sticky header
     * in place, so another tab's items can be added.
     */
    fun clearListItem() {
        contents.removeIf {
            when (it) {
                is PostDetailItemViewModel.CommentItem, is PostDetailItemViewModel.StampItem, is PostDetailItemViewModel.TagItem -> true
                else -> false
            }
        }
        requestModelBuild()
    }

    /**
     * The flag stays set until addItem clears it. This method has no matching call to hide the
     * row.
     */
    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts every stored item, including headers and tag items.
     */
    val itemCount: Int
        get() = contents.size

    /**
     * Counts only comment and stamp items. Tag items and headers are not included.
     */
    val listItemCount: Int
        get() = contents.count {
            when (it) {
                is PostDetailItemViewModel.CommentItem, is PostDetailItemViewModel.StampItem -> true
                else -> false
            }
        }

    /**
     * Returns the first header item. first() throws NoSuchElementException when the list has no
     * header.
     */
    fun getHeaderItem(): PostDetailItemViewModel.PostDetailHeaderItem {
        return contents.filterIsInstance<PostDetailItemViewModel.PostDetailHeaderItem>().first()
    }

    /**
     * Returns true when there are no tag items, or when every tag item has an empty tag list.
     */
    private fun isEmptyTagItem(): Boolean {
        return contents.filterIsInstance<PostDetailItemViewModel.TagItem>().flatMap { it.tagItemList }.isEmpty()
    }
}
