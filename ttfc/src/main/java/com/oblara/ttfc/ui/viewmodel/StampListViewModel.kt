/*
 * Loads the stamps of one stamp group. load records the group id and sends the request, and the
 * main-thread result handler appends stamp items to the controller only when the result's group id
 * matches. setController must run before a result arrives, because controller is lateinit.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.StampListApi
import com.oblara.ttfc.data.response.StampListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.StampController
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StampListViewModel(application: Application) : BaseViewModel(application),
    StampListApi.OnResultEvent {
    private var stampGroupId = 0

    // EpoxyController
    lateinit var controller: StampController

    fun setController(listener: IStamp) {
        controller = StampController(listener)
    }

    fun load(stampGroupId: Int) {
        this.stampGroupId = stampGroupId
        ApiManager.requestStampList(stampGroupId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onStampListResult(result: StampListResponseModel) {
        // Results for other groups are dropped, so only the id last passed to load is shown.
        if (stampGroupId != result.stampGroupId) return

        val lst = ArrayList<StampItemViewModel>()
        result.stampList.forEach {
            lst.add(StampItemViewModel.StampItem(it.stampId, it.thumbnailUrl))
        }
        controller.addItem(lst)
    }
}
