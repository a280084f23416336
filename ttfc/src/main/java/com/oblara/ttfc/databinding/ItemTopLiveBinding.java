/*
 * Declares the typed binding for the item_top_live layout. It holds a LiveItem view model and an
 * ILive listener as bindable state and exposes the liveTitle text view and the thumbnail card as
 * public fields. It also offers static inflate and bind factories tied to that layout resource.
 * Both setters are abstract; ItemTopLiveBindingImpl implements them.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

public abstract class ItemTopLiveBinding extends ViewDataBinding {

    /**
     * The subclass setters store into these fields and flag a rebind. The getters return the last
     * value set, or null before any.
     */
    @Bindable
    protected LiveItemViewModel.LiveItem mViewModel;
    @Bindable
    protected ILive mListener;
    public final AppCompatTextView liveTitle;
    public final CardView thumbnail;
    /**
     * The subclass looks up both views and passes them in; the fields are final, so they are never
     * replaced.
     */
    protected ItemTopLiveBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView liveTitle, CardView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveTitle = liveTitle;
        this.thumbnail = thumbnail;
    }
    public LiveItemViewModel.LiveItem getViewModel() {
        return mViewModel;
    }
    public ILive getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable LiveItemViewModel.LiveItem ViewModel);
    public abstract void setListener(@Nullable ILive Listener);
    @NonNull
    public static ItemTopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Omitting the component falls back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a parent given with attachToRoot false only supplies layout
        // parameters.
        return ViewDataBinding.<ItemTopLiveBinding>inflateInternal(inflater, R.layout.item_top_live, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // view.
        return ViewDataBinding.<ItemTopLiveBinding>inflateInternal(inflater, R.layout.item_top_live, null, false, component);
    }
    public static ItemTopLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTopLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_top_live layout for the cast to hold.
        return (ItemTopLiveBinding)bind(component, view, R.layout.item_top_live);
    }
}
