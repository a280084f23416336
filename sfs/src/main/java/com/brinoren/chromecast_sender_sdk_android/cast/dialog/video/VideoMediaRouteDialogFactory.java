package com.brinoren.chromecast_sender_sdk_android.cast.dialog.video;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/** The route chooser / controller dialogs of the cast button for video casting (the media router's own dialogs). */
public class VideoMediaRouteDialogFactory extends MediaRouteDialogFactory {
}
