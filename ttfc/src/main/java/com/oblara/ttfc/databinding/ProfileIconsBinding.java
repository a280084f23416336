/*
 * Holds typed references to the icons section of the profile layout: the icon label, the Epoxy
 * icon list and the separator1 view. It also keeps the ProfileViewModel that a concrete subclass
 * binds. The static inflate overloads build R.layout.profile_icons, and bind wraps a view already
 * inflated from that layout. The forms without a component delegate with the default binding
 * component.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public abstract class ProfileIconsBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor from the subclass's view array.
     */
    @NonNull
    public final AppCompatTextView profileIconLabel;
    @NonNull
    public final EpoxyRecyclerView profileIconList;
    /**
     * Captured by id so callers can reach it; the subclass binds no state to it.
     */
    @NonNull
    public final View separator1;
    /**
     * Set by the concrete setViewModel and read by getViewModel and the subclass's click handler;
     * may be null.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    protected ProfileIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView profileIconLabel, EpoxyRecyclerView profileIconList, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileIconLabel = profileIconLabel;
        this.profileIconList = profileIconList;
        this.separator1 = separator1;
    }

    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ProfileIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileIconsBinding>inflateInternal(inflater, R.layout.profile_icons, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ProfileIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileIconsBinding>inflateInternal(inflater, R.layout.profile_icons, null, false, component);
    }

    /**
     * The cast in the delegate assumes the view came from the profile_icons layout.
     */
    @NonNull
    public static ProfileIconsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileIconsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileIconsBinding)bind(component, view, R.layout.profile_icons);
    }
}
