/*
 * Abstract binding for the fragment_post_list layout. It holds final references to ten of the
 * layout's views, the binding of an included header layout and the bound PostListViewModel. Each
 * static inflate or bind overload ends in inflateInternal or the base bind with
 * R.layout.fragment_post_list. The fields are set once by the constructor, and mViewModel changes
 * only through the abstract setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.PostListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPostListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Guideline bottomNavigationBarGuideline;

    @NonNull
    public final AppCompatTextView descriptionNoFavorite;

    @NonNull
    public final ConstraintLayout noFavoriteScreen;

    @NonNull
    public final EpoxyRecyclerView postList;

    /**
     * A binding object rather than a view: the header's own views and variables are reached
     * through this nested binding.
     */
    @NonNull
    public final PostListHeaderBinding postListHeader;

    @NonNull
    public final ConstraintLayout sendPostButton;

    @NonNull
    public final AppCompatImageView sendPostIcon;

    @NonNull
    public final AppCompatTextView sendPostLabel;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected PostListViewModel mViewModel;

    /**
     * The parameters follow the alphabetical order of the field names, matching the order in which
     * the subclass casts them. Swapping two of the same type would compile but would bind the
     * wrong views.
     */
    protected FragmentPostListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline
        , AppCompatTextView descriptionNoFavorite, ConstraintLayout noFavoriteScreen
        , EpoxyRecyclerView postList, PostListHeaderBinding postListHeader
        , ConstraintLayout sendPostButton, AppCompatImageView sendPostIcon
        , AppCompatTextView sendPostLabel, SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
        this.descriptionNoFavorite = descriptionNoFavorite;
        this.noFavoriteScreen = noFavoriteScreen;
        this.postList = postList;
        this.postListHeader = postListHeader;
        this.sendPostButton = sendPostButton;
        this.sendPostIcon = sendPostIcon;
        this.sendPostLabel = sendPostLabel;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PostListViewModel viewModel);

    @Nullable
    public PostListViewModel getViewModel() {
        // Returns null until a view model is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and defers to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_post_list through data binding and returns the binding created for its
        // root.
        return inflateInternal(inflater, R.layout.fragment_post_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_post_list, null, false, component);
    }

    @NonNull
    public static FragmentPostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostListBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast holds only when the view was inflated from fragment_post_list, because the
        // base bind picks the binding by layout id.
        return (FragmentPostListBinding)bind(component, view, R.layout.fragment_post_list);
    }
}
