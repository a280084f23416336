/*
 * Declares the view handles and the bindable view model and listener for the grid item layout
 * item_quote_favorite_scene_grid. The handles are the episode title text and the thumbnail image.
 * Static factories inflate the layout or bind an existing view. It uses the same scene item view
 * model and listener types as the list-row scene binding, so either layout can show the same item.
 * The setters are left to the subclass, and the getters return what the setters last stored.
 */
package com.oblara.ttfc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemQuoteFavoriteSceneGridBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView episodeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    /**
     * Protected so the subclass setters can assign them; both are null until set.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem mViewModel;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener;
    /**
     * Both views are located by the subclass before this constructor runs, and _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected ItemQuoteFavoriteSceneGridBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView episodeTitle, androidx.appcompat.widget.AppCompatImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeTitle = episodeTitle;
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
    public static ItemQuoteFavoriteSceneGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteSceneGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The result is cast to this type, which assumes the layout maps to this binding. When
        // attachToRoot is false, root supplies only layout parameters.
        return (ItemQuoteFavoriteSceneGridBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_favorite_scene_grid, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuoteFavoriteSceneGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuoteFavoriteSceneGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflated without a parent, so it is not attached and gets no container layout
        // parameters.
        return (ItemQuoteFavoriteSceneGridBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_favorite_scene_grid, null, false, component);
    }
    public static ItemQuoteFavoriteSceneGridBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuoteFavoriteSceneGridBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to a view already inflated from item_quote_favorite_scene_grid.
        return (ItemQuoteFavoriteSceneGridBinding)bind(component, view, R.layout.item_quote_favorite_scene_grid);
    }
}
