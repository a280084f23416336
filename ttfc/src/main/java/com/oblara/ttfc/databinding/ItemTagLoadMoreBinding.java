/*
 * Declares the typed binding for the item_tag_load_more layout. It holds the ITag listener that
 * the layout binds to and offers static inflate and bind factories, all tied to that layout
 * resource. setListener is abstract; ItemTagLoadMoreBindingImpl implements it.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;

public abstract class ItemTagLoadMoreBinding extends ViewDataBinding {

    /**
     * The subclass reads this field at click time, and its setter announces changes through
     * notifyPropertyChanged.
     */
    @Bindable
    protected ITag mListener;

    protected ItemTagLoadMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        ) {
        // The local field count is passed straight through; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ITag getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable ITag Listener);

    @NonNull
    public static ItemTagLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(); the
        // overloads that take one are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTagLoadMoreBinding>inflateInternal(inflater, R.layout.item_tag_load_more, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTagLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<ItemTagLoadMoreBinding>inflateInternal(inflater, R.layout.item_tag_load_more, null, false, component);
    }
    public static ItemTagLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTagLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_tag_load_more layout for the cast to hold.
        return (ItemTagLoadMoreBinding)bind(component, view, R.layout.item_tag_load_more);
    }
}
