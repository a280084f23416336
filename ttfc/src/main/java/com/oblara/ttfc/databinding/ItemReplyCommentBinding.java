/*
 * Declares the view references and bindable variables of a reply-comment row, plus the static ways
 * to obtain one. Every inflate overload ends in inflateInternal with the item_reply_comment
 * layout, and bind wraps a view already inflated from that layout; the setters are left for a
 * subclass to implement.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemReplyCommentBinding extends ViewDataBinding {
    /**
     * Views are public and final so callers reach them directly; each is marked non-null once the
     * binding is built.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ellipsisButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView postDate;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;
    @NonNull
    public final android.widget.LinearLayout userNameParent;
    /**
     * Bindable state read by the subclass when it binds; null until the matching setter runs.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IComment mListener;
    /**
     * Receives views already resolved by the subclass from its bindings array, in the same order
     * the fields are declared here.
     */
    protected ItemReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton ellipsisButton
        , androidx.appcompat.widget.AppCompatTextView postDate
        , android.view.View separator
        , androidx.appcompat.widget.AppCompatTextView text
        , androidx.appcompat.widget.AppCompatImageView userIcon
        , androidx.appcompat.widget.AppCompatTextView userName
        , android.widget.LinearLayout userNameParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsisButton = ellipsisButton;
        this.postDate = postDate;
        this.separator = separator;
        this.text = text;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userNameParent = userNameParent;
    }
    //getters
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem getViewModel() {
        // Returns the last value given to the setter, or null if none was set.
        return mViewModel;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IComment getListener() {
        return mListener;
    }
    //setters
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem ViewModel);
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener);
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot true adds the row to root, while false
        // only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemReplyCommentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is inflated detached and its root layout parameters are
        // not applied.
        return (ItemReplyCommentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_comment, null, false, bindingComponent);
    }

            @NonNull
    public static ItemReplyCommentBinding bind(@NonNull android.view.View view) {
        // For a view inflated elsewhere from item_reply_comment; wraps it without inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReplyCommentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from this layout.
        return (ItemReplyCommentBinding) bind(bindingComponent, view, R.layout.item_reply_comment);
    }

}
