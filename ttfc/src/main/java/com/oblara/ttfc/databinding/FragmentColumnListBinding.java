/*
 * Declares the view fields and the view model slot of the column list layout, together with
 * factory methods that inflate that layout or bind to a view of it. The constructor only stores
 * the views it is given. Setting the view model and pushing values into the views are left to a
 * subclass through the abstract setViewModel. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one.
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

public abstract class FragmentColumnListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomNavigationBarGuideline;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView columnList;
    @NonNull
    public final android.widget.LinearLayout contentLabelParent;
    @NonNull
    public final com.oblara.ttfc.ui.view.NestedCoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.LinearLayout sendPostButton;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topThumbnail;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.ColumnListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentColumnListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.Guideline bottomNavigationBarGuideline
        , com.airbnb.epoxy.EpoxyRecyclerView columnList
        , android.widget.LinearLayout contentLabelParent
        , com.oblara.ttfc.ui.view.NestedCoordinatorLayout coordinatorLayout
        , android.widget.LinearLayout sendPostButton
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatImageView topThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
        this.columnList = columnList;
        this.contentLabelParent = contentLabelParent;
        this.coordinatorLayout = coordinatorLayout;
        this.sendPostButton = sendPostButton;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.topThumbnail = topThumbnail;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ColumnListViewModel viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.ColumnListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentColumnListBinding>inflateInternal(inflater, R.layout.fragment_column_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentColumnListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentColumnListBinding>inflateInternal(inflater, R.layout.fragment_column_list, null, false, component);
    }
    /**
     * The view is expected to be the root of the fragment_column_list layout, since the result is
     * cast to this binding type.
     */
    public static FragmentColumnListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentColumnListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentColumnListBinding)bind(component, view, R.layout.fragment_column_list);
    }
}
