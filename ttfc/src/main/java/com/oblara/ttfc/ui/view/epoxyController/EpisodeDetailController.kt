/*
 * Builds the rows of an episode or audio detail screen from one ordered list of item view models:
 * a description header, a sticky tab header, and post or scene rows. Callers change that list
 * through addItem, changeItem and the clear and remove methods, and each of them calls
 * requestModelBuild. buildModels then turns every item into a binding model, in list order, and
 * adds no-result, empty and loading rows after them according to flags. isShowEmptyView and
 * isShowNoResultAllowed last for one build only, because buildModels resets them at its end.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.ItemEmptyBindingModel_
import com.oblara.ttfc.ItemEpisodeDetailHeaderBindingModel_
import com.oblara.ttfc.ItemEpisodeDetailStickyHeaderBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemPostBindingModel_
import com.oblara.ttfc.ItemSceneBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.ItemEpisodeDetailHeaderBinding
import com.oblara.ttfc.ui.view.AppendListSnapHelper
import com.oblara.ttfc.ui.view.adapter.AppendedListAdapter
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel

/**
 * isAudioDetail decides what the non-post tab checks and which text it shows when that tab has
 * nothing to show.
 */
class EpisodeDetailController(
    private val context: Context,
    private val listener: IEpisodeDetail,
    private val isAudioDetail: Boolean = false,
) : EpoxyController() {

    /**
     * Set by changeItem and cleared after every build, so the empty row appears in at most the
     * next build.
     */
    private var isShowEmptyView = false
    /**
     * Set by addItem and removeSceneItem and cleared after every build, so a no-result row only
     * follows the call that allowed it.
     */
    private var isShowNoResultAllowed = false
    /**
     * Only addItem clears this; buildModels does not, so the loading row stays through rebuilds
     * caused by changeItem or the remove methods.
     */
    private var showLoading = false
    /**
     * Row order on screen follows the order of this list.
     */
    private val contents = mutableListOf<EpisodeDetailItemViewModel>()
    /**
     * Updated only while buildModels meets a sticky header item, so with no sticky header in
     * contents it keeps its last value (true at start).
     */
    private var isPostTabSelected = true

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem -> {
                    // The fixed id assumes at most one header item; a second one would produce a
                    // duplicate id.
                    add(ItemEpisodeDetailHeaderBindingModel_()
                        .id("EpisodeDetailHeader")
                        .viewModel(item)
                        .listener(listener)
                        .onBind { _, holder, _ ->
                            val binding = holder.dataBinding as ItemEpisodeDetailHeaderBinding
                            // Waits until the collapsed TextView has been laid out; before that
                            // layout is null, the comparison fails and the else branch runs.
                            binding.descriptionCollapse.post {
                                // The whole description fits in the collapsed view, so no toggle is needed
                                if (binding.descriptionCollapse.layout?.text?.toString() == item.description) {
                                    binding.openButton.visibility = View.GONE
                                    binding.closeButton.visibility = View.GONE
                                    binding.descriptionBottomMargin.visibility = View.VISIBLE
                                    // With nothing to expand, tapping either description view must
                                    // no longer toggle it.
                                    binding.descriptionCollapse.setOnClickListener(null)
                                    binding.descriptionExpand.setOnClickListener(null)
                                } else {
                                    // Shows open while collapsed and close while expanded, so
                                    // exactly one toggle button is visible.
                                    binding.openButton.visibility =
                                        if (item.isExpand) View.GONE else View.VISIBLE
                                    binding.closeButton.visibility =
                                        if (item.isExpand) View.VISIBLE else View.GONE
                                    binding.descriptionBottomMargin.visibility = View.GONE
                                }
                            }
                        }
                    )
                }
                is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem -> {
                    // Records the selected tab during the build so the no-result checks below
                    // match the current contents.
                    isPostTabSelected = item.isPostTabSelected

                    add(ItemEpisodeDetailStickyHeaderBindingModel_()
                        .id("EpisodeDetailStickyHeader")
                            .viewModel(item)
                            .listener(listener)
                    )
                }
                is EpisodeDetailItemViewModel.PostItem -> {
                    // Copies the fields into the post-row type that ItemPostBindingModel_ and
                    // AppendedListAdapter take.
                    val post = PostItemViewModel.PostItem(
                        item.postId,
                        item.memberId,
                        item.userName,
                        item.userIconUrl,
                        item.officialFlag,
                        item.draftFlag,
                        item.myselfFlag,
                        item.postDate,
                        item.postLabel,
                        item.text,
                        item.spoilerFlag,
                        item.likeCount,
                        item.commentCount,
                        item.likeFlag,
                        item.title,
                        item.appendedList,
                        item.tagList,
                        item.freeFlag,
                        item.linkTitle,
                        item.linkSubtitle,
                        item.linkVisibility
                    )
                    // The id is the row's position in this build, so inserting or removing an
                    // earlier row gives every later post a new id.
                    add(ItemPostBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(post)
                        .listener(listener)
                        .onBind { _, holder, _ ->
                            val recyclerView =
                                holder.dataBinding.root.findViewById<RecyclerView>(R.id.appended_list)!!
                            // Runs on every bind because a recycled row may have shown a post with
                            // a different number of appended items.
                            setupAppendedListAdapter(post, recyclerView)
                        }
                    )
                }
                is EpisodeDetailItemViewModel.SceneItem -> {
                    // The play button shows only when contentType equals the ordinal of
                    // ContentType.VIDEO.
                    val scene = FavoriteSceneItemViewModel.SceneItem(
                        item.sceneId,
                        item.contentId,
                        item.episodeId,
                        item.contentType,
                        item.thumbnailUrl,
                        item.contentTitle,
                        item.episodeTitle,
                        item.startTime,
                        item.label,
                        item.favoriteFlag,
                        item.selectingFlag,
                        isShowFavoriteButton = true,
                        isShowPlayButton = item.contentType == ContentType.VIDEO.ordinal
                    )
                    add(ItemSceneBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(scene)
                        .listener(listener)
                    )
                }
            }
        }

        if (isShowNoResultAllowed && isPostTabSelected) {
            val postItemList = contents.filterIsInstance<EpisodeDetailItemViewModel.PostItem>()
            // The post tab shows its no-result row only when contents hold no PostItem, even if
            // header items exist.
            if (postItemList.isEmpty()) {
                add(ItemNoResultBindingModel_()
                    .id("post_no_result")
                    .text(context.getString(R.string.episode_detail_post_no_result))
                )
            }
        }
        if (isAudioDetail) {
            // On audio detail the second tab also checks PostItems, not scenes, and uses the "your
            // post" text under the same id as the scene message.
            if (isShowNoResultAllowed && !isPostTabSelected) {
                val postItemList = contents.filterIsInstance<EpisodeDetailItemViewModel.PostItem>()
                if (postItemList.isEmpty()) {
                    add(ItemNoResultBindingModel_()
                        .id("favorite_scene_no_result")
                        .text(context.getString(R.string.audio_detail_your_post_no_result))
                    )
                }
            }
        } else {
            if (isShowNoResultAllowed && !isPostTabSelected) {
                val sceneItemList =
                    contents.filterIsInstance<EpisodeDetailItemViewModel.SceneItem>()
                if (sceneItemList.isEmpty()) {
                    add(ItemNoResultBindingModel_()
                        .id("favorite_scene_no_result")
                        .text(context.getString(R.string.episode_detail_favorite_scene_no_result))
                    )
                }
            }
        }
        // The empty placeholder is left out whenever a no-result row was allowed in this build.
        if (isShowEmptyView && !isShowNoResultAllowed) {
            add(ItemEmptyBindingModel_()
                .id("comment_empty")
            )
        }
        // The loading row always comes last.
        if (showLoading) {
            add(ItemLoadingBindingModel_().id("loading"))
        }
        // Example: removeSceneItem sets isShowNoResultAllowed, this build shows the scene
        // no-result row, and a later changeItem rebuild shows it no more.
        isShowEmptyView = false
        isShowNoResultAllowed = false
    }

    private fun setupAppendedListAdapter(post: PostItemViewModel.PostItem, recyclerView: RecyclerView) {
        // Sets a horizontal layout manager on every call, replacing any one left from an earlier
        // bind.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        when {
            post.appendedList.isEmpty() -> {
                recyclerView.visibility = View.GONE
            }
            // A single item gets no overscroll, no fling or snap, and 15dp of end padding in
            // pixels; at density 3.0 that is 45 px.
            post.appendedList.size == 1 -> {
                recyclerView.visibility = View.VISIBLE
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView.onFlingListener = null
                recyclerView.clearOnScrollListeners()
                recyclerView.adapter = AppendedListAdapter(recyclerView, context, listener, post)
                recyclerView.setPadding(
                    recyclerView.paddingLeft, recyclerView.paddingTop,
                    (15 * recyclerView.context.resources.displayMetrics.density).toInt(),
                    recyclerView.paddingBottom
                )
            }
            else -> {
                recyclerView.visibility = View.VISIBLE
                recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
                recyclerView.adapter = AppendedListAdapter(recyclerView, context, listener, post)
                recyclerView.setPadding(
                    recyclerView.paddingLeft, recyclerView.paddingTop, 0, recyclerView.paddingBottom
                )
                // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
                // the old one from a previous bind is cleared first.
                recyclerView.onFlingListener = null
                recyclerView.clearOnScrollListeners()
                AppendListSnapHelper().attachToRecyclerView(recyclerView)
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Compares exact classes, so only sticky tab header rows count, not subclasses.
        return adapter.getModelAtPosition(position).javaClass == ItemEpisodeDetailStickyHeaderBindingModel_::class.java
    }

    /**
     * Appends without removing anything, hides the loading row, and always overwrites
     * isShowNoResultAllowed, false by default.
     */
    fun addItem(itemList: List<EpisodeDetailItemViewModel>, isShowNoResultAllowed: Boolean = false) {
        showLoading = false
        this.isShowNoResultAllowed = isShowNoResultAllowed

        itemList.forEach { item ->
            contents.add(item)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: EpisodeDetailItemViewModel, newItem: EpisodeDetailItemViewModel, isInTabSwitch: Boolean = false) {
        // Set even when oldItem is not found, in which case it waits for whatever build comes
        // next.
        this.isShowEmptyView = isInTabSwitch

        // indexOf uses equals, so a changed copy of the old item will not match and nothing is
        // replaced.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun clearListItem() {
        // Keeps the header and sticky header and drops only post and scene rows.
        contents.removeIf { it is EpisodeDetailItemViewModel.PostItem || it is EpisodeDetailItemViewModel.SceneItem }
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * Counts items in contents, not built rows, so no-result, empty and loading rows are left out.
     */
    fun getItemCount() = contents.size

    val listItemCount: Int
    get() {
        return contents.count { it is EpisodeDetailItemViewModel.PostItem || it is EpisodeDetailItemViewModel.SceneItem }
    }

    fun removePostItem(item: EpisodeDetailItemViewModel.PostItem) {
        // The return leaves removePostItem right after removeAt, so the loop never goes on over
        // the changed list; only the first match is removed.
        contents.forEachIndexed { index, model ->
            if (model is EpisodeDetailItemViewModel.PostItem) {
                if (model.postId == item.postId) {
                    contents.removeAt(index)
                    requestModelBuild()
                    return
                }
            }
        }
    }

    fun removeSceneItem(sceneId: Int) {
        contents.forEachIndexed { index, model ->
            if (model is EpisodeDetailItemViewModel.SceneItem) {
                if (model.sceneId == sceneId) {
                    contents.removeAt(index)
                    // Lets the build show the scene tab's no-result row if this was the last
                    // scene.
                    isShowNoResultAllowed = true
                    requestModelBuild()
                    return
                }
            }
        }
    }

    /**
     * Returns null when contents hold no header item.
     */
    fun getHeaderItem() = contents.firstOrNull { it is EpisodeDetailItemViewModel.EpisodeDetailHeaderItem } as? EpisodeDetailItemViewModel.EpisodeDetailHeaderItem

    fun getStickyHeaderItem() = contents.firstOrNull { it is EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem } as? EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem

}
