/*
 * Declares the binding type for the fragment_contents_post_list layout: it holds the app bar,
 * list, swipe-refresh and toolbar views that have ids, plus the bindable
 * ContentsPostListViewModel. The static inflate and bind methods all end in ViewDataBinding calls
 * with this layout resource and return the result cast to this type. A subclass supplies
 * setViewModel and the actual view updates.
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
 * The view fields are final and set once in the constructor from the array that the subclass
 * builds.
 */
public abstract class FragmentContentsPostListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView contentsPostList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel mViewModel;

    protected FragmentContentsPostListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.airbnb.epoxy.EpoxyRecyclerView contentsPostList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount tells the base class how many LiveData observation slots the subclass
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentsPostList = contentsPostList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel ViewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentContentsPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentContentsPostListBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_contents_post_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContentsPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentContentsPostListBinding>inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_contents_post_list, null, false, component);
    }
    @NonNull
    public static FragmentContentsPostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentsPostListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_contents_post_list.
        return (FragmentContentsPostListBinding)bind(component, view, com.oblara.ttfc.R.layout.fragment_contents_post_list);
    }
}
