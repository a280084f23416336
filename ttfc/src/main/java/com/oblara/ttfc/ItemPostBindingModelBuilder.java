/*
 * Declares the chainable setters for a post row. They cover a PostItem view model, an IPost
 * listener, the Epoxy id and layout, four lifecycle callbacks typed to ItemPostBindingModel_ with
 * DataBindingHolder, and a span-size callback. Each returns the builder type, so a row can be
 * described in a single chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost;
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel;

/**
 * A builder interface to generate {@link ItemPostBindingModel_} instances.
 */
public interface ItemPostBindingModelBuilder {
  ItemPostBindingModelBuilder viewModel(PostItemViewModel.PostItem viewModel);

  ItemPostBindingModelBuilder listener(IPost listener);

  /**
   * The six id overloads accept a long, several numbers, two longs, one or more text keys, or a
   * key with a long. Use one form per row and keep it stable between builds.
   */
  ItemPostBindingModelBuilder id(long id);

  ItemPostBindingModelBuilder id(Number... ids);

  ItemPostBindingModelBuilder id(long id1, long id2);

  ItemPostBindingModelBuilder id(CharSequence key);

  ItemPostBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPostBindingModelBuilder id(CharSequence key, long id);

  ItemPostBindingModelBuilder layout(int layoutRes);

  ItemPostBindingModelBuilder onBind(OnModelBoundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
