/*
 * Backs the screen for writing or editing a post: it holds the draft text, the spoiler flag, a
 * list of attached works (production, content, episode or scene) and a list of hashtags, and sends
 * them to the server as a post or a draft. Button presses from the view arrive through the
 * INewPost, IAppended and ITag callbacks. Picker dialogs are built here, given this object as
 * listener, and handed to the view through one-shot LiveData events. Their results come back
 * through the listener methods, which rebuild both private lists and their Epoxy controllers.
 * ApiManager.requestPost starts the upload, and its result arrives on onPostResult, which closes
 * the screen.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PostApi
import com.oblara.ttfc.data.request.PostRequestModel
import com.oblara.ttfc.data.response.PostResponseModel
import com.oblara.ttfc.ui.fragment.AddTagDialogFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.PostGuidelineDialogFragment
import com.oblara.ttfc.ui.fragment.QuoteSelectionContentDialogFragment
import com.oblara.ttfc.ui.fragment.QuoteSelectionEpisodeDialogFragment
import com.oblara.ttfc.ui.fragment.QuoteSelectionProductionDialogFragment
import com.oblara.ttfc.ui.fragment.QuoteSelectionSceneDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.AppendedController
import com.oblara.ttfc.ui.view.epoxyController.TagController
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppended
import com.oblara.ttfc.ui.viewmodel.interfaces.INewPost
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for every dialog it creates and as the EventBus subscriber for the post
 * result, so all screen state stays in this one object.
 */
class NewPostViewModel(application: Application) : BaseViewModel(application), INewPost, IAppended,
    ITag, QuoteSelectionProductionDialogFragment.QuoteSelectionProductionListener,
    QuoteSelectionContentDialogFragment.QuoteSelectionContentListener,
    QuoteSelectionEpisodeDialogFragment.QuoteSelectionEpisodeListener,
    QuoteSelectionSceneDialogFragment.QuoteSelectionSceneListener,
    AddTagDialogFragment.AddTagListener, CommonDialogFragment.CommonDialogListener,
    PostApi.OnResultEvent {

    /**
     * MAX_ITEM_LIMIT and MAX_TAG_LIMIT are upper bounds checked with >=, so a picker stops opening
     * once the count reaches 10. NO_ITEM is the starting value of both counters.
     */
    companion object {
        const val MAX_ITEM_LIMIT = 10
        const val MAX_TAG_LIMIT = 10
        const val NO_ITEM = 0
    }

    /**
     * A null value means a new post. A non-null value means an existing post is being edited, and
     * it selects the tracking label and is passed to requestPost.
     */
    private var postId: Int? = null
    /**
     * Each private MutableLiveData is exposed read-only through a getter, so only this class can
     * post dialogs for the view to show.
     */
    private val _showQuoteSelectionProduction = MutableLiveData<Event<BaseDialogFragment>>()
    val showQuoteSelectionProduction: LiveData<Event<BaseDialogFragment>>
        get() = _showQuoteSelectionProduction
    private val _showQuoteSelectionContent = MutableLiveData<Event<BaseDialogFragment>>()
    val showQuoteSelectionContent: LiveData<Event<BaseDialogFragment>>
        get() = _showQuoteSelectionContent
    private val _showQuoteSelectionEpisode = MutableLiveData<Event<BaseDialogFragment>>()
    val showQuoteSelectionEpisode: LiveData<Event<BaseDialogFragment>>
        get() = _showQuoteSelectionEpisode
    private val _showQuoteSelectionScene = MutableLiveData<Event<BaseDialogFragment>>()
    val showQuoteSelectionScene: LiveData<Event<BaseDialogFragment>>
        get() = _showQuoteSelectionScene
    private val _showAddTag = MutableLiveData<Event<BaseDialogFragment>>()
    val showAddTag: LiveData<Event<BaseDialogFragment>>
        get() = _showAddTag
    /**
     * Carries the draft-confirmation dialog, which is raised only when there is something to lose
     * on cancel.
     */
    private val _cancelButtonClicked = MutableLiveData<Event<DialogFragment>>()
    val cancelButtonClicked: LiveData<Event<DialogFragment>>
        get() = _cancelButtonClicked
    /**
     * Posted when the screen should finish: on an empty cancel, on discarding the draft, or after
     * a post or draft result arrives.
     */
    private val _createNewPostEnded = MutableLiveData<Event<Unit>>()
    val createNewPostEnded: LiveData<Event<Unit>>
        get() = _createNewPostEnded
    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard
    private val _showPostGuidelineDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showPostGuidelineDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showPostGuidelineDialog
    /**
     * INVISIBLE rather than GONE, so showing the progress indicator during a request does not
     * change the layout.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val appendedVisibility = MutableLiveData(View.GONE)
    /**
     * Both controllers receive this object as their click callback, so deletions and tag taps come
     * back to onDeleteIconClicked and onTagClicked.
     */
    val appendedController: AppendedController = AppendedController(this)
    val tagController: TagController = TagController(getContext(), this)
    val spoilerFlag = MutableLiveData(false)
    /**
     * Read by the four quote buttons to enforce MAX_ITEM_LIMIT. It is refreshed from
     * appendedController.getItemCount() each time the list changes.
     */
    val selectedAppendedItemNumber = MutableLiveData(NO_ITEM)
    val selectedTagNumber = MutableLiveData(NO_ITEM)
    val text = MutableLiveData<String>()
    /**
     * Source of truth for the attachments. appendedController is cleared and refilled from it by
     * updateAppendedItems, and the request body is mapped from it.
     */
    private val appendedList = mutableListOf<AppendedItemViewModel.AppendedItem>()
    /**
     * Source of truth for the tags. tagController mirrors it, and the request body strips leading
     * '#' from each title.
     */
    private val tagList = mutableListOf<TagItemViewModel.AddTagItem>()
    /**
     * Set when the text field is tapped and cleared when the mask is tapped, at which point the
     * keyboard is also hidden.
     */
    val isMaskViewDisplaying = MutableLiveData(false)

    /**
     * Only hides the indicator; none of the other state is touched.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onLoadMoreButtonClicked() {
        // 処理不要
    }

    // set edit data
    fun load(
        postId: Int?, appendedList: List<AppendedItemViewModel.AppendedItem>,
        text: String?, spoilerFlag: Boolean, tagList: List<TagItemViewModel.AddTagItem>
    ) {
        // Fills the screen with an existing post. Items are added to the current lists rather than
        // replacing them, so the method expects to run once on a fresh view model. Each attached
        // item is copied with a display label chosen by its type ordinal.
        this.postId = postId
        // The type is compared against HierarchyType ordinals, so it is stored as Int and depends
        // on the enum's declaration order.
        appendedList.forEach { item ->
            when (item.type) {
                HierarchyType.PRODUCTION.ordinal -> {
                    this.appendedList.add(
                        AppendedItemViewModel.AppendedItem(
                            item.id,
                            item.type,
                            (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_production),
                            item.contentType,
                            item.thumbnailUrl,
                            item.linkTitle,
                            item.linkSubTitle,
                            item.sceneLabel
                        )
                    )
                }
                HierarchyType.CONTENT.ordinal -> {
                    this.appendedList.add(
                        AppendedItemViewModel.AppendedItem(
                            item.id,
                            item.type,
                            (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_content),
                            item.contentType,
                            item.thumbnailUrl,
                            item.linkTitle,
                            item.linkSubTitle,
                            item.sceneLabel
                        )
                    )
                }
                HierarchyType.EPISODE.ordinal -> {
                    this.appendedList.add(
                        AppendedItemViewModel.AppendedItem(
                            item.id,
                            item.type,
                            (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode),
                            item.contentType,
                            item.thumbnailUrl,
                            item.linkTitle,
                            item.linkSubTitle,
                            item.sceneLabel
                        )
                    )
                }
                HierarchyType.SCENE.ordinal -> {
                    this.appendedList.add(
                        AppendedItemViewModel.AppendedItem(
                            item.id,
                            item.type,
                            (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_scene),
                            item.contentType,
                            item.thumbnailUrl,
                            item.linkTitle,
                            item.linkSubTitle,
                            item.sceneLabel
                        )
                    )
                }
                else -> {
                    // unknown type: kept with no id and no type text
                    this.appendedList.add(
                        AppendedItemViewModel.AppendedItem(
                            0,
                            item.type,
                            "",
                            item.contentType,
                            item.thumbnailUrl,
                            item.linkTitle,
                            item.linkSubTitle,
                            item.sceneLabel
                        )
                    )
                }
            }
        }
        // Rebuilds the controller and posts the count and visibility once, after all items have
        // been added, instead of after each one.
        updateAppendedItems()
        this.text.postValue(text)
        this.spoilerFlag.postValue(spoilerFlag)
        // Tags are copied as given, without the de-duplication or the 10-tag cap that the picker
        // callbacks apply.
        this.tagList.addAll(tagList)
        tagController.addItem(this.tagList)
        selectedTagNumber.postValue(tagList.size)
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        // The screen closes at once only when text, attachments and tags are all empty. Any one of
        // them being present triggers the save-as-draft prompt instead.
        if (text.value.isNullOrEmpty() && appendedList.isNullOrEmpty() && tagList.isNullOrEmpty()) {
            _createNewPostEnded.postValue(Event(Unit))
        } else {
            val dialog = CommonDialogFragment.getInstance(
                (getApplication() as TTFCApplication).getString(R.string.draft_confirmation_dialog_title),
                (getApplication() as TTFCApplication).getString(R.string.draft_confirmation_dialog_message),
                (getApplication() as TTFCApplication).getString(R.string.draft_confirmation_dialog_negative_button),
                (getApplication() as TTFCApplication).getString(R.string.draft_confirmation_dialog_positive_button)
            )
            // Makes onDialogClick receive the button the user picks.
            dialog.listener = this
            _cancelButtonClicked.postValue(Event(dialog))
        }
    }

    override fun onPostButtonClicked() {
        Logger.d("onPostButtonClicked")
        Logger.d("spoilerFlag=" + spoilerFlag.value.toString())
        Logger.d("text=" + text.toString())
        Logger.d("appendedList=" + appendedList)
        Logger.d("tagList=" + tagList)
        // With no text, a toast is shown and nothing is sent. This check guards only the publish
        // path, not the draft path in onDialogClick.
        if (text.value.isNullOrEmpty()) {
            Toast.makeText(
                getContext(),
                getContext().getString(R.string.new_post_no_text),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Converts the items to request models, keeping only id, type and contentType. Labels,
            // thumbnails and titles are for display only.
            val appendedList = appendedList.map {
                PostRequestModel.Appended(it.id, it.type, it.contentType)
            }
            val tagList = tagList.map {
                // The regex removes every leading '#', so "##Hero" becomes "Hero", while a '#' in
                // the middle stays.
                PostRequestModel.Tag(it.tagId, it.tagTitle.replace(Regex("^#*"), ""))
            }
            indicatorVisibility.postValue(View.VISIBLE)

            // The tracking event is chosen by postId: a new post logs a fixed label, and an edit
            // appends the id to the label and passes it as a parameter.
            if (postId == null) {
                // 新規投稿用計測
                TrackingLogManager.track("記事投稿", "記事投稿")
            } else {
                // 編集投稿用計測
                TrackingLogManager.track("記事編集/" + postId, "記事編集", listOf(postId.toString()))
            }

            // The second argument false marks this request as a publish rather than a draft. The
            // reply is delivered to onPostResult.
            ApiManager.requestPost(postId, false, text.value, spoilerFlag.value!!, appendedList, tagList)
        }
    }

    /**
     * Shared pattern of the four quote buttons: it does nothing at the item limit. Otherwise it
     * opens a picker with the current attachment count and the ids of this type already attached,
     * and registers this object for the result.
     */
    override fun onQuoteProductionButtonClicked() {
        Logger.d("onAppendProductionButtonClicked")
        if (selectedAppendedItemNumber.value!! >= MAX_ITEM_LIMIT) {
            return
        }
        val dialog = QuoteSelectionProductionDialogFragment.newInstance(
            appendedController.getItemCount(),
            appendedList.filter { it.type == HierarchyType.PRODUCTION.ordinal }
                .map { it.id })
        dialog.listener = this
        _showQuoteSelectionProduction.postValue(Event(dialog))
    }

    override fun onQuoteContentButtonClicked() {
        Logger.d("onAppendContentButtonClicked")
        if (selectedAppendedItemNumber.value!! >= MAX_ITEM_LIMIT) {
            return
        }
        val dialog = QuoteSelectionContentDialogFragment.newInstance(
            appendedController.getItemCount(),
            appendedList.filter { it.type == HierarchyType.CONTENT.ordinal }.map { it.id })
        dialog.listener = this
        _showQuoteSelectionContent.postValue(Event(dialog))
    }

    override fun onQuoteEpisodeButtonClicked() {
        Logger.d("onAppendEpisodeButtonClicked")
        if (selectedAppendedItemNumber.value!! >= MAX_ITEM_LIMIT) {
            return
        }
        val dialog = QuoteSelectionEpisodeDialogFragment.newInstance(
            appendedController.getItemCount(),
            appendedList.filter { it.type == HierarchyType.EPISODE.ordinal }.map { it.id })
        dialog.listener = this
        _showQuoteSelectionEpisode.postValue(Event(dialog))
    }

    override fun onQuoteSceneButtonClicked() {
        Logger.d("onAppendSceneButtonClicked")
        if (selectedAppendedItemNumber.value!! >= MAX_ITEM_LIMIT) {
            return
        }
        val dialog = QuoteSelectionSceneDialogFragment.newInstance(
            appendedController.getItemCount(),
            appendedList.filter { it.type == HierarchyType.SCENE.ordinal }.map { it.id })
        dialog.listener = this
        _showQuoteSelectionScene.postValue(Event(dialog))
    }

    /**
     * Reads the current value and posts its negation. spoilerFlag starts as false, so the !! never
     * meets null.
     */
    override fun onSpoilerButtonClicked() {
        Logger.d("onSpoilerButtonClicked")
        spoilerFlag.postValue(!spoilerFlag.value!!)
    }

    override fun onAddTagButtonClicked() {
        Logger.d("onAddTagButtonClicked")
        // Like the quote buttons, this returns silently once ten tags are selected.
        if (selectedTagNumber.value!! >= MAX_TAG_LIMIT) {
            return
        }
        // Passes the current tag list so the dialog starts from the present selection. Its result
        // replaces the whole list through onTagAppended.
        val dialog = AddTagDialogFragment.newInstance(
            tagList
        )
        dialog.listener = this
        _showAddTag.postValue(Event(dialog))
    }

    override fun onEditTextClicked() {
        Logger.d("onEditTextClicked")
        isMaskViewDisplaying.postValue(true)
    }

    override fun onMaskViewClicked() {
        Logger.d("onMaskViewClicked")
        isMaskViewDisplaying.postValue(false)
        _hideKeyboard.postValue(Event(Unit))
    }

    /**
     * Only emits the guideline sheet; no state changes.
     */
    override fun onGuidelineClicked() {
        _showPostGuidelineDialog.postValue(Event(PostGuidelineDialogFragment.newInstance()))
    }

    /**
     * An item is matched by both id and type, because the same id can occur under different
     * hierarchy types. The count and visibility are then taken from the controller after its own
     * removal.
     */
    override fun onDeleteIconClicked(item: AppendedItemViewModel) {
        if (item is AppendedItemViewModel.AppendedItem) {
            appendedList.removeIf { it.id == item.id && it.type == item.type }
            appendedController.removeItem(item)
            selectedAppendedItemNumber.postValue(appendedController.getItemCount())
            if (appendedController.getItemCount() == 0) {
                appendedVisibility.postValue(View.GONE)
            } else {
                appendedVisibility.postValue(View.VISIBLE)
            }
        }
    }

    override fun onTagClicked(item: TagItemViewModel) {
        if (item is TagItemViewModel.AddTagItem) {
            // A stored tag with a null id is matched by title; a tag with an id is matched by id.
            // The null check is on the stored tag, not on the tapped one.
            tagList.removeIf {
                if (it.tagId == null) {
                    it.tagTitle == item.tagTitle
                } else {
                    it.tagId == item.tagId
                }
            }
            tagController.removeItem(item)
            // The count comes from the controller after removal, which keeps the MAX_TAG_LIMIT
            // check in step with what is shown.
            selectedTagNumber.postValue(tagController.itemCount)
        } else {
            Logger.d("Unknown Item")
        }
    }

    /**
     * Applies a production picker result. Deselected ids of this type are removed first, then new
     * selections are added, then a "#title" tag is added for every selected production, including
     * ones that were already attached.
     */
    override fun onProductionAppended(
        appendedProductionList: List<FavoriteProductionItemViewModel.QuoteProductionItem>,
        removeTargetIdList: List<Int>
    ) {
        Logger.d("onProductionAppended")
        removeTargetIdList.forEach {
            appendedList.removeIf { item -> item.id == it && item.type == HierarchyType.PRODUCTION.ordinal }
        }
        // The id snapshot is taken once before adding, so it skips productions that are already
        // attached but not repeats within the incoming list.
        val appendedListIdList = appendedList.filter { it.type == HierarchyType.PRODUCTION.ordinal }.map { it.id }
        appendedProductionList.forEach {
            if (!appendedListIdList.contains(it.productionId)) {
                appendedList.add(
                    AppendedItemViewModel.AppendedItem(
                        it.productionId,
                        HierarchyType.PRODUCTION.ordinal,
                        (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_production),
                        null,
                        it.thumbnailUrl,
                        it.title,
                        "",
                        ""
                    ))
            }
        }
        // Generated tags have a null id and a fixed "0" third argument, so onTagClicked matches
        // them by title.
        val productionTagList = mutableListOf<TagItemViewModel.AddTagItem>()
        appendedProductionList.forEach {
            productionTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.title,
                    "0"
                ))
        }
        updateAppendedItems()
        // Existing tags come first, then the new ones. "#" alone, which is produced by an empty
        // title, is dropped, and distinct() removes repeats according to the item's equals.
        var newTagList = (tagList + productionTagList).filter { it.tagTitle != "#" }.distinct()
        // Trims from the end, so new tags are lost before existing ones: 8 existing plus 5 new
        // gives 13, dropLast(3) keeps the 8 existing and the first 2 new.
        if (newTagList.size > MAX_TAG_LIMIT) {
            // 10件以内のタグ数制限
            newTagList = newTagList.dropLast(newTagList.size - MAX_TAG_LIMIT)
        }
        onTagAppended(newTagList)
    }

    /**
     * Same flow as productions, with content type kept on the attachment and two tags per item:
     * the production title and the content title.
     */
    override fun onContentAppended(
        appendedContentList: List<FavoriteContentItemViewModel.QuoteFavoriteContentItem>,
        removeTargetIdList: List<Int>
    ) {
        Logger.d("onContentAppended")
        removeTargetIdList.forEach {
            appendedList.removeIf { item -> item.id == it && item.type == HierarchyType.CONTENT.ordinal }
        }
        val appendedListIdList = appendedList.filter { it.type == HierarchyType.CONTENT.ordinal }.map { it.id }
        appendedContentList.forEach {
            if (!appendedListIdList.contains(it.contentId)) {
                appendedList.add(
                    AppendedItemViewModel.AppendedItem(
                        it.contentId,
                        HierarchyType.CONTENT.ordinal,
                        (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_content),
                        it.contentType,
                        it.thumbnailUrl,
                        it.title,
                        "",
                        ""
                    ))
            }
        }
        // Both tags are added for every selected item, so several contents from one production add
        // the same production tag, which distinct() later reduces to one.
        val contentTagList = mutableListOf<TagItemViewModel.AddTagItem>()
        appendedContentList.forEach {
            contentTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.productionTitle,
                    "0"
                ))
            contentTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.title,
                    "0"
                ))
        }
        updateAppendedItems()
        // Merge, filter and cap exactly as for productions; the result replaces the tag list
        // through onTagAppended.
        var newTagList = (tagList + contentTagList).filter { it.tagTitle != "#" }.distinct()
        if (newTagList.size > MAX_TAG_LIMIT) {
            // 10件以内のタグ数制限
            newTagList = newTagList.dropLast(newTagList.size - MAX_TAG_LIMIT)
        }
        onTagAppended(newTagList)
    }

    /**
     * Episode attachments show the content title as the link title and the episode title as the
     * subtitle. Three tags are added per item: production, content and episode.
     */
    override fun onEpisodeAppended(
        appendedEpisodeList: List<FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem>,
        removeTargetIdList: List<Int>
    ) {
        Logger.d("onEpisodeAppended")
        removeTargetIdList.forEach {
            appendedList.removeIf { item -> item.id == it && item.type == HierarchyType.EPISODE.ordinal }
        }
        val appendedListIdList = appendedList.filter { it.type == HierarchyType.EPISODE.ordinal }.map { it.id }
        appendedEpisodeList.forEach {
            if (!appendedListIdList.contains(it.episodeId)) {
                appendedList.add(
                    AppendedItemViewModel.AppendedItem(
                        it.episodeId,
                        HierarchyType.EPISODE.ordinal,
                        (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode),
                        it.contentType,
                        it.thumbnailUrl,
                        it.contentTitle,
                        it.episodeTitle,
                        ""
                    ))
            }
        }
        // Three tags per episode fill the 10-tag cap fast: four new episodes from different works
        // can give 12 candidates before the cap.
        val episodeTagList = mutableListOf<TagItemViewModel.AddTagItem>()
        appendedEpisodeList.forEach {
            episodeTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.productionTitle,
                    "0"
                ))
            episodeTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.contentTitle,
                    "0"
                ))
            episodeTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.episodeTitle,
                    "0"
                ))
        }
        updateAppendedItems()
        var newTagList = (tagList + episodeTagList).filter { it.tagTitle != "#" }.distinct()
        if (newTagList.size > MAX_TAG_LIMIT) {
            // 10件以内のタグ数制限
            newTagList = newTagList.dropLast(newTagList.size - MAX_TAG_LIMIT)
        }
        onTagAppended(newTagList)
    }

    /**
     * Scene attachments also keep the scene label. The tags are the same three as for an episode;
     * the label is not turned into a tag.
     */
    override fun onSceneAppended(
        appendedSceneList: List<FavoriteSceneItemViewModel.QuoteSceneItem>,
        removeTargetIdList: List<Int>
    ) {
        Logger.d("onSceneAppended")
        removeTargetIdList.forEach {
            appendedList.removeIf { item -> item.id == it && item.type == HierarchyType.SCENE.ordinal }
        }
        val appendedListIdList = appendedList.filter { it.type == HierarchyType.SCENE.ordinal }.map { it.id }
        appendedSceneList.forEach {
            // Scenes are deduplicated by sceneId within the SCENE type only, so a scene and an
            // episode with equal ids can both stay attached.
            if (!appendedListIdList.contains(it.sceneId)) {
                appendedList.add(
                    AppendedItemViewModel.AppendedItem(
                        it.sceneId,
                        HierarchyType.SCENE.ordinal,
                        (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_scene),
                        it.contentType,
                        it.thumbnailUrl,
                        it.contentTitle,
                        it.episodeTitle,
                        it.label
                    ))
            }
        }
        // Built the same way as the episode tags; the merge and the 10-tag cap follow below.
        val sceneTagList = mutableListOf<TagItemViewModel.AddTagItem>()
        appendedSceneList.forEach {
            sceneTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.productionTitle,
                    "0"
                ))
            sceneTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.contentTitle,
                    "0"
                ))
            sceneTagList.add(
                TagItemViewModel.AddTagItem(
                    null,
                    "#" + it.episodeTitle,
                    "0"
                ))
        }
        updateAppendedItems()
        var newTagList = (tagList + sceneTagList).filter { it.tagTitle != "#" }.distinct()
        if (newTagList.size > MAX_TAG_LIMIT) {
            // 10件以内のタグ数制限
            newTagList = newTagList.dropLast(newTagList.size - MAX_TAG_LIMIT)
        }
        onTagAppended(newTagList)
    }

    /**
     * Replaces the whole tag list and the controller contents with the given list. It is called by
     * the add-tag dialog and by every quote callback after merging.
     */
    override fun onTagAppended(appendedTagList: List<TagItemViewModel.AddTagItem>) {
        Logger.d("onTagAppended")
        tagList.clear()
        tagList.addAll(appendedTagList)
        // The controller is cleared and refilled rather than diffed, so it always shows exactly
        // tagList.
        tagController.clearAllItem()
        tagController.addItem(appendedTagList)
        selectedTagNumber.postValue(tagList.size)
    }

    override fun onDialogClick(
        dialog: DialogInterface?, which: Int, tag: String?
    ) {
        // Only the draft-confirmation dialog is handled. The negative button discards the input
        // and closes the screen, and the positive button saves it as a draft.
        when (tag) {
            DialogTags.DRAFT.tag -> when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    _createNewPostEnded.postValue(Event(Unit))
                }
                // The draft path builds the same request as publish but skips the empty-text
                // check, so a draft can be saved with only attachments or tags.
                DialogInterface.BUTTON_POSITIVE -> {
                        val appendedList = appendedList.map {
                            PostRequestModel.Appended(it.id, it.type, it.contentType)
                        }
                        val tagList = tagList.map {
                            PostRequestModel.Tag(it.tagId, it.tagTitle.replace(Regex("^#*"), ""))
                        }
                        indicatorVisibility.postValue(View.VISIBLE)

                        if (postId == null) {
                            // 新規下書き用計測
                            TrackingLogManager.track("記事下書き", "記事下書き")
                        } else {
                            // 編集下書き用計測
                            TrackingLogManager.track("記事下書き/" + postId, "記事下書き", listOf(postId.toString()))
                        }

                        // The second argument true marks the request as a draft; postId keeps an
                        // edited post's id.
                        ApiManager.requestPost(postId, true, text.value, spoilerFlag.value!!, appendedList, tagList)
                }
            }
            else -> Logger.d("Unknown Dialog")
        }
    }

    /**
     * EventBus calls this on the main thread, so the Toasts below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPostResult(result: PostResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // The response's draftFlag, not local state, chooses which completion message is shown.
        if (result.draftFlag) {
            Toast.makeText(
                getContext(), getContext().getString(R.string.new_post_type_draft_completed), Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                getContext(), getContext().getString(R.string.new_post_type_post_completed), Toast.LENGTH_SHORT
            ).show()
        }

        // Both outcomes close the screen once the message has been shown.
        _createNewPostEnded.postValue(Event(Unit))
    }

    /**
     * Rebuilds appendedController from appendedList and posts the count that the quote buttons
     * compare with MAX_ITEM_LIMIT.
     */
    private fun updateAppendedItems() {
        appendedController.clearAllItem()
        appendedController.addItem(appendedList)
        // The count is taken from the controller after refilling. The attachment area is GONE when
        // it is 0 and VISIBLE otherwise.
        selectedAppendedItemNumber.postValue(appendedController.getItemCount())
        if (appendedController.getItemCount() == 0) {
            appendedVisibility.postValue(View.GONE)
        } else {
            appendedVisibility.postValue(View.VISIBLE)
        }
    }

}
