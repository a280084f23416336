/*
 * Declares the binding type for the message card list item. It holds the card, thumbnail and title
 * views of item_messagecard as public fields, and a listener plus an item view model as bindable
 * state. A subclass supplies the two setters. Every static inflate and bind overload delegates to
 * ViewDataBinding with that layout id, using the default component unless one is passed.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard;
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel;

public abstract class ItemMessagecardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    protected IMessagecard mListener;
    @Bindable
    protected MessagecardItemViewModel.MessagecardItem mViewModel;

    /**
     * The three views arrive already cast from the subclass's mapped bindings and stay fixed for
     * the binding's life.
     */
    protected ItemMessagecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView card, androidx.appcompat.widget.AppCompatImageView thumbnail,
        androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Abstract here; the subclass decides how storing a listener marks the binding for a rebind.
     */
    public abstract void setListener(@Nullable IMessagecard Listener);

    @Nullable
    public IMessagecard getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable MessagecardItemViewModel.MessagecardItem ViewModel);

    @Nullable
    public MessagecardItemViewModel.MessagecardItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMessagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemMessagecardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_messagecard, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessagecardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessagecardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_messagecard, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_messagecard rather than inflating a new one.
     */
    public static ItemMessagecardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessagecardBinding bind(@NonNull View view, @Nullable Object component) {
        // The annotation allows a null component; bind(View) passes the default component here.
        return (ItemMessagecardBinding)bind(component, view, R.layout.item_messagecard);
    }
}
