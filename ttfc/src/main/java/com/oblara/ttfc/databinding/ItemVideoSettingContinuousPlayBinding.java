/*
 * Declares the view model and listener variables for the item_video_setting_continuous_play
 * layout, plus the static inflate and bind entry points. Every overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id. When the caller gives no binding
 * component, DataBindingUtil's default one is filled in.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemVideoSettingContinuousPlayBinding extends ViewDataBinding {

    /**
     * No view fields are kept here; the subclass holds its own view references.
     */
    protected ItemVideoSettingContinuousPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem mViewModel;
    /**
     * The subclass consults the listener only when its text view is clicked, reading it at that
     * moment.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting mListener;

    /**
     * The subclass implements each setter to store the item, mark it dirty and request a rebind.
     * The getters return the stored field with no side effects.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem ViewModel);

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting getListener() {
        return mListener;
    }

    /**
     * root may be null. The layout is attached to it only when root is non-null and attachToRoot
     * is true.
     */
    @NonNull
    public static ItemVideoSettingContinuousPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoSettingContinuousPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemVideoSettingContinuousPlayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_video_setting_continuous_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoSettingContinuousPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A deprecated form that takes an explicit component. Its null parent and false flag mean the
     * caller adds the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static ItemVideoSettingContinuousPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemVideoSettingContinuousPlayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_video_setting_continuous_play, null, false, bindingComponent);
    }
    /**
     * The view must be the root of this layout, since the result is cast to this binding type.
     */
    @NonNull
    public static ItemVideoSettingContinuousPlayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoSettingContinuousPlayBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemVideoSettingContinuousPlayBinding)bind(bindingComponent, view, R.layout.item_video_setting_continuous_play);
    }


}
