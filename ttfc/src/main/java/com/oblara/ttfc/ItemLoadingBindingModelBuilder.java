/*
 * Declares the chained setters for building a loading row model, which carries no data of its own:
 * only an id, an optional layout, callbacks for lifecycle and visibility, and a span-size
 * callback. ItemLoadingBindingModel_ implements it and returns itself from each call.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemLoadingBindingModel_} instances.
 */
public interface ItemLoadingBindingModelBuilder {
  /**
   * The row has no data, so the id, the base-class state and which callbacks are set are all a
   * diff can use to tell two loading rows apart.
   */
  ItemLoadingBindingModelBuilder id(long id);

  ItemLoadingBindingModelBuilder id(Number... ids);

  ItemLoadingBindingModelBuilder id(long id1, long id2);

  ItemLoadingBindingModelBuilder id(CharSequence key);

  ItemLoadingBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLoadingBindingModelBuilder id(CharSequence key, long id);

  ItemLoadingBindingModelBuilder layout(int layoutRes);

  ItemLoadingBindingModelBuilder onBind(OnModelBoundListener<ItemLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLoadingBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLoadingBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLoadingBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLoadingBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
