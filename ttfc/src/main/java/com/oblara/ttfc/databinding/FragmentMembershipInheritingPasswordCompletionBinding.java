/*
 * Declares the binding type for the password-completion layout: public view fields, the bindable
 * view model field, and static inflate and bind factories that all resolve to
 * R.layout.fragment_membership_inheriting_password_completion. The subclass supplies setViewModel
 * and the rebinding. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentMembershipInheritingPasswordCompletionBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel mViewModel;

    // views
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.AppCompatTextView description;
    public final android.widget.ScrollView scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observed-field slots to reserve. The views
     * are assigned once here and never reassigned.
     */
    protected FragmentMembershipInheritingPasswordCompletionBinding(Object _bindingComponent , View _root , int _localFieldCount , com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.AppCompatTextView description, android.widget.ScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.description = description;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract because the subclass owns the dirty flags and schedules the rebind when the view
     * model changes.
     */
    public abstract void setViewModel(com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel ViewModel);

    /**
     * Returns the last value passed to setViewModel, which may be null.
     */
    public com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; root also provides the layout
     * params.
     */
    public static FragmentMembershipInheritingPasswordCompletionBinding inflate(LayoutInflater inflater ,  ViewGroup root , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMembershipInheritingPasswordCompletionBinding inflate(LayoutInflater inflater , ViewGroup root , boolean attachToRoot , Object component) {
        return (FragmentMembershipInheritingPasswordCompletionBinding)
            inflateInternal(inflater, R.layout.fragment_membership_inheriting_password_completion, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against any container.
     */
    public static FragmentMembershipInheritingPasswordCompletionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentMembershipInheritingPasswordCompletionBinding inflate(LayoutInflater inflater , Object component) {
        return (FragmentMembershipInheritingPasswordCompletionBinding)
            inflateInternal(inflater, R.layout.fragment_membership_inheriting_password_completion, null, false, component);
    }

    /**
     * The view passed in must be the root of this layout for the returned binding to match it.
     */
    public static FragmentMembershipInheritingPasswordCompletionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMembershipInheritingPasswordCompletionBinding bind(android.view.View view, Object component) {
    return (FragmentMembershipInheritingPasswordCompletionBinding)bind(component, view, R.layout.fragment_membership_inheriting_password_completion);
  }
}
