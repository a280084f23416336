/*
 * Declares the binding for the function_section2 layout: two label views, three separators and a
 * bindable FunctionViewModel, with setViewModel left to a subclass. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given and pass
 * R.layout.function_section2 to ViewDataBinding, which builds the concrete binding.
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

public abstract class FunctionSection2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionContactLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionQaLabel;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    /**
     * Null until setViewModel is called; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FunctionViewModel mViewModel;

    protected FunctionSection2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView functionContactLabel, androidx.appcompat.widget.AppCompatTextView functionQaLabel
        , View separator1, View separator2, View separator3) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the views
        // are then stored exactly as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.functionContactLabel = functionContactLabel;
        this.functionQaLabel = functionQaLabel;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FunctionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FunctionSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return ViewDataBinding.<FunctionSection2Binding>inflateInternal(inflater, R.layout.function_section2, root, attachToRoot, component);
    }

    @NonNull
    public static FunctionSection2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.<FunctionSection2Binding>inflateInternal(inflater, R.layout.function_section2, null, false, component);
    }

    public static FunctionSection2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FunctionSection2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a function_section2 layout; the result is cast to this
        // type.
        return (FunctionSection2Binding)bind(component, view, R.layout.function_section2);
    }
}
