/*
 * Holds typed references to the message card section of the profile layout: its label, its Epoxy
 * list and the separator1 view. It also keeps the ProfileViewModel that a concrete subclass binds.
 * Instances come from the static inflate overloads, which build R.layout.profile_messagecard, or
 * from bind, which wraps a view already inflated from that layout. The overloads without a
 * component use the default binding component and delegate to the deprecated forms that take one.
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

public abstract class ProfileMessagecardBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatTextView messagecardLabel;
    @NonNull
    public final EpoxyRecyclerView messagecardList;
    @NonNull
    public final View separator1;
    /**
     * Stored by the concrete setViewModel and returned by getViewModel; may be null.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass declares, passed unchanged to
     * ViewDataBinding.
     */
    protected ProfileMessagecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView messagecardLabel, EpoxyRecyclerView messagecardList, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messagecardLabel = messagecardLabel;
        this.messagecardList = messagecardList;
        this.separator1 = separator1;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The inflated layout is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ProfileMessagecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileMessagecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileMessagecardBinding>inflateInternal(inflater, R.layout.profile_messagecard, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ProfileMessagecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileMessagecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileMessagecardBinding>inflateInternal(inflater, R.layout.profile_messagecard, null, false, component);
    }

    /**
     * The cast in the delegate assumes the view belongs to the profile_messagecard layout.
     */
    @NonNull
    public static ProfileMessagecardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileMessagecardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileMessagecardBinding)bind(component, view, R.layout.profile_messagecard);
    }
}
