/*
 * Declares the variables and the card view reference for the item_user_post_slider layout, plus
 * the static entry points that inflate that layout or attach to an existing view. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. When the
 * caller passes no binding component, DataBindingUtil's default one is used.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemUserPostSliderBinding extends ViewDataBinding {

    /**
     * The card view arrives from the subclass's mapped view array, and _localFieldCount is handed
     * to ViewDataBinding unchanged.
     */
    protected ItemUserPostSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
                        ,androidx.cardview.widget.CardView cardView
                        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    // variables
    @Bindable
    protected String mUrl;
    /**
     * A boxed Boolean that may be null; the subclass unboxes null as false.
     */
    @Bindable
    protected Boolean mIsScene;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost mListener;
    /**
     * A boxed Integer that the subclass passes unchanged, null included, to the listener when the
     * thumbnail is clicked.
     */
    @Bindable
    protected Integer mPage;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem mViewModel;

    /**
     * In ItemUserPostSliderBindingImpl each setter stores its value, marks it dirty, notifies the
     * property change and requests a rebind. The getters below only return the stored field.
     */
    public abstract void setUrl(@Nullable String Url);

    public abstract void setIsScene(@Nullable Boolean IsScene);

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost Listener);

    public abstract void setPage(@Nullable Integer Page);

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem ViewModel);

    @Nullable
    public String getUrl() {
        return mUrl;
    }
    @Nullable
    public Boolean getIsScene() {
        return mIsScene;
    }
    @Nullable
    public Integer getPage() {
        return mPage;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost getListener() {
        return mListener;
    }

    /**
     * root may be null. The inflated layout is added to root only when root is non-null and
     * attachToRoot is true.
     */
    @NonNull
    public static ItemUserPostSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserPostSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemUserPostSliderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_user_post_slider, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserPostSliderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    @Deprecated
    public static ItemUserPostSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemUserPostSliderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_user_post_slider, null, false, bindingComponent);
    }
    /**
     * The view must come from item_user_post_slider, because the result is cast to this binding
     * type.
     */
    @NonNull
    public static ItemUserPostSliderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserPostSliderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemUserPostSliderBinding)bind(bindingComponent, view, R.layout.item_user_post_slider);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
}
