/*
 * Declares the binding for a comment row that has a stamp image view and no text view. It holds
 * ten view references, including an Epoxy reply list, plus a bindable StampItem view model and an
 * IComment listener. Static factories inflate the item_comment_stamp layout or bind an existing
 * view. The listener type is the same IComment used by the text comment row, so one handler object
 * can serve both kinds of row.
 */
package com.oblara.ttfc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.ui.viewmodel.interfaces.IComment;
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel;

public abstract class ItemCommentStampBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ellipsisButton;
    @NonNull
    public final AppCompatTextView postDate;
    @NonNull
    public final AppCompatTextView replyCount;
    @NonNull
    public final EpoxyRecyclerView replyList;
    @NonNull
    public final View replySeparator;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatImageView stamp;
    @NonNull
    public final AppCompatImageView userIcon;
    @NonNull
    public final AppCompatTextView userName;
    @NonNull
    public final LinearLayout userNameParent;
    /**
     * Read by the subclass when it binds. getViewModel returns the last value stored, or null
     * before any is set.
     */
    @Bindable
    protected CommentItemViewModel.StampItem mViewModel;
    @Bindable
    protected IComment mListener;
    /**
     * Views are passed in already found and cast, so this class never looks a view up itself; the
     * local field count goes unchanged to ViewDataBinding.
     */
    protected ItemCommentStampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton ellipsisButton, AppCompatTextView postDate, AppCompatTextView replyCount
        , EpoxyRecyclerView replyList, View replySeparator, View separator, AppCompatImageView stamp
        , AppCompatImageView userIcon, AppCompatTextView userName, LinearLayout userNameParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsisButton = ellipsisButton;
        this.postDate = postDate;
        this.replyCount = replyCount;
        this.replyList = replyList;
        this.replySeparator = replySeparator;
        this.separator = separator;
        this.stamp = stamp;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userNameParent = userNameParent;
    }

    /**
     * Abstract: the concrete subclass decides how a new view model reaches the views, and the
     * getter only reports the stored field.
     */
    public abstract void setViewModel(@Nullable CommentItemViewModel.StampItem viewModel);
    @Nullable
    public CommentItemViewModel.StampItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable IComment listener);
    @Nullable
    public IComment getListener() {
        return mListener;
    }

    @NonNull
    public static ItemCommentStampBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The deprecated overloads let a caller pass its own binding component. A null root with
        // attachToRoot false gives a detached row.
        return (ItemCommentStampBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_comment_stamp, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemCommentStampBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCommentStampBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_comment_stamp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentStampBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from item_comment_stamp instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentStampBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCommentStampBinding)bind(bindingComponent, view, com.oblara.ttfc.R.layout.item_comment_stamp);
    }
}
