/*
 * Declares the typed view fields and the three bindable variables for the
 * item_create_playlist_track layout; the concrete subclass fills them in. These variables are the
 * isFirst flag, an ICreatePlaylist listener and a TrackItem view model. Each is kept in a
 * protected field with a public getter. The setters are abstract, so the subclass can set its
 * dirty bits and request a rebind. The static inflate and bind factories resolve the layout
 * through ViewDataBinding and cast the result to this type. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCreatePlaylistTrackBinding extends ViewDataBinding {

    // views

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;

    @NonNull
    public final CardView thumbnail;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton trackHandle;

    @NonNull
    public final View trackHandleTapArea;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackTitle;

    // variables

    @Bindable
    protected Boolean mIsFirst;
    /**
     * The subclass sends drag-handle touches and delete clicks to this listener. When it is null,
     * neither action does anything.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist mListener;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem mViewModel;

    /**
     * The subclass locates and casts the views before calling this constructor, and it passes 0 as
     * _localFieldCount because it watches no observable fields.
     */
    protected ItemCreatePlaylistTrackBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomSeparator, androidx.appcompat.widget.AppCompatImageButton closeButton, CardView thumbnail, View topSeparator, androidx.appcompat.widget.AppCompatImageButton trackHandle, View trackHandleTapArea, androidx.appcompat.widget.AppCompatTextView trackTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.closeButton = closeButton;
        this.thumbnail = thumbnail;
        this.topSeparator = topSeparator;
        this.trackHandle = trackHandle;
        this.trackHandleTapArea = trackHandleTapArea;
        this.trackTitle = trackTitle;
    }

    /**
     * The subclass stores the value and sets a dirty bit; during binding, a null value counts as
     * false.
     */
    public abstract void setIsFirst(@Nullable Boolean IsFirst);
    @Nullable public Boolean getIsFirst() {
        return mIsFirst;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist Listener);
    @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem ViewModel);
    @Nullable public com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCreatePlaylistTrackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload inflates with a null parent and attachToRoot false, so the row's layout
        // params have no container to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCreatePlaylistTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCreatePlaylistTrackBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_create_playlist_track, null, false, bindingComponent);
    }
            @NonNull
    public static ItemCreatePlaylistTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCreatePlaylistTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the parent lets the row's layout params resolve against it; attachToRoot decides
        // whether the row is also added to that parent now.
        return (ItemCreatePlaylistTrackBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_create_playlist_track, root, attachToRoot, bindingComponent);
    }

            @NonNull
    public static ItemCreatePlaylistTrackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCreatePlaylistTrackBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from item_create_playlist_track; the cast assumes
        // this type is that layout's binding.
        return (ItemCreatePlaylistTrackBinding)bind(bindingComponent, view, com.oblara.ttfc.R.layout.item_create_playlist_track);
    }
}
