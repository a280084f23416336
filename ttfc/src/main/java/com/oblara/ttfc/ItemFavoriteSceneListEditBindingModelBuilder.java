/*
 * Declares the chainable setters a list controller uses to configure one favorite-scene edit row.
 * These cover the row's SceneEditItem view model and IFavoriteScene listener, its identity and
 * layout, and optional callbacks for binding, unbinding and visibility. Every method returns the
 * builder type, so calls can be chained in any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteSceneListEditBindingModel_} instances.
 */
public interface ItemFavoriteSceneListEditBindingModelBuilder {
  /**
   * Takes the scene item whose data the row displays; the listener below is set separately.
   */
  ItemFavoriteSceneListEditBindingModelBuilder viewModel(FavoriteSceneItemViewModel.SceneEditItem viewModel);

  ItemFavoriteSceneListEditBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * The id overloads key the row by a long, two longs, several numbers, text keys, or text plus a
   * long. Pick a value that stays the same for the same scene across list rebuilds, so the list
   * diff can match old and new rows.
   */
  ItemFavoriteSceneListEditBindingModelBuilder id(long id);

  ItemFavoriteSceneListEditBindingModelBuilder id(Number... ids);

  ItemFavoriteSceneListEditBindingModelBuilder id(long id1, long id2);

  ItemFavoriteSceneListEditBindingModelBuilder id(CharSequence key);

  ItemFavoriteSceneListEditBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteSceneListEditBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the row's default layout resource with another one.
   */
  ItemFavoriteSceneListEditBindingModelBuilder layout(int layoutRes);

  /**
   * Bind, unbind and visibility callbacks receive the concrete model type together with its
   * data-binding holder.
   */
  ItemFavoriteSceneListEditBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteSceneListEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListEditBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteSceneListEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListEditBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSceneListEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListEditBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSceneListEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListEditBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
