/*
 * Connects the R.layout.mypage_badges layout to a MyPageViewModel and exposes a label, an
 * EpoxyRecyclerView list and a separator as fields. Every static inflate or bind call ends in
 * ViewDataBinding with this layout id, and the default-component overloads forward to the
 * Object-component ones. The model sits in mViewModel and changes only through the abstract
 * setViewModel.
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
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageBadgesBinding extends ViewDataBinding {
    /**
     * All three view fields are final and are assigned once from views found in the inflated
     * layout.
     */
    @NonNull
    public final AppCompatTextView mypageBadgeLabel;
    /**
     * The binding only exposes this list; nothing shown here fills it with items.
     */
    @NonNull
    public final EpoxyRecyclerView mypageBadgeList;
    @NonNull
    public final View separator1;
    /**
     * Null until setViewModel runs, so callers of getViewModel must handle null.
     */
    @Bindable
    protected MyPageViewModel mViewModel;

    /**
     * The view arguments must be in the _root hierarchy and in this order: label, list, separator.
     */
    protected MypageBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView mypageBadgeLabel, EpoxyRecyclerView mypageBadgeList, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mypageBadgeLabel = mypageBadgeLabel;
        this.mypageBadgeList = mypageBadgeList;
        this.separator1 = separator1;
    }

    /**
     * Passing null is allowed. Clicks are then ignored by the shown implementation.
     */
    public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

    @Nullable
    public MyPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MypageBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_badges, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static MypageBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates mypage_badges under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<MypageBadgesBinding>inflateInternal(inflater, R.layout.mypage_badges, root, attachToRoot, component);
    }

    @NonNull
    public static MypageBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mypage_badges, null, false, component)
     */
    @NonNull
    @Deprecated
    public static MypageBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, parent layout params are not applied during inflation.
        return ViewDataBinding.<MypageBadgesBinding>inflateInternal(inflater, R.layout.mypage_badges, null, false, component);
    }

    public static MypageBadgesBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must be the root of a mypage_badges layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static MypageBadgesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the implementation, and the base-typed result is cast to this
        // class.
        return (MypageBadgesBinding)bind(component, view, R.layout.mypage_badges);
    }
}
