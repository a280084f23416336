/*
 * Declares the chainable setters a caller uses to configure a user-post list model: the two data
 * binding values, the item's identity, its layout, its lifecycle and visibility callbacks, and its
 * grid span. Every setter returns the builder, so a whole configuration fits in one expression,
 * and ItemProfileUserPostBindingModel_ implements each of them.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost;
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel;

/**
 * A builder interface to generate {@link ItemProfileUserPostBindingModel_} instances.
 */
public interface ItemProfileUserPostBindingModelBuilder {
  /**
   * Supplies the item data that ends up in the layout's viewModel variable.
   */
  ItemProfileUserPostBindingModelBuilder viewModel(UserPostItemViewModel.UserPostItem viewModel);

  /**
   * Supplies the callback object that ends up in the layout's listener variable.
   */
  ItemProfileUserPostBindingModelBuilder listener(IUserPost listener);

  ItemProfileUserPostBindingModelBuilder id(long id);

  /**
   * The id overloads accept numbers, strings or a mix of both, so a caller can key the item on
   * whatever identifies it in its own data.
   */
  ItemProfileUserPostBindingModelBuilder id(Number... ids);

  ItemProfileUserPostBindingModelBuilder id(long id1, long id2);

  ItemProfileUserPostBindingModelBuilder id(CharSequence key);

  ItemProfileUserPostBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProfileUserPostBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the model's default layout resource.
   */
  ItemProfileUserPostBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters hook into binding, unbinding and visibility events of the item's
   * view.
   */
  ItemProfileUserPostBindingModelBuilder onBind(OnModelBoundListener<ItemProfileUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileUserPostBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProfileUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileUserPostBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProfileUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileUserPostBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProfileUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the item occupy a different span count in a grid.
   */
  ItemProfileUserPostBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
