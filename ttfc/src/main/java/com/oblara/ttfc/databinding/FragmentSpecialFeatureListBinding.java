/*
 * Declares the view handles and the view model slot for the special feature list layout, with
 * static factories to inflate or bind it. A concrete subclass implements setViewModel and the
 * bindings. This class just stores the app bar, list, refresh layout and toolbar it is handed and
 * exposes them.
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
import com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel;

public abstract class FragmentSpecialFeatureListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView specialFeatureList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected SpecialFeatureListViewModel mViewModel;

    /**
     * _localFieldCount is passed to the base class to size its observable slots.
     */
    protected FragmentSpecialFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.airbnb.epoxy.EpoxyRecyclerView specialFeatureList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.specialFeatureList = specialFeatureList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding decides how the model is observed and which views it updates.
     */
    public abstract void setViewModel(@Nullable SpecialFeatureListViewModel viewModel);

    @Nullable
    public SpecialFeatureListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default component, which inflates
     * R.layout.fragment_special_feature_list.
     */
    @NonNull
    public static FragmentSpecialFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpecialFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpecialFeatureListBinding>inflateInternal(inflater, R.layout.fragment_special_feature_list, root, attachToRoot, component);
    }
    /**
     * With no parent and no attach, the returned root is not added to any ViewGroup.
     */
    @NonNull
    public static FragmentSpecialFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpecialFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpecialFeatureListBinding>inflateInternal(inflater, R.layout.fragment_special_feature_list, null, false, component);
    }
    /**
     * For a view already inflated from this layout, so no new inflation happens.
     */
    @NonNull
    public static FragmentSpecialFeatureListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSpecialFeatureListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSpecialFeatureListBinding)bind(component, view, R.layout.fragment_special_feature_list);
    }
}
