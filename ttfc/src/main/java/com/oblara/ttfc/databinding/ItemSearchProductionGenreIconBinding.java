/*
 * Declares the typed binding for the genre icon item layout. It holds the icon URL variable and
 * offers static inflate and bind entry points, all of which resolve to
 * item_search_production_genre_icon. The concrete subclass provides setGenreIconUrl, which stores
 * the URL and schedules the rebind that loads the image.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchProductionGenreIconBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mGenreIconUrl;

    /**
     * The local field count tells the base class how many observable fields it has to watch.
     */
    protected ItemSearchProductionGenreIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGenreIconUrl(@Nullable String GenreIconUrl);

    @Nullable
    public String getGenreIconUrl() {
        return mGenreIconUrl;
    }

    @NonNull
    public static ItemSearchProductionGenreIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent from DataBindingUtil, which can be
        // null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchProductionGenreIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent layout params, and attachToRoot decides whether the inflated
        // view is added to root.
        return ViewDataBinding.<ItemSearchProductionGenreIconBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_search_production_genre_icon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchProductionGenreIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchProductionGenreIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is inflated detached and gets no parent layout params.
        return ViewDataBinding.<ItemSearchProductionGenreIconBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_search_production_genre_icon, null, false, component);
    }
    @NonNull
    public static ItemSearchProductionGenreIconBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchProductionGenreIconBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id makes bind pick the binding for this layout, and the cast expects view to
        // be the root of item_search_production_genre_icon.
        return (ItemSearchProductionGenreIconBinding)bind(component, view, com.oblara.ttfc.R.layout.item_search_production_genre_icon);
    }
}
