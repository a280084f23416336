/*
 * Declares the binding for the favorite-content edit row layout: public handles to seven named
 * views, the two bindable variables with their getters, and static factories that inflate or
 * attach item_favorite_content_edit. The implementation supplies setListener and setViewModel,
 * which store the value and schedule a rebind. Every inflate overload ends in inflateInternal and
 * every bind overload in the base bind, all with the same layout resource; they differ only in
 * parent, attach flag and component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * The ViewDataBinding base supplies rebind scheduling and property-change notification.
 */
public abstract class ItemFavoriteContentEditBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deliveryDate;
    @NonNull
    public final android.widget.LinearLayout genreLabelParent;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.cardview.widget.CardView thumbnail;
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent mListener;
    /**
     * Both variables are protected so the implementation can assign them directly before marking
     * them dirty; they stay null until set.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem mViewModel;

    /**
     * The view handles come from a bindings array that a subclass has already mapped;
     * _localFieldCount is passed on unchanged to the base.
     */
    protected ItemFavoriteContentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatTextView contentLabel
        , androidx.appcompat.widget.AppCompatTextView contentTitle
        , androidx.appcompat.widget.AppCompatTextView deliveryDate
        , android.widget.LinearLayout genreLabelParent
        , android.view.View separator
        , androidx.cardview.widget.CardView thumbnail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentLabel = contentLabel;
        this.contentTitle = contentTitle;
        this.deliveryDate = deliveryDate;
        this.genreLabelParent = genreLabelParent;
        this.separator = separator;
        this.thumbnail = thumbnail;
    }
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; when attachToRoot is true, the inflated row is added to
     * root.
     */
    @NonNull
    public static ItemFavoriteContentEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFavoriteContentEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFavoriteContentEditBinding>inflateInternal(inflater, R.layout.item_favorite_content_edit, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the row comes back detached and its layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ItemFavoriteContentEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFavoriteContentEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFavoriteContentEditBinding>inflateInternal(inflater, R.layout.item_favorite_content_edit, null, false, component);
    }
    /**
     * Binds an already inflated view, which must be the root of item_favorite_content_edit.
     */
    public static ItemFavoriteContentEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFavoriteContentEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind checks the view against this layout id, and the result is cast to this
        // binding type.
        return (ItemFavoriteContentEditBinding)bind(component, view, R.layout.item_favorite_content_edit);
    }
}
