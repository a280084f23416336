/*
 * Declares the abstract binding for item_official_chat. It carries an OfficialChatItem view model
 * and an IChat listener as bindable fields, plus four child views for the post date, text, user
 * icon and user name. Subclasses pass the views into the constructor and implement both setters,
 * while the getters return the stored fields unchanged. The static inflate and bind overloads
 * create or attach the binding through R.layout.item_official_chat, using DataBindingUtil's
 * default component when none is supplied.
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

public abstract class ItemOfficialChatBinding extends ViewDataBinding {

    // variables
    @Bindable protected com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem mViewModel;
    @Bindable protected com.oblara.ttfc.ui.viewmodel.interfaces.IChat mListener;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking
     * of observable fields.
     */
    protected ItemOfficialChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView postDate, androidx.appcompat.widget.AppCompatTextView text, androidx.appcompat.widget.AppCompatImageView userIcon, androidx.appcompat.widget.AppCompatTextView userName) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The view fields are final, so each reference is fixed for the lifetime of the binding.
        this.postDate = postDate;
        this.text = text;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    /**
     * Left abstract so that the implementation can record the change before it rebinds.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem ViewModel);

    @Nullable public com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null; getListener returns whatever value is stored in mListener.
     */
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IChat Listener);

    @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.IChat getListener() {
        return mListener;
    }

    // views

    public final androidx.appcompat.widget.AppCompatTextView postDate;

    public final androidx.appcompat.widget.AppCompatTextView text;

    public final androidx.appcompat.widget.AppCompatImageView userIcon;

    public final androidx.appcompat.widget.AppCompatTextView userName;


    @NonNull
    public static ItemOfficialChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOfficialChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new tree is added to root; root may be null.
        return androidx.databinding.ViewDataBinding.<ItemOfficialChatBinding>inflateInternal(inflater, R.layout.item_official_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOfficialChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOfficialChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attachment, so no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<ItemOfficialChatBinding>inflateInternal(inflater, R.layout.item_official_chat, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOfficialChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOfficialChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from item_official_chat.
        return (ItemOfficialChatBinding)bind(bindingComponent, view, R.layout.item_official_chat);
    }
}
