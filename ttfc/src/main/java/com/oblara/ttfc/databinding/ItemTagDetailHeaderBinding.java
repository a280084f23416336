/*
 * Declares typed handles for the views of the tag detail header row layout and two bindable
 * variables: a HeaderItem view model and an ITagDetail listener. Static factories either inflate
 * the layout or attach to a view already inflated from it. Callers then pass data through the
 * abstract setters. ItemTagDetailHeaderBindingImpl implements those setters to record the change
 * and schedule a view refresh. The getters return whatever was last set, which is null until then.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail;
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel;

public abstract class ItemTagDetailHeaderBinding extends ViewDataBinding {

    /**
     * The seven view fields are final, annotated non-null, and assigned once in the constructor,
     * so callers can use them without checks.
     */
    @NonNull
    public final LinearLayout favoriteButton;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final EpoxyRecyclerView userIconList;

    @NonNull
    public final AppCompatImageView userIconListArrow;

    @NonNull
    public final View userIconListTapArea;

    /**
     * The current row data, which the subclass reads on each binding pass; it is null until
     * setViewModel is called.
     */
    @Bindable
    protected TagDetailItemViewModel.HeaderItem mViewModel;

    /**
     * The receiver for the row's taps, kept here so getListener returns the last value set, which
     * may be null.
     */
    @Bindable
    protected ITagDetail mListener;

    /**
     * Takes the views the subclass has already located; _localFieldCount goes unchanged to the
     * base class.
     */
    protected ItemTagDetailHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout favoriteButton, View separator1, View separator2,
            AppCompatTextView tagText, EpoxyRecyclerView userIconList,
            AppCompatImageView userIconListArrow, View userIconListTapArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.tagText = tagText;
        this.userIconList = userIconList;
        this.userIconListArrow = userIconListArrow;
        this.userIconListTapArea = userIconListTapArea;
    }

    public abstract void setViewModel(@Nullable TagDetailItemViewModel.HeaderItem viewModel);

    @Nullable
    public TagDetailItemViewModel.HeaderItem getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ITagDetail listener);

    @Nullable
    public ITagDetail getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless the app has set one, to
        // the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_tag_detail_header through the base class. When attachToRoot is
        // false the view is not added to root, but root still supplies its layout parameters.
        return (ItemTagDetailHeaderBinding)ViewDataBinding.<ItemTagDetailHeaderBinding>inflateInternal(inflater, R.layout.item_tag_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML layout parameters of the root view do not apply
        // until the view is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemTagDetailHeaderBinding)ViewDataBinding.<ItemTagDetailHeaderBinding>inflateInternal(inflater, R.layout.item_tag_detail_header, null, false, component);
    }

    public static ItemTagDetailHeaderBinding bind(@NonNull View view) {
        // Use this for a view already inflated from item_tag_detail_header, such as a recycled
        // item view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #bind(View)}.
     */
    @Deprecated
    public static ItemTagDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call resolves the binding for this layout id, and the result is cast to
        // this type.
        return (ItemTagDetailHeaderBinding)bind(component, view, R.layout.item_tag_detail_header);
    }
}
