/*
 * Abstract base for the offline activity layout binding, holding final references to eight views:
 * the mini audio player, its title, its buttons, and a common container. Its static inflate and
 * bind factories all resolve to R.layout.activity_offline. Callers use inflate to build a new view
 * tree or bind to wrap one already inflated from that layout. In every case the subclass
 * ActivityOfflineBindingImpl locates the views and passes them to this constructor.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOfflineBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView audioTitle;
    @NonNull
    public final android.view.View border;
    @NonNull
    public final android.widget.FrameLayout commonContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton fullsizeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout miniAudioPlayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton miniAudioPlayerCloseButton;
    @NonNull
    public final android.widget.FrameLayout playButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playButtonIcon;
    /**
     * Arguments follow field-name order, and the subclass must pass its casts in exactly this
     * order; swapping the two AppCompatImageButton or two FrameLayout arguments still compiles but
     * binds the wrong view.
     */
    protected ActivityOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView audioTitle, android.view.View border,
        android.widget.FrameLayout commonContainer, androidx.appcompat.widget.AppCompatImageButton fullsizeButton,
        androidx.constraintlayout.widget.ConstraintLayout miniAudioPlayer,
        androidx.appcompat.widget.AppCompatImageButton miniAudioPlayerCloseButton,
        android.widget.FrameLayout playButton, androidx.appcompat.widget.AppCompatImageView playButtonIcon
    ) {
        // _localFieldCount sets how many observable fields the base tracks;
        // ActivityOfflineBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTitle = audioTitle;
        this.border = border;
        this.commonContainer = commonContainer;
        this.fullsizeButton = fullsizeButton;
        this.miniAudioPlayer = miniAudioPlayer;
        this.miniAudioPlayerCloseButton = miniAudioPlayerCloseButton;
        this.playButton = playButton;
        this.playButtonIcon = playButtonIcon;
    }
    @NonNull
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_offline with root as parent; with attachToRoot false
        // the parent only supplies layout params, as in LayoutInflater.
        return ViewDataBinding.<ActivityOfflineBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.activity_offline, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant for a tree with no parent; it reaches the overload below with root null and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.activity_offline, null, false, component);
    }
    @NonNull
    public static ActivityOfflineBinding bind(@NonNull View view) {
        // For a view that already exists, for example one set as a content view, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfflineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from activity_offline, the layout id passed here.
        return (ActivityOfflineBinding)bind(component, view, com.oblara.ttfc.R.layout.activity_offline);
    }
}
