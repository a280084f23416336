/*
 * Holds the single create-playlist text view and an IPlaylist listener for a layout that binds no
 * view model. It also provides static factories that inflate or bind the item_create_playlist
 * layout. The setter is left to a subclass. Each overload without a component argument delegates
 * to the one that takes DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemCreatePlaylistBinding extends ViewDataBinding {

    /**
     * Stored only by a subclass's setListener. getListener returns it unchanged and returns null
     * before one is set.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist mListener;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView playlistCreateButton;

    /**
     * The text view reference is fixed here and never reassigned.
     */
    protected ItemCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView playlistCreateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistCreateButton = playlistCreateButton;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist Listener);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, the parent only provides layout parameters; with true, the item is
     * also added to it.
     */
    @NonNull
    public static ItemCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCreatePlaylistBinding>inflateInternal(inflater, R.layout.item_create_playlist, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreatePlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCreatePlaylistBinding>inflateInternal(inflater, R.layout.item_create_playlist, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static ItemCreatePlaylistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCreatePlaylistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemCreatePlaylistBinding)bind(component, view, R.layout.item_create_playlist);
    }
}
