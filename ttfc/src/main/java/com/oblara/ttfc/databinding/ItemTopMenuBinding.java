/*
 * Abstract binding for the item_top_menu layout: it holds the single text view and two bindable
 * variables, a TopMenuItem and an ITopMenu listener, while a subclass implements the setters that
 * trigger rebinding. The static inflate and bind methods all resolve to ViewDataBinding's
 * inflateInternal or bind with that layout, using DataBindingUtil's default component when none is
 * given.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu;
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel;

public abstract class ItemTopMenuBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView topMenuItem;

    @Bindable
    protected TopMenuItemViewModel.TopMenuItem mViewModel;


    @Bindable
    protected ITopMenu mListener;


    protected ItemTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView topMenuItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topMenuItem = topMenuItem;
    }


    public abstract void setViewModel(@Nullable TopMenuItemViewModel.TopMenuItem ViewModel);

    @Nullable
    public TopMenuItemViewModel.TopMenuItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable ITopMenu Listener);

    @Nullable
    public ITopMenu getListener() {
        return mListener;
    }

    /**
     * Inflates item_top_menu into root; the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTopMenuBinding)ViewDataBinding.<ItemTopMenuBinding>inflateInternal(inflater, R.layout.item_top_menu, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied.
     */
    @NonNull
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTopMenuBinding)ViewDataBinding.<ItemTopMenuBinding>inflateInternal(inflater, R.layout.item_top_menu, null, false, component);
    }
    /**
     * Binds a view already inflated from item_top_menu; the cast assumes the view really comes
     * from that layout.
     */
    @NonNull
    public static ItemTopMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTopMenuBinding)bind(component, view, R.layout.item_top_menu);
    }
}
