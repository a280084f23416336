/*
 * Declares the views and bindable variables of the item_tag_favorite_user layout: an image button,
 * an icon, name and self-introduction text views, and a separator. Instances come from static
 * factories that inflate that layout or attach to a view already inflated from it. Callers then
 * pass a TagFavoriteUserItem and an ITagFavoriteUser listener through the abstract setters, which
 * a subclass implements to refresh the views. The getters return the last values set, which are
 * null before any set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser;
import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel;

public abstract class ItemTagFavoriteUserBinding extends ViewDataBinding {

    /**
     * All five view fields are final, annotated non-null, and assigned only in the constructor.
     */
    @NonNull
    public final AppCompatImageButton favoriteButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView selfIntroduction;

    @NonNull
    public final View separator1;

    /**
     * Null until setViewModel is called; the subclass reads it when it refreshes the views.
     */
    @Bindable
    protected TagFavoriteUserItemViewModel.TagFavoriteUserItem mViewModel;

    /**
     * The last listener set, possibly null, as returned by getListener.
     */
    @Bindable
    protected ITagFavoriteUser mListener;

    /**
     * The root and _localFieldCount go unchanged to the base class; the views are stored as given.
     */
    protected ItemTagFavoriteUserBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageView icon,
            AppCompatTextView name, AppCompatTextView selfIntroduction, View separator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.icon = icon;
        this.name = name;
        this.selfIntroduction = selfIntroduction;
        this.separator1 = separator1;
    }

    public abstract void setViewModel(@Nullable TagFavoriteUserItemViewModel.TagFavoriteUserItem viewModel);

    @Nullable
    public TagFavoriteUserItemViewModel.TagFavoriteUserItem getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ITagFavoriteUser listener);

    @Nullable
    public ITagFavoriteUser getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTagFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, then inflates through the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the view is returned unattached, but root still supplies its
        // layout parameters.
        return (ItemTagFavoriteUserBinding)ViewDataBinding.<ItemTagFavoriteUserBinding>inflateInternal(inflater, R.layout.item_tag_favorite_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagFavoriteUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters do not apply yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemTagFavoriteUserBinding)ViewDataBinding.<ItemTagFavoriteUserBinding>inflateInternal(inflater, R.layout.item_tag_favorite_user, null, false, component);
    }

    public static ItemTagFavoriteUserBinding bind(@NonNull View view) {
        // Use this for an existing view inflated from item_tag_favorite_user, such as a recycled
        // item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #bind(View)}.
     */
    @Deprecated
    public static ItemTagFavoriteUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call resolves the binding for this layout id, and the result is cast to
        // this type.
        return (ItemTagFavoriteUserBinding)bind(component, view, R.layout.item_tag_favorite_user);
    }
}
