/*
 * Declares the typed binding for the series item layout. It exposes the thumbnail card and the
 * title as public view fields, keeps a SeriesItem and an ISeries listener as bindable variables,
 * and offers static inflate and bind entry points for item_series. The concrete subclass provides
 * the setters, which record the change and schedule a rebind; the getters here just return the
 * stored values.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel;

public abstract class ItemSeriesBinding extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView thumbnail;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    @Bindable
    protected SeriesItemViewModel.SeriesItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.ISeries mListener;

    /**
     * The subclass passes the views in the same order as the fields: thumbnail, then title.
     */
    protected ItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView thumbnail, androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Implementations store the value and schedule a rebind, so set the item through this method
     * rather than through the field.
     */
    public abstract void setViewModel(@Nullable SeriesItemViewModel.SeriesItem ViewModel);

    @Nullable
    public SeriesItemViewModel.SeriesItem getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.ISeries getListener() {
        return mListener;
    }

    @NonNull
    public static ItemSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent from DataBindingUtil, which can be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_series, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is inflated detached.
        return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.item_series, null, false, component);
    }
    @NonNull
    public static ItemSeriesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeriesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of item_series.
        return (ItemSeriesBinding)bind(component, view, com.oblara.ttfc.R.layout.item_series);
    }
}
