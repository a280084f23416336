/*
 * Declares the binding for item_news_detail_tag, whose only exposed view is the tagList
 * EpoxyRecyclerView; it has no bindable variables. Its static inflate overloads all reach
 * inflateInternal with that layout id, either under a given parent or detached, and bind wraps a
 * view already inflated from the same layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;

public abstract class ItemNewsDetailTagBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView tagList;

    protected ItemNewsDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EpoxyRecyclerView tagList) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list is exposed directly and this binding pushes no data into it, so callers must
        // supply its content themselves.
        this.tagList = tagList;
    }

    @NonNull
    public static ItemNewsDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewsDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNewsDetailTagBinding)ViewDataBinding.<ItemNewsDetailTagBinding>inflateInternal(inflater, R.layout.item_news_detail_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewsDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root gets no layout parameters from a parent
        // and is not attached to any.
        return (ItemNewsDetailTagBinding)ViewDataBinding.<ItemNewsDetailTagBinding>inflateInternal(inflater, R.layout.item_news_detail_tag, null, false, component);
    }

    public static ItemNewsDetailTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsDetailTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsDetailTagBinding)bind(component, view, R.layout.item_news_detail_tag);
    }
}
