/*
 * Drives a production's content list screen. load and loadMore ask ApiManager for pages of
 * contents, and the results come back on the main thread through the EventBus subscriber methods,
 * which turn each response into controller rows; the two header rows are added only when the
 * controller is empty. The filter state (favoriteFlag, sortFlag and the category fields) lives in
 * fields that every request reads. Each filter change therefore clears the controller and calls
 * load, because load does nothing while rows remain. Registering or deleting a favorite sets
 * needUpdateHeader and re-requests the list, and that response only patches the header row.
 * Navigation and dialogs reach the view as Event values in LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.ProductionContentListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.ProductionContentListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.CategoryGenreSearchDialogFragment
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.ContentsPostListFragment
import com.oblara.ttfc.ui.fragment.ContentsUserListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.ContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IProductionContent
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//コンテンツ一覧
class ProductionContentViewModel(application: Application) : BaseViewModel(application),
    IProductionContent,
    IContent,
    CategoryGenreSearchDialogFragment.CategoryGenreSearchDialogListener,
    ProductionContentListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent,
    RegistFavoriteApi.OnResultEvent,
    BottomNavigationDependBehavior.OnSlideEvent,
    AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods() {

    companion object {
        /**
         * Page size sent with every list request; loadMore also multiplies it by page to judge
         * whether the last page came back full.
         */
        const val NUMBER: Int = 10
    }

    /**
     * Set true when load starts and back to false when a list result is added or refreshEnd runs.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Starts INVISIBLE; the favorite, sort and header-favorite actions make it VISIBLE, and list
     * results or refreshEnd hide it again.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    /**
     * Filled from each list result; the comment buttons need both this and thumbnailUrl to be
     * non-empty before they build a post dialog.
     */
    val productionTitle = MutableLiveData<String>()
    val thumbnailUrl = MutableLiveData<String>()

    /**
     * Holds the shown rows, and its item count is the only thing load and loadMore check before
     * requesting. It receives this view model and the default empty-result text, which
     * onFavoriteButtonClicked later swaps through noResultText.
     */
    val controller = ContentController(
        this,
        getContext().getString(R.string.production_content_no_result)
    )

    /**
     * Each private holder here is written with postValue and exposed read-only, so only this view
     * model can trigger navigation or dialogs.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showCategoryGenreSearchDialog =
        MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showCategoryGenreSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showCategoryGenreSearchDialog

    private val _showNewPostDialog =
        MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>>
        get() = _showNewPostDialog

    private val _showNewMemberRegistrationDialog =
        MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    private val _shareProduction = MutableLiveData<Event<Unit>>()
    val shareProduction: LiveData<Event<Unit>>
        get() = _shareProduction

    /**
     * Forwards the bottom navigation slide state from onSlideBottomNavigation so the view can show
     * or hide the post button.
     */
    private val _showSendPostButton = MutableLiveData<Event<Boolean>>()
    val showSendPostButton: LiveData<Event<Boolean>>
        get() = _showSendPostButton

    /**
     * Forwards the mini audio player visibility from onToggleIsVisibleMiniAudioPlayer.
     */
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Set when a list result has no contents, which makes loadMore stop; only load resets it.
     */
    private var isDataEnded = false

    /**
     * 1-based page of the last list request. load resets it to 1, loadMore increments it, and the
     * favorite result handlers re-request this same page.
     */
    private var page = 1

    /**
     * Sent with every list, favorite and navigation request, so it must hold the production's id
     * before load is called.
     */
    var productionId = 0
    /**
     * A null value means no category filter. onConfirmClicked fills these three fields together
     * and onCancelClicked clears them together.
     */
    private var categoryId: List<Int>? = null
    private var categoryName: List<String>? = null
    /**
     * Passed back into the search dialog each time it opens, so the dialog receives the current
     * selection.
     */
    private var categoryList: MutableList<CategoryItemViewModel.CategoryItem>? = null

    /**
     * Sent with every list request as the favorites filter and toggled by onFavoriteButtonClicked.
     * It also picks the empty-result text and goes into the sticky header.
     */
    var favoriteFlag = false
    /**
     * Label for the sticky header's search button: either the default string or the chosen
     * category names joined with '・'. It is read only when the header rows are built, so a change
     * shows after the list is cleared and reloaded.
     */
    private var searchButtonText =
        (application as TTFCApplication).getString(R.string.production_content_category_search_button)
    /**
     * true maps to Order.ASCENDING and false to Order.DESCENDING, and the ordinal of that value is
     * what every request sends.
     */
    private var sortFlag = true

    /**
     * Starts a first-page request, but only when the controller holds no rows. Callers that change
     * a filter must clear the controller first, or this returns without requesting. The answer
     * arrives in onProductionContentListResult.
     */
    fun load() {
        if (controller.getItemCount() != 0) {
            return
        }
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        // Every list request in this class derives the order from sortFlag the same way, so all of
        // them use the current sort.
        var order = if (sortFlag) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }
        ApiManager.requestProductionContentList(
            productionId,
            NUMBER,
            page,
            favoriteFlag,
            order.ordinal,
            categoryId
        )
    }

    /**
     * Asks for the next page unless the list is known to be exhausted, and shows a loading row in
     * the controller first.
     */
    fun loadMore() {
        // Fewer rows than page * NUMBER means the last page came back short. The 2 header rows
        // from the first page are not counted. Example: 10 contents give 10 >= 10, so page 2 is
        // requested; 9 contents give 9 < 10, so loading stops.
        if (isDataEnded || controller.getItemCount() - 2 < page * NUMBER) {
            return
        }
        // Incremented before the request, so the new value is both what is sent and what the next
        // check multiplies by NUMBER. For example, after page 2 the next call needs at least 20
        // content rows.
        page++
        controller.showLoading()
        var order = if (sortFlag) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }
        ApiManager.requestProductionContentList(
            productionId,
            NUMBER,
            page,
            favoriteFlag,
            order.ordinal,
            categoryId
        )
    }

    /**
     * Pull to refresh. Clearing first is what lets load pass its empty check and restart from page
     * 1.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    /**
     * Does nothing while the bottom navigation view is hidden. Members without the paid flag get
     * the registration dialog instead.
     */
    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")
        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) {
            return
        }
        if (SharedPreferencesManager.paidMemberFlag == true) {
            // A paid member with no name set is sent to profile editing with a toast. The return
            // keeps the post dialog closed until a name exists.
            if (SharedPreferencesManager.nameNotSetFlag == true) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(
                    getContext(), getContext().getString(R.string.post_toast_unable),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Returns silently until a list result has filled both values, because they are read
            // with !! in the attached item below.
            if ((productionTitle.value
                    .isNullOrEmpty()) || thumbnailUrl.value.isNullOrEmpty()
            ) {
                return
            }
            // One attached item describing the production itself, typed with
            // HierarchyType.PRODUCTION.type and labelled with the production post text.
            val appendedData =
                listOf(
                    AppendedItemViewModel
                        .AppendedItem(
                            productionId,
                            HierarchyType.PRODUCTION.type,
                            getApplication<TTFCApplication>().getString(R.string.new_post_type_text_production),
                            null,
                            thumbnailUrl.value!!,
                            productionTitle.value!!,
                            "",
                            ""
                        )
                )
            val fragment = NewPostDialogFragment.newInstance(null, appendedData, null, false, emptyList())
            _showNewPostDialog.postValue(Event(fragment))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Replaces the row with a copy whose isExpand is true. Only ContentItem rows can expand; any
     * other row is just logged.
     */
    override fun onContentDescriptionOpenButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            controller.changeItem(item, item.copy(isExpand = true))
        } else {
            Logger.d("Unknown item")
        }
    }

    /**
     * Mirror of the open handler: swaps in a copy with isExpand false.
     */
    override fun onContentDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            controller.changeItem(item, item.copy(isExpand = false))
        } else {
            Logger.d("Unknown item")
        }
    }

    override fun onContentClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            Logger.d("onContentClicked: contentId=${item.contentId} contentType:${item.contentType}")
            // contentType is an Int from the response, so it is matched against ContentType
            // ordinals. LIVE, COLUMN and GOODS each open their own screen, and any other value
            // opens EpisodeListFragment, which is also given the type. Rows that are not
            // ContentItem are ignored.
            when (item.contentType) {
                ContentType.LIVE.ordinal -> {
                    _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(item.contentId)))
                }
                ContentType.COLUMN.ordinal -> {
                    _replaceFragment.postValue(Event(ColumnListFragment.newInstance(item.contentId)))
                }
                ContentType.GOODS.ordinal -> {
                    _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(item.contentId)))
                }
                else -> {
                    _replaceFragment.postValue(
                        Event(
                            EpisodeListFragment.newInstance(
                                item.contentId, item.contentType
                            )
                        )
                    )
                }
            }
        }
    }

    //コンテンツ検索ボタンを押した
    override fun onContentSearchButtonClicked() {
        Logger.d("onContentSearchButtonClicked")
        // The dialog gets the current selection, and this view model becomes its listener, so
        // onConfirmClicked or onCancelClicked receives the outcome.
        val fragment =
            CategoryGenreSearchDialogFragment.newInstance(categoryList, null).apply {
                listener = this@ProductionContentViewModel
            }
        _showCategoryGenreSearchDialog.postValue(Event(fragment))
    }

    //お気に入りを押した
    override fun onFavoriteButtonClicked() {
        // Toggles the favorites filter. The indicator shows until the result arrives, the empty
        // text is switched to match, and clearing the list lets load restart at page 1 with the
        // new flag.
        Logger.d("onFavoriteButtonClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        favoriteFlag = !favoriteFlag
        //お気に入りだけ、絞り込みされた？
        controller.noResultText = if (favoriteFlag) {
            getContext().getString(R.string.production_content_favorite_no_result)
        } else {
            getContext().getString(R.string.production_content_no_result)
        }
        controller.clearAllItem()
        load()
    }

    override fun onSortButtonClicked() {
        // Flips the sort and reloads from page 1; the sticky header rebuilt from the result
        // carries the new sortFlag.
        Logger.d("onSortButtonClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        sortFlag = !sortFlag
        controller.clearAllItem()
        load()
    }

    //番組のお気に入りボタンを押した
    override fun onProductionFavoriteButtonClicked(item: ContentItemViewModel) {
        // For paid members, the header row's favoriteFlag decides whether to delete or register
        // the production as a favorite. Both results arrive on the EventBus in the handlers below,
        // which re-request the header data.
        Logger.d("onProductionFavoriteButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag == true) {
            if (item is ContentItemViewModel.ProductionContentListHeaderItem) {
                indicatorVisibility.postValue(View.VISIBLE)
                //削除
                if (item.favoriteFlag) {
                    // Deletion takes a list of targets; here it holds only this production.
                    val target =
                        DeleteFavoriteRequestModel.Target(
                            productionId.toLong(), FavoriteType.PRODUCTION.ordinal, null
                        )
                    ApiManager.requestDeleteFavorite(listOf(target))
                } else {
                    ApiManager.requestRegistFavorite(
                        productionId.toLong(), FavoriteType.PRODUCTION.ordinal
                    )
                }
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onProductionFavoriteCountClicked() {
        // Opens ContentsUserListFragment with HierarchyType.PRODUCTION.ordinal, whereas the
        // attached post items use HierarchyType.PRODUCTION.type.
        Logger.d("onProductionFavoriteCountClicked")
        _replaceFragment.postValue(
            Event(
                ContentsUserListFragment.newInstance(
                    productionId,
                    HierarchyType.PRODUCTION.ordinal,
                    null
                )
            )
        )
    }

    //番組の投稿ボタンを押した
    override fun onProductionCommentButtonClicked() {
        // Same flow as onCommentButtonClicked, but without the bottom navigation visibility check:
        // registration dialog, profile editing, or a post dialog with the production attached.
        Logger.d("onProductionCommentButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag == true) {
            if (SharedPreferencesManager.nameNotSetFlag == true) {
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(
                    getContext(), getContext().getString(R.string.post_toast_unable),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if ((productionTitle.value
                    .isNullOrEmpty()) || thumbnailUrl.value.isNullOrEmpty()
            ) {
                return
            }
            val appendedData =
                listOf(
                    AppendedItemViewModel
                        .AppendedItem(
                            productionId,
                            HierarchyType.PRODUCTION.type,
                            getApplication<TTFCApplication>().getString(R.string.new_post_type_text_production),
                            null,
                            thumbnailUrl.value!!,
                            productionTitle.value!!,
                            "",
                            ""
                        )
                )
            val fragment = NewPostDialogFragment.newInstance(null, appendedData, null, false, emptyList())
            _showNewPostDialog.postValue(Event(fragment))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    //番組の投稿数を押した
    override fun onProductionCommentCountClicked() {
        // Opens ContentsPostListFragment for this production with
        // HierarchyType.PRODUCTION.ordinal.
        _replaceFragment.postValue(
            Event(
                ContentsPostListFragment.newInstance(
                    productionId,
                    HierarchyType.PRODUCTION.ordinal
                )
            )
        )
    }

    //共有ボタンを押した
    override fun onProductionShareButtonClicked() {
        Logger.d("onProductionShareButtonClicked")
        // Carries no data; the observing view decides what to share.
        _shareProduction.postValue(Event(Unit))
    }

    //フィルタを解除した
    override fun onCancelClicked() {
        // Clears the three filter fields and restores the default button label. Because the
        // controller is cleared, the header rows are rebuilt and show that label.
        categoryId = null
        categoryList = null
        categoryName = null
        searchButtonText =
            getApplication<TTFCApplication>().getString(R.string.production_content_category_search_button)
        controller.clearAllItem()
        load()
    }

    //検索実行を押した
    override fun onConfirmClicked(categoryList: MutableList<CategoryItemViewModel.CategoryItem>) {
        // An empty selection is handled like cancel. Otherwise ids and names are taken in list
        // order, and the names joined with '・' become the button label. For example, names A and B
        // give the label A・B, and the tracking entry carries the ids joined by commas, such as
        // 3,7.
        if (categoryList.isNullOrEmpty()) {
            this.categoryList = null
            this.categoryId = null
            this.categoryName = null
            searchButtonText =
                getApplication<TTFCApplication>().getString(R.string.production_content_category_search_button)
        } else {
            this.categoryList = categoryList
            this.categoryId = categoryList.map { it.categoryId }
            this.categoryName = categoryList.map { it.categoryName }
            searchButtonText = categoryName!!.joinToString("・")
        }
        val categoryIdText = categoryId?.joinToString(",") ?: ""
        val categoryNameText = categoryName?.joinToString(",") ?: ""
        TrackingLogManager.track(
            "コンテンツ絞り込み/$categoryIdText/$categoryNameText", "コンテンツ絞り込み",
            listOf(categoryIdText, categoryNameText)
        )
        controller.clearAllItem()
        load()
    }

    //コンテンツ一覧結果通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProductionContentListResult(result: ProductionContentListResponseModel) {
        // After a favorite change, this response only refreshes the header's counts and flag and
        // shows a toast chosen by result.favoriteFlag. The content rows are left as they are, so
        // the re-fetched page is not appended a second time.
        if (needUpdateHeader) {
            val item = controller.getHeaderItem()
            controller.changeItem(
                item, item.copy(
                    favoriteCount = result.favoriteCount,
                    postCount = result.postCount,
                    favoriteFlag = result.favoriteFlag
                )
            )
            if (result.favoriteFlag) {
                Toast.makeText(
                    getContext(), getContext().getString(R.string.favorite_toast_regist),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    getContext(), getContext().getString(R.string.favorite_toast_delete),
                    Toast.LENGTH_SHORT
                ).show()
            }
            indicatorVisibility.postValue(View.INVISIBLE)
            needUpdateHeader = false
            return
        }
        // An empty content list marks the end, so loadMore stops even if the row count would allow
        // another page.
        if (result.contentList.isEmpty()) {
            isDataEnded = true
        }
        productionTitle.postValue(result.title)
        thumbnailUrl.postValue(result.thumbnailUrl)
        val items: MutableList<ContentItemViewModel> = mutableListOf()
        // The header rows are added only to an empty controller; these are the 2 rows that
        // loadMore subtracts. The sticky header copies searchButtonText, favoriteFlag and sortFlag
        // as they are at this moment.
        if (controller.getItemCount() == 0) {
            items.add(
                ContentItemViewModel.ProductionContentListHeaderItem(
                    favoriteCount = result.favoriteCount,
                    postCount = result.postCount,
                    favoriteFlag = result.favoriteFlag
                )
            )
            items.add(
                ContentItemViewModel.ProductionContentListStickyHeaderItem(
                    searchButtonText,
                    favoriteFlag,
                    sortFlag
                )
            )
        }
        // Null response fields become empty strings. The free label is shown only when the paid
        // flag is false, and a missing freeFlag then counts as free.
        result.contentList.forEach { content ->
            items.add(
                ContentItemViewModel.ContentItem(
                    contentId = content.contentId,
                    contentType = content.contentType,
                    thumbnailUrl = content.thumbnailUrl ?: "",
                    deliveryDate = content.deliveryDate ?: "",
                    genreIconUrl = content.genreIconUrl ?: "",
                    genreLabel = content.genreLabel ?: "",
                    contentLabel = content.contentLabel ?: "",
                    contentTitle = content.contentTitle ?: "",
                    description = content.description ?: "",
                    favoriteFlag = content.favoriteFlag,
                    newArrivalsCount = content.newArrivalsCount ?: "",
                    isExpand = false,
                    isShowFreeLabel = if (!SharedPreferencesManager.paidMemberFlag) {
                        content.freeFlag ?: true
                    } else {
                        false
                    }
                )
            )
        }
        controller.addItem(items)
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // The view log is sent only while isLogSending is false, and setting it here makes the
        // following results skip it.
        if (!isLogSending) {
            isLogSending = true
            TrackingLogManager.track(
                "コンテンツ一覧/${result.productionId}/${result.title}",
                "コンテンツ一覧", listOf(result.productionId.toString(), result.title)
            )
        }
    }

    /**
     * Set by both favorite result handlers and cleared by the header-only branch, so the next list
     * result that arrives while it is true is treated as the header refresh.
     */
    private var needUpdateHeader = false

    /**
     * Hides both loading indicators without changing any rows.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    //お気に入り取消結果通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // Re-requests the current page with the current filters only to read the new favorite
        // state and counts; the response takes the header-only branch.
        needUpdateHeader = true
        val order = if (sortFlag) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }
        ApiManager.requestProductionContentList(
            productionId, NUMBER, page, favoriteFlag,
            order.ordinal, categoryId
        )
    }

    //お気に入り登録結果通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // Same re-request as after a deletion; the header toast is then chosen by the returned
        // favoriteFlag.
        needUpdateHeader = true
        val order = if (sortFlag) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }
        ApiManager.requestProductionContentList(
            productionId, NUMBER, page, favoriteFlag,
            order.ordinal, categoryId
        )
    }

    //投稿ボタン（FAB）の表示切り替え
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(
        event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent
    ) {
        // The event's value is forwarded as is; the view reads it to show or hide the post button.
        _showSendPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Passes the player visibility on so the view can move the bottom navigation guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    /**
     * Both description callbacks have empty bodies, so calls to them leave the list unchanged;
     * rows expand only through the onContentDescription handlers above.
     */
    override fun onDescriptionOpenButtonClicked(item: ContentItemViewModel) {
    }

    override fun onDescriptionCloseButtonClicked(item: ContentItemViewModel) {
    }
}
