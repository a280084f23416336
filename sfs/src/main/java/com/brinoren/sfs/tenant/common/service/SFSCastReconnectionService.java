/*
 * Supplies the cast manager for this reconnection service. It returns the parent's manager, and on
 * IllegalStateException it builds a CastConfiguration and initializes a new manager with this
 * service as the context. The configuration matches SFSCastNotificationService's setting for
 * setting. The manager is configured the same way whichever service creates it first, so changes
 * must be made in both classes.
 */
package com.brinoren.sfs.tenant.common.service;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.CastConfiguration;
import com.brinoren.chromecast_sender_sdk_android.cast.dialog.video.VideoMediaRouteDialogFactory;
import com.brinoren.chromecast_sender_sdk_android.cast.reconnection.ChromeCastReconnectionService;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;

import java.util.Locale;

public class SFSCastReconnectionService extends ChromeCastReconnectionService {

    @Override
    protected ChromeCastManager getCastManagerObject() {
        try {
            // Only IllegalStateException falls through to initialization; any other exception
            // reaches the caller.
            return super.getCastManagerObject();
        } catch (IllegalStateException e) {
            // The configuration names this class as the reconnection service and
            // SFSCastNotificationService as the notification service, linking the two.
            final CastConfiguration options = new CastConfiguration.Builder("CAST_APP_ID")
                    .enableAutoReconnect()
                    .enableCaptionManagement()
                    .enableDebug()
                    .enableLockScreen()
                    .enableNotification()
                    .enableWifiReconnection()
                    .setCastControllerImmersive(true)
                    .setLaunchOptions(false, Locale.getDefault())
                    .setNextPrevVisibilityPolicy(2)
                    .addNotificationAction(5, false)
                    .addNotificationAction(1, true)
                    .addNotificationAction(4, true)
                    .setTargetActivity(StartupActivity.class)
                    .addNamespace("urn:x-cast:com.b-ch.ccastdev")
                    .setMediaRouteDialogFactory(new VideoMediaRouteDialogFactory()) // used for video casting
                    .setForwardStep(10)
                    .setCustomCastReconnectionService(SFSCastReconnectionService.class)
                    .setCustomNotificationService(SFSCastNotificationService.class) // use custom NotificationService
                    .build();
            // The new manager is returned directly, with this service as its context.
            return ChromeCastManager.initialize(this, options);
        }
    }
}
