/*
 * Declares the typed binding for the favorite-episode row layout. It offers public fields for five
 * views, a listener and view model held for the concrete subclass, and static inflate and bind
 * entry points. Each overload without a component fills in DataBindingUtil's default component,
 * and inflation ends in inflateInternal with item_quote_favorite_episode. The setters are left
 * abstract; the subclass stores the values and marks itself dirty.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemQuoteFavoriteEpisodeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deliveryDateLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView episodeTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layer;
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final androidx.cardview.widget.CardView thumbnail;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode mListener;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem mViewModel;

    /**
     * The subclass passes the views already cast from its bindings array; they are stored once in
     * final fields and never replaced.
     */
    protected ItemQuoteFavoriteEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView deliveryDateLabel
        , androidx.appcompat.widget.AppCompatTextView episodeTitle
        , androidx.constraintlayout.widget.ConstraintLayout layer
        , android.view.View separator1
        , androidx.cardview.widget.CardView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryDateLabel = deliveryDateLabel;
        this.episodeTitle = episodeTitle;
        this.layer = layer;
        this.separator1 = separator1;
        this.thumbnail = thumbnail;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode Listener);

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem ViewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode getListener() {
        return mListener;
    }

    @NonNull
    public static ItemQuoteFavoriteEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the inflated row's layout params and, when attachToRoot is true, receives
        // the row as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemQuoteFavoriteEpisodeBinding>inflateInternal(inflater, R.layout.item_quote_favorite_episode, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuoteFavoriteEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root gets no layout params
        // from a parent.
        return androidx.databinding.ViewDataBinding.<ItemQuoteFavoriteEpisodeBinding>inflateInternal(inflater, R.layout.item_quote_favorite_episode, null, false, component);
    }
    public static ItemQuoteFavoriteEpisodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuoteFavoriteEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must have been inflated from
        // item_quote_favorite_episode.
        return (ItemQuoteFavoriteEpisodeBinding)bind(component, view, R.layout.item_quote_favorite_episode);
    }
}
