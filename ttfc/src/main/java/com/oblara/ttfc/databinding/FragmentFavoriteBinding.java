/*
 * Declares the abstract binding for the fragment_favorite layout. It holds public final references
 * to the layout's views, the bindable FavoriteViewModel field, and static inflate and bind
 * factories that produce a concrete binding through ViewDataBinding. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate or bind against R.layout.fragment_favorite and cast the result. Subclasses
 * supply setViewModel and the work of pushing values into the views.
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

public abstract class FragmentFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.tabs.TabItem contentTab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView editButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabItem productionTab;
    @NonNull
    public final com.google.android.material.tabs.TabItem sceneTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FavoriteViewModel mViewModel;

    protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.tabs.TabItem contentTab
        , androidx.appcompat.widget.AppCompatTextView editButton
        , androidx.constraintlayout.widget.Guideline guideline1
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabItem productionTab
        , com.google.android.material.tabs.TabItem sceneTab
        , com.google.android.material.tabs.TabLayout tablayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The view arguments are
        // stored as given, in parameter order.
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentTab = contentTab;
        this.editButton = editButton;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.pager = pager;
        this.productionTab = productionTab;
        this.sceneTab = sceneTab;
        this.tablayout = tablayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FavoriteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the data binding path keyed by R.layout.fragment_favorite, and
        // the result is cast to this layout's binding type.
        return ((FragmentFavoriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching the layout anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentFavoriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, null, false, component));
    }

    public static FragmentFavoriteBinding bind(@NonNull android.view.View view) {
        // view is expected to be the root of an already inflated fragment_favorite layout, because
        // the lookup is keyed by that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentFavoriteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
    }
}
