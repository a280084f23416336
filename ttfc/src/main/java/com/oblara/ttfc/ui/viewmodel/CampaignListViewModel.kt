/*
 * Backs a paged campaign list whose rows open a detail web view when tapped. Requests go out
 * through ApiManager, and the results come back through EventBus into the @Subscribe handlers. The
 * list results are added to the CampaignController. The prepare results become a WebviewFragment,
 * which is posted through replaceFragment. The page, isDataEnded and the controller's item count
 * together decide whether a further page is requested.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.CampaignType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CampaignListApi
import com.oblara.ttfc.data.api.CampaignPrepareApi
import com.oblara.ttfc.data.api.EnquetePrepareApi
import com.oblara.ttfc.data.response.CampaignListResponseModel
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.epoxyController.CampaignController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaignList
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CampaignListViewModel(application: Application) : BaseViewModel(application),
    ICampaign, ICampaignList, CampaignListApi.OnResultEvent, CampaignPrepareApi.OnResultEvent, EnquetePrepareApi.OnResultEvent {
    companion object {
        const val NUMBER = 10
    }

    /**
     * Becomes true once a page comes back empty, and from then on loadMore does nothing until load
     * resets it.
     */
    private var isDataEnded = false

    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val controller = CampaignController(this)
    val isNoResult: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The 1-based page last requested; multiplied by NUMBER it gives the number of items expected
     * if every page so far was full.
     */
    private var page = 1

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /**
     * Fetches only the first page, and only while the list is empty, so a reload must clear the
     * controller first, as onEventListSwiped does.
     */
    fun load() {
        // 既にリストが読み込み済みの場合は何もしない
        if (controller.getItemCount() != 0) return
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestCampaignList(NUMBER, page)
    }

    fun loadMore() {
        // 既に全て読み込み済みの場合は何もしない
        if (isDataEnded) return

        // A short last page means there is nothing more to fetch: on page 2, having 15 items is
        // fewer than 20, so no page 3 is requested.
        if (controller.getItemCount() < this.page * NUMBER) return
        this.page ++
        controller.showLoading()
        ApiManager.requestCampaignList(NUMBER, this.page)
    }

    /**
     * The list is cleared before calling load because load returns at once while the controller
     * holds any items.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onCampaignClicked(item: CampaignItem) {
        Logger.d("onCampaignClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // The raw type number is matched against the enum ordinals, and only these two types send
        // a prepare request.
        when (item.type) {
            CampaignType.MEMBER_BENEFITS.ordinal -> {
                TrackingLogManager.track("会員特典詳細/${item.id}/${item.title}", "会員特典詳細", listOf(item.id.toString(), item.title))
                ApiManager.requestCampaignPrepare(item.id)
            }
            CampaignType.ENQUETE.ordinal -> {
                TrackingLogManager.track("アンケート詳細/${item.id}/${item.title}", "アンケート詳細", listOf(item.id.toString(), item.title))
                ApiManager.requestEnquetePrepare(item.id)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCampaignListResult(result: CampaignListResponseModel) {
        // An empty page marks the end of the data for loadMore.
        if (result.campaignList.isEmpty()) {
            isDataEnded = true
        }

        // 検索結果数が0の場合は空データの表示をonにする
        isNoResult.postValue(controller.getItemCount() == 0 && result.campaignList.isEmpty())

        val list: MutableList<CampaignItem> = mutableListOf()
        result.campaignList.forEach {
            // A missing dueDate is passed on as an empty string.
            val item = CampaignItem(
                it.id,
                it.type,
                it.dueDate ?: "",
                it.title,
                it.appliedFlag,
                it.internalFlag)
            list.add(item)
        }
        controller.addItem(list)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCampaignPrepareResult(result: CampaignPrepareResponseModel) {
        // Hides the indicator that onCampaignClicked made visible.
        indicatorVisibility.postValue(View.INVISIBLE)

        // 会員特典詳細WebViewに遷移
        showCampaignDetail(result.title, result.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEnquetePrepareResult(result: EnquetePrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // アンケートWebViewに遷移
        showCampaignDetail(result.title, result.url)
    }

    private fun showCampaignDetail(title: String, url: String) {
        val fragment = WebviewFragment.newInstance(url, title)
        // The fragment is wrapped in an Event before it is posted to the replaceFragment observer.
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Resets both the refresh flag and the indicator.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
