/*
 * Declares the campaign list layout's typed views and view-model slot, plus static entry points
 * that inflate or bind that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those hand R.layout.fragment_campaign_list to
 * ViewDataBinding, which returns the subclass that implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.CampaignListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCampaignListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EpoxyRecyclerView campaignList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel. It stays null until a model
     * is set.
     */
    @Bindable
    protected CampaignListViewModel mViewModel;

    /**
     * The view references are fixed here for the binding's lifetime. _localFieldCount tells the
     * base class how many observed fields to track.
     */
    protected FragmentCampaignListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, EpoxyRecyclerView campaignList, SwipeRefreshLayout swipeRefresh,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.campaignList = campaignList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CampaignListViewModel viewModel);

    @Nullable
    public CampaignListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false the
        // parent only supplies layout parameters.
        return ViewDataBinding.<FragmentCampaignListBinding>inflateInternal(inflater, R.layout.fragment_campaign_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentCampaignListBinding>inflateInternal(inflater, R.layout.fragment_campaign_list, null, false, component);
    }

    public static FragmentCampaignListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCampaignListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_campaign_list layout.
        return (FragmentCampaignListBinding)bind(component, view, R.layout.fragment_campaign_list);
    }
}
