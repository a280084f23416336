/*
 * Declares the view references and bindable variables of a reply-stamp row, which shows a stamp
 * image where a reply comment would show text, plus the static factories that produce its binding.
 * Every inflate overload ends in inflateInternal with the item_reply_stamp layout, and bind wraps
 * a view already built from that layout.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemReplyStampBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ellipsisButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView postDate;
    @NonNull
    public final android.view.View separator;
    /**
     * Image view for the stamp, passed in by the subclass like every other view field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView stamp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;
    @NonNull
    public final android.widget.LinearLayout userNameParent;
    /**
     * Row data and click receiver, protected so a subclass's setters and bind pass can use them;
     * both start null.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IComment mListener;
    /**
     * Takes views already found by the subclass; _localFieldCount is passed to the base class
     * unchanged.
     */
    protected ItemReplyStampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton ellipsisButton
        , androidx.appcompat.widget.AppCompatTextView postDate
        , android.view.View separator
        , androidx.appcompat.widget.AppCompatImageView stamp
        , androidx.appcompat.widget.AppCompatImageView userIcon
        , androidx.appcompat.widget.AppCompatTextView userName
        , android.widget.LinearLayout userNameParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsisButton = ellipsisButton;
        this.postDate = postDate;
        this.separator = separator;
        this.stamp = stamp;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userNameParent = userNameParent;
    }
    //getters
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem getViewModel() {
        // Returns the last value set, or null before any setter call.
        return mViewModel;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IComment getListener() {
        return mListener;
    }
    //setters
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem ViewModel);
    /**
     * Takes an IComment, the same listener type used by the reply-comment row.
     */
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener);
    @NonNull
    public static ItemReplyStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; with attachToRoot true the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Marked deprecated for callers passing a component explicitly; the cast assumes the
        // layout yields this binding type.
        return (ItemReplyStampBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_stamp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReplyStampBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the row starts detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemReplyStampBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_stamp, null, false, bindingComponent);
    }

            @NonNull
    public static ItemReplyStampBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from item_reply_stamp, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyStampBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemReplyStampBinding) bind(bindingComponent, view, R.layout.item_reply_stamp);
    }

}
