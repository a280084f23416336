/*
 * Declares the typed binding for the item_top_special_feature_see_more layout, which carries a
 * TopSpecialFeatureSeeMoreItem view model and an ISpecialFeature listener and exposes no view
 * fields. Callers use inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind
 * R.layout.item_top_special_feature_see_more through ViewDataBinding. Concrete subclasses
 * implement the two abstract setters and write the protected fields that the getters return.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemTopSpecialFeatureSeeMoreBinding extends ViewDataBinding {

    /**
     * Holds the see-more item most recently passed to setViewModel, as returned by getViewModel.
     */
    @Bindable
    protected SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem mViewModel;

    /**
     * Shares the ISpecialFeature type with the special-feature card binding, so one listener
     * object can serve both layouts.
     */
    @Bindable
    protected ISpecialFeature mListener;

    /**
     * Takes no view references, because this layout exposes no named child views.
     */
    protected ItemTopSpecialFeatureSeeMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value in mViewModel, or getViewModel will return a stale
     * item.
     */
    public abstract void setViewModel(@Nullable SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem ViewModel);

    @Nullable
    public SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the value in mListener, which getListener reads.
     */
    public abstract void setListener(@Nullable ISpecialFeature Listener);

    @Nullable
    public ISpecialFeature getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout params and the inflated view stays
        // detached.
        return ViewDataBinding.<ItemTopSpecialFeatureSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_special_feature_see_more, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTopSpecialFeatureSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_special_feature_see_more, null, false, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureSeeMoreBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's layout is item_top_special_feature_see_more.
        return (ItemTopSpecialFeatureSeeMoreBinding)bind(component, view, R.layout.item_top_special_feature_see_more);
    }
}
