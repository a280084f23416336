/*
 * Declares the chainable setters for a post-detail tag item model that carries no data of its own:
 * an id, a layout, lifecycle and visibility callbacks, and a span-size override.
 * ItemPostDetailTagBindingModel_ implements each method with its own return type, so chained calls
 * keep the concrete model.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemPostDetailTagBindingModel_} instances.
 */
public interface ItemPostDetailTagBindingModelBuilder {
  /**
   * Each id overload derives the model id from longs, numbers or character sequences; the
   * implementation hands them unchanged to the base model.
   */
  ItemPostDetailTagBindingModelBuilder id(long id);

  ItemPostDetailTagBindingModelBuilder id(Number... ids);

  ItemPostDetailTagBindingModelBuilder id(long id1, long id2);

  ItemPostDetailTagBindingModelBuilder id(CharSequence key);

  ItemPostDetailTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPostDetailTagBindingModelBuilder id(CharSequence key, long id);

  ItemPostDetailTagBindingModelBuilder layout(int layoutRes);

  ItemPostDetailTagBindingModelBuilder onBind(OnModelBoundListener<ItemPostDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPostDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPostDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPostDetailTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPostDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the model how many spans it takes instead of using the default.
   */
  ItemPostDetailTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
