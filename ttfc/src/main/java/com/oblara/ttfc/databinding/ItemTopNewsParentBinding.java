/*
 * Declares the handles for the item_top_news_parent layout, a heading text view and a nested Epoxy
 * recycler list, plus one bindable parent view model. Static inflate and bind overloads produce
 * the binding from this layout. The overloads without a component delegate to DataBindingUtil's
 * default component. Only the heading is driven by the view model; the nested list is exposed as a
 * field, and no binding pass touches it.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemTopNewsParentBinding extends ViewDataBinding {
    /**
     * Recycler for the nested items; its content is never set by the binding itself.
     */
    @NonNull
    public final EpoxyRecyclerView newsList;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Holds the last value given to setViewModel, which getViewModel returns unchanged.
     */
    @Bindable
    protected NewsItemViewModel.TopNewsParentItem mViewModel;

    protected ItemTopNewsParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       EpoxyRecyclerView newsList, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsList = newsList;
        this.title = title;
    }

    public static ItemTopNewsParentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsParentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to item_top_news_parent; attachToRoot decides whether
        // the result joins root.
        return ViewDataBinding.<ItemTopNewsParentBinding>inflateInternal(inflater, R.layout.item_top_news_parent, root, attachToRoot, component);
    }

    public static ItemTopNewsParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsParentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemTopNewsParentBinding>inflateInternal(inflater, R.layout.item_top_news_parent, null, false, component);
    }

    public static ItemTopNewsParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsParentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_top_news_parent; the binding found for it is cast to
        // this type.
        return (ItemTopNewsParentBinding) bind(component, view, R.layout.item_top_news_parent);
    }

    /**
     * The subclass marks the change dirty and schedules a rebind instead of writing the title at
     * once.
     */
    public abstract void setViewModel(@Nullable NewsItemViewModel.TopNewsParentItem viewModel);

    @Nullable
    public NewsItemViewModel.TopNewsParentItem getViewModel() {
        return mViewModel;
    }
}
