/*
 * Declares the binding for the inheriting-password completion layout. It holds the five views
 * found by id and a bindable view model reference, and leaves setViewModel to the implementing
 * class. Every static inflate and bind factory resolves to the
 * fragment_regist_membership_inheriting_password_completion layout, either with the default
 * component or with a caller-supplied one.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentRegistMembershipInheritingPasswordCompletionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView membersId;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by setViewModel in the implementing class and read back through getViewModel.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordCompletionViewModel mViewModel;

    protected FragmentRegistMembershipInheritingPasswordCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatTextView membersId
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount is the number of observed fields the implementation declares. The
        // completion implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.description = description;
        this.membersId = membersId;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordCompletionViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordCompletionViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and sends the call to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds because the
        // resource id is fixed to this layout.
        return (FragmentRegistMembershipInheritingPasswordCompletionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password_completion, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the caller has to add the returned
        // root view to a hierarchy.
        return (FragmentRegistMembershipInheritingPasswordCompletionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password_completion, null, false, component);
    }
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistMembershipInheritingPasswordCompletionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentRegistMembershipInheritingPasswordCompletionBinding)bind(component, view, com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password_completion);
    }
}
