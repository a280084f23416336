/*
 * Declares the typed view handles and the two bindable variables for the favorite-scene row layout
 * item_quote_favorite_scene. It also offers static factories that inflate that layout or bind to
 * an existing view. Subclasses supply setViewModel and setListener. The getters return whatever
 * those setters last stored, or null before the first call.
 */
package com.oblara.ttfc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemQuoteFavoriteSceneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitleLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener;
    /**
     * The three views arrive already located by the subclass, and _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected ItemQuoteFavoriteSceneBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView contentTitleLabel, androidx.constraintlayout.widget.ConstraintLayout layer, androidx.appcompat.widget.AppCompatImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTitleLabel = contentTitleLabel;
        this.layer = layer;
        this.thumbnail = thumbnail;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene getListener() {
        return mListener;
    }
    @NonNull
    public static ItemQuoteFavoriteSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The inflated root is cast to this abstract type. With attachToRoot false, root is used
        // only for layout parameters, as with LayoutInflater.
        return (ItemQuoteFavoriteSceneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_favorite_scene, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuoteFavoriteSceneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflated with no parent, so the row gets no container layout parameters until it is
        // added to one.
        return (ItemQuoteFavoriteSceneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_favorite_scene, null, false, component);
    }
    public static ItemQuoteFavoriteSceneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuoteFavoriteSceneBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to an already inflated view; the cast assumes the view was inflated from
        // item_quote_favorite_scene.
        return (ItemQuoteFavoriteSceneBinding)bind(component, view, R.layout.item_quote_favorite_scene);
    }
}
