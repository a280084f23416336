/*
 * Supplies the Cast framework's configuration when a session starts: the receiver application id,
 * media options whose notification and expanded controller both open ExpandedControlsActivity, and
 * launch options. No extra session providers are added.
 */
package com.oblara.ttfc.util

import android.content.Context
import com.oblara.ttfc.ui.activity.ExpandedControlsActivity
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {

        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // Marks the sender as able to launch a receiver that is an Android app, not only a web
        // receiver.
        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("CAST_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .setLaunchOptions(launchOptions)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null means only the default Cast session provider is used.
        return null
    }
}
