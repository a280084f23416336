/*
 * Describes the chainable setup calls for the edit variant of the favorite production row,
 * ItemFavoriteProductionEditBindingModel_. Each method returns the builder, so calls can be
 * chained. The view model setter takes a ProductionEditItem instead of a ProductionItem, and the
 * callbacks are typed to the edit model class.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel;

public interface ItemFavoriteProductionEditBindingModelBuilder {

    /**
     * Six id overloads accept a number, a number list, two numbers, text, text with more text, or
     * text with a number.
     */
    ItemFavoriteProductionEditBindingModelBuilder id(long id);

    ItemFavoriteProductionEditBindingModelBuilder id(Number... ids);

    ItemFavoriteProductionEditBindingModelBuilder id(long key1, long key2);

    ItemFavoriteProductionEditBindingModelBuilder id(CharSequence key);

    ItemFavoriteProductionEditBindingModelBuilder id(CharSequence key1, CharSequence... key2);

    ItemFavoriteProductionEditBindingModelBuilder id(CharSequence key, long id);

    ItemFavoriteProductionEditBindingModelBuilder layout(int layoutRes);

    /**
     * Takes the edit-item form of the view model, so a plain ProductionItem cannot be passed here.
     */
    ItemFavoriteProductionEditBindingModelBuilder viewModel(FavoriteProductionItemViewModel.ProductionEditItem viewModel);

    ItemFavoriteProductionEditBindingModelBuilder listener(IFavoriteProduction listener);

    ItemFavoriteProductionEditBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Callbacks receive the edit model class and a data binding holder.
     */
    ItemFavoriteProductionEditBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteProductionEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemFavoriteProductionEditBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteProductionEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemFavoriteProductionEditBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemFavoriteProductionEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemFavoriteProductionEditBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemFavoriteProductionEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
