/*
 * Declares the view handles and the view model slot for the special feature content layout, plus
 * static factories that inflate or bind that layout. A concrete subclass supplies setViewModel and
 * the update logic. This class only stores the views it receives in its constructor and exposes
 * them to callers.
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
import com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel;

public abstract class FragmentSpecialFeatureContentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView contentList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topThumbnail;
    @Bindable
    protected SpecialFeatureContentViewModel mViewModel;

    /**
     * The views arrive already resolved from the layout, and _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected FragmentSpecialFeatureContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.airbnb.epoxy.EpoxyRecyclerView contentList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatImageView topThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentList = contentList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.topThumbnail = topThumbnail;
    }

    /**
     * The concrete binding decides how the model is observed and which views it updates.
     */
    public abstract void setViewModel(@Nullable SpecialFeatureContentViewModel viewModel);

    @Nullable
    public SpecialFeatureContentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; the four-argument overload performs the inflation of
     * R.layout.fragment_special_feature_content.
     */
    @NonNull
    public static FragmentSpecialFeatureContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpecialFeatureContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpecialFeatureContentBinding>inflateInternal(inflater, R.layout.fragment_special_feature_content, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root is not added to any
     * ViewGroup.
     */
    @NonNull
    public static FragmentSpecialFeatureContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpecialFeatureContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpecialFeatureContentBinding>inflateInternal(inflater, R.layout.fragment_special_feature_content, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentSpecialFeatureContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSpecialFeatureContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSpecialFeatureContentBinding)bind(component, view, R.layout.fragment_special_feature_content);
    }
}
