/*
 * Declares the binding for the item_news_detail_sticky_header layout. It exposes the comment and
 * tag tab containers as fields and holds the INewsDetail listener and NewsDetailStickyHeaderItem
 * view model that a concrete subclass applies to the views. It also offers static inflate and bind
 * entry points: every inflate overload ends in inflateInternal with that layout id, and bind wraps
 * a view that is already inflated.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public abstract class ItemNewsDetailStickyHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout commentTab;

    @NonNull
    public final LinearLayout tagTab;

    /**
     * Written by the subclass setter; getListener returns it as last set, which may be null.
     */
    @Bindable
    protected INewsDetail mListener;

    @Bindable
    protected NewsDetailItemViewModel.NewsDetailStickyHeaderItem mViewModel;

    protected ItemNewsDetailStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout commentTab, LinearLayout tagTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentTab = commentTab;
        this.tagTab = tagTab;
    }

    /**
     * Implementations store the listener and schedule a rebind.
     */
    public abstract void setListener(@Nullable INewsDetail listener);

    @Nullable
    public INewsDetail getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable NewsDetailItemViewModel.NewsDetailStickyHeaderItem ViewModel);

    @Nullable
    public NewsDetailItemViewModel.NewsDetailStickyHeaderItem getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ItemNewsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the deprecated overload that
        // takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNewsDetailStickyHeaderBinding)ViewDataBinding.<ItemNewsDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_news_detail_sticky_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemNewsDetailStickyHeaderBinding)ViewDataBinding.<ItemNewsDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_news_detail_sticky_header, null, false, component);
    }

    /**
     * For a view already inflated from item_news_detail_sticky_header; it passes the layout id
     * along with the view to the base bind.
     */
    public static ItemNewsDetailStickyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsDetailStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsDetailStickyHeaderBinding)bind(component, view, R.layout.item_news_detail_sticky_header);
    }
}
