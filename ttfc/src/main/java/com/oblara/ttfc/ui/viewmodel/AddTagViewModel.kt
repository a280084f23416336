/*
 * Runs a tag-picking screen with three lists: the chosen tags, one new tag built from the typed
 * keyword, and existing tags fetched page by page. Taps come in through onTagClicked, which moves
 * a tag into the chosen list. It keeps selectedAddTagList, addTagController and the
 * selectedTagNumber count in step, and refuses a tag whose title is already chosen or any pick
 * past MAX_ITEM_LIMIT. load starts a fresh fetch and loadMore asks for the next page. Their
 * results arrive at the EventBus subscriber onLatestTagListResult, which replaces or appends the
 * existing-tag rows. Button and mask taps become one-shot Event values that the screen observes.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.LatestTagListApi
import com.oblara.ttfc.data.response.LatestTagListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.TagController
import com.oblara.ttfc.ui.viewmodel.interfaces.IAddTag
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddTagViewModel(application: Application) : BaseViewModel(application), IAddTag,
    ITag, LatestTagListApi.OnResultEvent {

    companion object {
        /**
         * Page size sent with every tag-list request, and the unit loadMore uses to tell whether
         * the last page came back full.
         */
        const val NUMBER = 10
        const val MAX_ITEM_LIMIT = 10
    }

    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val addTagListVisibility = MutableLiveData(View.GONE)
    val newTagListVisibility = MutableLiveData(View.GONE)

    val addTagController = TagController(getContext(), this)
    val newTagController = TagController(getContext(), this)
    val existingTagController = TagController(getContext(), this)

    /**
     * Tracks how many tags are chosen. It is changed with postValue, so a read of value right
     * after a post can still see the old count until the main thread runs the post.
     */
    var selectedTagNumber = MutableLiveData(0)
    var selectedAddTagList: MutableList<TagItemViewModel.AddTagItem> = mutableListOf()
    /**
     * Must be set before initializeAddList, which copies it in order into the chosen list.
     */
    var oldTagList: List<TagItemViewModel.AddTagItem> = emptyList()

    /**
     * One-based number of the last page requested.
     */
    var page = 1
    var keyword: String? = null
    /**
     * Set once an empty page or empty search result arrives, and reset only by load.
     */
    private var isDataEnded = false
    val isMaskViewDisplaying = MutableLiveData(false)

    private val _completeButtonClicked = MutableLiveData<Event<Unit>>()
    val completeButtonClicked: LiveData<Event<Unit>> get() = _completeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>> get() = _cancelButtonClicked

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    val hideKeyboard: LiveData<Event<Unit>> get() = _hideKeyboard

    private val _clearEditText = MutableLiveData<Event<Unit>>()
    val clearEditText: LiveData<Event<Unit>> get() = _clearEditText

    fun load(isBySearch: Boolean) {
        // Paging state is reset before the request so the first page is asked for again.
        isDataEnded = false
        page = 1
        indicatorVisibility.postValue(View.VISIBLE)
        // onLatestTagListResult reads result.isBySearch to choose between replacing and appending
        // rows.
        ApiManager.requestLatestTagList(NUMBER, page, keyword, true, isBySearch)
    }

    fun loadMore() {
        // Asks for more only when the shown rows fill every page so far. With page 2, 20 or more
        // rows send a request for page 3; 17 rows mean the last page was short, so nothing is
        // sent.
        if (!isDataEnded && existingTagController.itemCount >= page * NUMBER) {
            page++
            existingTagController.showLoading()
            ApiManager.requestLatestTagList(NUMBER, page, keyword = keyword)
        }
    }

    /*
     * 作者の最後に使ったタグをセットする
     * 渡されたタグの順番をそのまま表示する
     */
    fun initializeAddList() {
        selectedAddTagList.addAll(oldTagList)
        selectedTagNumber.postValue(oldTagList.size)
        addTagController.addItem(oldTagList)
        // The chosen list is shown only when there were earlier tags; otherwise it keeps its
        // current visibility.
        if (!oldTagList.isNullOrEmpty()) {
            addTagListVisibility.postValue(View.VISIBLE)
        }
    }

    /*
     * 入力された文字を新規タグとして表示する
     * 入力値を#付きでタグにしてNewTagListに移す
     * NewTagListの配列を初期化してから新規タグを表示する
     */
    fun addKeywordIntoNewTagList() {
        // Clearing first keeps at most one new-tag row. With an empty or null keyword the list
        // stays empty, and its visibility is not changed.
        newTagController.clearAllItem()
        if (!keyword.isNullOrEmpty()) {
            // For example, the keyword cat becomes the title #cat.
            val tag = TagItemViewModel.NewTagItem("#$keyword")
            val newTagList = listOf(tag)
            newTagController.addItem(newTagList)
            newTagListVisibility.postValue(View.VISIBLE)
        }
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        _cancelButtonClicked.postValue(Event(Unit))

    }

    override fun onCompleteButtonClicked() {
        Logger.d("onCompleteButtonClicked")
        _completeButtonClicked.postValue(Event(Unit))
    }

    override fun onEditTextClicked() {
        // The mask covers the screen while the user types. Tapping it removes the mask and asks
        // the screen to hide the keyboard.
        isMaskViewDisplaying.postValue(true)
    }

    override fun onMaskViewClicked() {
        isMaskViewDisplaying.postValue(false)
        _hideKeyboard.postValue(Event(Unit))
    }

    /*
     * AddTag : すでに選択済みのタグをタップしたら、選択済みリストから除く
     * NewTag : 新規タグとしてタップされたタグを選択リストに移す
     * ExistingTag : 既存タグをタップしたときのアクション
     */
    override fun onTagClicked(item: TagItemViewModel) {

        if (item is TagItemViewModel.AddTagItem) {

            //　新規タグの場合(タグIDがNull)、タイトルで選択済みリストから除く
            if (item.tagId == null) {
                // Tags picked from the new list carry a null tagId, so title is the only key that
                // matches them.
                selectedAddTagList.removeIf { it.tagTitle == item.tagTitle }
                addTagController.removeItem(item)
                if (addTagController.itemCount == 0) {
                    addTagListVisibility.postValue(View.GONE)
                }
                // The count can be read with value!! because it starts at 0 and is never set to
                // null here.
                selectedTagNumber.postValue(selectedTagNumber.value!! - 1)
            } else {
                //　既存タグの場合は、タグIDで選択済みリストから除く
                selectedAddTagList.removeIf { it.tagId == item.tagId }
                addTagController.removeItem(item)
                if (addTagController.itemCount == 0) {
                    addTagListVisibility.postValue(View.GONE)
                }
                selectedTagNumber.postValue(selectedTagNumber.value!! - 1)
            }
        } else if (item is TagItemViewModel.NewTagItem) {
            //　すでに選択済みの場合はToastを表示
            val tag = selectedAddTagList.find { it.tagTitle == item.tagTitle }
            if (tag != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.add_tag_added), Toast.LENGTH_SHORT).show()
                return
            } else {
                //　新規タグをタップした場合
                //　タグ上限数(10個)を超えていない場合だけ、タグを選択リストに移す
                if (selectedTagNumber.value!! >= MAX_ITEM_LIMIT) {
                    Toast.makeText(getContext(), getContext().getString(R.string.add_tag_over), Toast.LENGTH_SHORT).show()
                    return
                }
                newTagController.removeItem(item)
                if (newTagController.itemCount == 0) {
                    newTagListVisibility.postValue(View.GONE)
                }
                // The null id marks the tag as new for later removal. Its post count is "0".
                val newSelectedTag = TagItemViewModel.AddTagItem(null, item.tagTitle, "0")
                // Any earlier chosen row with this value is removed before adding, so the chosen
                // list and selectedAddTagList (below) each hold at most one entry for it.
                addTagController.removeItem(newSelectedTag)
                addTagController.addItem(listOf(newSelectedTag))
                addTagListVisibility.postValue(View.VISIBLE)
                selectedAddTagList.removeIf { it.tagTitle == newSelectedTag.tagTitle }
                selectedAddTagList.add(newSelectedTag)
                selectedTagNumber.postValue(selectedTagNumber.value!! + 1)

                // Lets the screen empty the input once the typed tag has been picked.
                _clearEditText.postValue(Event(Unit))
                return
            }

        } else if (item is TagItemViewModel.ExistingTagItem) {
            //　選択済みの場合はToastを表示
            val tag = selectedAddTagList.find { it.tagTitle == item.tagTitle }
            if (tag != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.add_tag_added), Toast.LENGTH_SHORT).show()
                return
            } else {
                //　既存のタグをタップした場合
                //　タグ上限数(10個)を超えていない場合だけ、タグを選択リストに移す
                if (selectedTagNumber.value!! >= MAX_ITEM_LIMIT) {
                    Toast.makeText(getContext(), getContext().getString(R.string.add_tag_over), Toast.LENGTH_SHORT).show()
                    return
                }
                // Keeps the server id and post count, so a later tap removes this tag by id.
                val newSelectedTag = TagItemViewModel.AddTagItem(item.tagId, item.tagTitle, item.postCount)
                addTagController.addItem(listOf(newSelectedTag))
                addTagListVisibility.postValue(View.VISIBLE)
                selectedAddTagList.add(newSelectedTag)
                selectedTagNumber.postValue(selectedTagNumber.value!! + 1)
                return
            }


        } else {
            Logger.d("Unknown Item")
        }

    }

    /**
     * Runs on the main thread for first-page, search and next-page results alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLatestTagListResult(result: LatestTagListResponseModel) {
        // An empty search result, or an empty page with nothing shown yet, means there are no
        // tags, so the no-result row is shown. An empty page after earlier pages only marks the
        // end of paging.
        if (result.tagList.isNullOrEmpty() && (result.isBySearch || existingTagController.itemCount == 0)) {
            isDataEnded = true
            indicatorVisibility.postValue(View.INVISIBLE)
            // A search with no matches first removes the rows from the previous search, then shows
            // the no-result row.
            if (result.isBySearch) existingTagController.overwriteContentsWith(mutableListOf())
            existingTagController.showNoResultExistingTag()
            return
        }

        // An empty next page after earlier rows only stops paging. The loop below then adds
        // nothing.
        if (result.tagList.isNullOrEmpty()) isDataEnded = true

        val newList = mutableListOf<TagItemViewModel>()
        result.tagList.forEach {
            newList.add(
                TagItemViewModel.ExistingTagItem(it.tagId, it.tagTitle, it.postCount)
            )
        }

        // Search results replace the whole list, while paging results are added after the current
        // rows.
        if (result.isBySearch) {
            existingTagController.overwriteContentsWith(newList)
        } else {
            existingTagController.addItem(newList)
        }
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun refreshEnd() {
        // Only hides the loading indicator; no list or paging state changes.
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onLoadMoreButtonClicked() {}

}
