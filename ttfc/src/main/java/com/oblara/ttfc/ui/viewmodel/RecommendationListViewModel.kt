/*
 * Drives a paged recommendation list. load requests the first page through ApiManager, and each
 * result arrives on the main thread in onRecommendationListResult, which maps the entries to
 * ContentItem rows and appends them to the ContentController. loadMore asks for the next page only
 * while the controller holds full pages, and a swipe clears the list and reloads. isRefreshUpdate
 * marks a pending first-page request, and content clicks log a tracking event before posting the
 * matching detail fragment through replaceFragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.RecommendationListApi
import com.oblara.ttfc.data.response.RecommendationListResponseModel
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.ContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationList
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendationListViewModel(application: Application) :
    BaseViewModel(application),
    IRecommendationList,
    IContent, RecommendationListApi.OnResultEvent {

    companion object {
        // 1ページに取得する件数
        const val NUMBER = 10
    }

    // リフレッシュ中かどうか
    val isRefreshUpdate = MutableLiveData<Boolean>()

    // ContentController
    val controller = ContentController(
        this,
        getContext().getString(R.string.recommendation_list_no_result)
    )

    // 画面遷移
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> = _replaceFragment

    // ページング用のパラメータ
    private var page = 1
    /**
     * Set once a page comes back empty, after which loadMore stops requesting.
     */
    private var isDataEnded = false

    fun load() {
        // Returns early while any rows are shown, so a reload only happens after the controller
        // has been cleared.
        if (controller.getItemCount() != 0) return
        isDataEnded = false
        page = 1
        // Marks the first-page request as pending; the result handler drops page-1 results once
        // this is false.
        isRefreshUpdate.postValue(true)
        ApiManager.requestRecommendationList(NUMBER, page)
    }

    fun loadMore() {
        // Full pages mean more may exist: with 20 rows after page 2, 20 >= 2 * 10 requests page 3,
        // but 17 rows (page 2 held 7) gives 17 < 20 and stops.
        if (!isDataEnded && controller.getItemCount() >= page * NUMBER) {
            page++
            controller.showLoading()
            ApiManager.requestRecommendationList(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        // Clearing must come first, because load does nothing while the controller still has rows.
        controller.clearAllItem()
        load()
    }

    override fun onFavoriteButtonClicked() {
    }

    override fun onContentSearchButtonClicked() {
    }

    override fun onSortButtonClicked() {
    }

    override fun onProductionFavoriteButtonClicked(item: ContentItemViewModel) {
    }

    override fun onProductionFavoriteCountClicked() {
    }

    override fun onProductionCommentButtonClicked() {
    }

    override fun onProductionCommentCountClicked() {
    }

    override fun onProductionShareButtonClicked() {
    }

    override fun onContentDescriptionOpenButtonClicked(item: ContentItemViewModel) {
        // Only ContentItem rows can expand; the row is swapped for a copy with isExpand set, and
        // other item types are ignored.
        if (item is ContentItem) {
            val newItem = item.copy(isExpand = true)
            controller.changeItem(item, newItem)
        }
    }

    override fun onDescriptionCloseButtonClicked(item: ContentItemViewModel) {
    }

    override fun onDescriptionOpenButtonClicked(item: ContentItemViewModel) {
    }

    override fun onContentDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItem) {
            val newItem = item.copy(isExpand = false)
            controller.changeItem(item, newItem)
        }
    }

    override fun onContentClicked(item: ContentItemViewModel) {
        if (item is ContentItem) {
            // The action string carries the id and title, and labelInfo repeats them as separate
            // strings.
            val action = "あなたへのおすすめからコンテンツ詳細/${item.contentId}/${item.contentTitle}"
            val label = "あなたへのおすすめからコンテンツ詳細"
            val labelInfo = listOf(item.contentId.toString(), item.contentTitle)
            TrackingLogManager.track(action, label, labelInfo)
            // contentType is compared with enum ordinals, so reordering ContentType changes which
            // screen each value opens.
            when (item.contentType) {
                ContentType.LIVE.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            LiveDetailFragment.newInstance(
                                item.contentId
                            )
                        )
                    )
                }
                ContentType.COLUMN.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            ColumnListFragment.newInstance(
                                item.contentId
                            )
                        )
                    )
                }
                //GOODS型
                ContentType.GOODS.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            NewsDetailFragment.newInstance(
                                item.contentId
                            )
                        )
                    )
                }
                else -> {
                    // Any other value, including unknown ones, opens the episode list and passes
                    // the raw type along.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRecommendationListResult(result: RecommendationListResponseModel) {
        // A first-page result that arrives when no refresh is pending, for example after
        // refreshEnd has run, is discarded. While the flag has never been set, the value is null,
        // so the result is still used.
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty page only marks the end; the empty list is still added and the refresh flag is
        // still cleared.
        if (result.contentList.isEmpty()) {
            isDataEnded = true
        }
        val contentList = result.contentList.map {
            // The last argument is false for paid members; for others it is the entry's freeFlag,
            // and true when freeFlag is null.
            ContentItem(
                it.contentId,
                it.contentType,
                it.thumbnailUrl,
                "",
                it.genreIconUrl ?: "",
                it.genreLabel ?: "",
                it.contentLabel ?: "",
                it.contentTitle,
                it.description ?: "",
                false,
                "0",
                false,
                if (!SharedPreferencesManager.paidMemberFlag) it.freeFlag ?: true else false
            )
        }
        controller.addItem(contentList)
        // Clearing the flag after each accepted result means any further page-1 result is dropped
        // until load runs again.
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        // Clears the pending flag from outside, which also makes a later page-1 result be ignored.
        isRefreshUpdate.postValue(false)
    }
}
