/*
 * Declares the binding for the function_section3 layout: three label views, four separators and a
 * bindable FunctionViewModel whose setter is left to a subclass. The views reach the constructor
 * already found and are stored in public final fields. The static inflate and bind overloads
 * substitute DataBindingUtil's default component when none is given and hand
 * R.layout.function_section3 to ViewDataBinding, which creates the concrete binding.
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

public abstract class FunctionSection3Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionBlockListLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionMemberHistoryLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionPurchaseHistoryLabel;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;
    /**
     * Holds the view model set through setViewModel; it stays null until then, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FunctionViewModel mViewModel;

    protected FunctionSection3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView functionBlockListLabel, androidx.appcompat.widget.AppCompatTextView functionMemberHistoryLabel
        , androidx.appcompat.widget.AppCompatTextView functionPurchaseHistoryLabel, View separator1
        , View separator2, View separator3, View separator4) {
        // The label parameters are stored under their own names, whatever slot the subclass took
        // them from.
        super(_bindingComponent, _root, _localFieldCount);
        this.functionBlockListLabel = functionBlockListLabel;
        this.functionMemberHistoryLabel = functionMemberHistoryLabel;
        this.functionPurchaseHistoryLabel = functionPurchaseHistoryLabel;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FunctionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FunctionSection3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FunctionSection3Binding>inflateInternal(inflater, R.layout.function_section3, root, attachToRoot, component);
    }

    @NonNull
    public static FunctionSection3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached.
        return ViewDataBinding.<FunctionSection3Binding>inflateInternal(inflater, R.layout.function_section3, null, false, component);
    }

    public static FunctionSection3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FunctionSection3Binding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in has to be the root of an inflated function_section3 layout, and the
        // result is cast to this type.
        return (FunctionSection3Binding)bind(component, view, R.layout.function_section3);
    }
}
