package com.oblara.ttfc.ui.view.epoxyController

import android.app.Activity
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.databinding.ItemTopLiveBinding
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveControllerTest {

    @Test
    fun liveItemsAreBoundIntoTheListAndClicksReachTheListener() {
        val clicked = mutableListOf<Int>()
        val controller = LiveController(object : ILive {
            override fun onLiveClicked(isTicker: Boolean, liveId: Int, liveTitle: String) {
                clicked.add(liveId)
            }

            override fun onCloseButtonClicked(item: LiveItemViewModel) {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        list.setController(controller)

        controller.addItem(listOf(
            LiveItemViewModel.LiveItem(7, "Morning live", ""),
            LiveItemViewModel.LiveItem(8, "Evening live", "")
        ))
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        val binding = DataBindingUtil.getBinding<ItemTopLiveBinding>(second)!!
        assertEquals("Evening live", binding.liveTitle.text.toString())
        second.performClick()
        assertEquals(listOf(8), clicked)
    }
}
