/*
 * Connects the R.layout.mypage_ar_photo_frame_button layout to a MyPageViewModel and exposes the
 * button container and separator as fields. The static inflate and bind methods come in pairs.
 * Each default-component overload forwards to its Object-component twin, which hands off to
 * ViewDataBinding with this layout id. The model lives in mViewModel and is written only through
 * the abstract setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageArPhotoFrameButtonBinding extends ViewDataBinding {
    /**
     * The button field is a LinearLayout rather than a text view. The subclass attaches the click
     * listener to this container.
     */
    @NonNull
    public final LinearLayout mypageArPhotoFrameButton;
    @NonNull
    public final View separator1;
    /**
     * Null until a model is set. getViewModel returns it as is, so null is possible.
     */
    @Bindable
    protected MyPageViewModel mViewModel;

    /**
     * The views must come from the same _root hierarchy that ViewDataBinding receives.
     */
    protected MypageArPhotoFrameButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mypageArPhotoFrameButton, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mypageArPhotoFrameButton = mypageArPhotoFrameButton;
        this.separator1 = separator1;
    }

    /**
     * A null model is allowed. The shown implementation then ignores taps on the button.
     */
    public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

    @Nullable
    public MyPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MypageArPhotoFrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so the common call needs no component
        // argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_ar_photo_frame_button, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static MypageArPhotoFrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates mypage_ar_photo_frame_button and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<MypageArPhotoFrameButtonBinding>inflateInternal(inflater, R.layout.mypage_ar_photo_frame_button, root, attachToRoot, component);
    }

    @NonNull
    public static MypageArPhotoFrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_ar_photo_frame_button, null, false, component)
     */
    @NonNull
    @Deprecated
    public static MypageArPhotoFrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so parent layout params are not applied.
        return ViewDataBinding.<MypageArPhotoFrameButtonBinding>inflateInternal(inflater, R.layout.mypage_ar_photo_frame_button, null, false, component);
    }

    public static MypageArPhotoFrameButtonBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated mypage_ar_photo_frame_button layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static MypageArPhotoFrameButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the implementation up by layout id and casts the result down from the base binding
        // type.
        return (MypageArPhotoFrameButtonBinding)bind(component, view, R.layout.mypage_ar_photo_frame_button);
    }
}
