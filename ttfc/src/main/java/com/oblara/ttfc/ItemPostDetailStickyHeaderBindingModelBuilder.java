/*
 * Declares the chainable setters for a sticky-header list item model: an IPostDetail listener, a
 * PostDetailStickyHeaderItem view model, an identifier, a layout, lifecycle and visibility
 * callbacks, and a span-size override. Every method returns the builder, so one expression can
 * configure a whole model. ItemPostDetailStickyHeaderBindingModel_ implements each method and
 * returns its own type.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail;
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemPostDetailStickyHeaderBindingModel_} instances.
 */
public interface ItemPostDetailStickyHeaderBindingModelBuilder {
  /**
   * Supplies the object for the layout's listener variable; the model compares it only by whether
   * it is null.
   */
  ItemPostDetailStickyHeaderBindingModelBuilder listener(IPostDetail listener);

  ItemPostDetailStickyHeaderBindingModelBuilder viewModel(PostDetailItemViewModel.PostDetailStickyHeaderItem viewModel);

  ItemPostDetailStickyHeaderBindingModelBuilder id(long id);

  /**
   * These overloads build the model id from numbers, character sequences or both; the
   * implementation passes each one straight to the base model.
   */
  ItemPostDetailStickyHeaderBindingModelBuilder id(Number... ids);

  ItemPostDetailStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemPostDetailStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemPostDetailStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPostDetailStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemPostDetailStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks receive the concrete model and its DataBindingHolder, so a handler can read
   * listener() and viewModel() without casting.
   */
  ItemPostDetailStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemPostDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPostDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPostDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPostDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
