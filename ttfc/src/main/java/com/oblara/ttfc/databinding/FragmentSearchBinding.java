/*
 * Declares the search screen binding: eight view references taken from the fragment_search layout
 * and the bound SearchViewModel. Its static methods either inflate that layout or attach to a view
 * that is already inflated. The overloads without a component parameter pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work. A concrete subclass must
 * implement setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton favoriteButton;
    @NonNull
    public final AppCompatTextView filterCategoryGenreButton;
    @NonNull
    public final AppCompatTextView searchCancelButton;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatEditText searchQueryBar;
    @NonNull
    public final AppCompatTextView searchQueryLabel;
    @NonNull
    public final EpoxyRecyclerView searchResultList;
    @NonNull
    public final AppCompatImageButton sortButton;
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass will track; the base class
     * uses it to size its listener storage.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton favoriteButton, AppCompatTextView filterCategoryGenreButton,
        AppCompatTextView searchCancelButton, AppCompatImageView searchIcon,
        AppCompatEditText searchQueryBar, AppCompatTextView searchQueryLabel,
        EpoxyRecyclerView searchResultList, AppCompatImageButton sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.filterCategoryGenreButton = filterCategoryGenreButton;
        this.searchCancelButton = searchCancelButton;
        this.searchIcon = searchIcon;
        this.searchQueryBar = searchQueryBar;
        this.searchQueryLabel = searchQueryLabel;
        this.searchResultList = searchResultList;
        this.sortButton = sortButton;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and attachToRoot decides whether the inflated view
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the resulting root view has no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_search layout, because the result of
        // the base bind call is cast straight to this type.
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
