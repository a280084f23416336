/*
 * Wraps the cast framework's introductory overlay behind a builder that takes any Context. The
 * caller sets the menu item, title, single-time flag and dismiss listener, then calls build and
 * show; build wraps either a real framework overlay or nothing, in which case show and remove do
 * nothing.
 */
package com.brinoren.chromecast_sender_sdk_android.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

/**
 * The first-time hint that points at the cast button: the cast framework's IntroductoryOverlay,
 * built from any Context (it shows only when that is an Activity).
 */
public class IntroductoryOverlay {

    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    /**
     * Null when build could not make a framework overlay; show and remove both check it before
     * use.
     */
    private final com.google.android.gms.cast.framework.IntroductoryOverlay overlay;

    private IntroductoryOverlay(com.google.android.gms.cast.framework.IntroductoryOverlay overlay) {
        this.overlay = overlay;
    }

    public void show() {
        if (overlay != null) {
            overlay.show();
        }
    }

    public void remove() {
        if (overlay != null) {
            overlay.remove();
        }
    }

    public static class Builder {
        private final Context context;
        private MenuItem menuItem;
        /**
         * Zero means no title was set, so setTitleText is not passed on to the framework builder.
         */
        private int titleResId;
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMenuItem(MenuItem menuItem) {
            this.menuItem = menuItem;
            return this;
        }

        public Builder setTitleText(int resId) {
            this.titleResId = resId;
            return this;
        }

        /** Shows the hint once per install only. */
        public Builder setSingleTime() {
            this.singleTime = true;
            return this;
        }

        public Builder setOnDismissed(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            // With a non-Activity context or no menu item the wrapper holds null, so a later show
            // is a silent no-op instead of an exception.
            if (!(context instanceof Activity) || menuItem == null) {
                return new IntroductoryOverlay(null);
            }
            com.google.android.gms.cast.framework.IntroductoryOverlay.Builder builder =
                    new com.google.android.gms.cast.framework.IntroductoryOverlay.Builder((Activity) context, menuItem);
            if (titleResId != 0) {
                builder.setTitleText(titleResId);
            }
            if (singleTime) {
                builder.setSingleTime();
            }
            if (listener != null) {
                // Adapts this package's listener to the framework's listener type through a method
                // reference.
                builder.setOnOverlayDismissedListener(listener::onOverlayDismissed);
            }
            return new IntroductoryOverlay(builder.build());
        }
    }
}
