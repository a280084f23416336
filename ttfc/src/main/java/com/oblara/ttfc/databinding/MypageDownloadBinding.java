/*
 * Connects the R.layout.mypage_download layout to a MyPageViewModel and exposes two text views and
 * a separator as fields. The static inflate and bind methods are thin wrappers: each
 * default-component overload passes DataBindingUtil's default component to its Object-typed twin,
 * which calls ViewDataBinding with this layout id. The view model is held in mViewModel, and only
 * an implementation of setViewModel writes it.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageDownloadBinding extends ViewDataBinding {
    /**
     * The fields are final and are set once in the constructor, in this order: downloadDetail,
     * mypageDownloadLabel, separator1.
     */
    @NonNull
    public final AppCompatTextView downloadDetail;
    @NonNull
    public final AppCompatTextView mypageDownloadLabel;
    @NonNull
    public final View separator1;
    /**
     * Stays null until a model is set, so getViewModel can return null.
     */
    @Bindable
    protected MyPageViewModel mViewModel;

    /**
     * The views must all belong to _root, which ViewDataBinding receives together with
     * _localFieldCount.
     */
    protected MypageDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView downloadDetail, AppCompatTextView mypageDownloadLabel, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadDetail = downloadDetail;
        this.mypageDownloadLabel = mypageDownloadLabel;
        this.separator1 = separator1;
    }

    /**
     * Accepts null, which leaves the binding with no model.
     */
    public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

    @Nullable
    public MyPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MypageDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_download, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static MypageDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates mypage_download and attaches it to root only if attachToRoot is true.
        return ViewDataBinding.<MypageDownloadBinding>inflateInternal(inflater, R.layout.mypage_download, root, attachToRoot, component);
    }

    @NonNull
    public static MypageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_download, null, false, component)
     */
    @NonNull
    @Deprecated
    public static MypageDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attach is false, parent layout params are not applied.
        return ViewDataBinding.<MypageDownloadBinding>inflateInternal(inflater, R.layout.mypage_download, null, false, component);
    }

    public static MypageDownloadBinding bind(@NonNull View view) {
        // The view must be the root of an inflated mypage_download layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static MypageDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the implementation for this layout id, and the result is cast
        // from the base type.
        return (MypageDownloadBinding)bind(component, view, R.layout.mypage_download);
    }
}
