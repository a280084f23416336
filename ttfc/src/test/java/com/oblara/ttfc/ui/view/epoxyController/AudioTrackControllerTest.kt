/*
 * Binds AudioTrackController's tracks into a real EpoxyRecyclerView hosted in a bare Activity and
 * checks the rows. The listener records each clicked track. settle runs pending main-looper work,
 * lays the list out at 1080 by 1920, then runs the looper again so that the rows are bound. The
 * controller is filled with two tracks, then cleared and refilled with the second title changed.
 * Row 1 must then show the new title and pass its track to the listener when clicked.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel.AudioTrack
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioTrackControllerTest {

    @Test
    fun tracksAreBoundIntoTheListRebindOnChangeAndClicksReachTheListener() {
        val clicked = mutableListOf<AudioTrack>()
        val controller = AudioTrackController(object : IAudioTrackList {
            override fun onAudioTrackClicked(audioTrack: AudioTrack) {
                clicked.add(audioTrack)
            }
        })
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // A plain Activity is enough, since the list is set as its content by hand.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        list.setController(controller)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails at once when settle did not bind the row.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
            // Measured and laid out by hand so the list creates and binds view holders for the
            // visible positions.
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
        }

        controller.addItem(listOf(AudioTrack(1, "", "Opening"), AudioTrack(2, "", "Ending")))
        settle()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Ending", row(1).findViewById<TextView>(R.id.track_title)!!.text.toString())

        // A rebuild with a changed item rebinds the row that shows it.
        controller.clearAllItem()
        // Same ids, with the second title changed, so the row at position 1 must be rebound and
        // not merely kept.
        controller.addItem(listOf(AudioTrack(1, "", "Opening"), AudioTrack(2, "", "Finale")))
        settle()
        assertEquals("Finale", row(1).findViewById<TextView>(R.id.track_title)!!.text.toString())

        row(1).performClick()
        // One click on row 1 yields exactly the second track with its new title.
        assertEquals(listOf(AudioTrack(2, "", "Finale")), clicked)
    }
}
