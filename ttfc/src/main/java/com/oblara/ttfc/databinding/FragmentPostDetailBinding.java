/*
 * Abstract binding for the fragment_post_detail layout. It holds final references to sixteen of
 * the layout's views and to the bound PostDetailViewModel. Its static inflate and bind entry
 * points all resolve to R.layout.fragment_post_detail. The view fields are fixed once at
 * construction, while mViewModel changes only through setViewModel, which a concrete subclass
 * implements.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.PostDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Guideline bottomNavigationBarGuideline;

    @NonNull
    public final ConstraintLayout commentPostButton;

    @NonNull
    public final ConstraintLayout editArea;

    @NonNull
    public final ClearFocusEditText editText;

    /**
     * Despite its name, this field holds an AppCompatTextView; the Guideline in this layout is
     * bottomNavigationBarGuideline.
     */
    @NonNull
    public final AppCompatTextView guideline;

    @NonNull
    public final EpoxyRecyclerView postDetailList;

    @NonNull
    public final AppCompatTextView postDetailTitleLabel;

    @NonNull
    public final AppCompatTextView replyUserName;

    @NonNull
    public final AppCompatTextView replyUserNameLabel;

    @NonNull
    public final AppCompatImageButton sendButton;

    @NonNull
    public final AppCompatImageView sendPostIcon;

    @NonNull
    public final AppCompatTextView sendPostLabel;

    @NonNull
    public final RecyclerView tabListView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected PostDetailViewModel mViewModel;

    /**
     * The parameters follow the alphabetical order of the field names, which is the order the
     * subclass casts them from its bindings array. Swapping two of the same type would still
     * compile but would wire the wrong views.
     */
    protected FragmentPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline
        , ConstraintLayout commentPostButton, ConstraintLayout editArea, ClearFocusEditText editText
        , AppCompatTextView guideline, EpoxyRecyclerView postDetailList
        , AppCompatTextView postDetailTitleLabel, AppCompatTextView replyUserName
        , AppCompatTextView replyUserNameLabel, AppCompatImageButton sendButton
        , AppCompatImageView sendPostIcon, AppCompatTextView sendPostLabel
        , RecyclerView tabListView, Toolbar toolbar, ViewPager2 viewPager
        ) {
        // _localFieldCount sizes the base class's table of observed values.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
        this.commentPostButton = commentPostButton;
        this.editArea = editArea;
        this.editText = editText;
        this.guideline = guideline;
        this.postDetailList = postDetailList;
        this.postDetailTitleLabel = postDetailTitleLabel;
        this.replyUserName = replyUserName;
        this.replyUserNameLabel = replyUserNameLabel;
        this.sendButton = sendButton;
        this.sendPostIcon = sendPostIcon;
        this.sendPostLabel = sendPostLabel;
        this.tabListView = tabListView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete binding; the getter below just returns the stored field.
     */
    public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

    @Nullable
    public PostDetailViewModel getViewModel() {
        // Returns null until a view model is set, so callers must check before use.
        return mViewModel;
    }

    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the inflated root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_post_detail through data binding and returns the
        // binding created for its root.
        return inflateInternal(inflater, R.layout.fragment_post_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_post_detail, null, false, component);
    }

    @NonNull
    public static FragmentPostDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding by layout id, so this cast holds only for a view
        // inflated from fragment_post_detail.
        return (FragmentPostDetailBinding)bind(component, view, R.layout.fragment_post_detail);
    }
}
