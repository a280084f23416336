/*
 * Declares the typed view holder for the dialog_my_post_search layout. It exposes each view with
 * an id as a public final field, including two EpoxyRecyclerView lists, a NestedScrollView and two
 * separator views, plus the bound MyPostListSearchViewModel. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding. The overloads lacking a component pass
 * DataBindingUtil's default one. How the view model reaches the views is left to the subclass that
 * implements setViewModel.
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

public abstract class DialogMyPostSearchBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView myPostSearchParentList;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final android.widget.LinearLayout titleArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton topButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView typeLabel;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView typeList;
    /**
     * Null until setViewModel stores a view model. getViewModel returns it as it is.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel mViewModel;

    protected DialogMyPostSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , com.airbnb.epoxy.EpoxyRecyclerView myPostSearchParentList
        , androidx.core.widget.NestedScrollView scrollView
        , android.view.View separator1
        , android.view.View separator2
        , androidx.appcompat.widget.AppCompatTextView title
        , android.widget.LinearLayout titleArea
        , androidx.appcompat.widget.AppCompatButton topButton
        , androidx.appcompat.widget.AppCompatTextView typeLabel
        , com.airbnb.epoxy.EpoxyRecyclerView typeList
    ) {
        // Only the local field count goes to the base class. The views are kept in this class's
        // own fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.myPostSearchParentList = myPostSearchParentList;
        this.scrollView = scrollView;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.title = title;
        this.titleArea = titleArea;
        this.topButton = topButton;
        this.typeLabel = typeLabel;
        this.typeList = typeList;
    }

    /**
     * Abstract, so the subclass decides which views refresh when the view model changes.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogMyPostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component. With attachToRoot true, the inflated
        // view is added to root.
        return DialogMyPostSearchBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyPostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.dialog_my_post_search fixes which layout is inflated, so the result can be
        // typed as this binding.
        return ViewDataBinding.<DialogMyPostSearchBinding>inflateInternal(inflater, R.layout.dialog_my_post_search, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMyPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogMyPostSearchBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyPostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no parent layout params.
        return ViewDataBinding.<DialogMyPostSearchBinding>inflateInternal(inflater, R.layout.dialog_my_post_search, null, false, component);
    }
    /**
     * Binds to a view that has already been inflated instead of creating one.
     */
    public static DialogMyPostSearchBinding bind(@NonNull View view) {
        return DialogMyPostSearchBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMyPostSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view comes from dialog_my_post_search, whose id tells the
        // base class which binding to build.
        return (DialogMyPostSearchBinding)bind(component, view, R.layout.dialog_my_post_search);
    }
}
