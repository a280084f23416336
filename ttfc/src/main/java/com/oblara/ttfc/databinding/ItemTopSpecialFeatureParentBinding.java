/*
 * Declares the typed binding for the item_top_special_feature_parent layout, which exposes an
 * EpoxyRecyclerView list and a name text view and takes a TopSpecialFeatureParentItem view model.
 * The constructor stores the view references passed up by a concrete subclass, and that subclass
 * implements setViewModel and the rebinding. The static inflate and bind overloads resolve
 * R.layout.item_top_special_feature_parent, with the overloads that lack a component falling back
 * to DataBindingUtil.getDefaultComponent().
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
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemTopSpecialFeatureParentBinding extends ViewDataBinding {

    /**
     * No binding expression fills this list, so its contents must be supplied through this
     * reference by whoever holds the binding.
     */
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView specialFeatureList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView specialFeatureName;

    /**
     * Only the special feature name from this value reaches a view, through the subclass's
     * executeBindings.
     */
    @Bindable
    protected SpecialFeatureItemViewModel.TopSpecialFeatureParentItem mViewModel;

    /**
     * The subclass passes the list from slot 2 and the name view from slot 1 of its mapped array.
     */
    protected ItemTopSpecialFeatureParentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.airbnb.epoxy.EpoxyRecyclerView specialFeatureList,
        androidx.appcompat.widget.AppCompatTextView specialFeatureName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specialFeatureList = specialFeatureList;
        this.specialFeatureName = specialFeatureName;
    }

    /**
     * Implementations must store into mViewModel and request a rebind so the name text refreshes.
     */
    public abstract void setViewModel(@Nullable SpecialFeatureItemViewModel.TopSpecialFeatureParentItem ViewModel);

    @Nullable
    public SpecialFeatureItemViewModel.TopSpecialFeatureParentItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTopSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root serves only to build layout params, and the view is
        // returned unattached.
        return ViewDataBinding.<ItemTopSpecialFeatureParentBinding>inflateInternal(inflater, R.layout.item_top_special_feature_parent, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTopSpecialFeatureParentBinding>inflateInternal(inflater, R.layout.item_top_special_feature_parent, null, false, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureParentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from item_top_special_feature_parent.
        return (ItemTopSpecialFeatureParentBinding)bind(component, view, R.layout.item_top_special_feature_parent);
    }
}
