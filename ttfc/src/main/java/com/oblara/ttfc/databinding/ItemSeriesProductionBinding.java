/*
 * Declares the typed binding for a production row inside a series. It exposes the genre icon list,
 * the thumbnail card and the title as public view fields, keeps a SeriesProductionItem and an
 * ISeriesProduction listener as bindable variables, and offers static inflate and bind entry
 * points for item_series_production. A concrete subclass provides the setters that store a value
 * and schedule a rebind; the getters only return the stored fields.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel;

public abstract class ItemSeriesProductionBinding extends ViewDataBinding {
    // views
    public final com.airbnb.epoxy.EpoxyRecyclerView genreIconList;
    /**
     * The thumbnail card and the title are set once by the constructor and never reassigned.
     */
    public final androidx.cardview.widget.CardView thumbnail;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    @Bindable
    protected ProductionItemViewModel.SeriesProductionItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction mListener;

    /**
     * The subclass has to pass the views in field order: genreIconList, then thumbnail, then
     * title.
     */
    protected ItemSeriesProductionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.epoxy.EpoxyRecyclerView genreIconList, androidx.cardview.widget.CardView thumbnail, androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreIconList = genreIconList;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Implementations store the item and request a rebind.
     */
    public abstract void setViewModel(@Nullable ProductionItemViewModel.SeriesProductionItem ViewModel);

    @Nullable
    public ProductionItemViewModel.SeriesProductionItem getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the listener and request a rebind.
     */
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction Listener);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction getListener() {
        return mListener;
    }

    @NonNull
    public static ItemSeriesProductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesProductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes root's
        // layout params.
        return ViewDataBinding.<ItemSeriesProductionBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_series_production, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSeriesProductionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesProductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is inflated detached.
        return ViewDataBinding.<ItemSeriesProductionBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_series_production, null, false, component);
    }
    @NonNull
    public static ItemSeriesProductionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesProductionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of item_series_production.
        return (ItemSeriesProductionBinding)bind(component, view, com.oblara.ttfc.R.layout.item_series_production);
    }
}
