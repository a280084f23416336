/*
 * Watches the device rotation sensor and, when the tilt reading nears a matching pose, switches a
 * sensor-portrait or sensor-landscape request on the fragment's activity back to plain sensor
 * rotation. Readings are tested against 0/360, 270, 180 and 90 in that order. Unknown readings and
 * readings near 180 leave the activity untouched.
 */
package com.oblara.ttfc.ui.fragment

import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.fragment.app.FragmentActivity

internal class EpisodeDetailOrientationListener(private val fragment: EpisodeDetailFragment, activity: FragmentActivity) :
    OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        when {
            orientation == ORIENTATION_UNKNOWN -> {
            }
            // Two targets handle the wrap at 0 degrees: a reading of 352 matches 360, and 6
            // matches 0.
            isWithinOrientationRange(orientation, 0) || isWithinOrientationRange(orientation, 360) -> {
                if (fragment.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
            // Near 270, only a sensor-landscape request is switched back; a sensor-portrait
            // request stays.
            isWithinOrientationRange(orientation, 270) -> {
                if (fragment.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
            isWithinOrientationRange(orientation, 180) -> {
            }
            // Near 90, the same sensor-landscape rule applies as near 270.
            isWithinOrientationRange(orientation, 90) -> {
                if (fragment.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    private fun isWithinOrientationRange(
        currentOrientation: Int,
        targetOrientation: Int,
        epsilon: Int = 15
    ): Boolean {
        // Both bounds are exclusive, so with epsilon 15 target 90 matches 76..104 and target 0
        // matches only up to 14; target 360 matches 346..359.
        return (currentOrientation > targetOrientation - epsilon) && (currentOrientation < targetOrientation + epsilon)
    }
}
