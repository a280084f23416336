/*
 * Declares the view references and bindable variables of a contents-user list item, plus static
 * factories that inflate or bind its layout. Subclasses implement the two setters, and the getters
 * return the last value stored in the protected fields. Each inflate or bind overload without a
 * component argument delegates to the one that takes DataBindingUtil's default component. Those
 * overloads reach ViewDataBinding with the item_contents_user layout.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser;
import com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel;

public abstract class ItemContentsUserBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentsUserName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selfIntroduction;

    @NonNull
    public final View separator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userIcon;

    @Bindable
    protected IContentsUser mListener;

    @Bindable
    protected ContentsUserItemViewModel.ContentsUserItem mViewModel;

    /**
     * The fields are final and assigned once here, so the view references never change for the
     * life of the binding. The subclass supplies them from its mapped view array.
     */
    protected ItemContentsUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView contentsUserName
        , androidx.appcompat.widget.AppCompatImageView favoriteButton
        , androidx.appcompat.widget.AppCompatTextView selfIntroduction
        , android.view.View separator
        , androidx.appcompat.widget.AppCompatImageView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsUserName = contentsUserName;
        this.favoriteButton = favoriteButton;
        this.selfIntroduction = selfIntroduction;
        this.separator = separator;
        this.userIcon = userIcon;
    }

    public abstract void setListener(@Nullable IContentsUser Listener);

    @Nullable
    public IContentsUser getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable ContentsUserItemViewModel.ContentsUserItem ViewModel);

    @Nullable
    public ContentsUserItemViewModel.ContentsUserItem getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the item is not
     * added to it.
     */
    @NonNull
    public static ItemContentsUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContentsUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemContentsUserBinding>inflateInternal(inflater, R.layout.item_contents_user, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so no parent layout parameters apply to the root view.
     */
    @NonNull
    public static ItemContentsUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContentsUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemContentsUserBinding>inflateInternal(inflater, R.layout.item_contents_user, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_contents_user and casts the result to this type.
     */
    public static ItemContentsUserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContentsUserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemContentsUserBinding)bind(component, view, R.layout.item_contents_user);
    }
}
