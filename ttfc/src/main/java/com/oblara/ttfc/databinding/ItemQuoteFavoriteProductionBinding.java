/*
 * Declares the typed binding for the favorite-production row layout. It exposes public fields for
 * layer, thumbnail and title, holds an IFavoriteProduction listener and a QuoteProductionItem view
 * model for the concrete subclass, and offers static inflate and bind entry points tied to
 * item_quote_favorite_production. Overloads without a component pass DataBindingUtil's default
 * component, and inflation ends in inflateInternal. Storing the listener and view model and
 * marking the binding dirty are left to the subclass setters.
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

public abstract class ItemQuoteFavoriteProductionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layer;
    @NonNull
    public final androidx.cardview.widget.CardView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction mListener;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem mViewModel;

    /**
     * The subclass passes the three views already cast from its bindings array; they are kept in
     * final fields.
     */
    protected ItemQuoteFavoriteProductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layer
        , androidx.cardview.widget.CardView thumbnail
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layer = layer;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction Listener);

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem ViewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction getListener() {
        return mListener;
    }

    @NonNull
    public static ItemQuoteFavoriteProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the row's layout params and, when attachToRoot is true, receives the row
        // as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemQuoteFavoriteProductionBinding>inflateInternal(inflater, R.layout.item_quote_favorite_production, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuoteFavoriteProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root gets no layout params from a parent.
        return androidx.databinding.ViewDataBinding.<ItemQuoteFavoriteProductionBinding>inflateInternal(inflater, R.layout.item_quote_favorite_production, null, false, component);
    }
    public static ItemQuoteFavoriteProductionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuoteFavoriteProductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that view was inflated from item_quote_favorite_production.
        return (ItemQuoteFavoriteProductionBinding)bind(component, view, R.layout.item_quote_favorite_production);
    }
}
