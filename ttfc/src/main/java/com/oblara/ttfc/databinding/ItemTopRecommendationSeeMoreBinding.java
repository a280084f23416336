/*
 * Declares the typed binding for the item_top_recommendation_see_more layout, which holds a single
 * bindable IRecommendation listener and exposes no view fields. Callers obtain an instance through
 * inflate or bind. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin asks ViewDataBinding to inflate or bind
 * against R.layout.item_top_recommendation_see_more. A concrete subclass supplies setListener and
 * the rebinding logic, while getListener reads the shared protected field that the subclass
 * writes.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation;

public abstract class ItemTopRecommendationSeeMoreBinding extends ViewDataBinding {

    /**
     * The subclass's setListener writes this field, and the click handler reads it when a click
     * arrives, so a replaced listener is used from the next click on.
     */
    @Bindable
    protected IRecommendation mListener;

    protected ItemTopRecommendationSeeMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses must store the value in mListener and schedule a rebind, and getListener depends
     * on that store.
     */
    public abstract void setListener(@Nullable IRecommendation Listener);

    @Nullable
    public IRecommendation getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTopRecommendationSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopRecommendationSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the inflater uses root only for layout
        // params and does not add the view to it.
        return ViewDataBinding.<ItemTopRecommendationSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_recommendation_see_more, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopRecommendationSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopRecommendationSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so layout params from the layout's root element are not
        // resolved against any container.
        return ViewDataBinding.<ItemTopRecommendationSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_recommendation_see_more, null, false, component);
    }

    @NonNull
    public static ItemTopRecommendationSeeMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopRecommendationSeeMoreBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from item_top_recommendation_see_more.
        return (ItemTopRecommendationSeeMoreBinding)bind(component, view, R.layout.item_top_recommendation_see_more);
    }
}
