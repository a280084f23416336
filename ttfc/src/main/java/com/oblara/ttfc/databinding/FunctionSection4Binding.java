/*
 * Declares the binding for the function_section4 layout: four label views, five separators and a
 * bindable FunctionViewModel, with setViewModel left abstract. A subclass finds the views and
 * passes them to the constructor, which only stores them in public final fields. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given. They
 * hand R.layout.function_section4 to ViewDataBinding, which picks the concrete binding for that
 * layout.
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

public abstract class FunctionSection4Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionInheritMembersIdLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionLinkBnidLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionPushNotificationLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView functionSettingToDownloadVideoLabel;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;
    @NonNull
    public final View separator5;
    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns the field directly.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.FunctionViewModel mViewModel;

    protected FunctionSection4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView functionInheritMembersIdLabel, androidx.appcompat.widget.AppCompatTextView functionLinkBnidLabel
        , androidx.appcompat.widget.AppCompatTextView functionPushNotificationLabel, androidx.appcompat.widget.AppCompatTextView functionSettingToDownloadVideoLabel
        , View separator1, View separator2, View separator3
        , View separator4, View separator5) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding; the nine views are then stored as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.functionInheritMembersIdLabel = functionInheritMembersIdLabel;
        this.functionLinkBnidLabel = functionLinkBnidLabel;
        this.functionPushNotificationLabel = functionPushNotificationLabel;
        this.functionSettingToDownloadVideoLabel = functionSettingToDownloadVideoLabel;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.FunctionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FunctionSection4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only provides
        // layout parameters.
        return ViewDataBinding.<FunctionSection4Binding>inflateInternal(inflater, R.layout.function_section4, root, attachToRoot, component);
    }

    @NonNull
    public static FunctionSection4Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FunctionSection4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached view.
        return ViewDataBinding.<FunctionSection4Binding>inflateInternal(inflater, R.layout.function_section4, null, false, component);
    }

    public static FunctionSection4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FunctionSection4Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated function_section4 layout; the returned binding is
        // cast to this type.
        return (FunctionSection4Binding)bind(component, view, R.layout.function_section4);
    }
}
