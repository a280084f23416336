/*
 * Declares the typed binding for the item_top_live_ticker layout. It keeps a LiveTickerItem view
 * model and an ILive listener as bindable state and exposes the close button, the live icon and
 * the title view as public fields. It also offers static inflate and bind factories that all load
 * or check that one layout resource. Storing either value is left to abstract setters that a
 * concrete subclass implements, so a maintainer adding state must add it there as well.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

public abstract class ItemTopLiveTickerBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can store here. The getters below return the values
     * unchanged, and null until they are set.
     */
    @Bindable
    protected LiveItemViewModel.LiveTickerItem mViewModel;
    @Bindable
    protected ILive mListener;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView liveIcon;
    public final AppCompatTextView liveTitle;
    /**
     * The subclass looks up the three views and passes them in. The fields are final, so each view
     * reference is fixed for the binding's lifetime.
     */
    protected ItemTopLiveTickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton closeButton, AppCompatImageView liveIcon,
        AppCompatTextView liveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.liveIcon = liveIcon;
        this.liveTitle = liveTitle;
    }
    public LiveItemViewModel.LiveTickerItem getViewModel() {
        return mViewModel;
    }
    public ILive getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable LiveItemViewModel.LiveTickerItem ViewModel);
    public abstract void setListener(@Nullable ILive Listener);
    @NonNull
    public static ItemTopLiveTickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Omitting the component falls back to DataBindingUtil.getDefaultComponent(); the
        // overloads that take one are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLiveTickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTopLiveTickerBinding>inflateInternal(inflater, R.layout.item_top_live_ticker, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopLiveTickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLiveTickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ItemTopLiveTickerBinding>inflateInternal(inflater, R.layout.item_top_live_ticker, null, false, component);
    }
    public static ItemTopLiveTickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTopLiveTickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_top_live_ticker layout for the cast to hold.
        return (ItemTopLiveTickerBinding)bind(component, view, R.layout.item_top_live_ticker);
    }
}
