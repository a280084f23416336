/*
 * Declares the typed binding for the function_section1 layout. It exposes a label and two
 * separator views, stores a FunctionViewModel, and leaves setViewModel to a subclass. Each inflate
 * and bind method passes R.layout.function_section1 to ViewDataBinding, uses DataBindingUtil's
 * default component when none is given, and casts the result to this type.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FunctionViewModel;

public abstract class FunctionSection1Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView functionRestorationLabel;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    protected FunctionViewModel mViewModel;

    protected FunctionSection1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView functionRestorationLabel, View separator1, View separator2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.functionRestorationLabel = functionRestorationLabel;
        this.separator1 = separator1;
        this.separator2 = separator2;
    }

    public abstract void setViewModel(@Nullable FunctionViewModel viewModel);

    @Nullable
    public FunctionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The layout is added to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static FunctionSection1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunctionSection1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FunctionSection1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.function_section1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static FunctionSection1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunctionSection1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FunctionSection1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.function_section1, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from function_section1, using the default component.
     */
    public static FunctionSection1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionSection1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FunctionSection1Binding)bind(bindingComponent, view, R.layout.function_section1);
    }
}
