/*
 * Abstract binding for the item_top_menu_parent layout: it exposes the header text view and keeps
 * two bindable variables, a TopMenuParentItem and an ITopMenu listener, whose setters a subclass
 * implements. Each static inflate or bind method ends in ViewDataBinding's inflateInternal or bind
 * with that layout, taking DataBindingUtil's default component when none is passed.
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

public abstract class ItemTopMenuParentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView topMenuHeader;

    @Bindable
    protected TopMenuItemViewModel.TopMenuParentItem mViewModel;


    @Bindable
    protected ITopMenu mListener;


    /**
     * Called by the subclass once mapBindings has found the header view; _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected ItemTopMenuParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView topMenuHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topMenuHeader = topMenuHeader;
    }


    public abstract void setViewModel(@Nullable TopMenuItemViewModel.TopMenuParentItem ViewModel);

    @Nullable
    public TopMenuItemViewModel.TopMenuParentItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable ITopMenu Listener);

    @Nullable
    public ITopMenu getListener() {
        return mListener;
    }

    /**
     * Adds the inflated header row to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemTopMenuParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTopMenuParentBinding)ViewDataBinding.<ItemTopMenuParentBinding>inflateInternal(inflater, R.layout.item_top_menu_parent, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopMenuParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTopMenuParentBinding)ViewDataBinding.<ItemTopMenuParentBinding>inflateInternal(inflater, R.layout.item_top_menu_parent, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_top_menu_parent; a view from another layout fails
     * the cast.
     */
    @NonNull
    public static ItemTopMenuParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopMenuParentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTopMenuParentBinding)bind(component, view, R.layout.item_top_menu_parent);
    }
}
