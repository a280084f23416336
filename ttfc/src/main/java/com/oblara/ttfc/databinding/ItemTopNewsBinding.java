/*
 * Declares the view handles and two bindable variables for the item_top_news layout, and offers
 * static ways to get a binding, either by inflating that layout or by attaching to a view already
 * inflated from it. The constructor fills the six view fields once, and they are final after that.
 * The listener and view model change only through the abstract setters, which a subclass
 * implements to store the value, mark it dirty and schedule a rebind. The getters return the last
 * stored value. Each inflate or bind overload without a component argument forwards to its sibling
 * with DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemTopNewsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView deliveryDate;
    @NonNull
    public final AppCompatTextView freeLabel;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Stored by setListener and read back by getListener; the subclass reads it only when the item
     * is tapped, so changing it alone updates no view.
     */
    @Bindable
    protected INews mListener;
    /**
     * Source of every text, visibility and image shown in the item; null is allowed, and the
     * subclass then binds empty values.
     */
    @Bindable
    protected NewsItemViewModel.TopNewsItem mViewModel;

    protected ItemTopNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, AppCompatTextView deliveryDate,
                                 AppCompatTextView freeLabel, AppCompatTextView label,
                                 AppCompatImageView thumbnail, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.deliveryDate = deliveryDate;
        this.freeLabel = freeLabel;
        this.label = label;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; with a null root there is
     * no parent to attach to.
     */
    public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so this type only ever wraps
        // item_top_news.
        return ViewDataBinding.<ItemTopNewsBinding>inflateInternal(inflater, R.layout.item_top_news, root, attachToRoot, component);
    }

    public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ItemTopNewsBinding>inflateInternal(inflater, R.layout.item_top_news, null, false, component);
    }

    public static ItemTopNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_top_news; the binding found for it is cast to this
        // type.
        return (ItemTopNewsBinding) bind(component, view, R.layout.item_top_news);
    }

    /**
     * The subclass records the change under a dirty bit and requests a rebind rather than updating
     * views at once.
     */
    public abstract void setListener(@Nullable INews listener);

    @Nullable
    public INews getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable NewsItemViewModel.TopNewsItem viewModel);

    @Nullable
    public NewsItemViewModel.TopNewsItem getViewModel() {
        return mViewModel;
    }
}
