/*
 * Declares the abstract binding for the item_no_result layout, with one bindable String, mText,
 * that getText reads and a subclass writes through setText. The static inflate and bind overloads
 * let callers create a binding or attach one to an existing view. Overloads without a component
 * argument pass DataBindingUtil's default component, and every path goes through inflateInternal
 * or bind with R.layout.item_no_result.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemNoResultBinding extends ViewDataBinding {

    // variables
    @Bindable protected java.lang.String mText;

    protected ItemNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * Implementations store the value and schedule a rebind; a null text is allowed.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable public String getText() {
        return mText;
    }

    @NonNull
    public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; the annotation allows a
        // null root.
        return androidx.databinding.ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the new root view gets no layout params
        // from a parent.
        return androidx.databinding.ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNoResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from item_no_result.
        return (ItemNoResultBinding)bind(bindingComponent, view, R.layout.item_no_result);
    }
}
