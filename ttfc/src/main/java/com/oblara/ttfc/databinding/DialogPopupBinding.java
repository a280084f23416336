/*
 * Declares the typed view fields and factory methods for the dialog_popup layout, while
 * DialogPopupBindingImpl does the binding itself. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_popup. The bind overloads cast the binding
 * found for an existing view. Both use DataBindingUtil's default component when none is given.
 * Callers hand over a PopupViewModel through setViewModel, which the subclass implements by
 * storing it in mViewModel and requesting a rebind.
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
import com.oblara.ttfc.ui.viewmodel.PopupViewModel;

public abstract class DialogPopupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton checkButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton nextOrCloseButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notDisplayAfterNextTime;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected PopupViewModel mViewModel;

    /**
     * The view arguments arrive already cast from the mapped bindings array. _localFieldCount
     * tells the base class how many observable slots to track; the implementation passes 1.
     */
    protected DialogPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageButton checkButton,
        androidx.appcompat.widget.AppCompatButton nextOrCloseButton,
        androidx.appcompat.widget.AppCompatTextView notDisplayAfterNextTime,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.nextOrCloseButton = nextOrCloseButton;
        this.notDisplayAfterNextTime = notDisplayAfterNextTime;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PopupViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.PopupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, null, false, component);
    }
    @NonNull
    public static DialogPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_popup layout, since the base bind
        // resolves the binding class from that layout id.
        return (DialogPopupBinding)bind(component, view, R.layout.dialog_popup);
    }
}
