/*
 * Declares the view model and listener variables for the item_video_setting_image_quality layout,
 * together with static factories that inflate that layout or attach to an existing view. Every
 * inflate and bind overload reduces to ViewDataBinding.inflateInternal or bind with that layout
 * id. When none is given, DataBindingUtil's default binding component is substituted.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemVideoSettingImageQualityBinding extends ViewDataBinding {

    /**
     * Holds no view references; _localFieldCount is passed straight to ViewDataBinding.
     */
    protected ItemVideoSettingImageQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem mViewModel;
    /**
     * The getters below return these fields as stored. The annotations allow both the view model
     * and the listener to be null.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting mListener;

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem ViewModel);

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting getListener() {
        return mListener;
    }

    /**
     * The inflated layout is added to root only when root is non-null and attachToRoot is true.
     */
    @NonNull
    public static ItemVideoSettingImageQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoSettingImageQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemVideoSettingImageQualityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_video_setting_image_quality, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoSettingImageQualityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A deprecated variant with an explicit component. It never attaches, so the caller adds the
     * returned root view to a parent.
     */
    @NonNull
    @Deprecated
    public static ItemVideoSettingImageQualityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemVideoSettingImageQualityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_video_setting_image_quality, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from item_video_setting_image_quality, because the result
     * is cast to this binding type.
     */
    @NonNull
    public static ItemVideoSettingImageQualityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoSettingImageQualityBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemVideoSettingImageQualityBinding)bind(bindingComponent, view, R.layout.item_video_setting_image_quality);
    }


}
