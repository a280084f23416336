/*
 * Declares the fields for the fragment_function screen: an app bar, a toolbar, a scroll view and
 * five section objects. It also holds a FunctionViewModel slot that getViewModel reads and the
 * subclass's setViewModel writes. The static inflate and bind factories all reach inflateInternal
 * or bind with R.layout.fragment_function. They use DataBindingUtil's default component unless one
 * is supplied.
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

public abstract class FragmentFunctionBinding extends ViewDataBinding {


    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The five sections are held as FunctionSection1Binding to FunctionSection5Binding objects,
     * not as views, so a section's own views and variables are reached through these fields.
     */
    @NonNull
    public final com.oblara.ttfc.databinding.FunctionSection1Binding functionSection1;
    @NonNull
    public final com.oblara.ttfc.databinding.FunctionSection2Binding functionSection2;
    @NonNull
    public final com.oblara.ttfc.databinding.FunctionSection3Binding functionSection3;
    @NonNull
    public final com.oblara.ttfc.databinding.FunctionSection4Binding functionSection4;
    @NonNull
    public final com.oblara.ttfc.databinding.FunctionSection5Binding functionSection5;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FunctionViewModel mViewModel;

    /**
     * The subclass passes its observed-slot count and each field already built, including the five
     * section objects; this constructor only stores them.
     */
    protected FragmentFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.oblara.ttfc.databinding.FunctionSection1Binding functionSection1
        , com.oblara.ttfc.databinding.FunctionSection2Binding functionSection2
        , com.oblara.ttfc.databinding.FunctionSection3Binding functionSection3
        , com.oblara.ttfc.databinding.FunctionSection4Binding functionSection4
        , com.oblara.ttfc.databinding.FunctionSection5Binding functionSection5
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.functionSection1 = functionSection1;
        this.functionSection2 = functionSection2;
        this.functionSection3 = functionSection3;
        this.functionSection4 = functionSection4;
        this.functionSection5 = functionSection5;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the subclass can flag the change and request a rebind; nothing is stored here.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel);

    /**
     * Null until a view model is set.
     */
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FunctionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
     * root only to supply layout params.
     */
    @NonNull
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}.
     */
    @NonNull
    @Deprecated
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so no container layout params are applied to the root element.
     */
    @NonNull
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater inflater)}.
     */
    @NonNull
    @Deprecated
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, null, false, component);
    }
    /**
     * Wraps an already inflated fragment_function view rather than inflating a new one, and casts
     * the result to this type.
     */
    @NonNull
    public static FragmentFunctionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View view)}.
     */
    @Deprecated
    public static FragmentFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFunctionBinding)bind(component, view, R.layout.fragment_function);
    }
}
