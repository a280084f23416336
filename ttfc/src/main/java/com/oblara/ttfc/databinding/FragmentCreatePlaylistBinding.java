/*
 * Declares the view fields and the view model slot for the create-playlist screen, and leaves the
 * binding behaviour to a subclass. Instances come from inflate or bind, which resolve the
 * fragment_create_playlist layout through ViewDataBinding. A subclass such as
 * FragmentCreatePlaylistBindingImpl passes every view into the constructor. Callers then supply a
 * CreatePlaylistViewModel through setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentCreatePlaylistBinding extends ViewDataBinding {
    /**
     * Each public view is final and assigned once in the constructor, so callers can use it right
     * after inflation without a lookup.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addTrackButton;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.view.View backgroundUpdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bottomSheetDialogHandle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createPlaylistCancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createPlaylistSaveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createPlaylistTitle;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconUpdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText playlistName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView playlistNameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resetButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView trackList;
    @NonNull
    public final android.view.View updateButtonTapArea;
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * views arrive in the same order as the fields and are stored as given.
     */
    protected FragmentCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addTrackButton
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.view.View backgroundUpdate
        , androidx.appcompat.widget.AppCompatImageView bottomSheetDialogHandle
        , androidx.appcompat.widget.AppCompatTextView createPlaylistCancelButton
        , androidx.appcompat.widget.AppCompatTextView createPlaylistSaveButton
        , androidx.appcompat.widget.AppCompatTextView createPlaylistTitle
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.appcompat.widget.AppCompatImageView iconUpdate
        , androidx.appcompat.widget.AppCompatEditText playlistName
        , androidx.appcompat.widget.AppCompatTextView playlistNameLabel
        , androidx.appcompat.widget.AppCompatTextView resetButton
        , androidx.appcompat.widget.AppCompatImageView thumbnail
        , com.airbnb.epoxy.EpoxyRecyclerView trackList
        , android.view.View updateButtonTapArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTrackButton = addTrackButton;
        this.appBarLayout = appBarLayout;
        this.backgroundUpdate = backgroundUpdate;
        this.bottomSheetDialogHandle = bottomSheetDialogHandle;
        this.createPlaylistCancelButton = createPlaylistCancelButton;
        this.createPlaylistSaveButton = createPlaylistSaveButton;
        this.createPlaylistTitle = createPlaylistTitle;
        this.fragmentContainer = fragmentContainer;
        this.iconUpdate = iconUpdate;
        this.playlistName = playlistName;
        this.playlistNameLabel = playlistNameLabel;
        this.resetButton = resetButton;
        this.thumbnail = thumbnail;
        this.trackList = trackList;
        this.updateButtonTapArea = updateButtonTapArea;
    }
    /**
     * Implementations store the view model and schedule a rebind. The getter below returns only
     * what was last stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel ViewModel);
    /**
     * Null until setViewModel is called, or after it is called with null.
     */
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent from DataBindingUtil. attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit component, which inflateInternal passes on when it creates
     * the binding for fragment_create_playlist.
     */
    @NonNull
    @Deprecated
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCreatePlaylistBinding>inflateInternal(inflater, R.layout.fragment_create_playlist, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
     */
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCreatePlaylistBinding>inflateInternal(inflater, R.layout.fragment_create_playlist, null, false, component);
    }
    /**
     * Wraps a view that is already inflated from fragment_create_playlist instead of inflating a
     * new one, using the default component.
     */
    public static FragmentCreatePlaylistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes that the binding returned for this layout is a
     * FragmentCreatePlaylistBinding.
     */
    @Deprecated
    public static FragmentCreatePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreatePlaylistBinding)bind(component, view, R.layout.fragment_create_playlist);
    }
}
