/*
 * Declares the binding for the comment-like notification row: six view references; the bindable
 * view model, isFirst flag and ICommentLike listener; and static factories that inflate the
 * item_comment_like layout or bind an existing view. The concrete subclass supplies the setters,
 * which store the value and schedule a rebind, while the getters here return the stored field.
 * Factories without a component argument fall back to DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.interfaces.INotification;
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel;

public abstract class ItemCommentLikeBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView newArrivalsFlag;
    @NonNull
    public final View topSeparator;
    @NonNull
    public final AppCompatImageView userIcon;
    @Bindable
    protected NotificationItemViewModel.CommentLikeItem mViewModel;
    /**
     * Boxed so it can be null; the implementing class unboxes null as false.
     */
    @Bindable
    protected Boolean mIsFirst;
    @Bindable
    protected INotification.ICommentLike mListener;
    /**
     * Each view arrives already found and cast by the subclass, and is assigned once into a final
     * field.
     */
    protected ItemCommentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSeparator, AppCompatTextView date, AppCompatTextView description
        , AppCompatTextView newArrivalsFlag, View topSeparator, AppCompatImageView userIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.date = date;
        this.description = description;
        this.newArrivalsFlag = newArrivalsFlag;
        this.topSeparator = topSeparator;
        this.userIcon = userIcon;
    }

    public abstract void setViewModel(@Nullable NotificationItemViewModel.CommentLikeItem viewModel);
    @Nullable
    public NotificationItemViewModel.CommentLikeItem getViewModel() {
        return mViewModel;
    }
    public abstract void setIsFirst(@Nullable Boolean isFirst);
    @Nullable
    public Boolean getIsFirst() {
        return mIsFirst;
    }
    public abstract void setListener(@Nullable INotification.ICommentLike listener);
    @Nullable
    public INotification.ICommentLike getListener() {
        return mListener;
    }

    @NonNull
    public static ItemCommentLikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The deprecated overloads let the caller pass its own binding component instead of the
        // default one.
        return (ItemCommentLikeBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_comment_like, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemCommentLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCommentLikeBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_comment_like, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentLikeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentLikeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCommentLikeBinding)bind(bindingComponent, view, com.oblara.ttfc.R.layout.item_comment_like);
    }
}
