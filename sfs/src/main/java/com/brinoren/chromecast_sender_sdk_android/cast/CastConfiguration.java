/*
 * Holds the settings ChromeCastManager reads: the receiver id, the custom message namespaces,
 * whether the notification and reconnection services start, the screen the notification opens, the
 * cast button's dialog factory and the two service classes. The Builder collects them through
 * chained setters. build copies them into a CastConfiguration whose fields are final, so later
 * Builder calls do not change a configuration already built.
 */
package com.brinoren.chromecast_sender_sdk_android.cast;

import androidx.mediarouter.app.MediaRouteDialogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Settings of ChromeCastManager, made with a Builder (the receiver app id first). */
public class CastConfiguration {

    private final String applicationId;
    private final List<String> namespaces;
    private final boolean autoReconnect;
    private final boolean notification;
    private final Class<?> targetActivity;
    private final MediaRouteDialogFactory mediaRouteDialogFactory;
    private final Class<?> customCastReconnectionService;
    private final Class<?> customNotificationService;

    private CastConfiguration(Builder b) {
        applicationId = b.applicationId;
        // Copied and wrapped, so namespaces added to the Builder after build cannot reach this
        // configuration. Modifying the list from getNamespaces throws
        // UnsupportedOperationException.
        namespaces = Collections.unmodifiableList(new ArrayList<>(b.namespaces));
        autoReconnect = b.autoReconnect;
        notification = b.notification;
        targetActivity = b.targetActivity;
        mediaRouteDialogFactory = b.mediaRouteDialogFactory;
        customCastReconnectionService = b.customCastReconnectionService;
        customNotificationService = b.customNotificationService;
    }

    /** The receiver application, or null for the one the cast options name. */
    public String getApplicationId() {
        return applicationId;
    }

    /** The custom message namespaces; the first is the one messages go on. */
    public List<String> getNamespaces() {
        return namespaces;
    }

    public boolean isAutoReconnectEnabled() {
        return autoReconnect;
    }

    public boolean isNotificationEnabled() {
        return notification;
    }

    public Class<?> getTargetActivity() {
        return targetActivity;
    }

    public MediaRouteDialogFactory getMediaRouteDialogFactory() {
        return mediaRouteDialogFactory;
    }

    public Class<?> getCustomCastReconnectionService() {
        return customCastReconnectionService;
    }

    public Class<?> getCustomNotificationService() {
        return customNotificationService;
    }

    /**
     * Every option starts off or null, except forwardStep, which starts at 30. Each setter returns
     * the Builder so calls chain.
     */
    public static class Builder {
        private final String applicationId;
        private final List<String> namespaces = new ArrayList<>();
        private boolean autoReconnect;
        private boolean captionManagement;
        private boolean debug;
        private boolean lockScreen;
        private boolean notification;
        private boolean wifiReconnection;
        private boolean castControllerImmersive;
        private boolean relaunchIfRunning;
        private Locale launchLocale;
        private int nextPrevVisibilityPolicy;
        private final List<int[]> notificationActions = new ArrayList<>();
        private Class<?> targetActivity;
        private MediaRouteDialogFactory mediaRouteDialogFactory;
        private int forwardStep = 30;
        private Class<?> customCastReconnectionService;
        private Class<?> customNotificationService;

        public Builder(String applicationId) {
            // Null keeps the receiver of the cast options, as the one-argument
            // ChromeCastManager.initialize relies on.
            this.applicationId = applicationId;
        }

        public Builder enableAutoReconnect() {
            // Starts the reconnection service on each attach only when
            // setCustomCastReconnectionService also names a class.
            autoReconnect = true;
            return this;
        }

        public Builder enableCaptionManagement() {
            captionManagement = true;
            return this;
        }

        public Builder enableDebug() {
            debug = true;
            return this;
        }

        public Builder enableLockScreen() {
            lockScreen = true;
            return this;
        }

        public Builder enableNotification() {
            // Starts the notification service on each attach only when
            // setCustomNotificationService also names a class.
            notification = true;
            return this;
        }

        public Builder enableWifiReconnection() {
            wifiReconnection = true;
            return this;
        }

        public Builder setCastControllerImmersive(boolean immersive) {
            castControllerImmersive = immersive;
            return this;
        }

        public Builder setLaunchOptions(boolean relaunchIfRunning, Locale locale) {
            this.relaunchIfRunning = relaunchIfRunning;
            this.launchLocale = locale;
            return this;
        }

        public Builder setNextPrevVisibilityPolicy(int policy) {
            nextPrevVisibilityPolicy = policy;
            return this;
        }

        /** An action of the media notification (its kind and whether the compact view shows it). */
        public Builder addNotificationAction(int action, boolean showInCompactView) {
            // Stored as the pair {action, 1 or 0}; for example (action, true) is kept as {action,
            // 1}.
            notificationActions.add(new int[]{action, showInCompactView ? 1 : 0});
            return this;
        }

        public Builder setTargetActivity(Class<?> targetActivity) {
            this.targetActivity = targetActivity;
            return this;
        }

        public Builder addNamespace(String namespace) {
            // Kept in order, with duplicates allowed. Only the first one is used for messages.
            namespaces.add(namespace);
            return this;
        }

        public Builder setMediaRouteDialogFactory(MediaRouteDialogFactory factory) {
            // The manager puts it on the cast button's action provider in addMediaRouterButton.
            mediaRouteDialogFactory = factory;
            return this;
        }

        public Builder setForwardStep(int seconds) {
            forwardStep = seconds;
            return this;
        }

        public Builder setCustomCastReconnectionService(Class<?> service) {
            // The manager starts it on attach when auto-reconnect is on, and stops it when the
            // session ends whether or not that option is on.
            customCastReconnectionService = service;
            return this;
        }

        public Builder setCustomNotificationService(Class<?> service) {
            customNotificationService = service;
            return this;
        }

        public CastConfiguration build() {
            // Each call reads the Builder's current state into a new configuration, so one Builder
            // can build several.
            return new CastConfiguration(this);
        }
    }
}
