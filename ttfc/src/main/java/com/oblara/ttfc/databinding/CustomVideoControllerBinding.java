/*
 * Abstract base for the custom video controller layout, exposing 23 view references as public
 * final fields. They cover the cast button, title and episode texts, previous and next, play and
 * pause, short rewind and forward, position and duration, a preview seek bar with its preview
 * frame, and resize and close buttons. Static inflate and bind factories tie the class to
 * R.layout.custom_video_controller. CustomVideoControllerBindingImpl finds the views and passes
 * them to the constructor, so callers only use the factories and read the fields.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomVideoControllerBinding extends ViewDataBinding {
    /**
     * MediaRouteButton comes from androidx.mediarouter and shows the media route chooser.
     */
    @NonNull
    public final androidx.mediarouter.app.MediaRouteButton controllerCastButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton customExoNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton customUiMaximize;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton customUiMinimize;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton customUiSetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout episodeInfoSection;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoDuration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exoPause;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exoPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPosition;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exoPrev;
    /**
     * PreviewTimeBar comes from the previewseekbar library's ExoPlayer module; the preview frame,
     * image and time text are separate fields below.
     */
    @NonNull
    public final com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar exoProgress;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout playPauseContainer;
    @NonNull
    public final android.widget.FrameLayout previewFrameLayout;
    @NonNull
    public final android.widget.TextView previewSeekTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton shortForward;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton shortRewind;
    @NonNull
    public final android.widget.RelativeLayout sizeChangeUi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoControlEpisodeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoControlTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton videoControllerClose;
    @NonNull
    public final android.widget.RelativeLayout videoControllerSceneButton;
    /**
     * Parameters run in field-name order, and the subclass must pass its casts in exactly this
     * order. Nine are AppCompatImageButton, so swapping two of them, such as customUiMaximize and
     * customUiMinimize, still compiles but binds each field to the wrong button.
     */
    protected CustomVideoControllerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.mediarouter.app.MediaRouteButton controllerCastButton,
        androidx.appcompat.widget.AppCompatImageButton customExoNext,
        androidx.appcompat.widget.AppCompatImageButton customUiMaximize,
        androidx.appcompat.widget.AppCompatImageButton customUiMinimize,
        androidx.appcompat.widget.AppCompatImageButton customUiSetting,
        androidx.constraintlayout.widget.ConstraintLayout episodeInfoSection,
        androidx.appcompat.widget.AppCompatTextView exoDuration,
        androidx.appcompat.widget.AppCompatImageButton exoPause,
        androidx.appcompat.widget.AppCompatImageButton exoPlay,
        androidx.appcompat.widget.AppCompatTextView exoPosition,
        androidx.appcompat.widget.AppCompatImageButton exoPrev,
        com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar exoProgress, android.widget.ImageView imageView,
        android.widget.RelativeLayout playPauseContainer, android.widget.FrameLayout previewFrameLayout,
        android.widget.TextView previewSeekTimeText, androidx.appcompat.widget.AppCompatImageButton shortForward,
        androidx.appcompat.widget.AppCompatImageButton shortRewind, android.widget.RelativeLayout sizeChangeUi,
        androidx.appcompat.widget.AppCompatTextView videoControlEpisodeTitle,
        androidx.appcompat.widget.AppCompatTextView videoControlTitle,
        androidx.appcompat.widget.AppCompatImageButton videoControllerClose,
        android.widget.RelativeLayout videoControllerSceneButton
    ) {
        // super must run first; each field is then assigned once and never reassigned, since all
        // are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.controllerCastButton = controllerCastButton;
        this.customExoNext = customExoNext;
        this.customUiMaximize = customUiMaximize;
        this.customUiMinimize = customUiMinimize;
        this.customUiSetting = customUiSetting;
        this.episodeInfoSection = episodeInfoSection;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgress = exoProgress;
        this.imageView = imageView;
        this.playPauseContainer = playPauseContainer;
        this.previewFrameLayout = previewFrameLayout;
        this.previewSeekTimeText = previewSeekTimeText;
        this.shortForward = shortForward;
        this.shortRewind = shortRewind;
        this.sizeChangeUi = sizeChangeUi;
        this.videoControlEpisodeTitle = videoControlEpisodeTitle;
        this.videoControlTitle = videoControlTitle;
        this.videoControllerClose = videoControllerClose;
        this.videoControllerSceneButton = videoControllerSceneButton;
    }
    @NonNull
    public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates custom_video_controller under root; with attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<CustomVideoControllerBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.custom_video_controller, root, attachToRoot, component);
    }
    @NonNull
    public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // For a controller with no parent; the overload below passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the overloads above, so every inflate path yields the same view
        // structure.
        return ViewDataBinding.<CustomVideoControllerBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.custom_video_controller, null, false, component);
    }
    @NonNull
    public static CustomVideoControllerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from custom_video_controller instead of creating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomVideoControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to CustomVideoControllerBinding holds only when view was built from the layout
        // id given here.
        return (CustomVideoControllerBinding)bind(component, view, com.oblara.ttfc.R.layout.custom_video_controller);
    }
}
