/*
 * Declares the binding type for the fragment_contents_user_list layout: it exposes the app bar,
 * user list, swipe-refresh and toolbar views with ids, and holds a bindable
 * ContentsUserListViewModel. Each static inflate or bind method ends in a ViewDataBinding call
 * with that layout resource and casts the result to this type. A subclass implements setViewModel
 * and performs the view updates.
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

/**
 * The view fields are final and come from the array the subclass passes to this constructor.
 */
public abstract class FragmentContentsUserListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView contentsUserList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel mViewModel;

    protected FragmentContentsUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.airbnb.epoxy.EpoxyRecyclerView contentsUserList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount is the number of LiveData observation slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentsUserList = contentsUserList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel ViewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentContentsUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentContentsUserListBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_contents_user_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContentsUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root view without parent layout parameters.
        return ViewDataBinding.<FragmentContentsUserListBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_contents_user_list, null, false, component);
    }
    @NonNull
    public static FragmentContentsUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsUserListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_contents_user_list.
        return (FragmentContentsUserListBinding)bind(component, view, com.oblara.ttfc.R.layout.fragment_contents_user_list);
    }
}
