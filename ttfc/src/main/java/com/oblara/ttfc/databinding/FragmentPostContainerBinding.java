/*
 * Abstract binding for the fragment_post_container layout that exposes its single FrameLayout as
 * postContainer. Each static inflate and bind overload fills in the default DataBindingComponent
 * where needed and ends in inflateInternal or the base bind with R.layout.fragment_post_container,
 * so every entry point produces a binding for that one layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentPostContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout postContainer;

    /**
     * The local field count is handed to the base class to size its table of observed values; the
     * concrete binding passes 0.
     */
    protected FragmentPostContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout postContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postContainer = postContainer;
    }

    @NonNull
    public static FragmentPostContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, by way of the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_post_container, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPostContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_post_container, null, false, component);
    }

    @NonNull
    public static FragmentPostContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding by layout id, so this cast holds only when the view was
        // inflated from fragment_post_container.
        return (FragmentPostContainerBinding)bind(component, view, R.layout.fragment_post_container);
    }
}
