/*
 * Declares the chainable setup calls for the live-detail sticky header row. Each call records one
 * setting and returns the builder, so data, identity, layout and callbacks can be chained in one
 * expression. ItemLiveDetailStickyHeaderBindingModel_ implements it and returns itself from each
 * call. The row takes a LiveDetailStickyHeaderItem view model and the same ILiveDetail listener
 * type used by the description row.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemLiveDetailStickyHeaderBindingModel_} instances.
 */
public interface ItemLiveDetailStickyHeaderBindingModelBuilder {
  /**
   * Becomes the layout's viewModel binding variable when the row is bound.
   */
  ItemLiveDetailStickyHeaderBindingModelBuilder viewModel(LiveDetailItemViewModel.LiveDetailStickyHeaderItem viewModel);

  /**
   * Becomes the layout's listener binding variable; the model treats only its presence as state.
   */
  ItemLiveDetailStickyHeaderBindingModelBuilder listener(ILiveDetail listener);

  /**
   * Each id overload forms the row's identity from numbers, text keys or a text key with a number,
   * and the model forwards every form to the base id.
   */
  ItemLiveDetailStickyHeaderBindingModelBuilder id(long id);

  ItemLiveDetailStickyHeaderBindingModelBuilder id(Number... ids);

  ItemLiveDetailStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemLiveDetailStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemLiveDetailStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLiveDetailStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemLiveDetailStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Bound, unbound and visibility callbacks are typed to the concrete sticky header model, so
   * handlers can read its fields without casting.
   */
  ItemLiveDetailStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemLiveDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLiveDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLiveDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLiveDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout choose how many spans this header occupies.
   */
  ItemLiveDetailStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
