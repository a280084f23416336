/*
 * Declares the comment-like layout's list and swipe-refresh views and its CommentLikeViewModel
 * slot, with factory methods that inflate that layout or bind to a view of it. The constructor
 * only stores the two views. A subclass provides setViewModel, and the component-free overloads
 * pass DataBindingUtil's default component to the overloads that take one.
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

public abstract class FragmentCommentLikeBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView commentLikeList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentCommentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView commentLikeList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLikeList = commentLikeList;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentCommentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentLikeBinding>inflateInternal(inflater, R.layout.fragment_comment_like, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentLikeBinding>inflateInternal(inflater, R.layout.fragment_comment_like, null, false, component);
    }
    /**
     * The view is expected to be the root of the fragment_comment_like layout, because the result
     * is cast to this binding type.
     */
    public static FragmentCommentLikeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentLikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommentLikeBinding)bind(component, view, R.layout.fragment_comment_like);
    }
}
