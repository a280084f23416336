/*
 * Declares the binding for item_top_news_see_more, which exposes no view fields and only two
 * bindable variables: a news listener and a see-more view model. Static inflate and bind overloads
 * create it from that layout. The overloads without a component delegate to DataBindingUtil's
 * default one. The setters are abstract, leaving dirty tracking and rebinding to the subclass; the
 * getters return whatever was last stored.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemTopNewsSeeMoreBinding extends ViewDataBinding {
    /**
     * Receives the see-more tap; the subclass reads it only when the tap arrives.
     */
    @Bindable
    protected INews mListener;
    /**
     * Shown in no view; the subclass only passes it to the listener on a tap.
     */
    @Bindable
    protected NewsItemViewModel.TopNewsSeeMoreItem mViewModel;

    /**
     * Takes no view arguments, since the layout exposes no views besides its root.
     */
    protected ItemTopNewsSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemTopNewsSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to item_top_news_see_more.
        return ViewDataBinding.<ItemTopNewsSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_news_see_more, root, attachToRoot, component);
    }

    public static ItemTopNewsSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemTopNewsSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_news_see_more, null, false, component);
    }

    public static ItemTopNewsSeeMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsSeeMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_top_news_see_more; the binding found for it is cast to
        // this type.
        return (ItemTopNewsSeeMoreBinding) bind(component, view, R.layout.item_top_news_see_more);
    }

    /**
     * The subclass records a dirty bit and requests a rebind when this is called.
     */
    public abstract void setListener(@Nullable INews listener);

    @Nullable
    public INews getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable NewsItemViewModel.TopNewsSeeMoreItem viewModel);

    @Nullable
    public NewsItemViewModel.TopNewsSeeMoreItem getViewModel() {
        return mViewModel;
    }
}
