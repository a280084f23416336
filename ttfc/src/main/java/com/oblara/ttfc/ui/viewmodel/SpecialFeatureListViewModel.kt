/*
 * Drives a paged list of special features. load and loadMore request pages of NUMBER features
 * through ApiManager, and each result reaches onSpecialFeatureListResult on the main thread, which
 * builds one parent row per feature and appends the rows to the Epoxy controller. The controller's
 * item count doubles as paging state: load runs only on an empty list, and loadMore runs only when
 * the pages so far came back full. Taps on content and on see-more rows become Fragment events
 * posted to replaceFragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SpecialFeatureListApi
import com.oblara.ttfc.data.response.SpecialFeatureListResponseModel
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.SpecialFeatureContentFragment
import com.oblara.ttfc.ui.view.epoxyController.SpecialFeatureController
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeatureList
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpecialFeatureListViewModel(application: Application) : BaseViewModel(application),
    ISpecialFeature, ISpecialFeatureList, SpecialFeatureListApi.OnResultEvent {
    companion object {
        /**
         * Page size sent to the API; loadMore compares the controller's item count to page *
         * NUMBER to tell whether the last page was full.
         */
        const val NUMBER = 10
    }

    /**
     * Set once a page returns no features; blocks loadMore until load resets it.
     */
    private var isDataEnded: Boolean = false

    // SwipeRefresh
    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Nothing here makes it visible; refreshEnd is the only place that writes it, setting it back
     * to INVISIBLE.
     */
    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)

    val controller = SpecialFeatureController(this)

    // 検索結果無し
    val isNoResult: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 1-based page index; load resets it to 1 and loadMore increments it before each request.
     */
    private var page: Int = 1

    /**
     * Backing field for replaceFragment; the click handlers post the next screen here.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /**
     * Starts over from page 1 only when the controller is empty, so repeated calls while data is
     * shown do nothing.
     */
    fun load() {
        if (controller.itemCount != 0) {
            return
        }
        isDataEnded = false
        page = 1
        // Marks a first-page request in flight; onSpecialFeatureListResult ignores page-1 results
        // while this is false.
        isRefreshUpdate.postValue(true)
        ApiManager.requestSpecialFeatureList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) return
        // Example: with NUMBER 10 and page 2, fewer than 20 items means the last page was short,
        // so no request is sent.
        if (controller.itemCount < (page * NUMBER)) return

        // Advancing page first means the result handler sees page > 1 and skips the refresh check.
        page += 1
        controller.showLoading()
        ApiManager.requestSpecialFeatureList(NUMBER, page)
    }

    override fun onEventListSwiped() {
        // Clearing first lets load's empty-controller check pass, forcing a reload from page 1.
        controller.clearAllItem()
        load()
    }

    override fun onSpecialFeatureClicked(contentId: Int, contentType: Int, contentTitle: String) {
        Logger.d("onSpecialFeatureClicked: contentId=$contentId")
        // Routing compares contentType with ContentType ordinals: LIVE, COLUMN and GOODS each open
        // their own screen, and any other value opens EpisodeListFragment with the type passed on;
        // only that last case is tracked.
        if (contentType == ContentType.LIVE.ordinal) {
            _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(contentId)))
        } else if (contentType == ContentType.COLUMN.ordinal) {
            _replaceFragment.postValue(Event(ColumnListFragment.newInstance(contentId)))
        } else if (contentType == ContentType.GOODS.ordinal) {
            _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(contentId)))
        } else {
            TrackingLogManager.track("特集からコンテンツ詳細/${contentId}/${contentTitle}",
                "特集からコンテンツ詳細", listOf(contentId.toString(), contentTitle))

            _replaceFragment.postValue(
                Event(
                    EpisodeListFragment.newInstance(
                        contentId,
                        contentType
                    )
                )
            )
        }
    }

    override fun onSpecialFeatureSeeMoreButtonClicked(item: SpecialFeatureItemViewModel) {
        // Only see-more items carry a feature id to open; other item kinds are ignored.
        if (item is SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem) {
            TrackingLogManager.track(
                "特集もっとみる/${item.specialFeatureName}",
                "特集もっとみる",
                listOf(item.specialFeatureName)
            )
            _replaceFragment.postValue(Event(SpecialFeatureContentFragment.newInstance(item.specialFeatureId)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSpecialFeatureListResult(result: SpecialFeatureListResponseModel) {
        // A null isRefreshUpdate value is not equal to false, so in that case the result is still
        // processed.
        if (page == 1 && isRefreshUpdate.value == false) return
        if (result.specialFeatureList.isEmpty()) {
            isDataEnded = true
        }
        // True only when nothing is shown yet and this page is empty as well.
        isNoResult.postValue(controller.itemCount == 0 && result.specialFeatureList.isEmpty())

        var lst = ArrayList<SpecialFeatureItemViewModel>()
        for (specialFeature in result.specialFeatureList) {
            // Build contentList
            val contentList = arrayListOf<SpecialFeatureItemViewModel>()
            // Caps each feature at five items: with 7 items the first five become
            // SpecialFeatureItems followed by one see-more item, while 5 or fewer are all shown
            // without see-more.
            if(specialFeature.contentList.size > 5){
                for (item in specialFeature.contentList.subList(0,5)){
                    // The free label is shown only to non-paid members, and a missing freeFlag
                    // counts as free.
                    contentList.add(
                        SpecialFeatureItemViewModel.SpecialFeatureItem(
                            contentId = item.contentId, contentType = item.contentType, thumbnailUrl = item.thumbnailUrl, title = item.title,description = item.description,
                            isShowFreeLabel = if(!SharedPreferencesManager.paidMemberFlag) item.freeFlag ?: true else false)
                    )
                }
                contentList.add(
                    SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem(
                        specialFeatureId = specialFeature.id, specialFeatureName = specialFeature.name))
            }else{
                for (item in specialFeature.contentList){
                    contentList.add(
                        SpecialFeatureItemViewModel.SpecialFeatureItem(
                            contentId = item.contentId, contentType =  item.contentType, thumbnailUrl=item.thumbnailUrl,title=item.title,description=item.description,
                            isShowFreeLabel = if(!SharedPreferencesManager.paidMemberFlag) item.freeFlag ?: true else false)
                    )
                }
            }
            // add parent object
            if(!contentList.isEmpty()){
                // Features whose content list is empty get no parent row.
                contentList.let {
                    lst.add(SpecialFeatureItemViewModel.SpecialFeatureParentItem(
                        specialFeatureId = specialFeature.id,
                        specialFeatureName = specialFeature.name,
                        specialFeatureItemList = it
                    ))
                }
            }
        }
        // Appends rather than replaces; a swipe refresh clears the controller beforehand.
        controller.addItem(lst)
        // Clearing the flag means a later page-1 result is ignored until load sets it again.
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
