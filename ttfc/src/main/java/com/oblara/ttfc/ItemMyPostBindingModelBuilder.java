/*
 * Declares the chainable setters for the own-post row model, which carries an IMyPost listener and
 * an OwnPostItem as its data. Each call returns the builder, so setup can be written as one chain
 * of calls before the model is added to an Epoxy controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

/**
 * A builder interface to generate {@link ItemMyPostBindingModel_} instances.
 */
public interface ItemMyPostBindingModelBuilder {
  /**
   * Callback object for the post row, set separately from the item.
   */
  ItemMyPostBindingModelBuilder listener(IMyPost listener);

  /**
   * The OwnPostItem shown by the row.
   */
  ItemMyPostBindingModelBuilder viewModel(OwnPostItemViewModel.OwnPostItem viewModel);

  /**
   * The id overloads take numbers, keys, or a key with a number. Each row in a controller needs an
   * id distinct from the other rows.
   */
  ItemMyPostBindingModelBuilder id(long id);

  ItemMyPostBindingModelBuilder id(Number... ids);

  ItemMyPostBindingModelBuilder id(long id1, long id2);

  ItemMyPostBindingModelBuilder id(CharSequence key);

  ItemMyPostBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMyPostBindingModelBuilder id(CharSequence key, long id);

  ItemMyPostBindingModelBuilder layout(int layoutRes);

  ItemMyPostBindingModelBuilder onBind(OnModelBoundListener<ItemMyPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMyPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMyPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMyPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Optional span-size callback for grid layouts.
   */
  ItemMyPostBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
