/*
 * Declares the public view fields and the viewModel slot for the fragment_favorite_user layout,
 * plus static factories that either inflate it or wrap an existing view. Every factory ends in
 * inflateInternal or bind with that layout id. Each supplies DataBindingUtil's default component
 * when none is passed. The subclass that implements setViewModel does the actual wiring.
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

public abstract class FragmentFavoriteUserBinding extends ViewDataBinding {


    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView favoriteUserList;
    /**
     * Public so the fragment can use it; FragmentFavoriteUserBindingImpl also drives its spinner
     * and swipe listener from the view model.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel mViewModel;

    /**
     * _localFieldCount is how many observed LiveData slots the subclass uses. The views arrive
     * already cast from its bindings array.
     */
    protected FragmentFavoriteUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.airbnb.epoxy.EpoxyRecyclerView favoriteUserList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.favoriteUserList = favoriteUserList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel viewModel);

    /**
     * Null until setViewModel stores one.
     */
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
     * root only to supply layout params.
     */
    @NonNull
    public static FragmentFavoriteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}.
     */
    @NonNull
    @Deprecated
    public static FragmentFavoriteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFavoriteUserBinding>inflateInternal(inflater, R.layout.fragment_favorite_user, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root element's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentFavoriteUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater inflater)}.
     */
    @NonNull
    @Deprecated
    public static FragmentFavoriteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFavoriteUserBinding>inflateInternal(inflater, R.layout.fragment_favorite_user, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_favorite_user instead of inflating a new one.
     */
    @NonNull
    public static FragmentFavoriteUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View view)}.
     */
    @Deprecated
    public static FragmentFavoriteUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFavoriteUserBinding)bind(component, view, R.layout.fragment_favorite_user);
    }
}
